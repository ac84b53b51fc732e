/*
 * Hosts the home tab's child fragment stack in R.id.home_content and decides what a back press
 * does there. One shared instance lives in the static mFragment: newInstance creates it,
 * setInstance replaces it, and resetInstance and onDetach clear it. onAttach registers with the
 * host activity as a back listener. onBackClick lets the top child consume the press, otherwise
 * pops the child stack, and at the root either finishes the activity or, when "enable_alert" is
 * set, asks for a second press within two seconds. refreshView reloads the coupon list when it is
 * the top entry.
 */
package com.vallelia.ajio.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.CustomBackStack;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.view.home.eosspromotion.CouponPromotionListFragment;
import com.vallelia.ajio.view.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.view.plp.ProductListFragment;
import com.vallelia.ajio.view.search.SuggestedSearchTermFragment;
import com.vallelia.ajio.view.store.StoreLandingPageFragment;

import java.lang.reflect.Field;

public class HomeParent extends Fragment implements OnBackClickListener {


    /**
     * True for two seconds after the first back press at the root; a press during that window
     * finishes the activity.
     */
    private boolean mAppExitOnBackPress = false;
    private static HomeParent mFragment;
    private Activity mActivity;
    /**
     * Built in onCreateView and null until then, which onBackClick checks before showing it.
     */
    private Toast exitAlertToast;

    /**
     * Uses mActivity, so it only works after onAttach; the toast shows a custom layout using the
     * application context.
     */
    private void initAlertToast() {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.exit_alert_layout, null);
        exitAlertToast = new Toast(mActivity.getApplicationContext());
        exitAlertToast.setDuration(Toast.LENGTH_SHORT);
        exitAlertToast.setView(layout);
    }


    /**
     * Returns the existing instance when there is one; the empty argument bundle is set only on
     * first creation.
     */
    public static HomeParent newInstance() {
        if (mFragment == null) {
            mFragment = new HomeParent();
            Bundle args = new Bundle();
            mFragment.setArguments(args);
        }
        return mFragment;
    }

    public static void resetInstance() {
        mFragment = null;
    }

    /**
     * The cast throws ClassCastException for any other fragment type; null is accepted and clears
     * the instance.
     */
    public static void setInstance(Fragment fragment) {
        mFragment = (HomeParent) fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // BackButtonHandlerInterface.
        mActivity = getActivity();
        ((BackButtonHandlerInterface) mActivity).addBackClickListener(this);
    }

    /**
     * Returns true whenever this fragment is visible, since every branch handles the press, and
     * false only when hidden, leaving the press to other listeners.
     */
    @Override
    public boolean onBackClick() {
        if (isVisible()) {
            if (getChildFragmentManager() == null) {
                return false;
            }

            // Product list and store landing children get the first chance; if either consumes the
            // press, nothing below runs.
            Fragment fm = getChildFragmentManager().findFragmentById(R.id.home_content);
            if (fm instanceof ProductListFragment) {
                if (((ProductListFragment) fm).onBackClick()) {
                    return true;
                }
            } else if (fm instanceof StoreLandingPageFragment) {
                if (((StoreLandingPageFragment) fm).onBackClick()) {
                    return true;
                }
            }

            // One entry counts as the root screen: popping down to it clears CustomBackStack's URL
            // stack, and at the root the press exits instead of popping.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStackImmediate();
                if (getChildFragmentManager().getBackStackEntryCount() == 1) {
                    CustomBackStack.getInstance().clearUrlStack();
                }
            } else {

                if (AJIOApplication.getSharedPreferenceBoolean(mActivity.getApplicationContext(), "enable_alert")) {
                    if (!mAppExitOnBackPress) //press once more
                    {
                        if (null != exitAlertToast)
                            exitAlertToast.show();
                        mAppExitOnBackPress = true;
                        GTMUtil.pushButtonTapEvent("exitPopup", "exitPopup", GTMUtil.getScreenName());
                        // The flag resets after 2000 ms, so two presses further apart both just
                        // show the toast again.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mAppExitOnBackPress = false;
                            }
                        }, 2 * 1000);
                    } else {
                        GTMUtil.pushButtonTapEvent("exitPopup", "exitPopup", GTMUtil.getScreenName());
                        // Store metadata in ObjectCache is cleared before finishing in both exit
                        // paths.
                        ObjectCache.getInstance().clearAllStoreMetaData();
                        mActivity.finish();
                    }
                } else {
                    ObjectCache.getInstance().clearAllStoreMetaData();
                    mActivity.finish();
                }
            }

            // fm was looked up before the pop, so this notifies the suggested-search child that
            // was on top before the press; its result is ignored.
            if (fm instanceof SuggestedSearchTermFragment) {
                ((SuggestedSearchTermFragment) fm).onBackClick();
            }

            if (mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).setHomeTabIcon();
            }
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initAlertToast();
        View view = inflater.inflate(R.layout.fragment_home_parent, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager to null by reflection, so
            // a later attach builds a new child manager; a missing or inaccessible field is logged
            // and rethrown as RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            AppUtils.logExceptionInFabric(e);
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            AppUtils.logExceptionInFabric(e);
            throw new RuntimeException(e);
        }
        // Clearing the static instance makes the next newInstance build a fresh fragment.
        mFragment = null;

    }

    /**
     * Needs a non-empty child back stack whose top entry has a non-null name, since zero entries
     * makes getBackStackEntryAt(-1) throw; only a top entry named "COUPONSLISTCREEN" whose tagged
     * fragment is a CouponPromotionListFragment gets refreshed.
     */
    public void refreshView() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        int backStackEntryCount = childFragmentManager.getBackStackEntryCount();
        FragmentManager.BackStackEntry backStackEntry = childFragmentManager.getBackStackEntryAt(backStackEntryCount - 1);
        String name = backStackEntry.getName();
        if (name.equalsIgnoreCase("COUPONSLISTCREEN")) {
            Fragment fragment = childFragmentManager.findFragmentByTag(name);
            if (fragment instanceof CouponPromotionListFragment) {
                ((CouponPromotionListFragment) fragment).refreshData();
            }
        }
    }
}
