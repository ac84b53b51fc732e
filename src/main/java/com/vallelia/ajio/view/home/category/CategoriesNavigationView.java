/*
 * Navigation drawer that loads the category tree and store logos through a NavigationViewModel and
 * shows them as nested fragments. The constructor sets up the view model, registers observers and
 * then requests both data sets. The observers fill navigationParent and storeUrlMap, which later
 * feed ExpandableCategoryFragment. Category icons go into the icon frame, while the public
 * populate and remove methods swap expandable and sub-category fragments in and out of the
 * sub-category frame. Clicks are reported to an optional NavigationMenuClickListener, and each
 * fragment change is skipped once the activity is finishing.
 */
package com.vallelia.ajio.view.home.category;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.NavigationRepo;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.services.data.sis.StoreInfo;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.viewmodel.NavigationViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.List;

public class CategoriesNavigationView extends NavigationView implements CategoriesCallback {

    private AppCompatActivity mActivity;
    private HomeNavigationDrawerAdapter mAdapter;
    private NavigationViewModel mNavigationViewModel;
    private NavigationParent navigationParent;
    private NavigationMenuClickListener mNavigationMenuClickListener;
    private HashMap<String, String> storeUrlMap;

    public CategoriesNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an AppCompatActivity, because its lifecycle owns the observers and
        // its support FragmentManager hosts the fragments. Any other context throws
        // ClassCastException here.
        mActivity = ((AppCompatActivity) context);
        mAdapter = new HomeNavigationDrawerAdapter(context);
        mAdapter.setCategoryName("ROOT");

        // The repo is set on the factory before the provider call, so a newly created
        // NavigationViewModel is built with it. If the activity already holds one, that existing
        // instance is returned instead.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(mActivity);
        viewModelFactory.setRepo(new NavigationRepo());
        mNavigationViewModel = ViewModelProviders.of(mActivity, viewModelFactory).get(NavigationViewModel.class);
        setClick();
        // Observers are attached before the requests fire, so the results arrive through the
        // LiveData handlers in initObservables.
        initObservables();
        getCategories();
        getStoreInfo();
    }

    private void getCategories() {
        mNavigationViewModel.getCategories();
    }

    private void getStoreInfo() {
        mNavigationViewModel.getStoreInfo();
    }

    private void initObservables() {
        // Observation is tied to the activity lifecycle, so these callbacks stop when the activity
        // is destroyed, not when this view is detached.
        mNavigationViewModel.getCategoriesObservable().observe(mActivity, new Observer<DataCallback<NavigationParent>>() {
            @Override
            public void onChanged(@Nullable DataCallback<NavigationParent> dataCallback) {
                // status 0 means a successful load
                if (AppUtils.isValidDataCallback(dataCallback) && dataCallback.getStatus() == 0) {
                    // Kept so that populateExpandableFragment can later pass the same tree on to
                    // the expanded view.
                    navigationParent = dataCallback.getData();
                    setIconFragment(navigationParent);
                }
            }
        });

        mNavigationViewModel.getStoreInfoObservable().observe(mActivity, new Observer<DataCallback<StoreMetaData>>() {
            @Override
            public void onChanged(@Nullable DataCallback<StoreMetaData> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback) && dataCallback.getStatus() == 0) {
                    StoreMetaData storeMetaData = dataCallback.getData();
                    // The map is rebuilt on each successful result, so logos from an earlier
                    // response never linger. If a store ID appears twice, the later entry's
                    // smaller logo is kept.
                    if (storeUrlMap == null) {
                        storeUrlMap = new HashMap<>();
                    } else {
                        storeUrlMap.clear();
                    }
                    for (StoreInfo storeInfo:storeMetaData.getStoreMetalistdto()) {
                        storeUrlMap.put(storeInfo.getStoreId(), storeInfo.getSmallerLogo());
                    }
                }
            }
        });
    }

    private void setClick() {
        // When no logo view is found here, nothing is wired. setNavigationMenuClickListener calls
        // this method again later.
        View view = findViewById(R.id.hnv_layout_logo);
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after this handler was
                    // attached still receives the event.
                    if (mNavigationMenuClickListener != null) {
                        mNavigationMenuClickListener.onNavLogoClick();
                    }
                }
            });
        }
    }

    private void setIconFragment(NavigationParent navigationParent) {
        if (mActivity != null && !mActivity.isFinishing()) {
            CategoryIconFragment fragment = CategoryIconFragment.newInstance(navigationParent);
            FrameLayout frameLayout = findViewById(R.id.icon_frame);
            if (frameLayout != null) {
                FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = null;
                try {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // Replacing under a fixed tag keeps a single icon fragment in the frame, even
                    // when categories load more than once. commitAllowingStateLoss lets the commit
                    // run after state was saved, but that change is then lost on restore.
                    fragmentTransaction.replace(R.id.icon_frame, fragment, "category_icon_fragment");
                    fragmentTransaction.commitAllowingStateLoss();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                } catch (IllegalStateException e) {
                    AppUtils.logExceptionInFabric(e);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragment != null && fragment.isAdded()) {
                        fragmentTransaction.remove(fragment);
                        fragmentTransaction.commitAllowingStateLoss();
                        fragmentTransaction = fragmentManager.beginTransaction();
                    }
                    fragmentTransaction.replace(R.id.icon_frame, fragment, "category_icon_fragment");
                    fragmentTransaction.commitAllowingStateLoss();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                }
            }
        }
    }

    /**
     * Forwards to the drawer adapter so it rebinds its rows.
     */
    public void notofyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces whatever sits in the sub-category frame without adding a back stack entry, so Back
     * does not undo it. storeUrlMap is still null here if store info has not loaded yet.
     */
    public void populateExpandableFragment(int position, String ccc_parentCatCode) {
        if (mActivity != null && !mActivity.isFinishing()) {
            ExpandableCategoryFragment expandableCategoryFragment =
                    ExpandableCategoryFragment.newInstance(navigationParent, position, ccc_parentCatCode,storeUrlMap);
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right_withoutalpha,
                    R.anim.exit_to_left_withoutalpha);
            fragmentTransaction.replace(R.id.sub_category_frame, expandableCategoryFragment, ExpandableCategoryFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void populateSubCategoryFragment(Navigation navigation, String ccc_parentCatCode) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // Unlike the expandable view, this fragment is added on top and put on the back stack
            // under its tag, so Back pops it and reveals the fragment beneath.
            CategoryIconSubFragment categoryIconSubFragment =
                    CategoryIconSubFragment.newInstance(navigation, ccc_parentCatCode);
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                    R.anim.exit_to_left);
            fragmentTransaction.add(R.id.sub_category_frame, categoryIconSubFragment, CategoryIconSubFragment.TAG);
            fragmentTransaction.addToBackStack(CategoryIconSubFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void removeExpandableFragment() {
        if (mActivity != null && !mActivity.isFinishing()) {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction t2 = fragmentManager.beginTransaction();

            // Both fragments are found by tag and each is removed only if present. With neither
            // one shown, an empty transaction is committed.
            Fragment expandableCategoryFragment = fragmentManager.findFragmentByTag(ExpandableCategoryFragment.TAG);
            Fragment categoryIconSubFragment = fragmentManager.findFragmentByTag(CategoryIconSubFragment.TAG);


            t2.setCustomAnimations(R.anim.enter_from_right_with_opaque, R.anim.exit_to_right_with_opaque);

            if (categoryIconSubFragment != null) {
                t2.remove(categoryIconSubFragment);
            }

            if (expandableCategoryFragment != null) {
                t2.remove(expandableCategoryFragment);
            }
            t2.commitAllowingStateLoss();
        }
    }

    @Override
    public void setCategories(Category category, List<Category> categories) {
        // A non-empty child list refreshes the adapter at the root level. An empty or null list
        // marks the category as a leaf, so it is handed to the listener as the final selection.
        if (categories != null && categories.size() > 0) {
            if (mAdapter != null) {
                mAdapter.setCategoryName("ROOT");
                mAdapter.setCategories(categories);
            }
        } else {
            if (mNavigationMenuClickListener != null) {
                mNavigationMenuClickListener.onDrawerMenuClick(category);
            }
        }
    }

    /**
     * Re-runs setClick so the logo click handler is attached again along with the new listener.
     */
    public void setNavigationMenuClickListener(NavigationMenuClickListener navigationMenuClickListener) {
        this.mNavigationMenuClickListener = navigationMenuClickListener;
        setClick();
    }

    /**
     * Drawer menu item click listener
     */
    public interface NavigationMenuClickListener {
        void onDrawerMenuClick(Category category);

        void onNavLogoClick();
    }
}
