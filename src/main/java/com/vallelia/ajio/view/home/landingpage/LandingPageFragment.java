/*
 * Runs the home landing screen. onCreate builds the view models, and onViewCreated wires the
 * LiveData observers and views before the card list is rendered in a RecyclerView through
 * LandingPageAdapter. Home content arrives through setData, which reshapes the card list before
 * storing it in HomeViewModel. setHomeContentData, part of the LandingPageView interface handed to
 * the view model, then builds a fresh adapter. Order history, recently viewed products and local
 * notifications come through separate observers that patch single cards or the toolbar badge.
 * Child screens are launched with request codes 5, 10, 15 and 33, and their results are routed in
 * onActivityResult. Lifecycle callbacks toggle the toolbar separator, the scroll listener and a
 * screen-view analytics event that is sent at most once per visible period.
 */
package com.vallelia.ajio.view.home.landingpage;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioParallaxRecyclerView;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.customviews.widgets.commonimpl.ToolbarAnimationListener;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.HidingScrollListener;
import com.vallelia.ajio.data.database.entity.NotificationActions;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.HomeRepo;
import com.vallelia.ajio.data.repo.OrderRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Home.PageDetail;
import com.vallelia.ajio.services.data.Order.ExternalConstants;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppPreferencesManager;
import com.vallelia.ajio.utility.AppSettings;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.IntentUtil;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.HomeParent;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.home.landingpage.widgets.LandingPageUtil;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.notifications.NotificationCenterActivity;
import com.vallelia.ajio.view.search.SearchFragment;
import com.vallelia.ajio.viewmodel.HomeViewModel;
import com.vallelia.ajio.viewmodel.NotificationViewModel;
import com.vallelia.ajio.viewmodel.OrderViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.aaa;

/**
 * Serves as the LandingPageView that HomeViewModel receives in onCreate, so the view model can
 * drive titles, content, progress and navigation through it. It is also handed to
 * LandingPageAdapter as this for card clicks, and it handles the search bar and category title
 * taps through View.OnClickListener.
 */
public class LandingPageFragment extends Fragment implements View.OnClickListener, ScrollViewCallbacks,
        LandingPageView, OnComponentClickListener {
    /**
     * Set in onAttach by casting the host context, so the fragment can only be attached to a
     * HomeActivity; any other host fails the cast with a ClassCastException.
     */
    private HomeActivity mActivity;
    private LandingPageAdapter mAdapter;
    private HomeViewModel mHomeViewModel;
    private OrderViewModel mOrderViewModel;
    private UserViewModel mUserViewModel;
    private NotificationViewModel notificationViewModel;
    private AjioParallaxRecyclerView mRecyclerView;
    /**
     * True from construction and from each onStart, false after onStop; pushOpenScreenEvent sends
     * analytics only while it is true.
     */
    private boolean isStart = true;
    private AjioProgressView mProgressView;
    private ArrayList<OrderItemLine> orderList;
    private TextView mSearchTv;
    private ShimmerFrameLayout mHomeShimmerView;
    private String mUserEmailId;
    /**
     * Guards pushOpenScreenEvent against sending the same screen event twice. It is set once the
     * event is sent or a deep link is consumed, and cleared in onStop and when a new category
     * result arrives.
     */
    private boolean isOpenScreenEventPushed;
    /**
     * Five status flags handed to GTMUtil.sendScrollEvent on every scroll. getLandingPageContent
     * replaces the array with a fresh one each time content is requested.
     */
    private boolean[] mScrollEventStatus = new boolean[5];
    private ImageView searchImageView;
    /**
     * True while the list is being dragged or is settling, false when idle; kept by
     * setIsScrolledValue from scroll state changes.
     */
    public boolean isScrolled;
    /**
     * Unread notifications younger than 24 hours, recomputed in initObservables and shown on
     * mCountNoti.
     */
    private int mNotiUnreadCount;
    /**
     * Badge view inside the notification menu item's action view. It stays null until
     * onCreateOptionsMenu runs, which is why the observer checks it before use.
     */
    private Button mCountNoti;

    /**
     * Product id map from the recently viewed feed with its "ALL_IDs" entry removed, passed to the
     * adapter alongside the fetched products; null when the feed is empty.
     */
    private HashMap<String, String> mRecentlyViewedIds = null;

    /**
     * Uses the given bundle as the fragment arguments, so keys like "CORE_CATEGORY_ID" and
     * "firstpage_redirect" are read from it later.
     */
    public static LandingPageFragment newInstance(Bundle bundle) {
        LandingPageFragment landingPageFragment = new LandingPageFragment();
        landingPageFragment.setArguments(bundle);
        return landingPageFragment;
    }

    /**
     * Wraps the id under "CORE_CATEGORY_ID", the key isNeededToShow compares against the current
     * page id.
     */
    public static LandingPageFragment newInstance(String coreCategoryID) {
        LandingPageFragment landingPageFragment = new LandingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CORE_CATEGORY_ID", coreCategoryID);
        landingPageFragment.setArguments(bundle);
        return landingPageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landing_page, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the views exist because they bind to
        // getViewLifecycleOwner, which is available from this callback on. The observers only
        // touch mAdapter and mCountNoti after null checks.
        initObservables();
        initView(view);
        ((BaseActivity) getActivity()).getToolbar().findViewById(
                R.id.bt_toolbar_category);
        mActivity.invalidateOptionsMenu();
        if (mActivity != null && mActivity.getDrawerLayout() != null)
            mActivity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Content is fetched only when the view model has no current page id or an empty card
        // list. A view model that survived view recreation therefore keeps and re-renders its
        // existing cards without a new request.
        if (mHomeViewModel != null) {
            mHomeViewModel.refreshPageView();
            if (TextUtils.isEmpty(mHomeViewModel.getCurrentPageID())
                    || mHomeViewModel.getPageDetailList().size() == 0) {
                // Passes true as isOrderCall so getLandingPageContent skips its own orders
                // request; the same request is made just below under the same conditions.
                getLandingPageContent(getArguments(), true);
            }
        }
        // Orders are requested only for an online user when UiUtils reports a home page card
        // position above 0, asking for the first page of "CHECKED_VALID" orders.
        if (mUserViewModel != null && mOrderViewModel != null &&
                mUserViewModel.isUserOnline() && UiUtils.getHomePageCardPosition() > 0) {
            mOrderViewModel.getOrdersBackGround(true,
                    "CHECKED_VALID", 0, ExternalConstants.QUERY_PAGE_SIZE);
        }

        Bundle bundle = getArguments();
        // A first-page redirect behaves as if the user tapped the category title, which runs
        // HomeViewModel.onCategoryClick through onClick.
        if (bundle != null && bundle.getBoolean("firstpage_redirect", false)) {
            onClick(mActivity.getCategory_title_ll());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same factory object serves all three requests, and its repo is replaced right before
        // each get. Each setRepo and get pair must stay together in this order so each view model
        // is built with its own repo.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new HomeRepo());
        mHomeViewModel = ViewModelProviders.of(this, factory).get(HomeViewModel.class);
        // Registers this fragment as the view model's LandingPageView, the channel through which
        // the view model calls back into the screen.
        mHomeViewModel.setLandingPageView(this);
        factory.setRepo(new OrderRepo());
        mOrderViewModel = ViewModelProviders.of(this, factory).get(OrderViewModel.class);
        factory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, factory).get(UserViewModel.class);
        // The notification view model comes from the default provider factory, not the repo-based
        // factory used above.
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        setHasOptionsMenu(true);
        GTMUtil.setScreenName("UnKnown/Landing Screen/ajio");
        // Snapshot of the signed-in email; onResume compares it with the stored value to detect a
        // sign-out or account switch.
        mUserEmailId = AppSettings.getSharedPreferenceString(AJIOApplication.getContext(),
                "user_emailid");
    }

    /**
     * Reads the bundled "orderhistory" data through Utility.getTestData and casts it to
     * OrderHistory.
     */
    private OrderHistory loadOrderList() {
        OrderHistory orderHistoryResponse = (OrderHistory) Utility.getTestData(AJIOApplication.getContext(), "orderhistory", OrderHistory.class);
        return orderHistoryResponse;
    }

    /**
     * Returns the story card for the current page, or null when the story position is outside 0 to
     * 4 or the page is neither men nor women. The chosen card is also registered with
     * UiUtils.setClickAjioStoryMap.
     */
    private NewPageDetails loadOfflineData() {
        long position = UiUtils.getCurrentAjioStoryPosition();
        if (position < 0L || position > 4L)
            return null;

        // The trimmed page name is saved under "AJIOSTORY_CATEGORY_NAME" before the match. For
        // example, " Men " is stored as "Men" and selects "mennewajiostory", while "Kids" is
        // stored but returns null.
        String categoryTitle = mHomeViewModel.getPageName();
        if (!TextUtils.isEmpty(categoryTitle)) {
            categoryTitle = categoryTitle.trim();
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "AJIOSTORY_CATEGORY_NAME", categoryTitle);
        }
        NewPageDetails newPageDetail;
        if ("men".equalsIgnoreCase(categoryTitle)) {
            newPageDetail = (NewPageDetails) Utility.getTestData(AJIOApplication.getContext(), "mennewajiostory", NewPageDetails.class);
        } else if ("women".equalsIgnoreCase(categoryTitle)) {
            newPageDetail = (NewPageDetails) Utility.getTestData(AJIOApplication.getContext(), "womennewajiostory", NewPageDetails.class);
        } else {
            return null;
        }
        UiUtils.setClickAjioStoryMap(newPageDetail);
        return newPageDetail;
    }

    /**
     * Turns a home response into the final card list: it drops the title entry, adds the rating,
     * story, search-history and order cards, attaches GTM info and refreshes the page. Null data
     * or null page details leave the current list untouched.
     */
    private void setData(HomeContentData homeContentData) {
        if (homeContentData == null || homeContentData.getPageDetails() == null)
            return;
        mHomeViewModel.setPageDetailList(homeContentData.getPageDetails());
        // The first response entry only carries the page title. It is stored as the current page
        // name and removed so it is never rendered as a card.
        if (mHomeViewModel.getPageDetailList().size() > 0) {
            mHomeViewModel.setCurrentPageName(((NewPageDetails) mHomeViewModel.getPageDetailList().get(0))
                    .getPageTitle().trim());
            mHomeViewModel.getPageDetailList().remove(0);
        }
        AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "APP_LAUNCH_COUNTER_KEY").intValue();
        AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(),
                "GTM_NEWSLETTER_SUBSCRIPTION_POSITION").intValue();
        mUserViewModel.isUserOnline();
        NewPageDetails ajioStoryDetail = loadOfflineData();
        // Works on a copy, so the list held by the view model changes only when setPageDetailList
        // is called at the end.
        ArrayList<NewPageDetails> pageDetailList = new ArrayList<>(mHomeViewModel.getPageDetailList());
        mHomeViewModel.addRemoveRatingView(pageDetailList);
        if (ajioStoryDetail != null) {
            // The story goes right before the third item that has a type code
            int storyPosition = -1;
            int typedItemCount = 0;
            // Example: type codes [empty, "a", "b", empty, "c"] count "a" and "b" first, then stop
            // at index 4, so the story lands between "b" and "c". With fewer than three typed
            // entries, storyPosition stays -1 and no story is added.
            for (int i = 0; i < pageDetailList.size(); i++) {
                if (!TextUtils.isEmpty(pageDetailList.get(i).getTypeCode())) {
                    if (typedItemCount == 2) {
                        storyPosition = i;
                        break;
                    }
                    typedItemCount++;
                }
            }
            if (storyPosition != -1)
                pageDetailList.add(storyPosition, ajioStoryDetail);
        }
        // Guarantees that a search-history row heads the list unless the first entry already has
        // that type code. An empty list gets no row at all.
        if (pageDetailList.size() > 0 && (TextUtils.isEmpty(pageDetailList.get(0).getTypeCode())
                || !pageDetailList.get(0).getTypeCode().equalsIgnoreCase("search_history"))) {
            NewPageDetails searchHistoryDetail = new NewPageDetails();
            searchHistoryDetail.setTypeCode("search_history");
            pageDetailList.add(0, searchHistoryDetail);
        }
        // Merges the latest order cards, or none while orderList is null, into the working list
        // before GTM info is attached.
        LandingPageUtil.addOrderListData(orderList, pageDetailList);
        mHomeViewModel.setPageDetailList(mHomeViewModel.setGtmInfoInList(pageDetailList));
        mHomeViewModel.refreshPageView();
    }

    @Override
    public void showProgressDialog() {

    }

    /**
     * Skipped while the fragment is being removed, so a late content callback does not touch a
     * progress view that is going away.
     */
    @Override
    public void dismissProgressDialog() {
        if (mProgressView != null && !isRemoving()) {
            mProgressView.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (HomeActivity) context;
        // Resets the host title bar each time the fragment attaches, before any view of this
        // fragment exists.
        mActivity.resetTitlebar();
        initRVObserver();
    }

    @Override
    public void onDetach() {
        LoggingUtils.d("LPF", "onDetach");
        // Nulled before the superclass call, which is why later callbacks such as onComponentClick
        // and rvListener check mHomeViewModel for null.
        mHomeViewModel = null;
        super.onDetach();
        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof HomeActivity) {
            mActivity.handleToolbarSeparator(true);
        }

    }

    /**
     * Starts the shimmer placeholder and hands the bundle to HomeViewModel.processBundleData.
     * setHomeContentData stops the shimmer once cards are built.
     */
    private void getLandingPageContent(Bundle bundle, boolean isOrderCall) {

        UiUtils.startShimmer(mHomeShimmerView, true);

        // Fresh flags let scroll-depth events be tracked again for the newly requested page.
        mScrollEventStatus = new boolean[5];
        if (mHomeViewModel != null) {
            mHomeViewModel.processBundleData(bundle);
        }

        // When isOrderCall is true the caller handles the orders request itself, so it is not
        // repeated here.
        if (!isOrderCall && mUserViewModel != null && mOrderViewModel != null &&
                mUserViewModel.isUserOnline() && UiUtils.getHomePageCardPosition() > 0) {
            mOrderViewModel.getOrdersBackGround(true,
                    "CHECKED_VALID", 0, ExternalConstants.QUERY_PAGE_SIZE);
        }
    }

    /**
     * Returns false only when the bundle holds a non-empty "CORE_CATEGORY_ID" that equals the
     * current page id, ignoring case. For example, "abc" against current "ABC" gives false; a null
     * bundle or an empty id gives true.
     */
    private boolean isNeededToShow(Bundle bundle) {
        if (bundle == null)
            return true;
        String coreCategoryId = bundle.getString("CORE_CATEGORY_ID");
        return TextUtils.isEmpty(coreCategoryId) || mHomeViewModel == null
                || !coreCategoryId.equalsIgnoreCase(mHomeViewModel.getCurrentPageID());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result from NotificationCenterActivity (request 5): a returned data URI is opened as
            // a deep link and a notification click is tracked.
            case 5:
                if (data == null || resultCode != Activity.RESULT_OK)
                    return;
                if (data.getData() != null) {
                    Bundle extras = data.getExtras();
                    WebLinkUiUtils.getInstance().setDeepLinkng(getActivity(), data.getData(), extras);
                    GTMUtil.pushButtonTapEvent("Noti_click", "NotificationCenter");
                }
                break;

            // Result from MyAccountActivity (request 10): the orders card is re-requested under
            // the same online and card-position conditions, and the data goes to
            // HomeActivity.goToOrdersAndPaymentResult.
            case 10:
                if (data == null || resultCode != Activity.RESULT_OK)
                    return;
                if (mOrderViewModel != null && mUserViewModel.isUserOnline() && UiUtils.getHomePageCardPosition() > 0) {
                    mOrderViewModel.getOrdersBackGround(true,
                            "CHECKED_VALID", 0, ExternalConstants.QUERY_PAGE_SIZE);
                }
                if (mActivity != null)
                    mActivity.goToOrdersAndPaymentResult(data);
                break;

            case 15:
                if (data == null || resultCode != Activity.RESULT_OK)
                    return;
                // Cleared so the screen event for the newly chosen category can be sent again.
                isOpenScreenEventPushed = false;
                if (!isNeededToShow(data.getExtras()))
                    return;
                String screenType = data.getExtras().getString("CORE_CATEGORY_SCREEN_TYPE");
                // Any non-empty screen type other than "landingpage" opens a category detail in
                // HomeActivity. A missing type or "landingpage" reloads this fragment's content
                // with the new extras and reconfigures the app bar.
                if (!TextUtils.isEmpty(screenType) && !screenType.equalsIgnoreCase("landingpage")) {
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).onFragmentInteraction("category_detail_link", 0, data.getExtras());
                } else {
                    getLandingPageContent(data.getExtras(), false);
                    configAppBar();
                }
                break;

            case 33:
                // Result from NewAjioStoryActivity (request 33). The adapter is refreshed before
                // the result check, so cards redraw even when the story screen was cancelled.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (data == null || resultCode != Activity.RESULT_OK)
                    return;
                // A LandingItemInfo returned by the story screen is opened as a category link with
                // its page, URL, query, image and store id.
                if (data.getSerializableExtra("LANDING_PAGE_INFO") != null) {
                    LandingItemInfo landingItemInfo = (LandingItemInfo) data.getSerializableExtra("LANDING_PAGE_INFO");
                    WebLinkUiUtils.getInstance().setCategoryList2(mActivity, landingItemInfo.getPage(), landingItemInfo.getUrlLink(), landingItemInfo.getQuery(), landingItemInfo.getImageUrl(), landingItemInfo.getStoreId());
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof HomeActivity)
            mActivity.handleToolbarSeparator(false);

        ((BaseActivity) getActivity()).showUpButton(false, 0, R.drawable.ic_menu_black_24px, null);
        // The screen event is attempted on every resume until one is recorded, and only when the
        // view model has a screen name.
        if (!isOpenScreenEventPushed) {
            if (mHomeViewModel != null && !TextUtils.isEmpty(mHomeViewModel.getScreenName())) {
                pushOpenScreenEvent(mHomeViewModel.getScreenName());
            }
        }
        boolean shouldCallBottomOrders = false;
        String userEmail = AppSettings.getSharedPreferenceString(AJIOApplication.getContext(),
                "user_emailid");

        if (TextUtils.isEmpty(userEmail) || !userEmail.equalsIgnoreCase(mUserEmailId))
            shouldCallBottomOrders = true;

        // On an account change, or for any user who is not online, the cached orders are dropped.
        // The order card is re-synced with a null list, and only the returned row is redrawn, when
        // its position is 0 or more.
        if (shouldCallBottomOrders
                || (mHomeViewModel != null && mUserViewModel != null && !mUserViewModel.isUserOnline())) {
            mUserEmailId = userEmail;
            orderList = null;
            int pos = LandingPageUtil.addOrderListData(orderList, mHomeViewModel.getPageDetailList());
            if (mAdapter != null && pos >= 0) {
                mAdapter.notifyItemChanged(pos);
            }
        }
        configAppBar();
        if (mRecyclerView != null) {
            // Added here and removed in onPause, so the scroll listener is attached once per
            // resumed period.
            mRecyclerView.addOnScrollListener(mOnScrollListener);

        }
    }

    /**
     * Reverses onResume: the scroll listener is detached and the toolbar separator shown again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
        }
        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof HomeActivity)
            mActivity.handleToolbarSeparator(true);
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int position) {

    }

    /**
     * Returns null once the fragment has detached.
     */
    public HomeViewModel getViewModel() {
        return mHomeViewModel;
    }

    @Override
    public void pushOpenScreenEvent(String mScreenName) {
        if (TextUtils.isEmpty(mScreenName))
            return;

        // Sends the PageView custom event and the GTM open-screen event together, only if none was
        // sent yet, the host is not on a deep link and the fragment is started.
        if (!isOpenScreenEventPushed && !mActivity.isDeepLink() && isStart) {
            Map<String, String> gtmParamter = new HashMap<String, String>();
            gtmParamter.put("Event", "PageView");
            gtmParamter.put("PageId", mHomeViewModel.getPageName());
            gtmParamter.put("PageType", "Shop");
            DataGrinchUtil.pushCustomEvent(gtmParamter);
            GTMUtil.pushOpenScreenEvent(mScreenName);
            isOpenScreenEventPushed = true;
        }

        // A deep-linked entry marks the event as already sent and clears the host flag, so the
        // screen is not reported as a normal page view until onStop resets the guard.
        if (mActivity.isDeepLink()) {
            isOpenScreenEventPushed = true;
            mActivity.setDeepLink(false);
        }
    }

    /**
     * Clearing both flags means the next onStart and onResume send a new screen event.
     */
    @Override
    public void onStop() {
        super.onStop();
        isOpenScreenEventPushed = false;
        isStart = false;
		if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof HomeActivity)
			mActivity.handleToolbarSeparator(true);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDestroyView() {
        LoggingUtils.d("LPF", "onDestroyView");
        Bundle bundle = getArguments();
        // Arguments outlive the view, so the redirect flag is removed here to keep a recreated
        // view from auto-opening the category screen again.
        if (bundle != null && bundle.getBoolean("firstpage_redirect", false)) {
            bundle.remove("firstpage_redirect");
        }
        ((HomeActivity) getActivity()).hideAppBarLayout();
        // Paired with the registration in initObservables. It runs unconditionally even though
        // registration depends on the recently-viewed flag.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(rvListener);
        destroyGlideInstance();

        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof HomeActivity) {
            mActivity.handleToolbarSeparator(true);
            // Once the toolbar animation ends, the search icon and hint return to the grey 939393
            // tint. Any exception in the callback is logged instead of thrown.
            mActivity.showToolbar(new ToolbarAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    try {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            searchImageView.setColorFilter(UiUtils.getColor(R.color.color_939393), PorterDuff.Mode.MULTIPLY);
                            mSearchTv.setTextColor(UiUtils.getColor(R.color.color_939393));
                        }
                    } catch (Exception ex) {
                        AppUtils.logExceptionInFabric(ex);
                    }
                }
            });

        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-arms screen event sending after a stop.
        isStart = true;
    }

    /**
     * Calls onDestroy on the Glide request manager for the host activity, unless the activity is
     * finishing or gone. Failures are logged and swallowed.
     */
    private void destroyGlideInstance() {
        try {
            if (getActivity() != null && !getActivity().isFinishing())
                Glide.with(getActivity()).onDestroy();
        } catch (Exception e) {
            AppUtils.logExceptionInFabric(e);
        }
    }

    /**
     * Forwards a card tap to HomeViewModel.onItemClick, which replies through startActivity with
     * an event code.
     */
    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {
        if (mHomeViewModel != null)
            mHomeViewModel.onItemClick(landingItemInfo);
    }

    /**
     * Dispatches on the event code from the view model. 6 and 10 refresh the adapter, 8 and 9 open
     * orders in MyAccountActivity, 7 opens a story, 3 follows a category link, 4 opens
     * CategoryActivity and 5 opens the Play Store.
     */
    @Override
    public void startActivity(LandingItemInfo landingItemInfo, int eventCode) {
        switch (eventCode) {

            case 6:
            case 10:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;

            // Opens MyAccountActivity with OPTYPE 10 and the order number in the "OPBUNDLE"
            // bundle, under request 10 so onActivityResult can refresh orders.
            case 8:
                if (mActivity != null) {
                    Intent intent = new Intent(mActivity, MyAccountActivity.class);
                    intent.putExtra("OPTYPE", 10);
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_NO", landingItemInfo.getOrderId());
                    intent.putExtra("OPBUNDLE", bundle);
                    startActivityForResult(intent, 10);
                }
                break;

            // Same screen as code 8 without an order number, also under request 10.
            case 9:
                if (mActivity != null) {
                    Intent intent = new Intent(mActivity, MyAccountActivity.class);
                    intent.putExtra("OPTYPE", 10);
                    startActivityForResult(intent, 10);
                }
                break;

            // Story taps without a banner list are ignored; otherwise the title, list and position
            // are passed to NewAjioStoryActivity.
            case 7:
                if (landingItemInfo.getBannerDetailsList() == null)
                    return;
                Intent intent = new Intent(mActivity, NewAjioStoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SELECTED_BANNER_TITLE", landingItemInfo.getTitle());
                bundle.putSerializable("SELECTED_BANNER_DETAIL_LIST", landingItemInfo.getBannerDetailsList());
                bundle.putInt("SELECTED_BANNER_POSITION", landingItemInfo.getBannerPosition());
                intent.putExtras(bundle);
                View view = landingItemInfo.getView();
                // Shared-element transition from the tapped card's view, using the
                // "ajioview_transition" name. The result comes back under request 33.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        mActivity, view, "ajioview_transition");
                startActivityForResult(intent, 33, options.toBundle());
                // A zero pending transition leaves the shared-element animation as the only
                // visible one.
                mActivity.overridePendingTransition(0, 0);
                break;

            case 3:
                WebLinkUiUtils.getInstance().setCategoryList2(mActivity, landingItemInfo.getPage(), landingItemInfo.getUrlLink(), landingItemInfo.getQuery(), landingItemInfo.getImageUrl(), landingItemInfo.getStoreId());
                break;

            // CategoryActivity gets requestCode 501 and the current page id, and it carries the
            // redirect flag forward. Its result returns under request 15.
            case 4:

                Intent categoryDetailIntent = new Intent(AJIOApplication.getAppContext(), CategoryActivity.class);
                bundle = new Bundle();
                bundle.putInt("requestCode", 501);
                bundle.putString("SELECTED_CATEGORY_ID", mHomeViewModel.getCurrentPageID());
                if (getArguments() != null && getArguments().getBoolean("firstpage_redirect", false)) {
                    bundle.putBoolean("firstpage_redirect", true);
                }
                categoryDetailIntent.putExtras(bundle);
                startActivityForResult(categoryDetailIntent, 15);
                break;

            case 5:
                IntentUtil.startPlayStoreActivity(getContext());
                break;

            default:
                break;
        }
    }

    @Override
    public void onVideoComponentClick(String navigationUrl) {

    }

    /**
     * Ignored once the host is gone or the fragment is detached; only type 1, the failed home
     * response, shows the generic error text.
     */
    @Override
    public void showNotificationMessage(int typeNotification) {

        if (getActivity() == null || getActivity().isFinishing() || !isAdded())
            return;

        if (typeNotification == 1) {
            if (mActivity != null && !mActivity.isFinishing())
                mActivity.showNotification(UiUtils.getString(R.string.something_wrong_msg));
        }
    }

    /**
     * Shows the tab and toolbar layouts and sets the title. The coach mark appears only when
     * arguments exist and no first-page redirect is pending.
     */
    private void configAppBar() {
        if (mActivity == null || mActivity.isFinishing())
            return;
        mActivity.showTabLayout(true);
        mActivity.showToolbarlayout();
        setToolbarTitle();

        // Shows the coach mark unless redirected from the first page
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.getBoolean("firstpage_redirect", false))
            ((BaseActivity) getActivity()).setCoachMark();
    }

    /**
     * Receives the local "com.vallelia.ajio:recentlyViewed" broadcast and refetches recently
     * viewed products, but only while the view model reports the card as enabled.
     */
    private BroadcastReceiver rvListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LoggingUtils.d("LPF", "onReceive");
            if (mHomeViewModel != null && mHomeViewModel.isRVEnabled())
                mHomeViewModel.fetchRVProducts();
        }
    };

    @Override
    public void setToolbarTitle() {
        // Core home pages use a blank toolbar with the title in the app bar; other pages hide the
        // app bar and show the page name in the toolbar.
        if (mHomeViewModel != null && mHomeViewModel.isHomeBase()) {
            mActivity.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.BLANK);
            mActivity.showAppBarLayout();
            if (mHomeViewModel != null && !TextUtils.isEmpty(mHomeViewModel.getPageName())) {
                String title = mHomeViewModel.getPageName();
                // Capitalizes the first letter and lowercases the rest, so "WOMEN" becomes
                // "Women". A one-letter name is left unchanged.
                title = (!TextUtils.isEmpty(title) && title.length() > 1) ? (title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase()) : title;
                mActivity.setAppBarTitle(title);

                Bundle bundle = getArguments();
                if (bundle != null && !bundle.getBoolean("firstpage_redirect", false))
                    ((BaseActivity) getActivity()).setCoachMark();
                mActivity.getToolbar().setTitle("");
            }
        } else {
            mActivity.hideAppBarLayout();
            mActivity.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.TITLE);
            if (mHomeViewModel != null && !TextUtils.isEmpty(mHomeViewModel.getPageName())) {
                mActivity.getToolbar().setTitle(mHomeViewModel
                        .getPageName());
            } else {
                mActivity.getToolbar().setTitle("");
            }
        }
    }

    /**
     * Builds the action bar: the notification item with its unread badge, plus a visible but
     * disabled search icon, since search opens from the in-page search bar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getActivity() == null || getActivity().isFinishing())
            return;
        inflater.inflate(R.menu.action_bar_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        View rootView = menu.findItem(R.id.notification_menu).getActionView();
        mCountNoti = (Button) rootView.findViewById(R.id.notification_count);

        // The "NotificationFeature" preference defaults to true, so the notification item shows
        // unless the preference is explicitly false.
        boolean notificationFeature = AppPreferencesManager.getSharedPreferences(AJIOApplication.getContext()).getBoolean("NotificationFeature", true);
        if (notificationFeature) {
            menu.findItem(R.id.notification_menu).setEnabled(true);
            menu.findItem(R.id.notification_menu).setVisible(true);
            if (mCountNoti != null) {
                // Uses the count last computed in initObservables. Zero or less hides the badge.
                if (mNotiUnreadCount > 0) {
                    mCountNoti.setText(String.valueOf(mNotiUnreadCount));
                    mCountNoti.setVisibility(View.VISIBLE);
                } else
                    mCountNoti.setVisibility(View.GONE);
            }
        } else {
            menu.findItem(R.id.notification_menu).setVisible(false);
            menu.findItem(R.id.notification_menu).setEnabled(false);
        }
        // Tapping the notification view tracks the tap and opens the notification center.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrinchUtil.sentInAppNotificationEvent(mHomeViewModel.getPageName());
                GTMUtil.pushButtonTapEvent("Noti_Centre_click", GTMUtil.getScreenName());
                startNotificationCenter();

            }
        });
        searchItem.setIcon(R.drawable.ic_search_transparent);
        searchItem.setVisible(true);
        searchItem.setEnabled(false);
    }

    /**
     * Opens NotificationCenterActivity under request 5 and resets the "NotiBaddge_Count"
     * preference to 0. The call between them is wrapped so a failure is only logged.
     */
    private void startNotificationCenter() {
        Intent notificationIntnet = new Intent(getActivity(), NotificationCenterActivity.class);
        startActivityForResult(notificationIntnet, 5);
        try {
            aaa.a(AJIOApplication.getContext());
        } catch (Exception e) {
            AppUtils.logExceptionInFabric(e);
        }
        AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "NotiBaddge_Count", 0);
    }

    /**
     * Rebuilds the options menu whenever a non-empty notification list arrives, so the badge picks
     * up the latest mNotiUnreadCount.
     */
    private void updateNotificationStatus() {
        notificationViewModel.getNotifications().observe(getViewLifecycleOwner(), new Observer<List<Notifications>>() {
            @Override
            public void onChanged(List<Notifications> notifications) {
                if (notifications != null && notifications.size() > 0) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().invalidateOptionsMenu();

                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asking the same owner again returns the view model instance created in onCreate.
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        updateNotificationStatus();
    }

    private void initRVObserver() {
    }

    private void initObservables() {

        notificationViewModel.getNotifications().observe(getViewLifecycleOwner(), new Observer<List<Notifications>>() {
            @Override
            public void onChanged(final List<Notifications> notifications) {
                if (notifications != null) {

                    // Each notification emission drops the previous action observer before adding
                    // a new one, so one action observer stays active and it counts over the latest
                    // list.
                    notificationViewModel.getNotificationActions().removeObservers(getViewLifecycleOwner());
                    notificationViewModel.getNotificationActions().observe(getViewLifecycleOwner(), new Observer<List<NotificationActions>>() {
                        @Override
                        public void onChanged(List<NotificationActions> notificationActions) {

                            // Example: a notification dated 25 hours before now exceeds 86400000
                            // ms, so it is removed from the list, and its record is deleted when
                            // it has an order id. One dated 2 hours ago with unread 1 adds one to
                            // the count.
                            long currenttImeStamp = Calendar.getInstance().getTimeInMillis();
                            mNotiUnreadCount = 0;
                            // Notifications older than 24 hours are deleted, the rest are counted if unread
                            for (Iterator<Notifications> iterator = notifications.iterator(); iterator.hasNext(); ) {

                                Notifications itrt = iterator.next();
                                if (currenttImeStamp - itrt.getDate() >= 86400000L) {
                                    if (itrt.getOrderId() != null)
                                        notificationViewModel.deleteRecord(itrt.getOrderId());
                                    iterator.remove();
                                    continue;

                                }
                                if (itrt.getUnread() == 1) {
                                    mNotiUnreadCount = mNotiUnreadCount + 1;
                                }

                            }


                            // The count is also saved under "Notification_Count" before the badge
                            // is updated.
                            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "Notification_Count", mNotiUnreadCount);
                            if (mCountNoti != null) {
                                if (mNotiUnreadCount > 0) {
                                    mCountNoti.setText(String.valueOf(mNotiUnreadCount));
                                    mCountNoti.setVisibility(View.VISIBLE);
                                } else
                                    mCountNoti.setVisibility(View.GONE);
                            }
                        }
                    });


                }
            }
        });

        // A successful orders response is merged into orderList, and only the order card position
        // returned by LandingPageUtil is redrawn.
        mOrderViewModel.getOrdersObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<OrderHistory>>() {
            @Override
            public void onChanged(DataCallback<OrderHistory> orderHistoryDataCallback) {
                if (AppUtils.isValidDataCallback(orderHistoryDataCallback)) {
                    if (orderHistoryDataCallback.getStatus() == 0) {
                        OrderHistory orderHistoryResponse = orderHistoryDataCallback.getData();
                        orderList = LandingPageUtil.parseOrderResponse(orderList, orderHistoryResponse);
                        int pos = LandingPageUtil.addOrderListData(orderList, mHomeViewModel.getPageDetailList());
                        if (mAdapter != null && pos >= 0) {
                            mAdapter.notifyItemChanged(pos);
                        }
                    }
                }
            }
        });

        // Any valid callback dismisses the progress view. Status 0 feeds setData, and status 1
        // shows the generic error.
        mHomeViewModel.getHomeContentObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<HomeContentData>>() {
            @Override
            public void onChanged(DataCallback<HomeContentData> homeContentDataDataCallback) {
                if (AppUtils.isValidDataCallback(homeContentDataDataCallback)) {
                    dismissProgressDialog();
                    if (homeContentDataDataCallback.getStatus() == 0) {
                        setData(homeContentDataDataCallback.getData());
                    } else if (homeContentDataDataCallback.getStatus() == 1) {
                        showNotificationMessage(1);
                    }
                }
            }
        });

        // An empty or failed response clears the recently viewed card by passing null to the
        // adapter.
        mHomeViewModel.getRecentlyViewedProductsObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<RecentlyViewedProducts>>() {
                    @Override
                    public void onChanged(DataCallback<RecentlyViewedProducts> recentlyViewedProductsDataCallback) {
                        if (AppUtils.isValidDataCallback(recentlyViewedProductsDataCallback)) {
                            if (recentlyViewedProductsDataCallback.getStatus() == 0) {
                                if (recentlyViewedProductsDataCallback.getData() == null ||
                                        recentlyViewedProductsDataCallback.getData().getRecentlyViewedProducts() == null ||
                                        recentlyViewedProductsDataCallback.getData().getRecentlyViewedProducts().size() <= 0) {
                                    setRecentlyViewedProducts(null);
                                } else {
                                    setRecentlyViewedProducts(
                                            recentlyViewedProductsDataCallback.getData().getRecentlyViewedProducts());
                                }
                            } else if (recentlyViewedProductsDataCallback.getStatus() == 1) {
                                setRecentlyViewedProducts(null);
                            }
                        }
                    }
                });

        // Registration happens only when the remote config call for "android_HomePageRecentlyView"
        // returns true; setHomeContentData checks the same key.
        if (AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_HomePageRecentlyView")) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
            LoggingUtils.d("LPF", mActivity.getPackageName() + ":recentlyViewed");
            localBroadcastManager.registerReceiver(rvListener,
                    new IntentFilter("com.vallelia.ajio:recentlyViewed"));

            mHomeViewModel.observeFetchRecentlyViewed().observe(getViewLifecycleOwner(), new Observer<HashMap<String, String>>() {
                @Override
                public void onChanged(HashMap<String, String> productIDsMap) {
                    LoggingUtils.d("LandingPageFragment", "onChanged RV");
                    if (mHomeViewModel != null) {
                        // The "ALL_IDs" entry holds the id string sent to
                        // fetchRecentlyViewedProductInfo. It is removed first, so the stored map
                        // contains only the remaining entries.
                        if (productIDsMap != null && productIDsMap.size() > 0 &&
                                !TextUtils.isEmpty(productIDsMap.get("ALL_IDs"))) {
                            String productIDs = productIDsMap.get("ALL_IDs");
                            productIDsMap.remove("ALL_IDs");
                            mRecentlyViewedIds = productIDsMap;
                            LoggingUtils.d("LandingPageFragment", "onChanged RV : Size:" + productIDsMap.size());
                            mHomeViewModel.fetchRecentlyViewedProductInfo(productIDs);
                        } else {
                            LoggingUtils.d("LandingPageFragment", "onChanged RV : NULL or SIZE 0 or RV Pos !> -1");
                            mRecentlyViewedIds = null;
                            setRecentlyViewedProducts(null);
                        }
                    }
                }
            });
        }

    }

    /**
     * Binds the search bar views and the RecyclerView. It also applies a saved background color,
     * which is used only when it has 7 or 9 characters and starts with '#', such as "#FFFFFF" or
     * "#80FFFFFF".
     */
    private void initView(View rootView) {
        isScrolled = false;

         mActivity.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.BLANK);

        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof HomeActivity)
            mActivity.handleToolbarSeparator(false);

        LinearLayout searchbar_container = (LinearLayout) rootView.findViewById(R.id.searchbar_container);
        LinearLayout searchbar_layout = (LinearLayout) rootView.findViewById(R.id.searchbar_layout);
        mSearchTv = (TextView) rootView.findViewById(R.id.row_search_component_tv_search);
        RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.row_search_component_layout);
        searchImageView = (ImageView) rootView.findViewById(R.id.row_search_component_imv_search);
        mHomeShimmerView = (ShimmerFrameLayout) rootView.findViewById(R.id.home_shimmer_view);
        mSearchTv.setText(UiUtils.getString(R.string.search_bar_text));
        // All five search bar parts share this fragment as listener, so a tap anywhere on the bar
        // opens search.
        searchbar_container.setOnClickListener(this);
        searchbar_layout.setOnClickListener(this);
        searchImageView.setOnClickListener(this);
        mSearchTv.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        mProgressView = (AjioProgressView) rootView.findViewById(R.id.fragment_landingpage_progressView);
        mRecyclerView = (AjioParallaxRecyclerView) rootView.findViewById(R.id.fragment_landingpage_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size and disabled nested scrolling, with a LinearLayoutManager for the vertical
        // card list.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
         // The host's category title view also routes to onClick, where it triggers
         // HomeViewModel.onCategoryClick.
         mActivity.getCategory_title_ll().setOnClickListener(this);
        String bgColor = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "landingPageBgColor");
        if (!TextUtils.isEmpty(bgColor) && (bgColor.length() == 7 || bgColor.length() == 9) && '#' == bgColor.charAt(0)) {
            mRecyclerView.setBackgroundColor(Color.parseColor(bgColor));
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Search taps send analytics, show the toolbar and add a SearchFragment as a child of
            // a new HomeParent under the "search_tag" tag.
            case R.id.searchbar_container:
            case R.id.searchbar_layout:
            case R.id.row_search_component_tv_search:
            case R.id.row_search_component_layout:
            case R.id.row_search_component_imv_search:
                GTMUtil.pushButtonTapEvent("Show Search", "Search Button", GTMUtil.getScreenName());
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("State", "Initiated");
                AJIOApplication.getCleverTapInstance().a("Search", eventData);
                if (getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).showToolbar();
                SearchFragment searchFragment = SearchFragment.newInstance();

                if (getActivity() instanceof HomeActivity)
                    ((HomeActivity) getActivity()).addChildFragment(HomeParent.newInstance(), searchFragment, true,
                            "search_tag");
                break;

            case R.id.ll_toolbar_category:
                if (mHomeViewModel != null)
                    mHomeViewModel.onCategoryClick();
                break;
            default:
                break;
        }
    }

    /**
     * Smooth-scrolls to the first card; failures are logged rather than thrown.
     */
    @Override
    public void scrollToTop() {
        try {
            if (mRecyclerView != null)
                mRecyclerView.smoothScrollToPosition(0);
        } catch (Exception e) {
            AppUtils.logExceptionInFabric(e);
        }
    }

    @Override
    public void setHomeContentData(ArrayList<NewPageDetails> homeContentData) {

        // Home-base mode is decided before the title is set, because setToolbarTitle reads it.
        mHomeViewModel.setHomeBase(isCategoryCoreNonCore());

        boolean isRVEnabled = AJIOApplication.getContext().getFirebaseRemoteConfig().
                d("android_HomePageRecentlyView");
        int rvCardPosition = -1;
        // Finds the first "recently_viewed" card and requests its products. With the flag off or
        // no such card, the position stays -1 and the card is marked disabled.
        if (isRVEnabled) {
            for (int i = 0; i < homeContentData.size(); i++) {
                NewPageDetails newPageDetails = homeContentData.get(i);
                if (!TextUtils.isEmpty(newPageDetails.getTypeCode()) &&
                        newPageDetails.getTypeCode().equalsIgnoreCase("recently_viewed")) {
                    rvCardPosition = i;
                    mHomeViewModel.fetchRVProducts();
                    break;
                }
            }
        }
        mHomeViewModel.setRVEnabled(rvCardPosition >= 0);
        setToolbarTitle();
        mRecyclerView.clearAnimation();
        // A new adapter is built for every content list and receives the recently viewed card
        // position, -1 when there is none.
        mAdapter = new LandingPageAdapter(getContext(), this, homeContentData,
                mHomeViewModel.getRVRowCount());
        mAdapter.setRVCardPosition(rvCardPosition);
        // Stable ids must be set before the adapter is attached to the RecyclerView.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mActivity.invalidateOptionsMenu();

        UiUtils.stopShimmer(mHomeShimmerView);
    }

    /**
     * This method returns any one of the category id is match with current core home page id.
     *
     * @return true if match any one of the category id or else false.
     */
    private boolean isCategoryCoreNonCore() {
        // Parses the stored "CATEGORY_RESPONSE" JSON. A missing or unparsable response, or one
        // without page details, yields false.
        String response = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CATEGORY_RESPONSE");
        HomeCategory homecategory = JsonUtils.fromJson(response, HomeCategory.class);
        if (homecategory == null)
            return false;

        ArrayList<PageDetail> pageDetails = homecategory.getPageDetails();

        if (pageDetails == null) {
            return false;
        }
        for (int i = 0; i < pageDetails.size(); i++) {
            PageDetail pageDetail = pageDetails.get(i);
            if (pageDetail != null && !TextUtils.isEmpty(pageDetail.getPosition())) {
                // Only "Section2" entries are checked. Each navigation entry's page id is compared
                // with the current page id, ignoring case, and the first match returns true.
                switch (pageDetail.getPosition()) {
                    case "Section2":

                        List<NativeCategoryNavigationListDetail> navigationList = pageDetail.getNativeCategoryNavigationListDetails();
                        if (navigationList == null)
                            break;

                        String currentId = mHomeViewModel.getCurrentPageID();
                        for (int j = 0; j < navigationList.size(); j++) {
                            NativeCategoryNavigationListDetail navigationList1 = navigationList.get(j);
                            String id = navigationList1.getNativeCategoryPageId();
                            if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase(currentId)) {
                                return true;
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Passes the products together with the id map from the recently viewed observer; null clears
     * the card. Data is dropped with only a log line when no adapter exists yet.
     */
    @Override
    public void setRecentlyViewedProducts(List<Product> rvProducts) {
        if (mAdapter != null) {
            LoggingUtils.d("LandingPageFragment", "Setting RV data to the LP Adapter");
            mAdapter.setRecentlyViewedProds(rvProducts, mRecentlyViewedIds);
        } else {
            LoggingUtils.d("LandingPageFragment", "NULL LP Adapter");
        }
    }

    /**
     * Dragging and settling both count as scrolling; idle resets the flag.
     */
    private void setIsScrolledValue(int scrollState) {
        boolean isFling = false;
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                isFling = true;
                break;
            default:
                isFling = false;
                break;
        }
        isScrolled = isFling;
    }

    /**
     * Hides or shows the toolbar by scroll direction through HidingScrollListener and reports
     * scroll depth. The threshold of 200 is re-applied on every state change and scroll.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new HidingScrollListener() {

        @Override
        public void onHide() {
            // hides the toolbar
            handleSearchView(false);
        }

        @Override
        public void onShow() {
            // shows up the toolbar
            handleSearchView(true);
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

            if (mAdapter == null)
                return;
            // Depth is the share of cards reached: last position 9 of 20 items gives (10 / 20) *
            // 100 = 50.
            GTMUtil.sendScrollEvent(((int) (((float) ((mAdapter.getLastPosition() + 1)) / mAdapter.getItemCount() * 100))), mScrollEventStatus);
            setThreshold(200);
        }
    };


    /**
     * Runs the toolbar animation only while the host reports a toolbar animation running. Showing
     * restores the grey search tint, hiding switches it to the darker 333333, and any exception is
     * logged.
     */
    private void handleSearchView(boolean show) {
        try {

            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }

            if (show) {
                if (mActivity instanceof BaseActivity && mActivity.isToolbarAnimationRunning()) {
                    mActivity.showToolbar(new ToolbarAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                searchImageView.setColorFilter(UiUtils.getColor(R.color.color_939393), PorterDuff.Mode.MULTIPLY);
                                mSearchTv.setTextColor(UiUtils.getColor(R.color.color_939393));
                            }
                        }
                    });
                }
            } else {
                if (mActivity instanceof BaseActivity && mActivity != null && !mActivity.isFinishing() && mActivity.isToolbarAnimationRunning()) {
                    mActivity.hideToolbar(new ToolbarAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            searchImageView.setColorFilter(UiUtils.getColor(R.color.color_333333));
                            mSearchTv.setTextColor(UiUtils.getColor(R.color.color_333333));
                        }
                    });

                }
            }

        } catch (Exception ex) {
            AppUtils.logExceptionInFabric(ex);
        }

    }
}
