/*
 * Runs the app's main screen. A bottom TabLayout with five tabs swaps fragments in R.id.content, a
 * side drawer and fragment callbacks route links into child fragments of HomeParent, and deep
 * links are handed to WebLinkUiUtils after a short delay; they arrive by Intent in onResume and
 * onNewIntent or by local broadcast. onCreate builds both view models from one factory, registers
 * receivers and listeners, builds the tabs, and then either opens a product page named by the
 * launch intent or sets up the home content. Several fields are shared across methods. mFragment
 * holds whatever fragment a handler last looked up. currentCapsuleId and isFromMenu carry a
 * capsule choice from menu and result handlers into launchFeature, and myAccountHandler holds an
 * account deep link until a login result arrives. Back presses go through registered
 * OnBackClickListeners and a back-stack count that adds the activity stack to the HomeParent child
 * stack.
 */
package com.vallelia.ajio.view.home;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.HomeRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppPreferencesManager;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.CleverTapUtil;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.utility.CustomBackStack;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.HomeUtils;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.HomeParent;
import com.vallelia.ajio.view.cart.CartFragment;
import com.vallelia.ajio.view.cart.cartlist.ApplyCouponFragment;
import com.vallelia.ajio.view.cart.cartlist.CartListFragment;
import com.vallelia.ajio.view.cart.shipping.SavedAddressFragment;
import com.vallelia.ajio.view.closet.ClosetFragment;
import com.vallelia.ajio.view.home.category.CategoriesNavigationView;
import com.vallelia.ajio.view.home.category.Category;
import com.vallelia.ajio.view.home.category.CategoryIconFragment;
import com.vallelia.ajio.view.home.landingpage.LandingPageFragment;
import com.vallelia.ajio.view.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.myaccount.MyAccountFragment;
import com.vallelia.ajio.view.myaccount.order.OrderListItemDetailFragment;
import com.vallelia.ajio.view.pdp.ProductDetailsFragment;
import com.vallelia.ajio.view.plp.ProductListFragment;
import com.vallelia.ajio.view.plp.filters.FilterProductData;
import com.vallelia.ajio.view.store.StoreLandingPageFragment;
import com.vallelia.ajio.viewmodel.HomeViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.bg;

/**
 * Fragments, the category drawer, the dynamic-feature loader and the shared preferences all call
 * back into this activity through the interfaces it implements. Fields such as tabLayout,
 * mDrawerLayout, toolbar, needTransition and currentCapsuleId are not declared here and are used
 * as BaseActivity supplies them.
 */
public class HomeActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, OnFragmentInteractionListener, DynamicFeatureCallbacks, CategoriesNavigationView.NavigationMenuClickListener, BackButtonHandlerInterface {

    /**
     * Several tab and feature handlers overwrite this, setting it to whatever they just found by
     * tag, which may be null. goToMyAccountPage reads its type to avoid adding a second account
     * page while one is current.
     */
    private Fragment mFragment;
    private CategoriesNavigationView navigationView;
    private LinearLayout toolbarSeparatorLayout;

    /**
     * onCreate and goToOrdersAndPaymentResult compare MY_ACCOUNT_SCREEN, GOTO_PRODUCT_DETAIL and
     * GOTO_HOME against the OPERATION_TYPE int extra.
     */
    public static final int MY_ACCOUNT_SCREEN = 665;
    public static final int GOTO_PRODUCT_DETAIL = 664;
    public static final int GOTO_HOME = 668;
    /**
     * Works both as an onActivityResult result code and as an OPERATION_TYPE value in onNewIntent;
     * either way the home tab is selected and other routing is skipped.
     */
    public static final int GOTO_HOME_SCREEN = 667;
    /**
     * Extra key for an int that tells this activity or MyAccountActivity which screen or action to
     * open.
     */
    public static final String OPERATION_TYPE = "OPTYPE";
    private HomeViewModel mHomeViewModel;
    private GoogleApiClient client;
    private UserViewModel mUserViewModel;

    /**
     * A copy-on-write list lets a fragment add or remove its listener while
     * fragmentsBackKeyIntercept is iterating, because each iteration walks a snapshot and no
     * ConcurrentModificationException is thrown.
     */
    private final List<OnBackClickListener> fragmentBackHandlers = new CopyOnWriteArrayList<>();
    /**
     * scheduleClosetCacheClearing sets this handler and the runnable below, and onResume removes
     * the pending runnable. The closet cache flag is therefore set only if the delay runs out
     * before the activity resumes again.
     */
    private Handler cacheHandlerOfCloset;
    private Runnable cacheThreadOfCloset;
    private Bitmap profileBitmap = null;
    /**
     * Holds an account deep link that was asked for while the user was offline. onActivityResult
     * replays it after a successful login.
     */
    private MyAccountHandler myAccountHandler;

    /**
     * Handles the bottom bar; positions 0 to 4 follow the order in which onCreate adds the tabs.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // While needTransition is false, one selection is absorbed: no fragment switch and no
            // analytics. The flag is then re-armed, so the next selection acts normally.
            if (!needTransition) {
                needTransition = true;
                return;
            }

            // Called before the switch. TabLayout already reports the new tab as selected during
            // this callback, so choosing cart (3) or account (4) suppresses the popup.
            showAjioCashPopUp();

            // The previous screen name is read before any fragment changes, so the footer event
            // below can report both the old label and the new one.
            String previousLabel = GTMUtil.getScreenName();

            String currentLabel = "";
            // Account tab: an existing MyAccountFragment found by tag is put back into the content
            // container; otherwise a fresh one with an empty argument bundle is added.
            if (tab.getPosition() == 4) {
                currentLabel = "Account";
                mFragment = getSupportFragmentManager()
                        .findFragmentByTag(MyAccountFragment.TAG);
                setToolbarState(mFragment);
                if (mFragment == null) {
                    MyAccountFragment myAccountFragment = MyAccountFragment.newInstance();
                    setToolbarState(myAccountFragment);
                    myAccountFragment.setArguments(new Bundle());
                    addFragment(myAccountFragment, MyAccountFragment.TAG, true, true);
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    setToolbarState(mFragment);
                    ft.replace(R.id.content, mFragment);
                    ft.commitAllowingStateLoss();
                }
            }

            // Cart tab: a new CartFragment is flagged with cart_tab_selection = true. If
            // newInstance already supplied arguments, they are cleared and replaced by that flag,
            // and the fragment replaces the content directly instead of going through addFragment.
            if (tab.getPosition() == 3) {
                currentLabel = "Cart";
                mFragment = getSupportFragmentManager().findFragmentByTag(CartFragment.TAG);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                setToolbarState(mFragment);
                try {
                    if (mFragment == null) {
                        CartFragment cartFragment = CartFragment.newInstance();
                        setToolbarState(cartFragment);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("cart_tab_selection", true);
                        if (cartFragment.getArguments() == null) {
                            cartFragment.setArguments(bundle);
                            addFragment(cartFragment, CartFragment.TAG, true);
                        } else {
                            cartFragment.getArguments().clear();
                            cartFragment.getArguments().putAll(bundle);
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.content, cartFragment, CartFragment.TAG);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    } else {
                        setToolbarState(mFragment);
                        ft.replace(R.id.content, mFragment, CartFragment.TAG);
                        ft.commitAllowingStateLoss();
                    }
                } catch (IllegalStateException e) {
                    AppUtils.logExceptionInFabric(e);
                    if (mFragment != null) {
                        if (mFragment.isAdded()) {
                            ft = getSupportFragmentManager().beginTransaction();
                            ft.remove(mFragment);
                            ft.commitAllowingStateLoss();
                            getSupportFragmentManager().executePendingTransactions();
                        }
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content, mFragment);
                        ft.commitAllowingStateLoss();
                        getSupportFragmentManager().executePendingTransactions();
                    }
                }
            }
            if (tab.getPosition() == 2) {
                currentLabel = "Closet";

                // The closet needs a logged-in user. When offline, previousTab is set, the login
                // dialog opens with CLOSET_REQUEST and no fragment changes, but the "Closet" label
                // is still logged below.
                if (mUserViewModel.isUserOnline()) {
                    mFragment = getSupportFragmentManager().findFragmentByTag("CLOSET");
                    setToolbarState(mFragment);
                    if (mFragment == null) {
                        ClosetFragment closetFragment = ClosetFragment.newInstance();
                        setToolbarState(closetFragment);
                        addFragment(closetFragment, "CLOSET", true, true);
                    } else {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        setToolbarState(mFragment);
                        ft.replace(R.id.content, mFragment);
                        ft.commitAllowingStateLoss();
                    }
                } else {
                    previousTab = true;
                    showLoginDialog(REQUESTTYPE.CLOSET_REQUEST);
                }
            }


            // Home tab: setHomeFragment(false) rebuilds the home content and the home icon is
            // refreshed to match the selection.
            if (tab.getPosition() == 0) {
                currentLabel = "Home";
                mFragment = getSupportFragmentManager().findFragmentByTag("home_tag");
                setHomeFragment(false);
                setHomeTabIcon();
            }

            // Collections lives in an on-demand module. DynamicFeatureHandler loads it and calls
            // back into launchFeature with this bundle, which carries the current capsule id and
            // may be null.
            if (tab.getPosition() == 1) {
                currentLabel = "Collections";
                Bundle bundle = new Bundle();
                bundle.putString("capsule_id", currentCapsuleId);
                DynamicFeatureHandler.Companion.getInstance(HomeActivity.this).loadAndLaunchModule(UiUtils.getString(R.string.feature_collections), HomeActivity.this, bundle);
            }

            // When mPushGtmEvent is false, only this one selection skips the GTM footer event,
            // because the flag is set back to true at the end. The DataGrinch event below is
            // pushed every time.
            if (mPushGtmEvent) {
                GTMUtil.pushButtonTapEvent("Footer Click", currentLabel, previousLabel);
            }

            // The same label goes into three fields. A position outside 0 to 4 would leave the
            // label empty.
            Map<String, String> tabZeroEventMap = new HashMap<>();
            tabZeroEventMap.put("Event", "BottomNavClick");
            tabZeroEventMap.put("PageId", currentLabel);
            tabZeroEventMap.put("PageType", currentLabel);
            tabZeroEventMap.put("SelectionIconName", currentLabel);

            DataGrinchUtil.pushCustomEvent(tabZeroEventMap);
            mPushGtmEvent = true;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Remembers which tab was left. Leaving Home also refreshes its icon, so it is updated
            // on both select and unselect.
            previous = tab.getPosition();
            if (tab.getPosition() == 0) {
                setHomeTabIcon();
            }
        }

        // Reselecting a tab resets or refreshes that tab instead of switching away. Any exception
        // is logged and swallowed, and the current screen stays as it was.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

            try {

                /** re-select Home icon **/
                if (tab.getPosition() == 0) {
                    // Home reselect with more than one child entry pops down to exactly one, for
                    // example 4 entries give 3 pops and leave 1, and the URL history is cleared
                    // too. With one or no entries the landing page scrolls to the top instead.
                    FragmentManager fragmentManager = HomeParent.newInstance().getChildFragmentManager();
                    if (fragmentManager.getBackStackEntryCount() > 1) {
                        int count = fragmentManager.getBackStackEntryCount() - 1;
                        for (int i = 0; i < count; ++i) {
                            fragmentManager.popBackStackImmediate();
                        }
                        CustomBackStack.getInstance().clearUrlStack();
                    } else {
                        scrollLandingPageFragment();
                    }
                    setHomeTabIcon();
                }

                /** re-select Closet icon **/
                if (tab.getPosition() == 2) {
                    // Reselecting the closet only acts when the user is online and the closet is
                    // the visible fragment; the current instance is then re-placed, or a new one
                    // is added.
                    if (mUserViewModel.isUserOnline() && isFragmentVisible("closet")) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("closet");
                        if (fragment == null) {
                            ClosetFragment closetFragment = ClosetFragment.newInstance();
                            addFragment(closetFragment, "closet", true);
                            setToolbarState(closetFragment);
                        } else {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            setToolbarState(fragment);
                            ft.replace(R.id.content, fragment);
                            ft.commitAllowingStateLoss();
                        }

                    }
                }

                // Reselecting Collections launches the module again with the current capsule id,
                // exactly as selecting it does.
                if (tab.getPosition() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("capsule_id", currentCapsuleId);
                    DynamicFeatureHandler.Companion.getInstance(HomeActivity.this).loadAndLaunchModule(UiUtils.getString(R.string.feature_collections), HomeActivity.this, bundle);
                }

                /** re-select My-Account icon **/
                if (tab.getPosition() == 4) {
                    mFragment = getSupportFragmentManager().findFragmentByTag(MyAccountFragment.TAG);
                    setToolbarState(mFragment);
                    if (mFragment == null) {
                        MyAccountFragment myAccountFragment = MyAccountFragment.newInstance();
                        setToolbarState(myAccountFragment);
                        myAccountFragment.setArguments(new Bundle());
                        addFragment(myAccountFragment, MyAccountFragment.TAG, true, true);
                    } else {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        setToolbarState(mFragment);
                        ft.replace(R.id.content, mFragment);
                        ft.commitAllowingStateLoss();
                    }
                }

                /** re-select Cart icon **/
                if (tab.getPosition() == 3) {
                    // Cart reselect trims the cart's child stack to its first entry. When
                    // isUserTap is false, the trim happens only if an earlier trim failed and left
                    // clearTabStack true. Every visible-cart reselect then sets isUserTap back to
                    // true.
                    if (isFragmentVisible("cart")) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CartFragment.TAG);
                        if (!HomeActivity.this.isUserTap && clearTabStack) {
                            removeChildFromment(fragment, 1);
                            HomeActivity.this.isUserTap = true;
                        } else if (HomeActivity.this.isUserTap) {
                            removeChildFromment(fragment, 1);
                        }
                        HomeActivity.this.isUserTap = true;

                        // With no CartFragment found by tag, a fresh one flagged with
                        // cart_tab_selection is added; otherwise the existing one is re-placed
                        // under the same tag.
                        if (fragment == null) {
                            CartFragment cartFragment = CartFragment.newInstance();
                            setToolbarState(cartFragment);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("cart_tab_selection", true);
                            cartFragment.setArguments(bundle);
                            addFragment(cartFragment, CartFragment.TAG, true);
                            setToolbarState(cartFragment);
                        } else {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            setToolbarState(fragment);
                            ft.replace(R.id.content, fragment, CartFragment.TAG);
                            ft.commitAllowingStateLoss();
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.logExceptionInFabric(e);
            }
        }
    };

    /**
     * Fires on the local "refresh_token_expire" broadcast, registered in onCreate and unregistered
     * in onDestroy. It runs the same sign-out sequence as the menu sign-out: login screen with no
     * message, logout, launch counter reset to 0, cart badge zeroed.
     */
    private BroadcastReceiver loginNotifier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setLoginScreen(0, "");
            mUserViewModel.logoutUser();
            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "APP_LAUNCH_COUNTER_KEY", 0);
            resetUserData();
        }
    };

    /**
     * Registered in onStart and unregistered in onStop, so Facebook and AppsFlyer link broadcasts
     * are handled only while the activity is started.
     */
    private BroadcastReceiver deepLinkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HomeActivity.this.handleDeepLinkFromReceiver(intent);
        }
    };

    /**
     * The order of steps matters here: both view models must exist before initObservable, and the
     * content view must be set before init and the findViewById calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One factory instance is reused and its repo is swapped before each get. UserViewModel is
        // therefore built with UserRepo and HomeViewModel with HomeRepo; if the lines were
        // reordered, a model would receive the wrong repo. On recreation ViewModelProviders
        // returns the stored models and the factory is not used.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(this);
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);

        viewModelFactory.setRepo(new HomeRepo());
        mHomeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);

        initObservable();

        IntentFilter filter = new IntentFilter("refresh_token_expire");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginNotifier, filter);

        setContentView(R.layout.home_layout);

        HomeParent.resetInstance();
        AppsFlyerLib.getInstance().sendDeepLinkData(this);

        init();

        /** Google Tracking **/
        GAEcommerceUtil.trackAdvertisingId();

        // Paired with the unregister in onDestroy; only the Notification_Count key causes any
        // action.
        AppPreferencesManager.getSharedPreferences(AJIOApplication.getContext()).registerOnSharedPreferenceChangeListener(this);

        // When the cart comes to the top, the search and closet items are hidden and the menu is
        // cleared. invalidateOptionsMenu then asks the framework to rebuild it.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager() != null) {
                    Fragment currentFragment = getCurrentFragment();
                    setToolbarState(currentFragment);
                    if (currentFragment != null && currentFragment instanceof CartFragment) {
                        MenuItem searchItem = toolbar.getMenu().findItem(R.id.search);
                        MenuItem closetItem = toolbar.getMenu().findItem(R.id.closet);
                        if (searchItem != null) {
                            searchItem.setVisible(false);
                        }
                        if (closetItem != null) {
                            closetItem.setVisible(false);
                        }
                        toolbar.getMenu().clear();
                        invalidateOptionsMenu();
                    }
                }
            }
        });

        // The five tabs are added in this order, which fixes the positions the listener tests: 0
        // home, 1 collections, 2 closet, 3 cart, 4 account.
        tabLayout = findViewById(R.id.tabs);
        tabDivider = findViewById(R.id.tab_divider);
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tabstrip_custom_layout_ajio));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tabstrip_custom_layout_newin));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tabstrip_custom_layout_closet));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tabstrip_custom_layout_cart));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tabstrip_custom_layout_account));
        ajioImage = findViewById(R.id.icon_ajio_tab);
        notifCount = findViewById(R.id.count_cart_tab);

        updateCartWishCount();
        // The listener is attached only after the tabs exist. TabLayout auto-selects the first tab
        // added to an empty layout, and attaching later keeps that automatic selection from
        // triggering a fragment switch or analytics.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        // A second back-stack listener sets the toolbar from the fragment in R.id.content; both
        // listeners run on every change.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    Fragment currFrag = manager.findFragmentById(R.id.content);
                    setToolbarState(currFrag);
                }
            }
        });

        // A launch with OPERATION_TYPE = GOTO_PRODUCT_DETAIL opens the product page directly,
        // while any other OPERATION_TYPE value does nothing here. Home setup, the index client,
        // the update check and the category fetch happen only when the extra is absent. A null
        // extras bundle returns early and also skips the Smart Lock retrieval at the end.
        Intent intent = getIntent();
        if (intent.hasExtra(OPERATION_TYPE)) {
            int operationType = intent.getIntExtra(OPERATION_TYPE, 0);
            if (operationType == GOTO_PRODUCT_DETAIL) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                String url = bundle.getString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY);
                if (url != null) {
                    openProductPage(url);
                }
            }
        } else {
            setHome();
            // Any exception from this call is ignored, so it cannot stop home setup.
            try {
                bg.a(this.getApplicationContext()).c();
            } catch (Exception e) {
            }

            // The client is built only on this path. When the activity is launched with
            // OPERATION_TYPE it stays null, and onStart and onStop skip app indexing.
            client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
            AppUtils.getInstance().checkUpdate(this);
            CleverTapUtil.pushCategorySelectionData();

            getCategoryContent();
        }
        // For logged-out users, tries to fetch saved credentials through the Smart Lock manager.
        if (!mUserViewModel.isUserOnline()) {
            getSmartLockManager().retreiveUser();
        }
    }

    /**
     * Adds the activity back-stack depth to the HomeParent child back-stack depth. If the second
     * lookup throws, the exception is logged and the partial sum is returned: an activity count of
     * 1 with a failing child lookup still gives 1.
     */
    private int backStackCount() {
        int homeCount = 0;
        int providerCartCount = 0;

        try {

            if (getSupportFragmentManager().getFragments() != null) {
                homeCount = getSupportFragmentManager().getBackStackEntryCount();
            }
            providerCartCount = HomeParent.newInstance().getChildFragmentManager().getBackStackEntryCount();
        } catch (Exception e) {
            AppUtils.logExceptionInFabric(e);
        }

        return homeCount + providerCartCount;
    }

    /**
     * Chooses the first home screen. A stored CORE_CATEGORY_ID wins, using the stored screen type
     * or "HOME". Otherwise a stored "firstpage_redirect" JSON with pageId, pageName and pageType
     * gives "HOME" with redirect true. If that record is missing or any of the three keys fails to
     * parse, screenType becomes "CATEGORY_NAME" and the bundle stays empty.
     */
    private void setHome() {
        String categoryName = AJIOApplication.getSharedPreferenceString(mActivity, "CORE_CATEGORY_NAME");
        String categoryId = AJIOApplication.getSharedPreferenceString(mActivity, "CORE_CATEGORY_ID");
        String categoryScreenType = AJIOApplication.getSharedPreferenceString(mActivity, "CORE_CATEGORY_SCREEN_TYPE");
        Bundle bundle = new Bundle();
        String screenType = "";

        if (TextUtils.isEmpty(categoryId)) {
            String record = AJIOApplication.getSharedPreferenceString(mActivity, "firstpage_redirect");
            if (!TextUtils.isEmpty(record)) {
                try {
                    JSONObject jsonObject = new JSONObject(record);
                    String pageId = jsonObject.getString("pageId");
                    String pageName = jsonObject.getString("pageName");
                    String pageType = jsonObject.getString("pageType");
                    // screenType is set only after all three getString calls succeed, so a JSON
                    // missing any key falls through to "CATEGORY_NAME" with nothing put in the
                    // bundle.
                    screenType = "HOME";
                    bundle.putString("CORE_CATEGORY_ID", pageId);
                    bundle.putString("CORE_CATEGORY_NAME", pageName);
                    bundle.putBoolean("firstpage_redirect", true);

                    // A "core" redirect is saved as the stored category, so the next launch takes
                    // the stored-category branch instead of parsing the record again.
                    if (pageType.equalsIgnoreCase("core")) {
                        AJIOApplication.setSharedPreferenceString(mActivity, "CORE_CATEGORY_NAME", pageName);
                        AJIOApplication.setSharedPreferenceString(mActivity, "CORE_CATEGORY_ID", pageId);
                    }
                } catch (JSONException ignored) {
                }
            }
            if (TextUtils.isEmpty(screenType)) {
                screenType = "CATEGORY_NAME";
            }
        } else {
            screenType = TextUtils.isEmpty(categoryScreenType) ? "HOME" : categoryScreenType;
            bundle.putString("CORE_CATEGORY_ID", categoryId);
            bundle.putString("CORE_CATEGORY_NAME", categoryName);
            bundle.putBoolean("firstpage_redirect", false);
        }
        setHome(true, screenType, bundle);
        getCartWishListCount();
    }

    /**
     * Every listener is called, even after one has returned true, and the result is true if any
     * returned true. For example, handlers returning [false, true, false] all run and the method
     * returns true, which suppresses the default back action.
     */
    private boolean fragmentsBackKeyIntercept() {
        boolean parentHandled = false;
        for (OnBackClickListener currentListener : fragmentBackHandlers) {
            if (currentListener != null) {
                boolean currentHandled = currentListener.onBackClick();
                if (!parentHandled) {
                    parentHandled = currentHandled;
                }
            }
        }
        return parentHandled;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    /**
     * Must run after setContentView. It wires the drawer and the navigation view to this
     * activity's click callbacks, then lets the base class set up the action bar.
     */
    private void init() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationMenuClickListener(this);
        toolbarSeparatorLayout = findViewById(R.id.separator_line_container);
        setActionBar();

    }

    /**
     * Both observers are tied to this activity's lifecycle. Status 0 is handled as success and 1
     * as an error toast, and any other status is ignored.
     */
    private void initObservable() {
        mHomeViewModel.getHomeCategoryContentObservable().observe(this, new Observer<DataCallback<HomeCategory>>() {
            @Override
            public void onChanged(@Nullable DataCallback<HomeCategory> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    if (dataCallback.getStatus() == 0) {
                        // The category content is validated before being serialized into the
                        // "CATEGORY_RESPONSE" preference.
                        HomeUtils.validateCategoryContent(dataCallback.getData());
                        String data = JsonUtils.toJson(dataCallback.getData());
                        AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CATEGORY_RESPONSE", data);
                    } else if (dataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });

        // On success, it builds the category link from the page type and URL that
        // getUserProfileData stored on the view model before the request.
        mHomeViewModel.getUserProfileObservable().observe(this, new Observer<DataCallback<UserProfileData>>() {
            @Override
            public void onChanged(@Nullable DataCallback<UserProfileData> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    if (dataCallback.getStatus() == 0) {
                        WebLinkUiUtils.getInstance().setCategoryList2(mActivity, mHomeViewModel.getPageType(), mHomeViewModel.getUrlLink(), "", "", "");
                    } else if (dataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });
    }

    /**
     * Delivered through the same LocalBroadcastManager to deepLinkBroadcastReceiver, so it is
     * handled only while that receiver is registered between onStart and onStop.
     */
    private void sendFacebookDeepLinkBroadcast(String url) {
        Intent deepLinkReceiver = new Intent("ACTION_FACEBOOK_DEEP_LINK");
        deepLinkReceiver.putExtra("FACEBOOK_DEEP_LINK", url);
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AJIOApplication.getContext());
        broadcastManager.sendBroadcast(deepLinkReceiver);
    }

    /**
     * Releases what onCreate set up: the feature handler, pending view-model work, the
     * token-expiry receiver, the preference listener and the tab listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicFeatureHandler.Companion.getInstance(this).destroyHandler();
        mHomeViewModel.cancelAll();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginNotifier);
        AppPreferencesManager.getSharedPreferences(AJIOApplication.getContext()).unregisterOnSharedPreferenceChangeListener(this);
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the drawer toggle's indicator in line with the drawer's restored open or closed
        // state.
        mDrawerToggle.syncState();
    }

    /**
     * The app-open event is sent only for intents without a data URI. The intent is read once and
     * then setIntent(null) is called, so a later resume gets null and does not route the same link
     * twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        final Intent intent = getIntent();
        if (intent != null) {
            if (intent.getData() == null) {
                Firebase.getInstance().sendManualAppOpenEvent();
            }
        }

        checkDeepLink(intent);
        setIntent(null);
        handleDeepLink(intent);
        setPriceDrop(intent);
        // Returning to the foreground cancels any pending closet-cache clear scheduled by
        // scheduleClosetCacheClearing.
        if (cacheThreadOfCloset != null && cacheHandlerOfCloset != null) {
            cacheHandlerOfCloset.removeCallbacks(cacheThreadOfCloset);
        }

        // A Facebook link saved in preferences is broadcast once and then blanked; a value that is
        // only whitespace counts as empty.
        String facebookDeepLinkUrl = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "FACEBOOK_DEEPLINK_URL");
        if (facebookDeepLinkUrl != null && !TextUtils.isEmpty(facebookDeepLinkUrl.trim())) {
            sendFacebookDeepLinkBroadcast(facebookDeepLinkUrl);
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "FACEBOOK_DEEPLINK_URL", "");
        }


        // The popup check waits 300 ms after resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAjioCashPopUp();
            }
        }, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A GOTO_HOME_SCREEN intent only selects the home tab and skips deep-link handling.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (intent != null && intent.hasExtra(OPERATION_TYPE) && (intent.getIntExtra(OPERATION_TYPE, 0) == GOTO_HOME_SCREEN)) {
            setIntent(null);
            setSelectedTab(0);
            super.onNewIntent(intent);
            return;
        }
        if (intent != null) {
            try {
                // Any failure here, or in the experiment event, is logged and does not block the
                // link handling below.
                bg.a(this).a(intent.getExtras());
                final String bucketVariant = AJIOApplication.getSharedPreferenceString(getApplicationContext(), "notification_variant");
                if (!TextUtils.isEmpty(bucketVariant)) {
                    GTMUtil.pushExperimentEvent("Notification", "Bucket " + bucketVariant, GTMUtil.getScreenName());
                }
            } catch (Exception e) {
                AppUtils.logExceptionInFabric(e);
            }
        }

        // Same pipeline as onResume. The new intent is never stored with setIntent, and
        // setIntent(null) clears the old one, so the onResume that follows sees null and does not
        // handle the link a second time.
        checkDeepLink(intent);
        setIntent(null);
        handleDeepLink(intent);
        setPriceDrop(intent);
        super.onNewIntent(intent);
    }

    /**
     * Any data URI with a non-empty scheme marks the session as entered by deep link.
     */
    private void checkDeepLink(Intent intent) {
        if (intent != null && intent.getData() != null && !TextUtils.isEmpty(intent.getData().getScheme())) {
            setDeepLink(true);
        }
    }

    /**
     * A price-drop extra sets both the price-drop flag and the deep-link flag.
     */
    private void setPriceDrop(Intent intent) {
        if (intent != null && intent.getBooleanExtra("price_drop_data", false)) {
            setPriceDrop(true);
            setDeepLink(true);
        }
    }

    /**
     * Routing waits 1000 ms. Afterwards the Intent's data is set to null, so the same Intent
     * object cannot route again.
     */
    private void handleDeepLink(final Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getData() != null) {
            final Uri data = intent.getData();
            cancelNotificationIfShowing();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDeeLink(data, intent);
                    intent.setData(null);
                }
            }, 1000);
        }
    }

    /**
     * Cancels two fixed notification ids, if they are showing.
     */
    private void cancelNotificationIfShowing() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(899809);
            manager.cancel(999810);
        }
    }

    /**
     * When both extras are present, the Facebook link wins over AppsFlyer. An empty or missing
     * link does nothing, and a real one is routed by WebLinkUiUtils.setPageLink after 1000 ms.
     */
    private void handleDeepLinkFromReceiver(Intent intent) {
        if (intent == null) {
            return;
        }
        String link = "";
        if (intent.hasExtra("FACEBOOK_DEEP_LINK")) {
            link = intent.getStringExtra("FACEBOOK_DEEP_LINK");
        } else if (intent.hasExtra("APPSFLYER_DEEP_LINK")) {
            link = intent.getStringExtra("APPSFLYER_DEEP_LINK");
        }
        if (!TextUtils.isEmpty(link)) {
            intent.setData(null);
            cancelNotificationIfShowing();
            final String finalUrl = link;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WebLinkUiUtils.getInstance().setPageLink(HomeActivity.this, finalUrl);
                }
            }, 1000);
        }
    }

    /**
     * Passes the URI together with the Intent's extras, which may be null, to the deep-link
     * router.
     */
    private void setDeeLink(final Uri uri, final Intent intent) {
        Bundle bundle = intent.getExtras();
        WebLinkUiUtils.getInstance().setDeepLinkng(HomeActivity.this, uri, bundle);
    }


    /**
     * A logged-out user is sent to login first, except for deep link id 11. The request is kept in
     * myAccountHandler, and onActivityResult replays it after a successful login, which calls this
     * method again.
     */
    public void goToMyAccountPage(String orderNo, int deepLinkId) {
        if (!mUserViewModel.isUserOnline() && deepLinkId != 11) {
            myAccountHandler = new MyAccountHandler(orderNo, deepLinkId);
            showLoginDialog(REQUESTTYPE.OTHERS);
            return;
        } else {

            // If an account page is already current, nothing is added; otherwise a new one
            // receives the deep link id, the order number and DEEP_LINK_MY_ACCOUNT = true, and the
            // pending handler is dropped.
            if (!(mFragment instanceof MyAccountFragment)) {
                MyAccountFragment myAccountFragment = MyAccountFragment.newInstance();
                setToolbarState(myAccountFragment);
                Bundle bundle = new Bundle();
                bundle.putInt("DEEP_LINK_ID", deepLinkId);
                bundle.putBoolean("DEEP_LINK_MY_ACCOUNT", true);
                bundle.putString("ORDER_NO", orderNo);
                myAccountFragment.setArguments(bundle);
                addFragment(myAccountFragment, MyAccountFragment.TAG, true, true);
                myAccountHandler = null;
            }
        }
    }

    /**
     * Routes fragment callbacks by their tag, compared without regard to case.
     */
    @Override
    public void onFragmentInteraction(String tag, int commandID, Bundle optionalData) {
        if (tag.equalsIgnoreCase(MyAccountFragment.TAG)) {

            // Any command except 11 opens MyAccountActivity with the command as OPERATION_TYPE.
            // Commands 10 and 12 use themselves as request codes and every other command uses 5.
            // optionalData is passed as it is and may be null.
            if (commandID != 11) {
                Intent intent = new Intent(this, MyAccountActivity.class);
                intent.putExtra(OPERATION_TYPE, commandID);
                if (profileBitmap != null && optionalData == null) {
                    optionalData = new Bundle();
                }
                intent.putExtra("OPBUNDLE", optionalData);
                switch (commandID) {
                    case 10:

                        startActivityForResult(intent, 10);
                        break;
                    case 12:

                        startActivityForResult(intent, 12);
                        break;

                    default:
                        startActivityForResult(intent, 5);
                }
                ActivityTransitionManager.getInstance().slideInOutLeft(HomeActivity.this);
            } else {
                // Command 11 reads page_name and page_url from optionalData, so the caller must
                // supply that bundle.
                String pageName = optionalData.getString("page_name");
                String pageUrl = optionalData.getString("page_url");


                if ("static".equalsIgnoreCase(pageName)) {
                    if (DataConstants.STATIC_FAQ.equalsIgnoreCase(pageUrl)) {
                        // The top static page is popped first, so opening one static page from
                        // another replaces it instead of stacking on it.
                        popStaticFragment();
                        addFragment(WebFragment.newInstance(WebFragment.PageTypes.FAQ), "FAQ", true);
                    } else if ("contactus".equalsIgnoreCase(pageUrl)) {
                        popStaticFragment();
                        addFragment(WebFragment.newInstance(WebFragment.PageTypes.CONTACT_US), "CONTACT US", true);
                    }
                } else if ("signout".equalsIgnoreCase(pageName) && "signout".equalsIgnoreCase(pageUrl)) {
                    // Same sign-out sequence as loginNotifier, run in a slightly different order.
                    mUserViewModel.logoutUser();
                    AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "APP_LAUNCH_COUNTER_KEY", 0);
                    setLoginScreen(0, "");
                    resetUserData();
                }

            }
        } else if (tag.equalsIgnoreCase(CategoryIconFragment.TAG)) {
            // Command 0 expands the chosen category in the drawer; any other command collapses it.
            if (commandID == 0) {
                int requestType = optionalData.getInt("selected_category");
                String menuName = optionalData.getString("page_name");
                navigationView.populateExpandableFragment(requestType, menuName);
            } else {
                navigationView.removeExpandableFragment();
            }
        } else if (tag.equalsIgnoreCase(ApplyCouponFragment.TAG)) {
            // After a coupon is applied, the cart list reloads, but only when it is the current
            // fragment.
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment != null && currentFragment instanceof CartListFragment) {
                ((CartListFragment) currentFragment).loadCart();
            }
        } else if (tag.equalsIgnoreCase("lhn_link_click")) {
            // The home tab is selected before a link is handled, because the pages below are added
            // as children of HomeParent.
            boolean categoryType = optionalData.getBoolean("category_type");
            if (getTabLayout().getSelectedTabPosition() != 0) {
                setSelectedTab(0);
            }

            if (categoryType) {
                String pageType = optionalData.getString("page_type");
                LinkDetail linkDetail = optionalData.getParcelable("INTENT_MENU_EXTRA_LINK_DETAILS");
                Bundle bundle = new Bundle();
                // New-in and capsule pages store the link URL as the capsule id, set isFromMenu
                // and select tab 1. That selection loads the module, and launchFeature sees
                // isFromMenu and builds a fresh capsule fragment.
                if (pageType != null && (pageType.equalsIgnoreCase("newin") || pageType.equalsIgnoreCase("capsulenewinpage"))) {
                    currentCapsuleId = linkDetail == null ? "" : linkDetail.getUrl();
                    isFromMenu = true;
                    setSelectedTab(1);
                } else if (pageType != null && (pageType.equalsIgnoreCase("capsulelandingpage"))) {
                    currentCapsuleId = linkDetail == null ? "" : linkDetail.getUrl();
                    isFromMenu = true;
                    setSelectedTab(1);
                } else if ("landingpage".equalsIgnoreCase(pageType)) {
                    // A landing page opens only when UiUtils.isNeededToShow accepts its URL;
                    // otherwise the user stays on the home tab.
                    if (!UiUtils.isNeededToShow(linkDetail == null ? null : linkDetail.getUrl())) {
                        if (getTabLayout().getSelectedTabPosition() != 0) {
                            setSelectedTab(0);
                        }
                    } else {
                        LandingPageFragment landingPageFragment = LandingPageFragment.newInstance(linkDetail == null ? null : linkDetail.getUrl());
                        addChildFragment(HomeParent.newInstance(), landingPageFragment, true, linkDetail == null ? null : linkDetail.getUrl());
                    }
                } else if (pageType != null && (pageType.equalsIgnoreCase("productListPage"))) {
                    // Before a product list opens, the manual price filter is cleared and
                    // MIN_PRICE and MAX_PRICE are set to -1. The list is tagged "nav" as its image
                    // URL.
                    bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", linkDetail);
                    bundle.putBoolean("INTENT_PRODUCT_COLLECTION_ISGRID", false);
                    bundle.putString("INTENT_EXTRA_IMAGE_URL", "nav");
                    AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", false);
                    AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
                    AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);
                    ProductListFragment productListFragment = ProductListFragment.newInstance(bundle);
                    addChildFragment(HomeParent.newInstance(), productListFragment, true, (linkDetail == null) ? null : linkDetail.getUrl());

                } else if (pageType != null && (pageType.equalsIgnoreCase("storelandingpage"))) {
                    String url = linkDetail == null ? null : linkDetail.getUrl();
                    // A store landing page needs a non-empty URL that need2ShowStoreLP accepts;
                    // otherwise the home tab is shown.
                    if (TextUtils.isEmpty(url) || !UiUtils.need2ShowStoreLP(url)) {
                        if (getTabLayout().getSelectedTabPosition() != 0) {
                            setSelectedTab(0);
                        }
                    } else {
                        StoreLandingPageFragment storeLandingPageFragment = StoreLandingPageFragment.newInstance(linkDetail.getUrl());
                        addChildFragment(HomeParent.newInstance(), storeLandingPageFragment, true, url);

                    }
                }
                // After any category-type link, the drawer closes if it is open.
                if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
            } else {
                // An entry that is not a category link opens its subcategories inside the drawer.
                Navigation navigation = optionalData.getParcelable("INTENT_MENU_EXTRA_CHILD_DETAILS");
                String menuName = optionalData.getString("page_name");
                navigationView.populateSubCategoryFragment(navigation, menuName);
            }
        } else if (tag.equalsIgnoreCase("category_detail_link")) {
            // Opens a landing or store landing page from a category detail link; any other screen
            // type is ignored.
            String linkUrl = optionalData.getString("CORE_CATEGORY_ID");
            String screenType = optionalData.getString("CORE_CATEGORY_SCREEN_TYPE");

            if ("landingpage".equalsIgnoreCase(screenType)) {
                if (UiUtils.isNeededToShow(linkUrl)) {
                    LandingPageFragment landingPageFragment = LandingPageFragment.newInstance(linkUrl);
                    addChildFragment(HomeParent.newInstance(), landingPageFragment, true, linkUrl);
                } else {
                    if (getTabLayout().getSelectedTabPosition() != 0) {
                        setSelectedTab(0);
                    }
                }
            } else if ("storelandingpage".equalsIgnoreCase(screenType)) {
                StoreLandingPageFragment storeLandingPageFragment = StoreLandingPageFragment.newInstance(linkUrl);
                addChildFragment(HomeParent.newInstance(), storeLandingPageFragment, true, linkUrl);

            }
        }

    }

    /**
     * The page type and URL must be set before the request, because the profile observer reads
     * them from the view model when the result arrives.
     */
    public void getUserProfileData(String pageType, String urlLink) {
        mHomeViewModel.setPageType(pageType);
        mHomeViewModel.setUrlLink(urlLink);
        mHomeViewModel.getUserProfile();
    }

    private void getCategoryContent() {
        mHomeViewModel.getHomeCategoryContent();
    }

    /**
     * Scans the fragments the support manager currently holds, comparing tags without regard to
     * case; back-stack entry names are not consulted.
     */
    private boolean doesFragmentExistInBackstack(String fragmentTag) {
        List<Fragment> existing_fragments = getSupportFragmentManager().getFragments();
        if (existing_fragments != null) {
            for (Fragment existing_fragment : existing_fragments) {
                if (existing_fragment != null) {

                    String tag = existing_fragment.getTag();
                    if (tag != null) {
                        if (tag.equalsIgnoreCase(fragmentTag)) {
                            return true;
                        }

                    }
                }
            }
        }

        return false;
    }

    /**
     * Adds the account fragment only once: on top of the content, on the back stack under its tag,
     * and with an open transition.
     */
    private void setAccountFragment() {
        if (!doesFragmentExistInBackstack(MyAccountFragment.TAG)) {
            MyAccountFragment myAccountFragment = MyAccountFragment.newInstance();
            if (myAccountFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.content, myAccountFragment, MyAccountFragment.TAG);
                ft.addToBackStack(MyAccountFragment.TAG);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commitAllowingStateLoss();
            }
        }
    }

    // pops the child back stack of the given fragment down to its first entry
    private void removeChildFromment(Fragment fragment, int minCount) {
        if (fragment == null) {
            return;
        }
        try {
            // Pops only when the entry count is above minCount, going back to the entry at index 1
            // inclusive and leaving entry 0. For example, 3 entries with distinct names and
            // minCount 1 pop two entries and leave one.
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager.getBackStackEntryCount() > minCount) {
                childFragmentManager.popBackStackImmediate(childFragmentManager.getBackStackEntryAt(1).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // The cart reselect logic reads this flag: true means the last trim failed with
            // IllegalStateException, so the next reselect should try again.
            clearTabStack = false;
        } catch (IllegalStateException e) {
            clearTabStack = true;
        }
    }


    /**
     * The drawer closes on any menu click. Type -1 opens a product list keyed by the category id.
     * Types 3, 4, 5 and 6 open the contact, FAQ, terms and about pages after popping any static
     * page on top. Other types only close the drawer.
     */
    @Override
    public void onDrawerMenuClick(Category mMenu) {

        if (mMenu != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            if (mMenu.getType() == -1) {
                // plain category: open its product list
                Bundle bundle = new Bundle();
                bundle.putParcelable("INTENT_EXTRA_CATEGORY_MAIN", mMenu);
                ProductListFragment productListFragment = ProductListFragment.newInstance(bundle);
                addChildFragment(HomeParent.newInstance(), productListFragment, true, mMenu.getId());
            } else {
                switch (mMenu.getType()) {

                    case 3:
                        popStaticFragment();
                        addFragment(WebFragment.newInstance(WebFragment.PageTypes.CONTACT_US), "CONTACT US", true);
                        break;
                    case 5:
                        popStaticFragment();
                        addFragment(WebFragment.newInstance(WebFragment.PageTypes.TERMS_AND_CONDITIONS), "TERMS AND CONDITIONS", true);
                        break;
                    case 6:
                        popStaticFragment();
                        addFragment(WebFragment.newInstance(WebFragment.PageTypes.ABOUT_US), "ABOUT US", true);
                        break;
                    case 4:
                        popStaticFragment();
                        addFragment(WebFragment.newInstance(WebFragment.PageTypes.FAQ), "FAQ", true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Expects at least one entry on the activity back stack. The top entry's name is compared
     * without regard to case against the four static page tags used by addFragment.
     */
    private boolean isCurrentPageIsStatic() {
        String currFragmentName = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        return currFragmentName.equalsIgnoreCase("ABOUT US") ||
                currFragmentName.equalsIgnoreCase("CONTACT US") ||
                currFragmentName.equalsIgnoreCase("FAQ") ||
                currFragmentName.equalsIgnoreCase("TERMS AND CONDITIONS");

    }


    /**
     * Keeps at most one static page at a time by popping the top one before another is added.
     */
    private void popStaticFragment() {
        if (isCurrentPageIsStatic()) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Called by fragments to show or hide the line under the toolbar. It does nothing before init
     * has found the layout.
     */
    public void handleToolbarSeparator(boolean isVisible) {
        if (toolbarSeparatorLayout != null) {
            toolbarSeparatorLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Acts only while the drawer is open. After 400 ms it selects the home tab and trims the
     * HomeParent child stack, as a Home reselect does.
     */
    @Override
    public void onNavLogoClick() {

        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            mDrawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tabLayout.getSelectedTabPosition() != 0) {
                        setSelectedTab(0);
                    }
                    if (tabLayout.getSelectedTabPosition() == 0) {

                        FragmentManager fragmentManager = HomeParent.newInstance().getChildFragmentManager();
                        if(fragmentManager.getBackStackEntryCount() > 1){
                            // Pops one fewer than the entry count so the root child entry stays,
                            // as on the Home reselect, which always leaves exactly one.
                            int count = fragmentManager.getBackStackEntryCount() - 1;
                            for (int i = 0; i < count; ++i) {
                                fragmentManager.popBackStackImmediate();
                            }
                            CustomBackStack.getInstance().clearUrlStack();
                        }


                        setHomeTabIcon();
                    }
                }
            }, 400);

        }
    }

    /**
     * The last fragment in the child manager's list is treated as the top one, and only a
     * LandingPageFragment is scrolled. An empty list does nothing.
     */
    private void scrollLandingPageFragment() {
        FragmentManager fragmentManager = HomeParent.newInstance().getChildFragmentManager();
        if (fragmentManager == null) return;
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null && fragmentList.size() != 0) {
            Fragment fragment = fragmentList.get(fragmentList.size() - 1);
            if (fragment instanceof LandingPageFragment) {
                ((LandingPageFragment) fragment).scrollToTop();
            }
        }
    }

    /**
     * Closes the activity with a slide-right transition; handleBackButtonPress uses it when only
     * one back-stack entry remains.
     */
    private void back() {
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }

    /**
     * The collections module reports back here after DynamicFeatureHandler has loaded it. Other
     * module names go to the base class.
     */
    @Override
    public void launchFeature(String moduleName, Bundle bundle) {

        if (moduleName.equalsIgnoreCase(getString(R.string.feature_collections)) && bundle != null) {
            // A new capsule fragment is created by class name on every call, but it is used only
            // when the existing "capsule_list" fragment is not reused.
            Fragment capsuleFragment = UiUtils.getFragmentInstanceFromName("com.vallelia.ajio.ondemand.collections.view.CapsuleMainFragment");
            mFragment = getSupportFragmentManager().findFragmentByTag("capsule_list");
            setToolbarState(mFragment);
            currentCapsuleId = "";
            if (bundle.containsKey("capsule_id")) {
                currentCapsuleId = bundle.getString("capsule_id");
            }
            // Only "/capsule/newin" and "/capsule/newin/men" can reuse the existing fragment, and
            // only when the call did not come from the menu. Any other id, including null, ends in
            // a new fragment. For example, "/capsule/abc" gets a new one, and so does a later tab
            // tap that passes null.
            if (currentCapsuleId != null && !(currentCapsuleId.equalsIgnoreCase("/capsule/newin")) && !(currentCapsuleId.equalsIgnoreCase("/capsule/newin/men"))) {
                // mFragment is nulled so that the next step builds a new capsule fragment.
                mFragment = null;
            } else if (isFromMenu) {
                // A menu or result launch always builds a new fragment, and isFromMenu is cleared
                // so that the next plain tab tap can reuse the existing one.
                mFragment = null;
                isFromMenu = false;
            }
            if (mFragment == null) {
                if (capsuleFragment.getArguments() == null) {
                    capsuleFragment.setArguments(bundle);
                } else {
                    capsuleFragment.getArguments().putString("capsule_id", currentCapsuleId);
                }
                setToolbarState(capsuleFragment);
                addFragment(capsuleFragment, "capsule_list", true);
            } else {
                if (currentCapsuleId != null && (currentCapsuleId.equalsIgnoreCase("/capsule/newin") || (currentCapsuleId.equalsIgnoreCase("/capsule/newin/men")))) {
                    // When reused, the capsule_id argument is set to null before the fragment is
                    // put back, so it opens without a specific capsule.
                    mFragment.getArguments().putParcelable("capsule_id", null);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    setToolbarState(mFragment);
                    ft.replace(R.id.content, mFragment);
                    ft.commitAllowingStateLoss();
                } else {
                    mFragment = null;
                    if (capsuleFragment.getArguments() == null) {
                        capsuleFragment.setArguments(bundle);
                    } else {
                        capsuleFragment.getArguments().putString("capsule_id", currentCapsuleId);
                    }
                    setToolbarState(capsuleFragment);
                    addFragment(capsuleFragment, "capsule_list", true);
                }
            }
            // A specific capsule id is used once: it is nulled afterwards, so a later tab tap does
            // not reopen that capsule.
            if (currentCapsuleId != null && !(currentCapsuleId.equalsIgnoreCase("/capsule/newin")) && !(currentCapsuleId.equalsIgnoreCase("/capsule/newin/men"))) {
                currentCapsuleId = null;
            }
        } else {
            super.launchFeature(moduleName, bundle);
        }
    }


    /**
     * Checks run in a fixed order. Result codes 667, 1230 and 1231 pick a tab whatever the request
     * was, and only 667 skips the super call. Next come login requests 6 to 9 with RESULT_OK, then
     * result 5, then any other non-OK result; the remaining OK results route by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == HomeActivity.GOTO_HOME_SCREEN) {
            setSelectedTab(0);
            return;
        }
        if (resultCode == 1230) {
            setSelectedTab(0);
        } else if (resultCode == 1231) {
            setSelectedTab(2);
        } else if ((requestCode == 7 || requestCode == 6 || requestCode == 8 || requestCode == 9) && resultCode == RESULT_OK) {
            // Saved credentials are stored through Smart Lock only when both the user name and the
            // password are present.
            if (intent != null) {
                String email = intent.getStringExtra("user_name");
                String password = intent.getStringExtra("user_pwd");
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                    getSmartLockManager().saveUserName(email, password);
                }
            }
            if (mUserViewModel.isUserOnline()) {
                getCartWishListCount();
            }
            // Replays the account deep link that was held while the user was logged out. The
            // message is posted to the handler's looper, so the replay runs after this method
            // returns.
            if (myAccountHandler != null) {
                myAccountHandler.sendEmptyMessage(0);
            }
            Fragment fragment;

            // After a login, whichever of home, account or cart is visible is refreshed. Account
            // is checked before cart, so cart is reloaded only when the account page is not
            // visible.
            fragment = getSupportFragmentManager().findFragmentByTag("home_tag");
            if (fragment != null && fragment.isVisible()) {
                ((HomeParent) fragment).refreshView();
            }

            fragment = getSupportFragmentManager().findFragmentByTag(MyAccountFragment.TAG);
            if (fragment != null && fragment.isVisible()) {
                ((MyAccountFragment) fragment).updateView();
            } else {

                fragment = getSupportFragmentManager().findFragmentByTag(CartFragment.TAG);
                if (fragment != null && fragment.isVisible()) {
                    ((CartFragment) fragment).getCartListFragment().loadCart();
                }
            }

        } else if (resultCode == 5) {
            // Result code 5 refreshes the account profile.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyAccountFragment.TAG);

            if (fragment != null && fragment instanceof MyAccountFragment) {
                ((MyAccountFragment) fragment).getProfile();
            }
        } else if (resultCode != RESULT_OK) {
            // Any other result that is not RESULT_OK discards the stored product filter data.
            FilterProductData.getInstance().clearData();
        } else {
            // OK results for requests 10, 11 and 12 route through goToOrdersAndPaymentResult.
            // Request 13 signs the user out and shows the reset-password message on the login
            // screen when one is supplied.
            if (requestCode == 10 || requestCode == 11 || requestCode == 12) {
                goToOrdersAndPaymentResult(intent);
            }
            if (requestCode == 13) {
                if (intent != null && intent.hasExtra("resetpasswordmessage")) {
                    String resetPasswordMessage = intent.getStringExtra("resetpasswordmessage");
                    setLoginScreen(0, resetPasswordMessage);
                }
                mUserViewModel.logoutUser();
                AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "APP_LAUNCH_COUNTER_KEY", 0);
                resetUserData();
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Sets the stored cart count to 0, then refreshes the badge from it.
     */
    private void resetUserData() {
        AJIOApplication.setCartCount(getApplicationContext(), 0);
        updateCartWishCount();
    }


    /**
     * With OPERATION_TYPE: 664 opens a product, 665 refreshes an account page that is in deep-link
     * mode and returns it to normal mode, 103 passes the prime flags, and 104 and 668 select home.
     * Any other value does nothing.
     */
    public void goToOrdersAndPaymentResult(Intent intent) {

        if (intent != null && intent.hasExtra(OPERATION_TYPE)) {
            int operationType = intent.getIntExtra(OPERATION_TYPE, 0);
            if (operationType == GOTO_PRODUCT_DETAIL) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                String url = bundle.getString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY);
                if (url != null) {
                    openProductPage(url);
                }
            } else if (operationType == MY_ACCOUNT_SCREEN) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyAccountFragment.TAG);
                if (fragment != null) {
                    MyAccountFragment myAccountFragment = (MyAccountFragment) fragment;
                    if (myAccountFragment.getCurrentMode() == MyAccountFragment.DEEPLINKMODE.DEEP_LINK_MODE) {
                        myAccountFragment.updateView();
                        myAccountFragment.setCurrentMode(MyAccountFragment.DEEPLINKMODE.NORMAL_MODE);
                    }
                }
            } else if (operationType == 103) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyAccountFragment.TAG);
                if (fragment != null) {
                    ((MyAccountFragment) fragment).notifyPrimeData(intent.getBooleanExtra("is_prime", false), intent.getBooleanExtra("is_link", false));
                }
            } else if (operationType == 104) {
                setSelectedTab(0);
            } else if (operationType == HomeActivity.GOTO_HOME) {
                setSelectedTab(0);
            }

        } else if (intent != null && intent.getExtras() != null && (intent.getExtras().containsKey("SHOW_CART") || intent.getExtras().containsKey("SHOW_CLOSET")
                || intent.getExtras().containsKey("SHOW_CAPSULE")
                || intent.getExtras().containsKey("SHOW_LANDING_PAGE") || intent.getExtras().containsKey("SHOW_PLP_PAGE"))) {
            if (intent.getExtras().containsKey("SHOW_CART")) {
                setSelectedTab(3);
            } else if (intent.getExtras().containsKey("SHOW_CLOSET")) {
                setSelectedTab(2);
            } else if (intent.getExtras().containsKey("SHOW_CAPSULE")) {
                // The capsule id and isFromMenu are set before tab 1 is selected, so launchFeature
                // builds a fresh fragment for this capsule.
                currentCapsuleId = intent.getStringExtra("SHOW_CAPSULE");
                isFromMenu = true;

                setSelectedTab(1);
            } else if (intent.getExtras().containsKey("SHOW_LANDING_PAGE")) {
                String url = intent.getStringExtra("LANDING_PAGE_URL");
                LandingPageFragment landingPageFragment = LandingPageFragment.newInstance(url);
                addChildFragment(HomeParent.newInstance(), landingPageFragment, true, url);
            } else if (intent.getExtras().containsKey("SHOW_PLP_PAGE")) {
                // The price filter is reset whether or not a list is shown. The list is added only
                // when INTENT_EXTRA_CATEGORY is present, and that value is used as its key.
                AJIOApplication.setSharedPreferenceBoolean(this, "IS_MANUALPRICE_SELECTED", false);
                AJIOApplication.setSharedPreferenceInteger(this, "MIN_PRICE", -1);
                AJIOApplication.setSharedPreferenceInteger(this, "MAX_PRICE", -1);
                ProductListFragment productListFragment = ProductListFragment.newInstance(intent.getExtras());
                if (intent.getExtras() != null && intent.getExtras().containsKey("INTENT_EXTRA_CATEGORY")) {
                    addChildFragment(HomeParent.newInstance(), productListFragment, true, intent.getExtras().getString("INTENT_EXTRA_CATEGORY"));
                }
            }

        } else {
            setSelectedTab(0);
        }
    }

    /**
     * Carries an order number and a deep link id. Any message it handles calls goToMyAccountPage
     * with them. Its constructor binds it to the looper of the thread that creates it.
     */
    class MyAccountHandler extends Handler {
        public MyAccountHandler(String orderNo, int deepLinkId) {
            this.orderNo = orderNo;
            id = deepLinkId;
        }

        private String orderNo;
        private int id;

        @Override
        public void handleMessage(Message msg) {
            goToMyAccountPage(orderNo, id);
            super.handleMessage(msg);
        }
    }

    /**
     * Registers the broadcast receiver for both the AppsFlyer and Facebook link actions. When the
     * index client exists, it connects and starts the home-page view action.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter("ACTION_APPSFLYER_DEEP_LINK");
        intentFilter.addAction("ACTION_FACEBOOK_DEEP_LINK");
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AJIOApplication.getContext());
        broadcastManager.registerReceiver(deepLinkBroadcastReceiver, intentFilter);
        if (client != null) {
            client.connect();
            Action viewAction = getIndexApiAction();
            AppIndex.AppIndexApi.start(client, viewAction);
        }
    }

    /**
     * Mirrors onStart: unregisters the receiver, ends the view action and disconnects the client.
     */
    @Override
    public void onStop() {
        super.onStop();
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AJIOApplication.getContext());
        broadcastManager.unregisterReceiver(deepLinkBroadcastReceiver);
        if (client != null) {
            Action viewAction = getIndexApiAction();
            AppIndex.AppIndexApi.end(client, viewAction);
            client.disconnect();
        }
    }

    /**
     * Builds a completed view action for a thing named "Home Page"; the same action is used to
     * start and to end indexing.
     */
    private Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Home Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void addBackClickListener(OnBackClickListener onBackClickListener) {
        // Duplicates are not filtered, so a listener added twice is called twice on each back
        // press.
        fragmentBackHandlers.add(onBackClickListener);
    }

    @Override
    public void removeBackClickListener(OnBackClickListener onBackClickListener) {
        // CopyOnWriteArrayList.remove drops only the first matching entry.
        fragmentBackHandlers.remove(onBackClickListener);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // The bottom tab bar is hidden whenever an address list or product detail fragment
        // attaches.
        if (fragment instanceof SavedAddressFragment || fragment instanceof ProductDetailsFragment) {
            if (tabLayout != null) {
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A change to the notification count makes the options menu rebuild; other keys are
        // ignored.
        if (key.equals("Notification_Count")) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onBackPressed() {
        // Glide is cleared on every back press. An open drawer absorbs the press and is only
        // closed.
        GlideAssist.getInstance().clearGlide(this);
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            handleBackButtonPress();
        }
    }

    /**
     * Product details push a GTM back event and the cart runs check4Shipping before the press is
     * handled. When the combined stack depth is exactly 1, for example activity 0 and child 1, the
     * activity finishes; otherwise fragment listeners may consume the press before the default
     * handling runs.
     */
    private void handleBackButtonPress() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragmentById = fragmentManager.findFragmentById(R.id.content);
        if (fragmentById instanceof ProductDetailsFragment) {
            // Pushing GTM event for Pressing Back button
            GTMUtil.pushButtonTapEvent(("Header Click"), "Back Button", GTMUtil.getScreenName());
        } else if (fragmentById instanceof CartFragment) {
            ((CartFragment) fragmentById).check4Shipping();
        }
        if (backStackCount() == 1) {
            back();
        } else {
            // default back handling unless a fragment consumes the key
            if (!fragmentsBackKeyIntercept()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Returns at once when the closet cache is disabled. If this activity is the only activity in
     * its task, a main-looper runnable is scheduled to set cache entry 1002 to TRUE after the
     * default clearance time; onResume cancels it.
     */
    public void scheduleClosetCacheClearing() {
        if (!ClosetUtils.isEnableClosetCache()) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // From Lollipop on, the app's own tasks come from getAppTasks. Older versions read up to
        // 10 running tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            for (ActivityManager.AppTask task : appTasks) {
                if (task.getTaskInfo() != null && task.getTaskInfo().topActivity != null) {
                    new StringBuilder("task").append(task.getTaskInfo().topActivity.toString());
                    ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                    new StringBuilder("checking if clear needed ").append(taskInfo.numActivities).append("  ").append(taskInfo.topActivity.getClassName());
                    if (taskInfo.numActivities == 1 && taskInfo.topActivity.getClassName().equals("com.vallelia.ajio.view.home.HomeActivity")) {
                        new StringBuilder("Clear scheduled").append(task.getTaskInfo().topActivity.toString());
                        cacheHandlerOfCloset = new Handler(Looper.getMainLooper());
                        cacheThreadOfCloset = new Runnable() {
                            @Override
                            public void run() {
                                ObjectCache.getInstance().setData(Boolean.TRUE, 1002);
                            }
                        };
                        cacheHandlerOfCloset.postDelayed(cacheThreadOfCloset, ClosetUtils.getDefaultCacheClearanceTime());
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> recentTaskInfos = null;
            try {
                recentTaskInfos = activityManager.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo info : recentTaskInfos) {
                    if (info.topActivity != null) {
                        if (info.numActivities == 1 && info.topActivity.getClassName().equals("com.vallelia.ajio.view.home.HomeActivity")) {
                            new StringBuilder("Clear scheduled").append(info.topActivity.toString());
                            cacheHandlerOfCloset = new Handler(Looper.getMainLooper());
                            cacheThreadOfCloset = new Runnable() {
                                @Override
                                public void run() {
                                    ObjectCache.getInstance().setData(Boolean.TRUE, 1002);
                                }
                            };
                            cacheHandlerOfCloset.postDelayed(cacheThreadOfCloset, ClosetUtils.getDefaultCacheClearanceTime());
                        }
                    }
                }

            } catch (SecurityException ex) {
                // If running tasks cannot be read, the cache flag is set at once instead of after
                // the delay.
                ObjectCache.getInstance().setData(Boolean.TRUE, 1002);
            }
        }
    }

    private void showAjioCashPopUp() { // shown once to online users outside the cart and account tabs
        // Shown only when the tab bar is on screen, the cart and account tabs are not selected,
        // the user is online, and neither the explore-button flag nor the promo-popup flag has
        // been set.
        if (tabLayout != null && tabLayout.isShown() && tabLayout.getSelectedTabPosition() != 4
                && tabLayout.getSelectedTabPosition() != 3 && mUserViewModel.isUserOnline() && !AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "MYACCOUNT_AJIO_CASH_EXPLORE_BTN") && !AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "AJIO_CASH_PROMO_POPUP")) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.onboarding_popup, null);
            // Measuring with UNSPECIFIED specs gives the inflated view its natural size, and the
            // window is then sized to exactly that.
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            ImageView closeBtn = popupView.findViewById(R.id.close_btn);
            // The last argument makes the window focusable, so it takes key events and a back
            // press dismisses it.
            final PopupWindow popupWindow = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), true);

            popupWindow.showAsDropDown(tabLayout, 0, 0, Gravity.END | Gravity.TOP);
            // The shown flag is saved as soon as the popup appears, so it is not shown again even
            // if the user never closes it.
            AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "AJIO_CASH_PROMO_POPUP", true);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
    }

}
