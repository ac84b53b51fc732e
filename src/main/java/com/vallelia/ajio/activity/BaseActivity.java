/*
 * Base activity that owns the shared toolbar, side drawer, tab strip, cart and wishlist badges,
 * notification banner and login prompt, and places screens into the R.id.content container.
 * setActionBar must run first because it assigns toolbar and wires the drawer. tabLayout,
 * notifCount, wishCountView and ajioImage are read here but never assigned in this class, so they
 * must be set before the methods that use them run. The show and hide methods share the
 * isToolbarAnimationRunning and isTablayoutAnimationRunning flags so that overlapping hide
 * requests are dropped. Menu presses first pop the fragment tracked in SplFragmentTag, log a tap
 * event, then open search or switch tabs, with logged-out cart and closet requests going through
 * showLoginDialog, whose buttons call switchTab to restore a tab.
 */
package com.vallelia.ajio.activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.anim.SlideAnimation;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.drarorel.uilib.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.commonimpl.ToolbarAnimationListener;
import com.drarorel.uilib.widgets.managers.ActivityTransitionManager;
import com.drarorel.uilib.widgets.managers.FontsManager;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.fragment.CartFragment;
import com.vallelia.ajio.fragment.ClosetFragment;
import com.vallelia.ajio.fragment.HomeFragment;
import com.vallelia.ajio.fragment.HomeParent;
import com.vallelia.ajio.fragment.ProductDetailsFragment;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MenuUtil;
import com.vallelia.ajio.utility.UiUtils;

/**
 * <code>BaseActivity</code> is the base <code>HybrisActivity</code> holding the shared
 * toolbar, drawer, tab layout and fragment handling.
 */
public abstract class BaseActivity extends HybrisActivity {
    public static final String LOG_TAG = BaseActivity.class.getSimpleName();

    /**
     * Intent extra keys kept as shared names for callers; none of them is read anywhere in this
     * class.
     */
    public static final String INTENT_SEARCH_ITEM_NAME = "INTENT_SEARCH_ITEM_NAME";
    public static final String INTENT_EXTRA_CATEGORY = "INTENT_EXTRA_CATEGORY";
    public static final String INTENT_PRODUCT_COLLECTION_ISGRID = "INTENT_PRODUCT_COLLECTION_ISGRID";
    public static final String INTENT_EXTRA_SEARCH_RESULT = "INTENT_EXTRA_SEARCH_RESULT";
    public static final String INTENT_EXTRA_SEARCH_RESULT_TERM = "INTENT_EXTRA_SEARCH_RESULT_TERM";
    public static final String INTENT_EXTRA_SEARCH = "INTENT_EXTRA_SEARCH";
    /**
     * Tag of the fragment last placed by pushSplFragment. popSplFragment removes the fragment with
     * this tag and resets the field to null, and onOptionsItemSelected calls popSplFragment before
     * handling any item.
     */
    public String SplFragmentTag = null;
    protected AjioCustomToolbar toolbar;
    protected LinearLayout lin_toolbar_layout = null;
    /**
     * Starts at 0 and becomes R.id.content on the first addFragment or pushSplFragment call.
     * onActivityResult looks the forwarding target up by this id, so before either call that
     * lookup uses 0.
     */
    protected int fragmentContainer = 0;
    /**
     * Cleared only when cart or closet is tapped from the product details screen; nothing in this
     * class reads it.
     */
    protected boolean mPushGtmEvent = true;
    protected DrawerLayout mDrawerLayout;
    protected ActionBarDrawerToggle mDrawerToggle;
    protected TabLayout tabLayout;
    protected ImageView ajioImage;
    protected TextView notifCount;
    protected TextView wishCountView;


    /**
     * Set when a hide or show of the toolbar begins and cleared in the translation's end callback;
     * hideToolbar returns early while it is true.
     */
    boolean isToolbarAnimationRunning = false;
    /**
     * Guards hideTabLayout against a second hide while one is sliding; only hideTabLayout sets and
     * clears it, and showTabLayout ignores it.
     */
    boolean isTablayoutAnimationRunning = false;
    /**
     * Duration in milliseconds passed to all four slide animations for the toolbar and tab layout.
     */
    int hideAnimationDuration = 200;
    /**
     * Drawer state as last reported by the toggle's settled callbacks; the navigation click reads
     * it to choose between the a() and c(Gravity.START) calls on the drawer.
     */
    private boolean isOpened = false;
    private View mNotificationView;
    private TextView notification_text;
    /**
     * Text shown by showNotification when it is passed a null message.
     */
    private String default_message = "";

    /**
     * previousTab and needTransition must both be true for switchTab to act, and switchTab clears
     * both, so a tab is restored at most once per arming. previousTab starts false and is never
     * set true in this class.
     */
    protected boolean previousTab = false;
    protected boolean needTransition = true;
    /**
     * Tab index handed to switchTab from every exit path of the login dialog.
     */
    int previous;
    private AlertDialog alertDialog;
    Dialog dialog = null;
    /**
     * Stored and returned only; no code in this class invokes the callback.
     */
    private CartFragmentCallBack CartFragmentCallBack;

    /**
     * Interface for cart button click
     */
    public interface CartFragmentCallBack {

        /**
         * Receives the tab index of the pressed cart button.
         */
        public void onButtonClick(int whichtab);
    }

    /**
     * Chooses which title string showLoginDialog puts on the login dialog.
     */
    public enum REQUESTTYPE {
        CART_REQUEST, CLOSET_REQUEST, OTHERS
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Selects the given tab only when both previousTab and needTransition are set, clearing them
     * first so that a later back press or button in the same dialog does not select the tab again.
     */
    private void switchTab(int previous) {
        if (previousTab && needTransition) {
            previousTab = false;
            needTransition = false;
            setSelectedTab(previous);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Measures with AT_MOST screen bounds so a height exists even if the tab layout has not been
     * laid out yet. Returns early when the strip is already not VISIBLE or a hide is running,
     * which makes repeated calls harmless.
     */
    public void hideTabLayout() {
        tabLayout.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(this), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(this), View.MeasureSpec.AT_MOST));
        boolean isTabLayoutVisible = (tabLayout.getVisibility() == View.VISIBLE);
        if (!isTabLayoutVisible || isTablayoutAnimationRunning) {
            return;
        }

        int width = tabLayout.getMeasuredWidth();
        final int height = tabLayout.getMeasuredHeight();

        isTablayoutAnimationRunning = true;
        // SlideAnimation is built from the measured height down to 0; showTabLayout passes the
        // same two values in the opposite order.
        Animation anim = new SlideAnimation(tabLayout, height, 0);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(hideAnimationDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tabLayout.setVisibility(View.VISIBLE);
                // Positive translationY moves the strip down by its own height while the slide
                // runs; with a 48 px strip it ends 48 px below its slot. The offset stays until
                // showTabLayout resets translationY to 0.
                tabLayout.animate().translationY(height).setInterpolator(new AccelerateInterpolator(2)).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The running flag is cleared only here, so if this end callback never fires,
                // every later hideTabLayout call returns early.
                tabLayout.setVisibility(View.GONE);
                isTablayoutAnimationRunning = false;
            }
        });

        tabLayout.setAnimation(anim);
        tabLayout.startAnimation(anim);

    }

    /**
     * Hides without a completion callback.
     */
    public void hideToolbar() {
        hideToolbar(null);
    }

    /**
     * Re-reads lin_toolbar_layout from the view tree on every call, then returns early when the
     * container is not VISIBLE or a toolbar animation is already in progress.
     */
    public void hideToolbar(final ToolbarAnimationListener listener) {
        lin_toolbar_layout = (LinearLayout) findViewById(R.id.lin_toolbar_layout);
        boolean isToolbarVisible = (lin_toolbar_layout.getVisibility() == View.VISIBLE);
        if (!isToolbarVisible || isToolbarAnimationRunning) {
            return;
        }

        isToolbarAnimationRunning = true;

        if (lin_toolbar_layout != null) {
            // Only the toolbar is measured; its height drives both the container slide and the
            // upward translation.
            toolbar.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(this), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(this), View.MeasureSpec.AT_MOST));
            int width = toolbar.getMeasuredWidth();
            final int height = toolbar.getMeasuredHeight();

            Animation anim = new SlideAnimation(lin_toolbar_layout, height, 0);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(hideAnimationDuration);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    lin_toolbar_layout.setVisibility(View.VISIBLE);
                    // Moves the toolbar up by its own height, for example to -56 for a 56 px
                    // toolbar. Unlike the tab layout, the running flag is cleared and the caller's
                    // listener is notified when this translation ends, not when the container
                    // slide ends.
                    toolbar.animate().translationY(-height).setInterpolator(new AccelerateInterpolator(2)).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isToolbarAnimationRunning = false;
                            if (listener != null) {
                                listener.onAnimationEnd();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // The container is GONE after the slide while the toolbar keeps its negative
                    // translation until showToolbar brings it back to 0.
                    lin_toolbar_layout.setVisibility(View.GONE);
                }
            });

            lin_toolbar_layout.setAnimation(anim);
            lin_toolbar_layout.startAnimation(anim);
        }
    }

    /**
     * Reads the BackStackEntry at position e() - 1 and compares its tag with fragmentTag ignoring
     * case. When e() yields 0 the index is -1, the bounds check fails and the result is false.
     * onOptionsItemSelected uses it with "closet" and "cart" to avoid selecting a tab that is
     * already on top.
     */
    public boolean isFragmentVisible(String fragmentTag) {
        boolean isVisible = false;
        int index = getSupportFragmentManager().e() - 1;
        if (index >= 0 && index < getSupportFragmentManager().e()) {
            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().b(index);
            String tag = backStackEntry.e();
            getSupportFragmentManager().a(fragmentTag);
            isVisible = tag.equalsIgnoreCase(fragmentTag);
        }
        return isVisible;
    }

    public boolean isToolbarAnimationRunning() {
        return isToolbarAnimationRunning;
    }

    /**
     * Delegates with commitImmediately false.
     */
    public void pushSplFragment(Fragment fragment, String fragmentTag, boolean addToBackStack) {
        pushSplFragment(fragment, fragmentTag, addToBackStack, false);

    }

    /**
     * Throws before touching any state when the fragment is null. Unlike addFragment, the
     * transaction call here is a(R.id.content, fragment, tag), and the back stack entry is named
     * with the same tag so popSplFragment can find it later.
     */
    public void pushSplFragment(Fragment fragment, String fragmentTag,
                                boolean addToBackStack, boolean commitImmediately) {
        if (fragment == null) {
            throw new RuntimeException("Fragment is null");
        }
        fragmentContainer = R.id.content;

        View pushView = findViewById(R.id.content);

        // The tag is recorded before the container check, so it is set even when R.id.content is
        // absent; popSplFragment copes with this because it skips the removal when no fragment has
        // that tag.
        SplFragmentTag = fragmentTag;

        if (pushView != null) {

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fm.a();

            fragmentTransaction.a(R.id.content, fragment, fragmentTag);
            if (addToBackStack) {
                fragmentTransaction.a(fragmentTag);
            }
            fragmentTransaction.c();
            // a() runs on the transaction only after c() has already been called on it.
            if (commitImmediately)
                fragmentTransaction.a();

        }

    }

    /**
     * Does nothing while the activity is finishing. Otherwise it finds the fragment by
     * SplFragmentTag, runs a(fragment).c() on a new transaction, then calls fm.a with the tag and
     * POP_BACK_STACK_INCLUSIVE.
     */
    public void popSplFragment() {
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            if (SplFragmentTag != null) {

                FragmentTransaction fragmentTransaction = fm.a();
                Fragment fragmentToFinish = fm.a(SplFragmentTag);
                if (fragmentToFinish != null)
                    fragmentTransaction.a(fragmentToFinish).c();


                if (fragmentToFinish != null)
                    fm.a(SplFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // The tag is reset whether or not a fragment was found, so a second call in a row does
            // nothing.
            SplFragmentTag = null;
        }
    }

    /**
     * Order matters: the special fragment is popped first, then the drawer toggle may consume the
     * item, then MenuUtil sees every other item, and only after that is the fragment in
     * R.id.content read for analytics labels. The method always returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Fragment targetFragment;
        popSplFragment();
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        MenuUtil.onOptionsItemSelected(item, BaseActivity.this);
        targetFragment = getSupportFragmentManager().a(R.id.content);
        switch (item.getItemId()) {

            case android.R.id.home:

                if (targetFragment instanceof ProductDetailsFragment) {
                    // The back tap is logged only from the product details screen; other screens
                    // go straight to the c() call.
                    GTMUtil.pushButtonTapEvent("Header Click", "Back Button", GTMUtil.getScreenName());
                }
                // The c() call runs only when e() is greater than 1.
                if(getSupportFragmentManager().e()>1)
                getSupportFragmentManager().c();
                break;
            case R.id.search:
                // The screen label sent with the search tap depends on the fragment type; other
                // screens open search without logging.
                if (targetFragment instanceof com.vallelia.ajio.fragment.CapsuleMainFragment) {
                    GTMUtil.pushButtonTapEvent("Show Search", "Search Button", "Capsule New In Landing Screen");
                } else if (targetFragment instanceof HomeFragment) {
                    GTMUtil.pushButtonTapEvent("Show Search", "Search Button", "Home Screen");
                } else if (targetFragment instanceof com.vallelia.ajio.fragment.ProductListFragment) {
                    GTMUtil.pushButtonTapEvent("Show Search", "Search Button", "PLP Screen");
                }
                // Search goes through addFragment under the tag "search_tag" with a back stack
                // entry.
                addFragment(com.vallelia.ajio.fragment.SearchFragment.newInstance(), "search_tag", true);
                break;
            case R.id.closet:
                if (targetFragment instanceof ProductDetailsFragment) {
                    GTMUtil.pushButtonTapEvent("Header Click", "Proceed to closet", GTMUtil.getScreenName());
                    mPushGtmEvent = false;
                }
                // A logged-out user gets the login prompt titled for the closet; a logged-in user
                // is sent to tab 2 unless the top back stack entry is already tagged "closet".
                if (!AJIOApplication.isUserLoggedIn(getApplicationContext())) {
                    showLoginDialog(REQUESTTYPE.CLOSET_REQUEST);
                } else {
                    if (!isFragmentVisible("closet")) {
                        setSelectedTab(2);
                    }
                }

                break;
            case R.id.cart:
                if (targetFragment instanceof ProductDetailsFragment) {
                    GTMUtil.pushButtonTapEvent("Header Click", "Proceed to Bag", GTMUtil.getScreenName());
                    mPushGtmEvent = false;
                }
                // Same flow as the closet item, but with the cart title and tab 3.
                if (!AJIOApplication.isUserLoggedIn(getApplicationContext())) {
                    showLoginDialog(REQUESTTYPE.CART_REQUEST);
                } else {
                    if (!isFragmentVisible("cart")) {
                        setSelectedTab(3);
                    }
                }


                break;
            default:
                break;
        }
        // Reached for every item except one consumed by the drawer toggle, which returned earlier.
        if (mDrawerLayout != null)
            mDrawerLayout.c(Gravity.START);
        return true;
    }

    /**
     * Expects e() to be at least 1, because it reads entry e() - 1 without a check. If that top
     * entry is not "home_tag", the home parent is first added through addFragment or put back in
     * R.id.content with its own back stack entry; an IllegalStateException there is swallowed and
     * the child is still placed.
     */
    public void addChildFragment(Fragment parentFragement, Fragment childFragment, boolean isAddToBackStack, String fragmentTag) {
        FragmentManager fm = parentFragement.getChildFragmentManager();

        if (!getSupportFragmentManager().b(getSupportFragmentManager().e() - 1).e().equals("home_tag")) {
            Fragment baseFragment = getSupportFragmentManager().a("home_tag");
            FragmentTransaction transaction = getSupportFragmentManager().a();
            try {
                if (baseFragment == null) {
                    addFragment(HomeParent.newInstance(), "home_tag", true);
                } else {
                    transaction.b(R.id.content, baseFragment);
                    transaction.a("home_tag");
                    transaction.c();
                    getSupportFragmentManager().b();
                }
            } catch (IllegalStateException e) {
            }
        }
        // The child transaction uses the parent's child fragment manager and the R.id.home_content
        // container, so the child's back stack entry lives in that manager rather than the
        // activity's.
        FragmentTransaction fragmentTransaction = fm.a();
        findViewById(R.id.home_content);
        fragmentTransaction.b(R.id.home_content, childFragment, fragmentTag);
        if (isAddToBackStack) {
            fragmentTransaction.a(fragmentTag);
        }
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); on newer devices the commit is
        // skipped once the activity is destroyed, while older devices always commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            if (!isDestroyed()) {
                fragmentTransaction.c();
                fm.b();
            }
        } else {
            fragmentTransaction.c();
            fm.b();
        }
    }


    /**
     * Delegates with commitImmediately false.
     */
    public void addFragment(Fragment fragment, String fragmentTag, boolean isAddToBackStack) {
        addFragment(fragment, fragmentTag, isAddToBackStack, false);
    }


    /**
     * The transaction is created before the null check, but a null fragment still throws before
     * any change. Nothing happens when the activity has no R.id.content view.
     */
    public void addFragment(Fragment fragment, String fragmentTag,
                            boolean isAddToBackStack, boolean commitImmediately) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.a();
        if (fragment == null) {
            throw new RuntimeException("Fragment is null");
        }

        fragmentContainer = R.id.content;

        if (findViewById(fragmentContainer) != null) {
            try {
                // Uses b(container, fragment, tag); pushSplFragment uses a(...) instead. The back
                // stack entry is named after the tag when requested.
                fragmentTransaction.b(fragmentContainer, fragment, fragmentTag);
                if (isAddToBackStack) {
                    fragmentTransaction.a(fragmentTag);
                }
                fragmentTransaction.c();
                if (commitImmediately)
                    fragmentTransaction.a();
                fm.b();


            } catch (IllegalStateException e) {
                // When the first attempt throws IllegalStateException, any fragment already added
                // under the same tag gets a(preFragment) in its own committed transaction, and a
                // fresh transaction is started for the retry. The retry is not wrapped, so a
                // second IllegalStateException reaches the caller.
                Fragment preFragment = fm.a(fragmentTag);
                if (preFragment != null && preFragment.isAdded()) {
                    fragmentTransaction.a(preFragment);
                    fragmentTransaction.c();
                    fragmentTransaction = fm.a();
                }
                fragmentTransaction.b(R.id.content, fragment, fragmentTag);
                if (isAddToBackStack) {

                    fragmentTransaction.a(fragmentTag);
                }
                fragmentTransaction.c();
                if (commitImmediately)
                    fragmentTransaction.a();
                fm.b();

            }

        }
    }

    /**
     * Returns the element of the f() list at index e() - 1, and only when that list has at least
     * e() entries; otherwise null. With e() = 3 and a five-entry list it returns element 2, not
     * the last element.
     */
    public Fragment getCurrentFragment() {
        FragmentManager mFragmentManager = getSupportFragmentManager();


        Fragment mFragment = null;
        if (mFragmentManager.e() > 0) {
            if (mFragmentManager.f() != null
                    && mFragmentManager.f().size() >= mFragmentManager.e()) {
                mFragment = mFragmentManager.f().get(
                        mFragmentManager.e() - 1);
            }
        }

        return mFragment;

    }

    /**
     * Does nothing when R.id.toolbar is absent, which also leaves mDrawerLayout and mDrawerToggle
     * unset. The logo click logs a tap and calls setHomeFragment(false), which rebuilds the home
     * screen instead of reusing a selected tab's instance.
     */
    public void setActionBar() {

        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {

            setSupportActionBar(toolbar);

            getSupportActionBar().a();
            ImageView logoImageView = toolbar.getLogoImageView();
            logoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GTMUtil.pushButtonTapEvent("Show Home", "AJIO Button", "MENU SCREEN");
                    setHomeFragment(false);
                }
            });
            // The drawer is wired only when the layout contains R.id.drawer_layout;
            // onOptionsItemSelected tolerates the null toggle and drawer this leaves behind.
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (mDrawerLayout != null) {
                mDrawerToggle = new ActionBarDrawerToggle(BaseActivity.this, mDrawerLayout, toolbar,
                        R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

                    /**
                     * Called when a drawer has settled in a completely closed state.
                     */
                    public void onDrawerClosed(View view) {
                        super.onDrawerClosed(view);
                        isOpened = false;
                    }

                    /**
                     * Called when a drawer has settled in a completely open state.
                     */
                    public void onDrawerOpened(View drawerView) {
                        super.onDrawerOpened(drawerView);
                        // Opening the drawer brings back a toolbar or tab strip that scrolling may
                        // have hidden; showTabLayout reads tabLayout, so it must be assigned
                        // before the drawer can open.
                        showToolbar();
                        showTabLayout();
                        isOpened = true;
                    }
                };
                mDrawerToggle.setDrawerIndicatorEnabled(true);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the application reports shouldCurrentFragmentPopped, the navigation
                        // icon acts as back and the drawer is not touched.
                        if (!((AJIOApplication) getApplicationContext()).shouldCurrentFragmentPopped()) {
                            Fragment targetFragment = getSupportFragmentManager().a(R.id.content);
                            // isOpened changes only in the toggle's settled callbacks, so a tap
                            // during a drawer slide still sees the state from before the slide.
                            if (!isOpened) {
                                mDrawerLayout.a();
                                if (targetFragment instanceof com.vallelia.ajio.fragment.CapsuleMainFragment) {
                                    GTMUtil.pushButtonTapEvent("Open Menu", "Menu Button", "Capsule New In Landing Screen");
                                } else if (targetFragment instanceof HomeFragment) {
                                    GTMUtil.pushButtonTapEvent("Open Menu", "Menu Button", "Home Screen");
                                } else if (targetFragment instanceof com.vallelia.ajio.fragment.MyAccountFragment) {
                                    GTMUtil.pushButtonTapEvent("Open Menu", "Menu Button", "Account Screen");
                                } else if (targetFragment instanceof com.vallelia.ajio.fragment.ClosetFragment) {
                                    GTMUtil.pushButtonTapEvent("Open Menu", "Menu Button", "Closet Screen");
                                } else if (targetFragment instanceof com.vallelia.ajio.fragment.ProductListFragment) {
                                    GTMUtil.pushButtonTapEvent("Open Menu", "Menu Button", "PLP Screen");
                                } else if (targetFragment instanceof com.vallelia.ajio.fragment.CartListFragment) {
                                    GTMUtil.pushButtonTapEvent("Open Menu", "Menu Button", "Bag Screen");
                                }
                            } else {
                                GTMUtil.pushButtonTapEvent("Open Menu", "Menu Button","Menu Screen");
                                mDrawerLayout.c(Gravity.START);
                            }
                            // The special fragment is popped after the drawer calls and analytics,
                            // on both branches.
                            popSplFragment();
                        } else {
                            onBackPressed();
                        }
                    }
                });
                // syncState matches the indicator to the drawer's current state; it has to run
                // after the listener is set.
                mDrawerLayout.setDrawerListener(mDrawerToggle);
                mDrawerToggle.syncState();
            }
        }

    }

    /**
     * Switches the toolbar to product-info mode and styles it with the typefaces FontsManager
     * returns for indices 2 and 5, two colour resources and a detail text size of 11, then sets
     * both texts.
     */
    public void setComboOfferName(String name, String value) {
        toolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
        FontsManager fontsManager = FontsManager.getInstance();
        Typeface titleTypeface = fontsManager.getTypefaceWithFont(this, 2);
        Typeface detailTypeface = fontsManager.getTypefaceWithFont(this, 5);
        toolbar.setProductListTitleTextTypeface(titleTypeface);
        toolbar.setProductListDetailTextTypeface(detailTypeface);
        toolbar.setProductListTitleTextColor(getResources().getColor(R.color.selecteddark));
        toolbar.setProductListDetailTextColor(getResources().getColor(R.color.cart_unhighlighted_color));
        toolbar.setProductListTitleText(name);
        toolbar.setProductListDetailText(value);
        toolbar.setProductListDetailTextSize(11);
    }

    public void setPLPItemName(String name) {

    }

    /**
     * Sets the same mode and texts but leaves fonts, colours and size as earlier calls left them.
     */
    public void setPLPItemName(String name, String result) {
        toolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
        toolbar.setProductListTitleText(name);
        toolbar.setProductListDetailText(result);
    }


    public void showToolbar() {
        showToolbar(null);
    }

    /**
     * Sets the running flag before the container lookup; it is cleared only by the toolbar
     * translation's end callback. There is no visibility check, so showing an already visible
     * toolbar replays the slide.
     */
    public void showToolbar(final ToolbarAnimationListener listener) {
        isToolbarAnimationRunning = true;
        toolbar.setVisibility(View.VISIBLE);
        lin_toolbar_layout = (LinearLayout) findViewById(R.id.lin_toolbar_layout);
        if (lin_toolbar_layout != null) {
            toolbar.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(this), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(this), View.MeasureSpec.AT_MOST));
            int width = toolbar.getMeasuredWidth();
            final int height = toolbar.getMeasuredHeight();
            // The container's height is pinned to the toolbar's measured height before sliding
            // from 0 to that height, so the container ends at the toolbar's exact size.
            ViewGroup.LayoutParams layoutParams = lin_toolbar_layout.getLayoutParams();
            layoutParams.height = height;
            lin_toolbar_layout.setLayoutParams(layoutParams);
            Animation anim = new SlideAnimation(lin_toolbar_layout, 0, height);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(hideAnimationDuration);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    lin_toolbar_layout.setVisibility(View.VISIBLE);
                    // Translation 0 undoes the negative offset that hideToolbar left on the
                    // toolbar.
                    toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isToolbarAnimationRunning = false;
                            if (listener != null) {
                                listener.onAnimationEnd();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lin_toolbar_layout.setVisibility(View.VISIBLE);
                }
            });

            lin_toolbar_layout.setAnimation(anim);
            lin_toolbar_layout.startAnimation(anim);
        }
    }

    /**
     * Has no early return and does not touch isTablayoutAnimationRunning, so it can start while a
     * hide is still sliding.
     */
    public void showTabLayout() {
        tabLayout.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(this), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(this), View.MeasureSpec.AT_MOST));

        int width = tabLayout.getMeasuredWidth();
        int height = tabLayout.getMeasuredHeight();
        Animation anim = new SlideAnimation(tabLayout, 0, height);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(hideAnimationDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tabLayout.setVisibility(View.VISIBLE);
                // Resets the downward offset that hideTabLayout applied.
                tabLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        });

        tabLayout.setAnimation(anim);
        tabLayout.startAnimation(anim);
    }

    /**
     * Instant variant without animation; skipped while finishing or before tabLayout is assigned.
     */
    public void showTabLayout(boolean show) {
        if (!isFinishing() && tabLayout != null) {
            tabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Each badge is hidden at zero and shows the number otherwise; a cart count of 3 shows "3",
     * and a negative count is shown as it is.
     */
    public void updateCartWishCount() {

        int cartCount = AJIOApplication.getCartCount(getApplicationContext());
        int wishCount = AJIOApplication.getWishlistCount(getApplicationContext());

        if (cartCount == 0) {
            notifCount.setVisibility(View.GONE);
        } else {
            notifCount.setVisibility(View.VISIBLE);
            notifCount.setText(String.valueOf(cartCount));
        }

        if (wishCount == 0) {
            wishCountView.setVisibility(View.GONE);
        } else {
            wishCountView.setVisibility(View.VISIBLE);
            wishCountView.setText(String.valueOf(wishCount));
        }

    }

    public AjioCustomToolbar getToolbar() {
        return toolbar;
    }

    /**
     * A null fragment, or one not implementing FragmentTitlesInterface, gets the logo mode. A mode
     * outside the three cases leaves the toolbar unchanged.
     */
    public void setToolbarState(Fragment targetFragment) {
        if (targetFragment != null && targetFragment instanceof FragmentTitlesInterface) {
            FragmentTitlesInterface fti = (FragmentTitlesInterface) targetFragment;
            AjioCustomToolbar.DisplayMode mode = fti.getDisplayMode();
            switch (mode) {
                case TITLE:
                    toolbar.setDisplayMode(mode);
                    toolbar.setTitle(fti.getToolbarTitle());
                    break;

                case LOGO:
                    toolbar.setDisplayMode(fti.getDisplayMode());
                    break;

                case PRODUCTINFO:
                    toolbar.setDisplayMode(fti.getDisplayMode());
                    toolbar.setProductListTitleText(fti.getProductListTitle());
                    toolbar.setProductListDetailText(fti.getProductListDetail());
                    break;

                default:
                    break;
            }
        } else {
            toolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.LOGO);
        }
    }

    public void setAjioTabIcon(Drawable drawable) {
        ajioImage.setImageDrawable(drawable);
    }

    /**
     * Looks up the banner views on every call and reads both timings from integer resources. The
     * banner slides in from 100 px above, and the hide is posted at the same moment, so it starts
     * postReleaseDelay ms after the call, not after the entrance ends. With 300 and 2000, the
     * banner enters over 0-300 ms, leaves over 2000-2300 ms and is GONE after that.
     */
    public void showNotification(String message) {
        mNotificationView = findViewById(R.id.notification);
        notification_text = (TextView) findViewById(R.id.notification_text);
        final int anim_delay = this.getResources().getInteger(R.integer.notification_anim_delay);
        final int postReleaseDelay = this.getResources().getInteger(R.integer.notification_anim_post_release_delay);
        if (message != null)
            notification_text.setText(message);
        else
            notification_text.setText(default_message);
        TranslateAnimation tranlate_up = new TranslateAnimation(0, 0, -100, 0);
        tranlate_up.setDuration(anim_delay);
        mNotificationView.setVisibility(View.VISIBLE);
        mNotificationView.postDelayed(new Runnable() {

            @Override
            public void run() {
                TranslateAnimation tranlate_down = new TranslateAnimation(0, 0, 0, -100);
                tranlate_down.setDuration(anim_delay);
                tranlate_down.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE is set only after the exit slide, so the banner stays visible while
                        // it moves out.
                        mNotificationView.setVisibility(View.GONE);
                    }
                });
                mNotificationView.startAnimation(tranlate_down);
            }
        }, postReleaseDelay);
        mNotificationView.startAnimation(tranlate_up);
    }

    /**
     * A type of "static", matched ignoring case, opens the page inside the app's link activity
     * with request code 4 and the given toolbar title; any other type opens the same BASE_URL +
     * "/" + page address in an external browser.
     */
    public void goToLink(String type, String page, String title) {
        if (type.equalsIgnoreCase("static")) {
            Intent intent = new Intent(this, MyAccountsExternalLinksActivity.class);
            intent.putExtra("myaccountexternalurl", HTTPConstants.BASE_URL + "/" + page);
            intent.putExtra("toolbartitle", title);
            startActivityForResult(intent, 4);
        } else {
            UiUtils.openInExternalBrowser(this, HTTPConstants.BASE_URL + "/" + page);
        }
    }

    /**
     * Marks the user offline before starting the login screen with request code 3. The reset
     * message is attached only when non-empty, so the dialog buttons, which pass "", send no
     * message. The dialog passes page 1 for sign-up and 0 for sign-in.
     */
    public void setLoginScreen(int i, String resetPasswordMessage) {
        AJIOApplication.setUserOnline(getApplicationContext(), false);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("PAGE", i);
        if (resetPasswordMessage != null && !resetPasswordMessage.isEmpty())
        intent.putExtra("resetpasswordmessage", resetPasswordMessage);
        startActivityForResult(intent, 3);
        ActivityTransitionManager.getInstance().slideUpAndStay(this);
    }


    /**
     * With tabSelected and an existing "home_tag" fragment, it only hands that fragment to
     * HomeParent.setInstance. Otherwise it adds a new parent with a back stack entry or puts the
     * existing one back in R.id.content without one, swallowing IllegalStateException. If the
     * "HOME" child is not found, a new home child is placed through addChildFragment.
     */
    public void setHomeFragment(boolean tabSelected) {

        Fragment baseFragment = getSupportFragmentManager().a("home_tag");
        if (tabSelected && baseFragment != null) {
            HomeParent.setInstance(baseFragment);
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().a();
            // The "HOME" child lookup runs before the parent is reset or re-added, so it reflects
            // the state at the time of the call.
            Fragment fragment = HomeParent.newInstance().getChildFragmentManager().a("HOME");
            try {
                if (baseFragment == null) {
                    HomeParent.resetInstance();
                    addFragment(HomeParent.newInstance(), "home_tag", true);
                } else {
                    fragmentTransaction.b(R.id.content, baseFragment);
                    fragmentTransaction.c();
                }
                getSupportFragmentManager().b();
            } catch (IllegalStateException e) {

            }
            if (fragment == null) {
                HomeFragment.resetInstance();
                addChildFragment(HomeParent.newInstance(), HomeFragment.newInstance(), true, "HOME");

            }

        }

    }

    /**
     * The product code travels in the fragment's arguments under "PRODUCT_CODE"; the screen goes
     * on the back stack as "product_detail".
     */
    public void openProductPage(String prodCode) {
        Bundle b = new Bundle();
        b.putString("PRODUCT_CODE", prodCode);
        addFragment(ProductDetailsFragment.newInstance(b), "product_detail", true);
    }

    /**
     * Positions used in this class are 2 for the closet and 3 for the cart.
     */
    public void setSelectedTab(int position) {
        tabLayout.a(position).a();
    }

    /**
     * Builds a new dialog on every call and keeps it in the dialog field for getLoginDialog.
     * OTHERS uses the generic title string. setCancelable(false) blocks outside touches, so back
     * is handled by the key listener instead.
     */
    public void showLoginDialog(REQUESTTYPE type) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        View Dialog = mLayoutInflater.inflate(R.layout.dialog_login, null);
        String title = "";
        if (type == REQUESTTYPE.CART_REQUEST) {
            title = BaseActivity.this.getString(R.string.login_dialog_text_cart);
        } else if (type == REQUESTTYPE.CLOSET_REQUEST) {
            title = BaseActivity.this.getString(R.string.login_dialog_text_closet);
        } else if (type == REQUESTTYPE.OTHERS) {
            title = BaseActivity.this.getString(R.string.login_dialog_text_other);
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(Dialog);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // The listener sees both down and up events for back; switchTab's one-time flags
                // keep the tab from being selected twice.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                    switchTab(previous);
                    return true;
                }
                return false;
            }
        });
        AjioButton sign_in_btn = (AjioButton) Dialog.findViewById(R.id.signin_ajio_bt);
        AjioButton sign_up_btn = (AjioButton) Dialog.findViewById(R.id.join_ajio_bt);
        AjioButton close_btn = (AjioButton) Dialog.findViewById(R.id.close_button);
        AjioTextView title_view = (AjioTextView) Dialog.findViewById(R.id.title);
        title_view.setText(title);
        // Every exit path calls switchTab with the same stored index before dismissing; the
        // sign-up and sign-in buttons then open the login screen on page 1 or 0.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(previous);
                dialog.dismiss();
            }
        });

        sign_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(previous);
                dialog.dismiss();
                setLoginScreen(1, "");
            }
        });

        sign_in_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(previous);
                dialog.dismiss();
                setLoginScreen(0, "");

            }
        });
        dialog.show();
    }

    public Dialog getLoginDialog() {
        return dialog;
    }

    /**
     * The result goes to the closet fragment, or to the cart's list fragment, when that is what
     * fragmentContainer holds; super runs afterwards in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            Fragment baseFragment = fm.a(fragmentContainer);
            if (baseFragment instanceof ClosetFragment)
                ((ClosetFragment) baseFragment).onActivityResult(
                        requestCode, resultCode, data);
            else if (baseFragment instanceof CartFragment)
                ((CartFragment) baseFragment).getCartListFragment().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    public CartFragmentCallBack getCartFragmentCallBack() {
        return CartFragmentCallBack;
    }

    /**
     * Only stored here for getCartFragmentCallBack; a later call replaces the earlier callback.
     */
    public void setCartFragmentCallBack(CartFragmentCallBack cartFragmentCallBack) {
        CartFragmentCallBack = cartFragmentCallBack;
    }
}
