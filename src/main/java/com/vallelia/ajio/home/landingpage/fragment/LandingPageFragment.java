/*
 * Drives a scrolling home landing screen. It loads page content through a home view model and
 * turns it into an ordered list of components, then feeds that list to a RecyclerView adapter.
 * Into the list it adds search history, stored story data, recent order and closet cards and
 * recently viewed products. Data flows from view model LiveData observers through filterAndSetData
 * and setData into setHomeContentData; the row count observer then builds the adapter. The shared
 * fields pageDetailList, orderList, closetItems and closetCount carry state between these
 * observers. The fragment also runs the search bar, the toolbar, the notification badge, and a
 * locale flow that works from location permission, GPS or a stored pincode.
 */
package com.vallelia.ajio.home.landingpage.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.closet.data.ClosetViewModel;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.drarorel.uilib.widgets.commonimpl.ToolbarAnimationListener;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.HidingScrollListener;
import com.vallelia.ajio.data.database.entity.NotificationActions;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.data.repo.AddressRepo;
import com.vallelia.ajio.data.repo.ClosetRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.HomeRepo;
import com.vallelia.ajio.data.repo.OrderRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.home.landingpage.LandingPageView;
import com.vallelia.ajio.home.landingpage.activity.CategoryActivity;
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity;
import com.vallelia.ajio.home.landingpage.activity.NewAjioStoryActivity;
import com.vallelia.ajio.home.landingpage.adapter.LandingPageAdapter;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.view.LocationBottomSheetDialogFragment;
import com.vallelia.ajio.home.landingpage.widgets.GPSLocation;
import com.vallelia.ajio.home.landingpage.widgets.LandingPageUtil;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.home.listener.GPSLocationListener;
import com.vallelia.ajio.home.viewmodel.HomeViewModel;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.notifications.activity.NotificationCenterActivity;
import com.vallelia.ajio.notifications.data.NotificationViewModel;
import com.vallelia.ajio.plp.PLPExtras;
import com.vallelia.ajio.plp.filters.FilterProductData;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.search.data.SearchNetworkRepository;
import com.vallelia.ajio.search.data.SearchViewModel;
import com.vallelia.ajio.search.fragment.SearchFragment;
import com.vallelia.ajio.services.data.Address.PostalCheck;
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel;
import com.vallelia.ajio.services.data.Home.CategoryPageDetail;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Login.CustomerType;
import com.vallelia.ajio.services.data.Order.ExternalConstants;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.data.user.GPSResponse;
import com.vallelia.ajio.services.data.user.LocationData;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.ActivityFragmentListener;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.viewmodel.AddressViewModel;
import com.vallelia.ajio.viewmodel.OrderViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;
import unnamed.DateUtils;
import unnamed.StringHelper;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Landing page fragment; the host activity must implement ActivityFragmentListener, which it uses
 * for toolbar, tab, drawer and child fragment operations. It receives callbacks from the home view
 * model as LandingPageView, from adapter rows as OnComponentClickListener, and from GPSLocation as
 * GPSLocationListener.
 */
public class LandingPageFragment extends Fragment implements LandingPageView, OnComponentClickListener, ScrollViewCallbacks, View.OnClickListener, OnBackClickListener, GPSLocationListener {

    /**
     * Request code given to the location bottom sheet through setTargetFragment; whatever that
     * sheet returns, onActivityResult moves on to the system permission request.
     */
    public final int TYPE_LOCATION_DIALOG = 101;
    /**
     * Request code passed to startIntentSenderForResult when Play Services offers a location
     * settings fix, so the outcome comes back to this fragment's onActivityResult.
     */
    public final int TYPE_LOCATION_SETTINGS_DIALOG = 102;
    /**
     * Request code for requestPermissions; onRequestPermissionsResult ignores results carrying any
     * other code.
     */
    public final int LOCATION_PERMISSIONS_RESULT = 1001;
    /**
     * Search bundle from the last OPEN_SEARCH_LANDING component click, read again when suggested
     * products arrive in populateSuggestedSearchProduct.
     */
    public Bundle mSearchBundle;

    public TextView mSearchTv;
    public AjioProgressView mProgressView;
    public RecyclerView mRecyclerView;
    public ShimmerFrameLayout mHomeShimmerView;

    public ImageView searchImageView;
    public ActivityFragmentListener listener;
    /**
     * Total closet item count passed to LandingPageUtil.addClosetCardData; -1 is the reset value
     * written whenever closet data is cleared or unavailable.
     */
    public int closetCount = -1;
    /**
     * Both preference helpers are built from the application context at field initialisation, so
     * they can be read in onCreate before the view exists.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());
    public SecuredPreferences securedPreferences = new SecuredPreferences(AJIOApplication.getContext());
    /**
     * Email captured in onCreate; onResume compares it with the stored email to notice a different
     * or signed-out user and reset the personal cards.
     */
    public String mUserEmailId;

    public ClosetViewModel mClosetViewModel;

    /**
     * True while the list is being dragged or is settling, false once it is idle; set from the
     * scroll listener.
     */
    public boolean isScrolled;

    public HomeViewModel mHomeViewModel;
    public SearchViewModel mSearchViewModel;
    public OrderViewModel mOrderViewModel;
    public UserViewModel mUserViewModel;
    public AddressViewModel addressViewModel;
    public NotificationViewModel notificationViewModel;
    public LandingPageAdapter mAdapter;
    /**
     * Five flags handed to sendScrollEvent together with the scroll percentage;
     * getLandingPageContent replaces the array for each new page load, so scroll tracking starts
     * fresh per page.
     */
    public boolean[] mScrollEventStatus = new boolean[5];
    /**
     * Guards pushOpenScreenEvent so a page view is reported once per visible period; onStop, the
     * category result and deep link handling change it.
     */
    public boolean isOpenScreenEventPushed;
    /**
     * True between onStart and onStop; pushOpenScreenEvent reports nothing while false.
     */
    public boolean isStart = true;
    public LocationBottomSheetDialogFragment locationDialogFragment;

    public GPSLocation gpsLocation;
    /**
     * Subset of permissionList not yet granted; stays null unless initLocale builds it, and is
     * cleared once every location permission is granted.
     */
    public ArrayList<String> permissionsToRequest;
    public ArrayList<String> permissionList;
    public ArrayList<OrderItemLine> orderList;
    public List<Product> closetItems;
    /**
     * The component list last handed to setHomeContentData; the row count observer scans it for
     * the recently viewed card and builds the adapter from it.
     */
    public ArrayList<NewPageDetails> pageDetailList;
    public Button mCountNoti;
    /**
     * Unread notification count worked out by the notifications observer; onCreateOptionsMenu
     * reads it so a rebuilt menu still shows the latest badge.
     */
    public int mNotiUnreadCount;

    public LandingPageFragment() {
    }

    /**
     * Stores the category id under CORE_CATEGORY_ID; on the first view creation
     * getLandingPageContent passes these arguments to processBundleData.
     */
    public static LandingPageFragment newInstance(String categoryId) {
        LandingPageFragment fragment = new LandingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CORE_CATEGORY_ID", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the caller's bundle as the arguments unchanged, so any keys processBundleData or
     * setHomeContentData read, such as isStartOfApp, must already be in it.
     */
    public static LandingPageFragment newInstance(Bundle bundle) {
        LandingPageFragment fragment = new LandingPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        updateNotificationStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The bottom sheet result is not inspected: closing the sheet in any way moves on to
            // the permission request.
            case TYPE_LOCATION_DIALOG:
                requestLocationPermission();
                break;
            case TYPE_LOCATION_SETTINGS_DIALOG:
                // Location is read only when the settings dialog reports RESULT_OK; a declined
                // dialog ends the flow.
                if (Activity.RESULT_OK == resultCode) {
                    saveLocationData();
                }
                break;
            // Code 15 is the one startActivity uses for CategoryActivity. Clearing the pushed flag
            // lets the newly chosen page report its own open screen event. Choosing the page
            // already shown makes isNeededToShow false, so nothing reloads.
            case 15:
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                }
                isOpenScreenEventPushed = false;
                if (!isNeededToShow(data.getExtras())) {
                    return;
                }
                String screenType = data.getExtras().getString("CORE_CATEGORY_SCREEN_TYPE");
                // A non-empty screen type other than landingpage is handed to the host as a
                // category detail link; an empty type or landingpage reloads content in place and
                // refreshes the app bar.
                if (!TextUtils.isEmpty(screenType) && !screenType.equalsIgnoreCase("landingpage")) {
                    listener.onFragmentInteraction("category_detail_link", 0, data.getExtras());
                } else {
                    getLandingPageContent(data.getExtras(), false);
                    configAppBar();
                }
                break;
            // Code 5 belongs to the notification center; only a result with a data URI is routed
            // through the deep link resolver and counted as a notification click.
            case 5:
                if (data == null || resultCode != Activity.RESULT_OK)
                    return;
                if (data.getData() != null) {
                    DeepLinkResolver.getInstance().setDeepLinking(getActivity(), data);
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Noti_click","NotificationCenter");
                }
                break;
            // Code 10 is used for MyAccountActivity order screens; orders are fetched again so the
            // home order card reflects changes, then the result is forwarded to the host.
            case 10:
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Order refresh needs an online user and a positive home card position, the same
                // conditions getOrders checks.
                if (mOrderViewModel != null && mUserViewModel.isUserOnline() && UiUtils.getHomePageCardPosition() > 0) {
                    mOrderViewModel.getOrdersBackGround(true, "CHECKED_VALID",
                            0, ExternalConstants.QUERY_PAGE_SIZE);
                }
                listener.goToOrdersAndPaymentResult(data);
                break;
            // The adapter is refreshed before the result check, so rows redraw even when the
            // launched screen was cancelled.
            case 33:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                }
                // A returned LandingItemInfo is opened through the deep link resolver with its
                // page, link, query, image and store id.
                if (data.getSerializableExtra("LANDING_PAGE_INFO") != null) {
                    LandingItemInfo landingItemInfo = (LandingItemInfo) data.getSerializableExtra("LANDING_PAGE_INFO");
                    DeepLinkResolver.getInstance().setCategoryList2(getActivity(), landingItemInfo.getPage(), landingItemInfo.getUrlLink(), landingItemInfo.getQuery(), landingItemInfo.getImageUrl(), landingItemInfo.getStoreId());
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityFragmentListener) {
            listener = (ActivityFragmentListener) context;
            listener.resetTitlebar();
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement ActivityFragmentListener");
        }
        if (context instanceof BackButtonHandlerInterface) {
            ((BackButtonHandlerInterface) context).addBackClickListener(this);
        }
        initRVObserver();
    }

    @Override
    public boolean onBackClick() {
        if (isVisible() && listener.getTabLayout().getSelectedTabPosition() != 0) {
            listener.setSelectedTab(0);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.row_search_component_tv_search:
            case R.id.row_search_component_layout:
            case R.id.row_search_component_imv_search:
            case R.id.searchbar_container:
            case R.id.searchbar_layout:
                FirebaseEvents.getInstance().sendEvent("search_bar_click", null);
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Show Search", "Search Button",
                        AnalyticsManager.getInstance().getGtmEvents().getScreenName());
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("State", "Initiated");
                AnalyticsManager.getInstance().getCt().search(new AnalyticsData.Builder().eventMap(eventMap).build());
                listener.showToolbar();
                SearchFragment fragment = SearchFragment.newInstance();
                listener.addChildFragment(listener.getParentFragment(), fragment, true, "search_tag");
                break;
            // The category title container registered in initView forwards to the view model,
            // which decides what opening categories means.
            case R.id.ll_toolbar_category:
                if (mHomeViewModel != null) {
                    mHomeViewModel.onCategoryClick();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {

        if (landingItemInfo != null && "OPEN_SEARCH_LANDING".equals(landingItemInfo.getPage()) &&
                landingItemInfo.getSearchBundle() != null && !TextUtils.isEmpty(landingItemInfo.getSearchBundle().getString(
                "INTENT_EXTRA_SEARCH_RESULT_TERM"))) {
            mSearchBundle = landingItemInfo.getSearchBundle();
            showProgressDialog();
            mSearchViewModel.getSuggestedSearchProducts(landingItemInfo.getSearchBundle().getString("INTENT_EXTRA_SEARCH_RESULT_TERM"),
                    landingItemInfo.getSearchBundle().getBoolean("HISTORY_SEARCH_IS_AUTO_SUGGESTED", false));
        } else {
            if (mHomeViewModel != null) {
                String urlLink = landingItemInfo.getUrlLink();
                if (TextUtils.isEmpty(urlLink) || !urlLink.contains("luxe")) {
                    mHomeViewModel.onItemClick(landingItemInfo);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new HomeRepo());
        mHomeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        mHomeViewModel.setLandingPageView(this);

        viewModelFactory.setRepo(new SearchNetworkRepository());
        mSearchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);

        viewModelFactory.setRepo(new OrderRepo());
        mOrderViewModel = new ViewModelProvider(this, viewModelFactory).get(OrderViewModel.class);

        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);

        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);

        viewModelFactory.setRepo(new ClosetRepo());
        mClosetViewModel = new ViewModelProvider(this, viewModelFactory).get(ClosetViewModel.class);

        viewModelFactory.setRepo(new AddressRepo());
        addressViewModel = new ViewModelProvider(this, viewModelFactory).get(AddressViewModel.class);
        setHasOptionsMenu(true);
        AnalyticsManager.getInstance().getGtmEvents().
                setScreenName("UnKnown/Landing Screen/ajio");
        mUserEmailId = securedPreferences.getUserEmail();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        inflater.inflate(R.menu.action_bar_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        View notiMenu = menu.findItem(R.id.notification_menu).getActionView();
        mCountNoti = notiMenu.findViewById(R.id.notification_count);
        // The notification item and its badge appear only with newnotificationCenterEnable on; the
        // badge shows mNotiUnreadCount when above zero and is hidden at zero.
        if (StringHelper.isFlagEnabled("newnotificationCenterEnable")){
            menu.findItem(R.id.notification_menu).setEnabled(true);
            menu.findItem(R.id.notification_menu).setVisible(true);
            if (mCountNoti != null) {
                if (mNotiUnreadCount > 0)  {
                    mCountNoti.setText(String.valueOf(mNotiUnreadCount));
                    mCountNoti.setVisibility(View.VISIBLE);
                } else {
                    mCountNoti.setVisibility(View.GONE);
                }
            }
        }else {
            menu.findItem(R.id.notification_menu).setVisible(false);
            menu.findItem(R.id.notification_menu).setEnabled(false);
        }
        // The click handler is attached whether or not the item is visible; it logs the tap and
        // opens the notification center.
        notiMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().getDg().sentInAppNotificationEvent(mHomeViewModel.getPageName());
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Noti_Centre_click",
                        AnalyticsManager.getInstance().getGtmEvents().getScreenName());
                startNotificationCenter();
            }
        });
        // The search menu item is visible but disabled, so taps land on the in-layout search bar
        // handled in onClick.
        searchItem.setIcon(R.drawable.ic_search_transparent);
        searchItem.setVisible(true);
        searchItem.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing_page, container, false);
    }

    @Override
    public void onDestroyView() {
        LoggingUtils.d("LPF", "onDestroyView");
        listener.hideAppBarLayout();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rvListener);
        }
        destroyGlideInstance();
        if (getActivity() != null && !getActivity().isFinishing()) {
            listener.handleToolbarSeparator(true);
            listener.showToolbar(new ToolbarAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    // The animation callback can run after the view is gone, hence the activity
                    // check and the catch around touching the search views.
                    try {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        searchImageView.setColorFilter(UiUtils.getColor(R.color.color_939393), PorterDuff.Mode.MULTIPLY);
                        mSearchTv.setTextColor(UiUtils.getColor(R.color.color_939393));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        LoggingUtils.d("LPF", "onDetach");
        mHomeViewModel = null;
        super.onDetach();
        if (getActivity() != null && !getActivity().isFinishing()) {
            listener.handleToolbarSeparator(true);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            listener.handleToolbarSeparator(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> permissionsRejected = new ArrayList<>();
        if (requestCode == LOCATION_PERMISSIONS_RESULT) {
            dismissLocationDialog();
            if (permissionsToRequest != null) {
                for (String perm : permissionsToRequest) {
                    if (!hasPermission(perm)) {
                        permissionsRejected.add(perm);
                    }
                }

                if (permissionsRejected.size() == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    permissionsToRequest.clear();
                    checkLocationSetting();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isOpenScreenEventPushed && mHomeViewModel != null && !TextUtils.isEmpty(mHomeViewModel.getScreenName())) {
            pushOpenScreenEvent(mHomeViewModel.getScreenName());
        }
        String userEmailId = securedPreferences.getUserEmail();
        // Reset order and closet cards when the user changed or went offline
        if (TextUtils.isEmpty(userEmailId) || !userEmailId.equalsIgnoreCase(mUserEmailId)
                || (mHomeViewModel != null && mUserViewModel != null && !mUserViewModel.isUserOnline())) {
            mUserEmailId = userEmailId;
            orderList = null;
            // Passing a null order list and a -1 closet count removes the card data; a returned
            // value above -1 is treated as the card's adapter position and only that row is
            // refreshed.
            int orderPos = LandingPageUtil.addOrderListData(orderList, mHomeViewModel.getPageDetailList());
            closetItems = null;
            closetCount = -1;
            int closetPos = LandingPageUtil.addClosetCardData(closetCount, -1, mHomeViewModel.getPageDetailList());
            if (mAdapter != null) {
                if (closetPos > -1) {
                    mAdapter.notifyItemChanged(closetPos);
                }
                if (orderPos > -1) {
                    mAdapter.notifyItemChanged(orderPos);
                }
            }
        }
        // The toolbar and tab layout are set up again on every resume so they match this page
        // after other screens have changed them.
        configAppBar();
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        }
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1) {
        //Nothing to do
    }

    @Override
    public void onStart() {
        super.onStart();
        isStart = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isOpenScreenEventPushed = false;
        isStart = false;
        if (getActivity() != null && !getActivity().isFinishing()) {
            listener.handleToolbarSeparator(true);
        }
    }

    @Override
    public void onVideoComponentClick(String url) {
        Intent intent = new Intent(getContext(), CustomVideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", url);
        startActivity(intent);
        ((BaseActivity) getContext()).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (StringHelper.isFlagEnabled("enable_locale")) {
            initLocale();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            listener.handleToolbarSeparator(false);
        }
        listener.showUpButton(false, 0, R.drawable.ic_menu_black_24px, null);
        initObservables();
        initView(view);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().invalidateOptionsMenu();
        }
        if (listener.getDrawerLayout() != null) {
            listener.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        if (mHomeViewModel != null) {
            if (TextUtils.isEmpty(mHomeViewModel.getCurrentPageID()) || mHomeViewModel.getPageDetailList().size() == 0) {
                getLandingPageContent(getArguments(), true);
            } else {
                ArrayList<NewPageDetails> resultantList = mHomeViewModel.updateModelBasedOnFlag();
                setHomeContentData(resultantList);
            }
        }
    }

    @Override
    public void pushOpenScreenEvent(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            return;
        }
        if (!isOpenScreenEventPushed && !listener.isDeepLink() && isStart) {
            HashMap customEvent = StringHelper.newHashMap("Event", "PageView");
            customEvent.put("PageId", mHomeViewModel.getPageName());
            customEvent.put("PageType", "Shop");
            AnalyticsManager.getInstance().getDg().pushCustomEvent(customEvent);
            AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent(screenName);
            isOpenScreenEventPushed = true;
        }
        if (listener.isDeepLink()) {
            isOpenScreenEventPushed = true;
            listener.setDeepLink(false);
        }
    }

    @Override
    public void scrollToTop() {
        try {
            if (mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(0);
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void setHomeContentData(ArrayList<NewPageDetails> pageDetailList) {
        mHomeViewModel.setHomeBase(isCategoryCoreNonCore());
        setToolbarTitle();
        checkCategoryData();
        mRecyclerView.clearAnimation();
        this.pageDetailList = pageDetailList;
        Bundle bundle = getArguments();
        // isStartOfApp triggers fetchMenuItems once a non-empty list exists; removing the key
        // keeps later loads from fetching menu items again.
        if (bundle != null) {
            if (bundle.containsKey("isStartOfApp") && bundle.getBoolean(
                    "isStartOfApp")) {
                if (pageDetailList != null && pageDetailList.size() > 0) {
                    listener.fetchMenuItems(true);
                    bundle.remove("isStartOfApp");
                }
            }
        }
        getOrders();
        getUserType();
        mHomeViewModel.getRVRowCount();
    }

    @Override
    public void setRecentlyViewedProducts(List<Product> productList) {
        if (mAdapter != null) {
            LoggingUtils.d("LandingPageFragment", "Setting RV data to the LP Adapter");
            mAdapter.setRecentlyViewedProds(productList, mRecentlyViewedIds);
        } else {
            LoggingUtils.d("LandingPageFragment", "NULL LP Adapter");
        }
    }

    @Override
    public void setToolbarTitle() {
        if (StringHelper.isFlagEnabled("Home_Chevron_Enabled") && mHomeViewModel != null && mHomeViewModel.isHomeBase()) {
            listener.showAppBarLayout();
            if (mHomeViewModel != null && !TextUtils.isEmpty(mHomeViewModel.getPageName())) {
                String pageName = mHomeViewModel.getPageName();
                if (!TextUtils.isEmpty(pageName) && pageName.length() > 1) {
                    pageName = pageName.substring(0, 1).toUpperCase() + pageName.substring(1).toLowerCase();
                }
                listener.setAppBarTitle(pageName);
                listener.getToolbar().setTitle("");
            }
            listener.setCoachMark();
        } else {
            listener.hideAppBarLayout();
            listener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.TITLE);
            if (mHomeViewModel != null && !TextUtils.isEmpty(mHomeViewModel.getPageName())) {
                listener.getToolbar().setTitle(mHomeViewModel.getPageName());
            } else {
                listener.getToolbar().setTitle("");
            }
        }

    }

    @Override
    public void showNotificationMessage(int type) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        switch (type) {
            case 1:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                listener.showNotification(UiUtils.getString(R.string.something_wrong_msg));
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        if ((mProgressView != null) && isAdded()) {
            mProgressView.show();
        }
    }

    @Override
    public void startActivity(LandingItemInfo landingItemInfo, int landingRowItemClickType) {
        switch (landingRowItemClickType) {
            case 7:
                // Banner story clicks need a banner list; title, list and position go to the story
                // screen, and the clicked view becomes a shared element named ajioview_transition.
                if (landingItemInfo.getBannerDetailsList() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("SELECTED_BANNER_TITLE", landingItemInfo.getTitle());
                bundle.putSerializable("SELECTED_BANNER_DETAIL_LIST", landingItemInfo.getBannerDetailsList());
                bundle.putInt("SELECTED_BANNER_POSITION", landingItemInfo.getBannerPosition());

                View view = landingItemInfo.getView();
                if (getActivity() != null) {
                    ActivityOptions options
                            = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "ajioview_transition");
                    bundle.putAll(options.toBundle());
                    NewAjioStoryActivity.startForResult(getActivity(), bundle);
                    // Sets no window animation, so only the scene transition animates.
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
            case 8:
                // Both order cases open MyAccountActivity with OPTYPE 10 and request code 10,
                // which makes onActivityResult refresh the order card. This case adds the clicked
                // order number.
                if (getActivity() != null) {
                    Intent orderHistory = new Intent(getActivity(), MyAccountActivity.class);
                    orderHistory.putExtra("OPTYPE", 10);
                    Bundle orderHistoryBundle = new Bundle();
                    orderHistoryBundle.putString("ORDER_NO", landingItemInfo.getOrderId());
                    orderHistory.putExtra("OPBUNDLE", orderHistoryBundle);
                    startActivityForResult(orderHistory, 10);
                }
                break;
            case 9:
                if (getActivity() != null) {
                    Intent orderHistory = new Intent(getActivity(), MyAccountActivity.class);
                    orderHistory.putExtra("OPTYPE", 10);
                    startActivityForResult(orderHistory, 10);
                }
                break;
            case 3:
                DeepLinkResolver.getInstance().setCategoryList2(getActivity(), landingItemInfo.getPage(), landingItemInfo.getUrlLink(), landingItemInfo.getQuery(), landingItemInfo.getImageUrl(), landingItemInfo.getStoreId());
                break;
            case 6:
            case 10:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                // Request code 15 brings the chosen category back to onActivityResult; the current
                // page id is passed so the category screen knows the selection.
                Intent intent = new Intent(AJIOApplication.getContext(), CategoryActivity.class);
                Bundle tempBundle = StringHelper.newBundle("requestCode", 501);
                tempBundle.putString("SELECTED_CATEGORY_ID", mHomeViewModel.getCurrentPageID());
                intent.putExtras(tempBundle);
                startActivityForResult(intent, 15);
                break;
            case 5:
                Utility.openGooglePlay(getContext());
                break;
            case 38:
                // Switches to tab 2 and records today's date (ddMMyyyy) as a closet click before
                // reading the click count back.
                if (getActivity() != null) {
                    listener.setSelectedTab(2);
                    if (mClosetViewModel != null) {
                        mClosetViewModel.setClickCount(DateUtils.getFormattedDate("ddMMyyyy"));
                        mClosetViewModel.getClickCount();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getGpsLocation() {
        // Runs only with locale_gps_enable on. When permissions are still pending on Android M or
        // later and the dialog has not been shown, it either shows the bottom sheet or marks the
        // dialog shown and asks for permission directly. With nothing pending it saves location at
        // once; pending permissions with the dialog already shown do nothing.
        if (StringHelper.isFlagEnabled("locale_gps_enable")) {
            gpsLocation = new GPSLocation(getActivity(), this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionsToRequest != null && permissionsToRequest.size() > 0) {
                if (!appPreferences.getLocationPermissionDialogShown()) {
                    if (StringHelper.isFlagEnabled("android_locale_dialog_enable")) {
                        // The sheet goes into the parent fragment's child fragment manager, so
                        // both fragments must be added. If showing throws, the direct permission
                        // path runs instead.
                        if ((listener.getParentFragment() != null) && listener.getParentFragment().isAdded() && isAdded()) {
                            try {
                                locationDialogFragment = new LocationBottomSheetDialogFragment();
                                locationDialogFragment.setTargetFragment(LandingPageFragment.this, TYPE_LOCATION_DIALOG);
                                locationDialogFragment.show(listener.getParentFragment().getChildFragmentManager(), "LocationDialog");
                            } catch (Exception e) {
                                Timber.e(e);
                                appPreferences.setLocationPermissionDialogTime(System.currentTimeMillis());
                                appPreferences.setLocationPermissionDialogShown(true);
                                requestLocationPermission();
                            }
                        }
                    } else {
                        appPreferences.setLocationPermissionDialogTime(System.currentTimeMillis());
                        appPreferences.setLocationPermissionDialogShown(true);
                        requestLocationPermission();
                    }
                }
            } else {
                saveLocationData();
            }
        }
    }

    /**
     * Parses the cached category response and returns true when a Section2 entry lists a native
     * page id equal, ignoring case, to the current page id. Missing JSON, details or lists give
     * false. The result feeds setHomeBase, which setToolbarTitle checks.
     */
    private boolean isCategoryCoreNonCore() {
        HomeCategory homeCategory = JsonUtils.fromJson(appPreferences.getCategoryResponse(), HomeCategory.class);
        if (homeCategory == null) {
            return false;
        }
        ArrayList<CategoryPageDetail> categoryPageDetailArrayList = homeCategory.getPageDetails();
        if (categoryPageDetailArrayList == null) {
            return false;
        }
        for (int i = 0; i < categoryPageDetailArrayList.size(); i++) {
            CategoryPageDetail categoryPageDetail = categoryPageDetailArrayList.get(i);
            if (categoryPageDetail == null || TextUtils.isEmpty(categoryPageDetail.getPosition())) {
                continue;
            }
            if ("Section2".equals(categoryPageDetail.getPosition())) {
                if (categoryPageDetail.getNativeCategoryNavigationListDetails() == null) {
                    continue;
                }
                List<NativeCategoryNavigationListDetail> navigationListDetails = categoryPageDetail.getNativeCategoryNavigationListDetails();
                String selectedCode = mHomeViewModel.getCurrentPageID();
                for (int index = 0; index < navigationListDetails.size(); index++) {
                    NativeCategoryNavigationListDetail navigationListDetail = navigationListDetails.get(index);
                    String pageId = navigationListDetail.getNativeCategoryPageId();
                    if (!TextUtils.isEmpty(pageId) && pageId.equalsIgnoreCase(selectedCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false while fewer whole days than locale_gps_perm_duration have passed since the
     * dialog was last shown. For example, with a duration of 7 and the dialog shown 6.9 days ago,
     * toDays gives 6, which is less than 7, so the result is false. A stored time of 0 or less
     * counts as never shown and gives true.
     */
    private boolean isLocationPermissionDialogNeeded() {
        long lastDialogShowedTime = appPreferences.getLocationPermissionDialogTime();
        if (lastDialogShowedTime > 0) {
            long difference = System.currentTimeMillis() - lastDialogShowedTime;
            if (TimeUnit.MILLISECONDS.toDays(difference) < ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("locale_gps_perm_duration")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decides whether a category result should reload the page: a null bundle or empty id reloads,
     * and an id equal to the current page id, ignoring case, does not.
     */
    private boolean isNeededToShow(Bundle bundle) {
        if (bundle == null) {
            return true;
        }
        String coreCategoryId = bundle.getString("CORE_CATEGORY_ID");
        if (TextUtils.isEmpty(coreCategoryId)) {
            return true;
        } else {
            return !(mHomeViewModel != null && coreCategoryId.equalsIgnoreCase(mHomeViewModel.getCurrentPageID()));
        }
    }

    /**
     * Returns story data only when the current story position is between 0 and 4. For page names
     * men or women it reads the matching bundled data and registers it for click tracking; other
     * names give null. The trimmed page name is also saved as the core category name.
     */
    private NewPageDetails loadOfflineData() {
        long position = UiUtils.getCurrentAjioStoryPosition();
        NewPageDetails newsPageDetails = null;
        if (position >= 0 && position <= 4) {
            String screenName = mHomeViewModel.getPageName();
            if (!TextUtils.isEmpty(screenName)) {
                screenName = screenName.trim();
                appPreferences.setCoreCategoryName(screenName);
            }
            if ("men".equalsIgnoreCase(screenName)) {
                newsPageDetails = (NewPageDetails) Utility.getTestData(AJIOApplication.getContext(), "mennewajiostory", NewPageDetails.class);
                UiUtils.setClickAjioStoryMap(newsPageDetails);
            } else if ("women".equalsIgnoreCase(screenName)) {
                newsPageDetails = (NewPageDetails) Utility.getTestData(AJIOApplication.getContext(), "womennewajiostory", NewPageDetails.class);
                UiUtils.setClickAjioStoryMap(newsPageDetails);
            }
        }
        return newsPageDetails;
    }

    /**
     * Sends locale analytics only for an online user and when the stored location is missing or
     * differs. Callers store the new data after this call, so the comparison sees the previous
     * value.
     */
    private void logLocaleEvent(LocationData locationData) {
        if (locationData != null && mUserViewModel.isUserOnline() && (appPreferences.getLocationData() == null ||
                LocationData.isDiffLocaleData(appPreferences.getLocationData(), locationData))) {
            AnalyticsManager.getInstance().getCt().pushLocaleData(locationData);
        }
    }

    /**
     * Asks Play Services whether high accuracy location at 10 and 5 second intervals is possible;
     * setAlwaysShow asks for the dialog to be shown in every case rather than letting the user opt
     * out.
     */
    private void checkLocationSetting() {
        if(getContext() == null) {
            return;
        }
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client serves only this one check, so it is disconnected as soon as the
                // result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        Timber.d("All location settings are satisfied.");
                        saveLocationData();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Timber.d("Location settings are not satisfied.");
                        try {
                            // Show the resolution dialog; the result arrives in onActivityResult().
                            startIntentSenderForResult(status.getResolution().getIntentSender(), TYPE_LOCATION_SETTINGS_DIALOG, null, 0, 0,
                                    0, null);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                            Timber.d("PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are inadequate, and cannot be fixed here. Dialog
                        // not created.
                        Timber.d("Location settings are inadequate, and cannot be " +
                                "fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * On Android M or later with permissions pending it requests the full permissionList, both
     * fine and coarse, not only the missing ones. Otherwise it closes the sheet and saves location
     * directly.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionsToRequest != null && permissionsToRequest.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            permissions = permissionList.toArray(permissions);
            requestPermissions(permissions, LOCATION_PERMISSIONS_RESULT);
        } else {
            dismissLocationDialog();
            saveLocationData();
        }
    }

    /**
     * Saves the GPS location only once a GPSLocation exists and no permission is pending; a
     * SecurityException from the location call is logged instead of propagating.
     */
    private void saveLocationData() {
        try {
            if (gpsLocation != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionsToRequest == null || permissionsToRequest.size() == 0)) {
                gpsLocation.saveLocation();
            }
        } catch (SecurityException securityException) {
            Timber.e(securityException);
        }
    }

    /**
     * Builds the final component list from the model's list. The first entry's title becomes the
     * page name and that entry is removed from the model list itself. A copy then gets the rating
     * view, story data, search history, order and closet cards and tracking info. It is stored
     * back in the model, filtered by flags and handed to the adapter and setHomeContentData. An
     * open screen event and an RTB request for the current page id follow.
     */
    private void setData() {
        if (mHomeViewModel.getPageDetailList().size() > 0) {
            NewPageDetails newsPageDetailsItem = mHomeViewModel.getPageDetailList().get(0);
            if (!TextUtils.isEmpty(newsPageDetailsItem.getPageTitle())) {
                mHomeViewModel.setCurrentPageName(newsPageDetailsItem.getPageTitle().trim());
            }
            mHomeViewModel.getPageDetailList().remove(0);
        }
        NewPageDetails newsPageDetails = loadOfflineData();
        ArrayList<NewPageDetails> pageDetailList = new ArrayList<>(mHomeViewModel.getPageDetailList());
        mHomeViewModel.addRemoveRatingView(pageDetailList);
        //read from asset and add after second component
        if (newsPageDetails != null) {
            // Story data goes before the third entry that has a type code. For example, type codes
            // [A, empty, B, C] give counter 1 at A, 2 at B, and position 3 at C, so it lands after
            // two typed components; with fewer than three typed entries nothing is inserted.
            int position = -1, counter = 0;
            for (int index = 0; index < pageDetailList.size(); index++) {
                if (!TextUtils.isEmpty(pageDetailList.get(index).getTypeCode())) {
                    if (counter == 2) {
                        position = index;
                        break;
                    }
                    counter++;
                }
            }
            if (position != -1) {
                pageDetailList.add(position, newsPageDetails);
            }
        }

        // For Men, Women and Kids pages a search_history placeholder is put first unless the list
        // already starts with one; setNoFlagCheck keeps flag filtering from dropping it.
        if (shouldHistoryShown(mHomeViewModel.getPageName())) {
            if (pageDetailList.size() > 0 &&
                    (TextUtils.isEmpty(pageDetailList.get(0).getTypeCode())
                            || !pageDetailList.get(0).getTypeCode().equalsIgnoreCase("search_history"))) {
                NewPageDetails searchHistoryContainer = new NewPageDetails();
                searchHistoryContainer.setNoFlagCheck(true);
                searchHistoryContainer.setTypeCode("search_history");
                pageDetailList.add(0, searchHistoryContainer);
            }
        }

        LandingPageUtil.addOrderListData(orderList, pageDetailList);

        checkCloset(pageDetailList);

        pageDetailList = mHomeViewModel.setGtmInfoInList(pageDetailList);
        mHomeViewModel.setPageDetailList(pageDetailList);
        // The list passed on is the flag-filtered result, which can hold fewer entries than the
        // one stored in the model.
        pageDetailList = mHomeViewModel.updateModelBasedOnFlag();

        // When an adapter already exists, the list is scrolled to the top and swapped in place; a
        // first load leaves adapter creation to the row count observer.
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.smoothScrollToPosition(0);
            this.pageDetailList = pageDetailList;
            ((LandingPageAdapter) mRecyclerView.getAdapter()).setPageDetailList(pageDetailList);
        }
        setHomeContentData(pageDetailList);
        if (!TextUtils.isEmpty(mHomeViewModel.getCurrentPageName())) {
            pushOpenScreenEvent(mHomeViewModel.getScreenName());
        }

        mHomeViewModel.sendRTBRequest(getString(R.string.rtb_url_landing_page, mHomeViewModel.getCurrentPageID()));
    }

    /**
     * Dragging and settling count as scrolling; idle resets it.
     */
    private void setIsScrolledValue(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                newState == RecyclerView.SCROLL_STATE_SETTLING) {
            isScrolled = true;
        } else {
            isScrolled = false;
        }
    }

    /**
     * Runs only while the toolbar animation is in progress. Showing turns the search icon and text
     * grey once the toolbar animation ends, and hiding turns them dark; any failure is logged.
     */
    private void handleSearchView(boolean show) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (show) {
                    if (listener.isToolbarAnimationRunning()) {
                        listener.showToolbar(new ToolbarAnimationListener() {
                            @Override
                            public void onAnimationEnd() {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    searchImageView.setColorFilter(UiUtils.getColor(R.color.color_939393), PorterDuff.Mode.MULTIPLY);
                                    mSearchTv.setTextColor(UiUtils.getColor(R.color.color_939393));
                                }
                            }
                        });
                    }
                } else if (getActivity() != null && !getActivity().isFinishing() && listener.isToolbarAnimationRunning()) {
                    listener.hideToolbar(new ToolbarAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            searchImageView.setColorFilter(UiUtils.getColor(R.color.color_333333));
                            mSearchTv.setTextColor(UiUtils.getColor(R.color.color_333333));
                        }
                    });
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Starts the shimmer, which the row count observer stops, resets scroll tracking and hands the
     * bundle to the view model to load content. A category result (isEmpty false) also refreshes
     * orders; the first load relies on getOrders in setHomeContentData.
     */
    private void getLandingPageContent(Bundle bundle, boolean isEmpty) {
        UiUtils.startShimmer(mHomeShimmerView);
        mScrollEventStatus = new boolean[5];
        if (mHomeViewModel != null) {
            mHomeViewModel.processBundleData(bundle);
        }
        if (!isEmpty) {
            if (!(mUserViewModel == null || mOrderViewModel == null || !mUserViewModel.isUserOnline()) && UiUtils.getHomePageCardPosition() > 0) {
                mOrderViewModel.getOrdersBackGround(true, "CHECKED_VALID", 0, ExternalConstants.QUERY_PAGE_SIZE);
            }
        }
    }

    /**
     * Orders are fetched in the background only for an online user and when the home card position
     * is above 0.
     */
    private void getOrders() {
        if (mUserViewModel != null && mUserViewModel.isUserOnline() && mOrderViewModel != null && UiUtils.getHomePageCardPosition() > 0) {
            mOrderViewModel.getOrdersBackGround(true, "CHECKED_VALID", 0, ExternalConstants.QUERY_PAGE_SIZE);
        }
    }

    /**
     * An online user with a stored email gets a user type lookup, whose observer may fall back to
     * the pincode; otherwise the pincode path runs at once.
     */
    private void getUserType() {
        String emailId = securedPreferences.getUserEmail();
        if (mUserViewModel.isUserOnline() && !TextUtils.isEmpty(emailId)) {
            mUserViewModel.getUserType(emailId);
        } else {
            getPincodeLocation();
        }

    }

    /**
     * Without a stored pincode the pincode state is set to 103 directly; otherwise the postal code
     * check runs and its observer sets 102 or 103.
     */
    private void getPincodeLocation() {
        if (TextUtils.isEmpty(appPreferences.getUserPincode())) {
            mUserViewModel.setPincodeState(103);
        } else {
            addressViewModel.checkPostalCode(appPreferences.getUserPincode());
        }
    }

    /**
     * Under Home_Chevron_Enabled, category content is fetched only when no cached response parses
     * to a HomeCategory, so isCategoryCoreNonCore has data on later loads.
     */
    private void checkCategoryData() {
        if (StringHelper.isFlagEnabled("Home_Chevron_Enabled")) {
            String categoryString = appPreferences.getCategoryResponse();
            HomeCategory homeCategory = null;
            if (!TextUtils.isEmpty(categoryString)) {
                homeCategory = JsonUtils.fromJson(categoryString, HomeCategory.class);
            }

            if (homeCategory == null) {
                mHomeViewModel.getHomeCategoryContent();
            }
        }
    }

    /**
     * Shows tabs and toolbar and sets the title, skipped when the activity is gone.
     */
    private void configAppBar() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        listener.showTabLayout(true);
        listener.showToolbarlayout();
        setToolbarTitle();
    }

    /**
     * Keeps the order of wantedPermissions and returns an empty list when all are granted.
     */
    private ArrayList<String> findPermissionsToRequest(ArrayList<String> wantedPermissions) {
        ArrayList<String> result = new ArrayList<>();

        for (String perm : wantedPermissions) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * A result of 0 means granted. Before Android M permissions are granted at install, so true is
     * returned; with no context, false.
     */
    private boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(getContext() != null){
                return (ContextCompat.checkSelfPermission(getContext(), permission) == 0);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Rewrites the stored dialog-shown flag from the time window on every call. The permission
     * lists are built only when GPS is enabled in config and the dialog is due; otherwise
     * permissionsToRequest keeps its old value, null on first use, so getGpsLocation goes straight
     * to saving location.
     */
    private void initLocale() {
        mUserViewModel.resetLocaleState();
        appPreferences.setLocationPermissionDialogShown(!isLocationPermissionDialogNeeded());
        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("locale_gps_enable") && !appPreferences.getLocationPermissionDialogShown()) {
            pageDetailList = new ArrayList<>();
            permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionsToRequest = findPermissionsToRequest(permissionList);
        }
        getGpsLocation();
    }

    /**
     * Every observer is bound to the view lifecycle, so it is removed in onDestroyView and
     * registered again on the next onViewCreated.
     */
    private void initObservables() {
        notificationViewModel.getNotifications().observe(getViewLifecycleOwner(), new Observer<List<Notifications>>() {
            @Override
            public void onChanged(List<Notifications> notifications) {
                if (notifications != null) {
                    // Earlier action observers are removed first so repeated notification
                    // emissions do not stack extra observers that each recount.
                    notificationViewModel.getNotificationActions().removeObservers(getViewLifecycleOwner());
                    notificationViewModel.getNotificationActions().observe(getViewLifecycleOwner(), new Observer<List<NotificationActions>>() {
                        @Override
                        public void onChanged(List<NotificationActions> notificationActions) {
                            long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
                            mNotiUnreadCount = 0;
                            for (Iterator<Notifications> iterator = notifications.iterator(); iterator.hasNext(); ) {
                                Notifications notification = iterator.next();
                                // Notifications 24 days old or older are deleted by order id and
                                // dropped from the list; the rest are counted when unread equals
                                // 1. For example, three items with one 30 days old and two unread
                                // give a count of 2.
                                if (currentTimeStamp - notification.getDate() >= TimeUnit.DAYS.toMillis(24)) {
                                    if (notification.getOrderId() != null) {
                                        notificationViewModel.deleteRecord(notification.getOrderId());
                                    }
                                    iterator.remove();
                                } else {
                                    if (notification.getUnread() == 1) {
                                        mNotiUnreadCount = mNotiUnreadCount + 1;
                                    }
                                }
                            }
                            appPreferences.setNotificationUnreadCount(mNotiUnreadCount);
                            if (mCountNoti != null) {
                                if (mNotiUnreadCount > 0) {
                                    mCountNoti.setText(String.valueOf(mNotiUnreadCount));
                                    mCountNoti.setVisibility(View.VISIBLE);
                                } else {
                                    mCountNoti.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

                }
            }
        });
        // Status 0 parses orders into the order card. If orders exist, or the closet may not be
        // shown today, the closet card is cleared; otherwise the closet is fetched. Status 1 also
        // tries the closet.
        mOrderViewModel.getOrdersObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<OrderHistory>>() {
            @Override
            public void onChanged(DataCallback<OrderHistory> orderHistoryDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(orderHistoryDataCallback)) {
                    if (orderHistoryDataCallback.getStatus() == 0) {
                        OrderHistory orderHistory = orderHistoryDataCallback.getData();
                        orderList = LandingPageUtil.parseOrderResponse(orderList, orderHistory);
                        int position = LandingPageUtil.addOrderListData(orderList, mHomeViewModel.getPageDetailList());
                        if (mAdapter != null && position > -1) {
                            mAdapter.notifyItemChanged(position);
                        }
                        if (orderHistory != null && orderHistory.getOrders() != null && orderHistory.getOrders().size() != 0
                                || (mClosetViewModel == null || !mClosetViewModel.canShowCloset(DateUtils.getFormattedDate("ddMMyyyy")))) {
                            closetItems = null;
                            closetCount = -1;

                            int pos = LandingPageUtil.addClosetCardData(closetCount, -1, mHomeViewModel.getPageDetailList());
                            if (mAdapter != null && pos > -1) {
                                mAdapter.notifyItemChanged(pos);
                            }
                        } else {
                            Timber.d("CLOSET active orders check - can show closet");
                            checkAndInitClosetApi();
                        }

                    } else if (orderHistoryDataCallback.getStatus() == 1) {
                        checkAndInitClosetApi();
                    }
                }
            }
        });
        // Any valid callback dismisses the progress view. With enable_locale on in config, banners
        // are first filtered by stored location and the filter observer then calls setData;
        // otherwise setData runs directly.
        mHomeViewModel.getHomeContentObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<HomeContentData>>() {
            @Override
            public void onChanged(DataCallback<HomeContentData> homeData) {
                if (AppUtils.getInstance().isValidDataCallback(homeData)) {
                    dismissProgressDialog();
                    if (homeData.getStatus() == 0) {

                        HomeContentData data = homeData.getData();
                        if (data == null || data.getPageDetails() == null) {
                            return;
                        }
                        mHomeViewModel.setPageDetailList(data.getPageDetails());

                        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_locale")) {
                            filterAndSetData();
                        } else {
                            setData();
                        }
                    } else if (homeData.getStatus() == 1) {
                        showNotificationMessage(1);
                    }
                }
            }
        });

        // An empty product list and status 1 both clear the card through a null list.
        mHomeViewModel.getRecentlyViewedProductsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<RecentlyViewedProducts>>() {
            @Override
            public void onChanged(DataCallback<RecentlyViewedProducts> recentlyViewedProductsDataCallback) {
                if (((AppUtils.getInstance().isValidDataCallback(recentlyViewedProductsDataCallback)))) {
                    if (recentlyViewedProductsDataCallback.getStatus() == 0) {
                        if (recentlyViewedProductsDataCallback.getData() != null &&
                                recentlyViewedProductsDataCallback.getData().getProducts() != null &&
                                recentlyViewedProductsDataCallback.getData().getProducts().size() > 0) {
                            setRecentlyViewedProducts(recentlyViewedProductsDataCallback.getData().getProducts());
                        } else {
                            setRecentlyViewedProducts(null);
                        }
                    } else if (recentlyViewedProductsDataCallback.getStatus() == 1) {
                        setRecentlyViewedProducts(null);
                    }
                }
            }
        });
        // Builds the product list screen only while added; status 1 or null data shows the generic
        // error.
        mSearchViewModel.getSearchSuggestedProductsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> data) {
                if (AppUtils.getInstance().isValidDataCallback(data)) {
                    dismissProgressDialog();
                    if (data != null && data.getStatus() == 0) {
                        if (!isAdded()) {
                            return;
                        }
                        populateSuggestedSearchProduct(data.getData());
                    } else if (data == null || data.getStatus() == 1) {
                        listener.showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });
        // Read once per view; the row count observer captures this value.
        boolean isRVEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_HomePageRecentlyView");
        if (isRVEnabled) {
            // Registered per view creation and unregistered in onDestroyView; a broadcast on this
            // action makes rvListener refetch products.
            LocalBroadcastManager bm = LocalBroadcastManager.getInstance(getActivity());
            LoggingUtils.d("LPF", getActivity().getPackageName() + ":recentlyViewed");
            bm.registerReceiver(rvListener, new IntentFilter("com.vallelia.ajio:recentlyViewed"));

            mHomeViewModel.observeFetchRecentlyViewed().observe(getViewLifecycleOwner(), new Observer<HashMap<String, String>>() {
                @Override
                public void onChanged(HashMap<String, String> rvdata) {
                    LoggingUtils.d("LandingPageFragment", "onChanged RV");
                    if (mHomeViewModel != null) {
                        // The ALL_IDs entry holds the ids to fetch and is removed before the map
                        // is kept, so the map given to the adapter holds only the other entries.
                        if (rvdata != null && rvdata.size() > 0 && !TextUtils.isEmpty(rvdata.get("ALL_IDs"))) {
                            String RVIds = rvdata.get("ALL_IDs");
                            rvdata.remove("ALL_IDs");
                            mRecentlyViewedIds = rvdata;
                            LoggingUtils.d("LandingPageFragment", "onChanged RV : Size:" + rvdata.size());
                            mHomeViewModel.fetchRecentlyViewedProductInfo(RVIds);
                        } else {
                            LoggingUtils.d("LandingPageFragment", "onChanged RV : NULL or SIZE 0 or RV Pos !> -1");
                            mRecentlyViewedIds = null;
                            setRecentlyViewedProducts(null);
                        }
                    }
                }
            });
        }

        // With products, the first item's wishlist date counts as the latest and pagination gives
        // the total count. When a card position is found, prices are checked in the database,
        // whose observer refreshes the row. An empty result clears the card and refreshes it at
        // once.
        mClosetViewModel.getShowWishListObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> show) {
                if (AppUtils.getInstance().isValidDataCallback(show)) {
                    if (show.getStatus() == 0) {
                        ProductsList showWishList = show.getData();
                        if (showWishList != null && showWishList.getProducts() != null && showWishList.getProducts().size() > 0) {
                            closetItems = showWishList.getProducts();
                            if (showWishList.getPagination() != null) {
                                closetCount = showWishList.getPagination().getTotalResults();
                            } else {
                                closetCount = -1;
                            }
                            long closetLatestMillis = closetItems.get(0).getWishListCreatedDate();
                            int pos = LandingPageUtil.addClosetCardData(closetCount, closetLatestMillis, mHomeViewModel.getPageDetailList());
                            if (pos > -1) {
                                getClosetPriceFromDb(closetItems);
                            }
                        } else {
                            closetItems = null;
                            closetCount = -1;
                            int pos = LandingPageUtil.addClosetCardData(closetCount, -1, mHomeViewModel.getPageDetailList());
                            if (mAdapter != null && pos > -1) {
                                mAdapter.notifyItemChanged(pos);
                            }
                        }

                    } else if (show.getStatus() == 1) {
                        Timber.e("getShowWishListObservable failed");
                    }
                }
            }
        });

        // Price drop data always fills the card; other data needs the latest wishlist date to pass
        // isAllowedForCloset against a cutoff. Null or rejected data clears the closet fields and
        // card.
        mClosetViewModel.getClosetComponentDataObservable().observe(getViewLifecycleOwner(), new Observer<ClosetComponentModel>() {
            @Override
            public void onChanged(ClosetComponentModel closetComponentModel) {
                int position;
                if (closetComponentModel != null) {
                    if (closetComponentModel.isPriceDrop()) {
                        position = LandingPageUtil.addClosetDbData(closetComponentModel, mHomeViewModel.getPageDetailList());
                    } else {
                        // The cutoff is android_closet_card_max_days days before today at
                        // 00:00:01; with 7, for example, it is the start of the day a week earlier
                        // plus one second.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, (int) ((-1) * ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("android_closet_card_max_days")));
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 1);

                        long milli = calendar.getTimeInMillis();
                        if (mClosetViewModel.isAllowedForCloset(milli, closetComponentModel.getClosetLatestMillis())) {
                            position = LandingPageUtil.addClosetDbData(closetComponentModel, mHomeViewModel.getPageDetailList());
                        } else {
                            closetItems = null;
                            closetCount = -1;
                            position = LandingPageUtil.addClosetDbData(null, mHomeViewModel.getPageDetailList());
                        }

                    }
                } else {
                    closetItems = null;
                    closetCount = -1;
                    position = LandingPageUtil.addClosetDbData(null, mHomeViewModel.getPageDetailList());
                }
                if (mAdapter != null && position > -1) {
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

        // Stores the customer type. With enable_locale on in config, a pincode on the account
        // becomes location data with source 101; no pincode falls back to the postal check. A
        // failure falls back only when the enable_locale string flag is on.
        mUserViewModel.getUserTypeObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CustomerType>>() {
            @Override
            public void onChanged(DataCallback<CustomerType> userTypeDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(userTypeDataCallback)) {
                    if (userTypeDataCallback.getStatus() == 0 && userTypeDataCallback.getData() != null) {
                        CustomerType customerType = userTypeDataCallback.getData();
                        appPreferences.setCustomerTYpe(customerType.getCustomerType());
                        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_locale")) {
                            if (!TextUtils.isEmpty(customerType.getPincode())) {
                                LocationData locationData = new LocationData(101, customerType.getCity(), customerType.getState(), customerType.getZone(), customerType.getPincode());
                                logLocaleEvent(locationData);
                                appPreferences.setLocationData(locationData);
                            } else {
                                getPincodeLocation();
                            }
                        }
                    } else if (StringHelper.isFlagEnabled("enable_locale")) {
                        getPincodeLocation();
                    }
                }
            }
        });

        // A valid postal code sets pincode state 102 and stores location data with source 102; an
        // invalid code or failed call sets 103.
        addressViewModel.getCheckPostalCodeObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<PostalCheck>>() {
            @Override
            public void onChanged(DataCallback<PostalCheck> response) {
                if (AppUtils.getInstance().isValidDataCallback(response)) {
                    if (response.getStatus() == 0 && response.getData() != null) {
                        PostalCheck postalCheck = response.getData();
                        if (postalCheck == null || postalCheck.getInvalidpostalcode()) {
                            mUserViewModel.setPincodeState(103);
                        } else {
                            mUserViewModel.setPincodeState(102);
                            LocationData locationData = new LocationData(102, postalCheck.getCity(), postalCheck.getState(), postalCheck.getZone(), null);
                            logLocaleEvent(locationData);
                            appPreferences.setLocationData(locationData);
                        }
                    } else {
                        mUserViewModel.setPincodeState(103);
                    }
                }
            }
        });

        // Valid GPS responses are stored as location data with source 103; invalid or failed ones
        // leave stored data unchanged.
        mUserViewModel.getGPSDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<GPSResponse>>() {
            @Override
            public void onChanged(DataCallback<GPSResponse> response) {
                if (AppUtils.getInstance().isValidDataCallback(response)) {
                    if (response.getStatus() == 0 && response.getData() != null) {
                        GPSResponse gpsResponse = response.getData();
                        if (gpsResponse == null || gpsResponse.getInvalidpostalcode()) {
                            return;
                        } else {
                            LocationData locationData = new LocationData(103, gpsResponse.getCity(), gpsResponse.getState(), gpsResponse.getZone(), null);
                            logLocaleEvent(locationData);
                            appPreferences.setLocationData(locationData);
                        }
                    } else {
                        return;
                    }
                }
            }
        });

        // Finds the recently_viewed component in pageDetailList, exempts it from flag filtering
        // and starts fetching its products. The adapter is created only once per view, so later
        // lists reach it through setData.
        mHomeViewModel.getRVRowCountObservable().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer inputrowCount) {
                int rowCount = inputrowCount;
                int RVCardPosition = -1;
                if (isRVEnabled) {
                    for (int i = 0; i < pageDetailList.size(); i++) {
                        NewPageDetails cuurentComponent = pageDetailList.get(i);
                        if (!TextUtils.isEmpty(cuurentComponent.getTypeCode()) &&
                                cuurentComponent.getTypeCode().equalsIgnoreCase("recently_viewed")) {
                            RVCardPosition = i;
                            cuurentComponent.setNoFlagCheck(true);
                            mHomeViewModel.fetchRVProducts();
                            break;
                        }
                    }
                }
                // This flag also gates rvListener, so broadcasts are ignored when the page has no
                // recently viewed card.
                mHomeViewModel.setRVEnabled(RVCardPosition >= 0);
                if (mRecyclerView.getAdapter() == null) {
                    mAdapter = new LandingPageAdapter(LandingPageFragment.this, pageDetailList, rowCount);
                    mAdapter.setRVCardPosition(RVCardPosition);
                    mAdapter.setHasStableIds(true);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    if (mAdapter == null)
                        mAdapter = (LandingPageAdapter) mRecyclerView.getAdapter();
                }
                getActivity().invalidateOptionsMenu();
                UiUtils.stopShimmer(mHomeShimmerView);
            }
        });
        // Runs after filterBannerForLocation completes and continues the pipeline with the
        // filtered model list.
        mHomeViewModel.getFilterBannerObservable().observe(getViewLifecycleOwner(), homeFilterDataDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(homeFilterDataDataCallback)) {
                setData();
            }
        });
    }

    /**
     * Resets scroll state and sets a blank toolbar. All five search views route to onClick and the
     * list gets a linear layout with nested scrolling off.
     */
    private void initView(View view) {
        isScrolled = false;
        listener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.BLANK);

        listener.handleToolbarSeparator(false);
        LinearLayout mSearchBarLayout = view.findViewById(R.id.searchbar_container);
        LinearLayout mSearchViewLayout = view.findViewById(R.id.searchbar_layout);
        mSearchTv = view.findViewById(R.id.row_search_component_tv_search);
        RelativeLayout mSearchLayout = view.findViewById(R.id.row_search_component_layout);
        searchImageView = view.findViewById(R.id.row_search_component_imv_search);
        mHomeShimmerView = view.findViewById(R.id.home_shimmer_view);
        mSearchTv.setText(UiUtils.getString(R.string.search_bar_text));
        mSearchBarLayout.setOnClickListener(this);
        mSearchViewLayout.setOnClickListener(this);
        searchImageView.setOnClickListener(this);
        mSearchTv.setOnClickListener(this);
        mSearchLayout.setOnClickListener(this);
        mProgressView = view.findViewById(R.id.fragment_landingpage_progressView);
        mRecyclerView = view.findViewById(R.id.fragment_landingpage_rv);
        LinearLayoutManager screenCheckLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(screenCheckLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        listener.getCategory_title_ll().setOnClickListener(this);
        String backgroundColor = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString("landingPageBgColor");
        if (!TextUtils.isEmpty(backgroundColor)) {
            // Only colors of length 7 or 9 starting with #, as in #RRGGBB or #AARRGGBB, are
            // applied; other values keep the layout background.
            if ((backgroundColor.length() == 7 || backgroundColor.length() == 9) && backgroundColor.charAt(0) == '#') {
                mRecyclerView.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }

    }

    /**
     * Request code 5 sends the result to onActivityResult. Opening the center clears the launcher
     * badge, logging a failure, and stores a badge count of 0.
     */
    private void startNotificationCenter() {
        Intent intent = new Intent(getActivity(), NotificationCenterActivity.class);
        startActivityForResult(intent, 5);
        try {
            ShortcutBadger.removeCount(AJIOApplication.getContext());
        } catch (Exception e) {
            Timber.e(e);
        }
        appPreferences.setNotificationBadgeCount(0);
    }

    /**
     * Location filtering runs only when location data is stored; otherwise setData runs directly.
     */
    private void filterAndSetData() {
        if (null != appPreferences.getLocationData()) {
            mHomeViewModel.filterBannerForLocation(mHomeViewModel.getPageDetailList(), appPreferences.getLocationData());
        } else {
            setData();
        }
    }

    /**
     * Adds the closet card to the list being built from the closet fields, using -1 as the latest
     * date when there are no items. A found position triggers the price check.
     */
    private void checkCloset(ArrayList<NewPageDetails> pageDetailList) {
        List<Product> items = closetItems;
        long closetLatestMillis = -1;
        if (items != null && items.size() > 0) {
            closetLatestMillis = closetItems.get(0).getWishListCreatedDate();
        }
        int pos = LandingPageUtil.addClosetCardData(closetCount, closetLatestMillis, pageDetailList);
        if (pos > -1) {
            getClosetPriceFromDb(closetItems);
        }
    }

    /**
     * Passes the price_drop_min_value config value so the database lookup can pick out price
     * drops.
     */
    private void getClosetPriceFromDb(List<Product> closetItems) {
        mClosetViewModel.getClosetFromDb(closetItems, ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("price_drop_min_value"));
    }

    /**
     * Fetches the wishlist in the background when the home closet card is enabled; otherwise
     * clears the closet fields.
     */
    private void checkAndInitClosetApi() {
        if (mClosetViewModel != null && UiUtils.isClosetCardInHomeEnabled()) {
            Timber.d("CLOSET active orders check - closet enabled");
            mClosetViewModel.showBackGroundWishList(0, 5);
        } else {
            Timber.d("CLOSET active orders check - closet disabled");
            closetItems = null;
            closetCount = -1;
        }
    }

    /**
     * Frees image loader memory when the view goes away while the activity continues; failures are
     * logged.
     */
    private void destroyGlideInstance() {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            AjioImageLoader.getInstance().clearAppMemory();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * True only for Men, Women or Kids, ignoring case; empty names give false.
     */
    private boolean shouldHistoryShown(String name) {
        return !TextUtils.isEmpty(name) && (name.equalsIgnoreCase("Men")
                || name.equalsIgnoreCase("Women")
                || name.equalsIgnoreCase("Kids"));
    }

    /**
     * Needs products, a kept search bundle and a non-empty term. Products go to the shared
     * FilterProductData and suggestions into the bundle; a product list fragment tagged with the
     * term is then added under the parent fragment.
     */
    private void populateSuggestedSearchProduct(ProductsList productsList) {
        if (productsList != null && mSearchBundle != null &&
                !TextUtils.isEmpty(mSearchBundle.getString("INTENT_EXTRA_SEARCH_RESULT_TERM"))) {
            FilterProductData.getInstance().setProductsList(productsList);
            mSearchBundle.putSerializable("INTENT_EXTRA_SUGGESTION_LIST", productsList.getSpellCheckSuggestions());
            Fragment fragmentPLP = ScreenOpener.getProductListFragment(new PLPExtras.Builder().
                    suggestionList(productsList.getSpellCheckSuggestions()).
                    search(mSearchBundle.getString("INTENT_EXTRA_SEARCH")).
                    searchResultTerm(mSearchBundle.getString("INTENT_EXTRA_SEARCH_RESULT_TERM")).
                    searchResult("").
                    suggestionList(productsList.getSpellCheckSuggestions()).
                    searchText("SEARCH_TEXT").
                    historySearchText("HISTORY_SEARCH_TEXT").
                    build());
            if (getActivity() != null) {
                listener.addChildFragment(
                        listener.getParentFragment(),
                        fragmentPLP,
                        true, mSearchBundle.getString(
                                "INTENT_EXTRA_SEARCH_RESULT_TERM"));
            }
        }
    }

    /**
     * Rebuilds the options menu whenever a non-empty notification list arrives, so the badge count
     * set by initObservables is shown.
     */
    private void updateNotificationStatus() {
        notificationViewModel.getNotifications().observe(getViewLifecycleOwner(), new Observer<List<Notifications>>() {
            @Override
            public void onChanged(List<Notifications> notifications) {
                if (notifications != null && notifications.size() > 0 && getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
            }
        });

    }

    /**
     * Safe to call when no sheet was created; the field stays set after dismissal.
     */
    private void dismissLocationDialog() {
        if (locationDialogFragment != null) {
            locationDialogFragment.dismiss();
        }
    }

    @Override
    public void locationReceived(double latitude, double longitude) {
        if (mUserViewModel != null) {
            mUserViewModel.setLatitude(latitude);
            mUserViewModel.setLongitude(longitude);
            mUserViewModel.setGPSState(102);
        }
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int response) {
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressView != null && !isRemoving()) {
            mProgressView.dismiss();
        }
    }

    public HomeViewModel getViewModel() {
        return mHomeViewModel;
    }

    /**
     * Reattached in onResume and removed in onPause. HidingScrollListener calls onHide and onShow,
     * and the threshold of 200 is set again on each state change and scroll.
     */
    public RecyclerView.OnScrollListener mOnScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            handleSearchView(false);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            setIsScrolledValue(newState);
            setThreshold(200);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mAdapter == null) {
                return;
            }
            // Percentage of the list scrolled so far
            float scrolledPercent = (float) (mAdapter.getLastPosition() + 1) / mAdapter.getItemCount() * 100.0F;
            // Example: with the last position at 9 and 40 items, (9 + 1) / 40 * 100 gives 25, and
            // the int cast drops any fraction.
            AnalyticsManager.getInstance().getGtmEvents().sendScrollEvent((int) scrolledPercent, mScrollEventStatus);
            setThreshold(200);
        }

        @Override
        public void onShow() {
            handleSearchView(true);
        }
    };

    /**
     * Refetches recently viewed products on the local broadcast, only when a recently viewed card
     * was found and the view model is still attached.
     */
    public BroadcastReceiver rvListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LoggingUtils.d("LPF", "onReceive");
            if (mHomeViewModel != null && mHomeViewModel.isRVEnabled()) {
                mHomeViewModel.fetchRVProducts();
            }
        }
    };

    /**
     * Id map from the recently viewed observer, passed with products to the adapter; null when no
     * ids came back.
     */
    public HashMap<String, String> mRecentlyViewedIds = null;
    /**
     * Body is empty, so the call from onAttach does nothing; recently viewed observation is set up
     * in initObservables.
     */
    private void initRVObserver() {
    }
}
