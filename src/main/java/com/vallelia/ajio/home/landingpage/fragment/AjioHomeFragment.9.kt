package com.vallelia.ajio.home.landingpage.fragment

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import com.vallelia.ajio.notifications.data.NotificationViewModel
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.rto.RtoViewModel
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.NavigationRevampUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.viewmodel.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.Lazy
import unnamed.AjioHomeFragmentCallback
import unnamed.AjioHomeRunnable
import unnamed.AppUpdateCallbackHandler
import unnamed.AppUpdateWidgetPosObserver
import unnamed.AjioHomeTabSelector
import unnamed.AjioHomeUserTypeCallback
import unnamed.BannerAdObserver
import unnamed.ClosetDataCallbackHandler2
import unnamed.FilterBannerObserver
import unnamed.FilterObserver
import unnamed.FragmentClickHandler
import unnamed.GpsDataObserver
import unnamed.HomeContentObserver
import unnamed.HomeDataCallbackHandler
import unnamed.HomeDataObserver
import unnamed.HomeProductsCallbackLambda
import unnamed.HomeStartPermissionCheck
import unnamed.HomeViewModelProvider
import unnamed.InteropUtils
import unnamed.ObserverWrapper
import unnamed.OrderListObserver
import unnamed.PageLinkCallback
import unnamed.PincodeCheckCallback
import unnamed.RtoResponseCallback
import unnamed.WishListObserver
import unnamed.readConfigFlag

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener, OnBackClickListener,
    LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener,
    AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener, InAppUpdateListener, SearchBarCameraListener,
    OnImageSelectionListener, ComponentCallbacks2, View.OnTouchListener, AjioVideoPlayerCallback {
    var titleText: TextView? = null
    var luxeRefreshButton: AjioTextView? = null
    var bannerImage: AjioImageView? = null
    var ajioCameraIcon: ImageView? = null
    var cartIcon: ImageView? = null
    var ajioToolbarLayout: ConstraintLayout? = null
    var floatingIcon: ImageView? = null
    var legacyNavigationContainer: ConstraintLayout? = null
    var accountIcon: ImageView? = null
    var coachMarkEnabled: Boolean? = null
    var luxeSearchBarText: TextView? = null
    var epoxyRecyclerView: EpoxyRecyclerView? = null
    var miniPlayerView: PlayerView? = null
    var luxeSearchBarIcon: ImageView? = null
    var recyclerView: RecyclerView? = null
    var bannerLayout: ConstraintLayout? = null
    var loadingAnimation: LottieAnimationView? = null
    var titleTextView: TextView? = null
    var bannerContainer: ConstraintLayout? = null
    var footerContainer: ConstraintLayout? = null
    var headerLayout: ConstraintLayout? = null
    var closeIcon: ImageView? = null
    var ajioStaticToolbarLayout: ConstraintLayout? = null
    var bottomBarLayout: ConstraintLayout? = null
    var backIcon: ImageView? = null
    var ajioSearchLottie: LottieAnimationView? = null
    var tabLayout: TabLayout? = null
    var muteButton: ImageView? = null
    var ajioSearchBarText: TextView? = null
    var logoImage: AjioImageView? = null
    var filterIcon: ImageView? = null
    var ajioSearchBarIcon: ImageView? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    var counterText: TextView? = null
    var ajioSearchCard: CardView? = null
    var shimmerContainer: FrameLayout? = null
    var luxeToolbar: Toolbar? = null
    var dropdownIcon: AjioImageView? = null
    var ajioWishlistIcon: AppCompatImageView? = null
    var closeIconView: AppCompatImageView? = null
    var helpIcon: AppCompatImageView? = null
    var headerTextView: TextView? = null
    var leftPanel: LinearLayout? = null
    var loadingProgress: AjioProgressView? = null
    var ajioCartLayout: LinearLayout? = null
    var bannerImageView: ImageView? = null
    var ajioNotificationLayout: ConstraintLayout? = null
    var coachMarkCloseIcon: ImageView? = null
    var ajioNotificationText: TextView? = null
    var appBarLayout: AppBarLayout? = null
    var offerCard: CardView? = null
    var ajioCartCountText: TextView? = null
    var luxeCartCountText: TextView? = null
    var cameraIcon: AjioImageView? = null
    var isFirstLoad = false
    lateinit var ajiohomeViewModel: AjioHomeViewModel
    var isOpenScreenPending = false
    var inAppUpdatesView: InAppBottomUpdatesView? = null
    var cmsShimmerView: View? = null
    var appBarView: View? = null
    var constraintLayout: ConstraintLayout? = null
    lateinit var splashLayout: ConstraintLayout
    lateinit var arrowIcon: ImageView
    lateinit var bottomContainer: ConstraintLayout
    lateinit var coachMarkView: LinearLayout
    lateinit var coachIcon: ImageView
    lateinit var coachMarkTitleTxt: TextView
    lateinit var toolbarListener: ToolbarListener
    lateinit var coachMarkSubTitleTxt: TextView
    lateinit var homeListener: HomeListener
    lateinit var overlayView: View
    var cartClosetListener: CartClosetListener? = null
    lateinit var progressText: TextView
    lateinit var progressIndicator: CircularProgressIndicator
    lateinit var itemList: ArrayList<Any>
    lateinit var progressLyt: ConstraintLayout
    var contentCache: HashMap<Any, Any>? = null
    var loadingView: View? = null
    var fragmentView: View? = null
    lateinit var appPreferences: AppPreferences
    var errorContentLayout: ConstraintLayout? = null
    var cardView: CardView? = null
    var errorDescText: AjioTextView? = null
    var contentLayout: LinearLayout? = null
    var errorTitleText: AjioTextView? = null
    var ajioLogo: ImageView? = null
    var ajioTitle: AjioTextView? = null

    val itemList2 = ArrayList<Any>()

    /**
     * This is read once when the fragment is constructed. It does not follow later config or store
     * changes, unlike the isNewNavigationMasterEnabled() calls inside init(), which are read on
     * each run.
     */
    val isNewNavigationEnabled = ConfigUtils.isNewNavigationMasterEnabled() && !StoreUtils.isLuxeEnabled()

    val bannerAdViewModelLazy = lazy(HomeViewModelProvider(this, 1))

    val searchViewModelLazy: Lazy<SearchViewModel>

    val lazyLocation: Lazy<OrderListViewModel>

    val permissionManager: PermissionManager

    val notificationViewModelLazy: Lazy<NotificationViewModel>

    val addressViewModelLazy: Lazy<AddressViewModel>

    // Receives the recently viewed broadcast
    val rvListener: BroadcastReceiver

    val luxeClickListener: FragmentClickHandler

    val googleDdlEnabledLazy: Lazy<*>

    // Binds the home screen views, their click handlers and the observers that drive the page.
    fun init() {
        // Views are bound only when fragmentView is set. Without it every view field stays null,
        // and the null-safe calls below do nothing.
        fragmentView?.let { fragmentView ->
            cameraIcon = fragmentView.findViewById(R.id.llpsIvCamera)
            cardView = fragmentView.findViewById(R.id.fahRefereeWidgetItem)

            contentLayout = fragmentView.findViewById(R.id.llpsSearchLayout)
            ajioLogo = fragmentView.findViewById(R.id.llpsIvSearch)
            titleText = fragmentView.findViewById(R.id.llpsTvSearch)
            bannerImage = fragmentView.findViewById(R.id.fahIvMenu)
            cartIcon = fragmentView.findViewById(R.id.lltIvLuxeSearch)
            floatingIcon = fragmentView.findViewById(R.id.lltIvLuxeHamburger)
            accountIcon = fragmentView.findViewById(R.id.lltIvLuxeBack)
            epoxyRecyclerView = fragmentView.findViewById(R.id.fahRvItems)
            recyclerView = fragmentView.findViewById(R.id.homeListRV)
            titleTextView = fragmentView.findViewById(R.id.fahTvStoreName)
            headerLayout = fragmentView.findViewById(R.id.fahLayoutTopbar)
            val toolbar: Toolbar? = fragmentView.findViewById(R.id.lltLuxeToolbar)
            val searchCardView: CardView? = fragmentView.findViewById(R.id.llpsSearchCardView)
            bottomBarLayout = fragmentView.findViewById(R.id.fahLuxeTabContainer)
            tabLayout = fragmentView.findViewById(R.id.fahLuxeTabLayout)
            logoImage = fragmentView.findViewById(R.id.fahIvAjioLogo)
            // The first enabled store decides the logo's accessibility label. If none of the four
            // is enabled, the label is left unchanged.
            if (StoreUtils.isAjioEnabled())
                logoImage?.contentDescription = UiUtils.getString(R.string.ajio_store)
            else if (StoreUtils.isLuxeEnabled())
                logoImage?.contentDescription = UiUtils.getString(R.string.luxe_store)
            else if (StoreUtils.isStreetEnabled()) {
                logoImage?.contentDescription = UiUtils.getString(R.string.street_store)
            } else if (StoreUtils.isFleekEnabled())
                logoImage?.contentDescription = UiUtils.getString(R.string.ajiogram_store)
            shimmerLayout = fragmentView.findViewById<View?>(R.id.shimmerParent) as ShimmerFrameLayout?
            shimmerContainer = fragmentView.findViewById<View?>(R.id.homeCmsShimmerParent) as FrameLayout?
            dropdownIcon = fragmentView.findViewById(R.id.fahIvDropdown)
            closeIconView = fragmentView.findViewById(R.id.fahNotiIcon)
            headerTextView = fragmentView.findViewById(R.id.fahTvNotification)
            loadingProgress = fragmentView.findViewById(R.id.fahPbLoading)
            bannerImageView = fragmentView.findViewById(R.id.lltIvLuxeDropdown)
            coachMarkCloseIcon = fragmentView.findViewById(R.id.lltIvLuxeLogo)
            appBarLayout = fragmentView.findViewById(R.id.fahAppBarLayout)
            loadingView = fragmentView.findViewById(R.id.error_container)
            errorContentLayout = fragmentView.findViewById(R.id.error_content_layout)
            errorDescText = fragmentView.findViewById(R.id.error_desc)
            errorTitleText = fragmentView.findViewById(R.id.error_title)
            ajioTitle = fragmentView.findViewById(R.id.refreshButton)
            luxeRefreshButton = fragmentView.findViewById(R.id.refreshButtonLuxe)

            ajioToolbarLayout = fragmentView.findViewById(R.id.top_toolbar_ajio_lyt_revamp)
            legacyNavigationContainer = fragmentView.findViewById(R.id.top_toolbar_luxe_lyt_revamp)
            luxeSearchBarText = fragmentView.findViewById(R.id.search_bar_static_tv_revamp_luxe)
            luxeSearchBarIcon = fragmentView.findViewById(R.id.search_bar_static_iv_revamp_luxe)
            loadingAnimation = fragmentView.findViewById(R.id.toolbar_search_img_revamp_luxe)
            footerContainer = fragmentView.findViewById(R.id.top_toolbar_static_layout_revamp_luxe)

            ajioCameraIcon = fragmentView.findViewById(R.id.camera_iv_ajio_revamp)
            ajioSearchBarText = fragmentView.findViewById(R.id.search_bar_static_tv_revamp_ajio)
            ajioSearchBarIcon = fragmentView.findViewById(R.id.search_bar_static_iv_revamp_ajio)
            ajioSearchLottie = fragmentView.findViewById(R.id.toolbar_search_img_revamp_ajio)
            ajioStaticToolbarLayout = fragmentView.findViewById(R.id.top_toolbar_static_layout_revamp_ajio)
            ajioSearchCard = fragmentView.findViewById(R.id.fahSearchLayout)
            luxeToolbar = fragmentView.findViewById(R.id.fahTbLuxe)

            ajioWishlistIcon = fragmentView.findViewById(R.id.wishlist_iv_ajio_revamp)
            ajioCartLayout = fragmentView.findViewById(R.id.menu_cart_layout_ajio_revamp)
            ajioNotificationLayout = fragmentView.findViewById(R.id.menu_notification_layout_ajio_revamp)
            ajioNotificationText = fragmentView.findViewById(R.id.menu_notification_tv_ajio_revamp)
            ajioCartCountText = fragmentView.findViewById(R.id.menu_cart_count_tv_ajio_revamp)

            helpIcon = fragmentView.findViewById(R.id.wishlist_iv_luxe_revamp)
            leftPanel = fragmentView.findViewById(R.id.menu_cart_layout_luxe_revamp)
            luxeCartCountText = fragmentView.findViewById(R.id.menu_cart_count_tv_luxe_revamp)

            offerCard = fragmentView.findViewById(R.id.fahRefereeWidget)

            bannerLayout = fragmentView.findViewById(R.id.clFloatingView)
            bannerContainer = fragmentView.findViewById(R.id.clFloatingVideoView)
            // The fragment is the touch listener for the floating view, via its
            // View.OnTouchListener implementation.
            bannerLayout?.setOnTouchListener(this)
            miniPlayerView = fragmentView.findViewById(R.id.draggableMiniPlayer)
            miniPlayerView?.contentDescription = UiUtils.getString(R.string.video_player)
            closeIcon = fragmentView.findViewById(R.id.imgClose)
            closeIcon?.setContentDescription(getString(R.string.close_txt))
            backIcon = fragmentView.findViewById(R.id.imgFullScreen)
            backIcon?.setContentDescription(getString(R.string.video_full_screen))
            backIcon?.setOnClickListener(FragmentClickHandler(this, 5))
            muteButton = fragmentView.findViewById(R.id.imgVolume)
            counterText = fragmentView.findViewById(R.id.tvDuration)
            filterIcon = fragmentView.findViewById(R.id.imageGifPlayer)
        }

        (lazyRtoViewModel.value as RtoViewModel).setRtoFirebaseData(ConfigUtils.getRtoConfig())

        // The revamp master flag is stored as true only when both the session flag and the remote
        // config are on. Either one being off stores false.
        if (!NavigationRevampUtils.getSessionFlag() || !ConfigUtils.isNewNavigationMasterEnabled()) {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(false)
        } else {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(true)

            // The switch-store interstitial is launched only once it has not been shown, no store
            // switch is already running, and config asks for it. isOpenScreenPending is set before
            // the launch so it is already true when the launched screen runs.
            if (!NavigationRevampUtils.isInterstitialShown()) {
                if (!homeListener.isNewSwitchingStore() && NavigationRevampUtils.isShowInterstitial()) {
                    isOpenScreenPending = true
                    launchSwitchStoreFragment(false, true)
                }
            }

        }

        // The ajio revamp camera icon is shown only under new navigation, while the legacy camera
        // icon follows image search availability alone. Without image search only the revamp icon
        // is hidden here.
        if (isImageSearchAvailable()) {
            if (ConfigUtils.isNewNavigationMasterEnabled()) {
                ajioCameraIcon?.visible()
            }
            cameraIcon?.visibility = View.VISIBLE
        } else {
            ajioCameraIcon?.gone()
        }

        // These lateinit views are assigned only when a store switch is in progress. Reading them
        // on any other path throws UninitializedPropertyAccessException.
        if (homeListener.isNewSwitchingStore()) {
            constraintLayout = fragmentView?.findViewById(R.id.splash_to_coach_lyt)
            constraintLayout?.let {
                it.visibility = View.VISIBLE
                arrowIcon = it.findViewById(R.id.splash_img)
                splashLayout = it.findViewById(R.id.splash_layout)
                bottomContainer = it.findViewById(R.id.coach_mark_lyt)
                coachMarkView = it.findViewById(R.id.coach_mark_view)
                coachIcon = it.findViewById(R.id.coach_icon)
                coachMarkTitleTxt = it.findViewById(R.id.coach_mark_title_txt)
                coachMarkSubTitleTxt = it.findViewById(R.id.coach_mark_sub_title_txt)
                overlayView = it.findViewById(R.id.coach_mark_down_arrow)
                progressText = it.findViewById(R.id.progress_txt)
                progressIndicator = it.findViewById(R.id.progress_bar)
                progressLyt = it.findViewById(R.id.progress_lyt)
                progressLyt.visibility = View.GONE
            }
            showSplashToCoachMark(StoreUtils.getStoreType())
        }

        // New navigation hides the legacy header, search card and luxe toolbar, and shows exactly
        // one of the two revamp toolbars.
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            bannerImage?.gone()
            headerLayout?.gone()
            ajioSearchCard?.gone()
            luxeToolbar?.gone()
            // The match ignores case. Only the luxe store uses the luxe toolbar, and every other
            // store type uses the ajio toolbar.
            if (StoreUtils.getStoreType().equals("luxe", true)) {
                legacyNavigationContainer?.visible()
                ajioToolbarLayout?.gone()
            } else {
                legacyNavigationContainer?.gone()
                ajioToolbarLayout?.visible()
            }
            appBarLayout?.setBackgroundResource(R.color.white)
        } else {
            appBarLayout?.setBackgroundResource(R.color.color_f0f4f7)
        }

        ajioWishlistIcon?.setOnClickListener(luxeClickListener)
        helpIcon?.setOnClickListener(luxeClickListener)
        leftPanel?.setOnClickListener(luxeClickListener)
        ajioCartLayout?.setOnClickListener(luxeClickListener)

        val cartCount: Int = appPreferences.getCartCount()
        if (cartCount == 0) {
            ajioCartCountText?.gone()
            luxeCartCountText?.gone()
            // With an empty cart the badge is shown only when "enable_highlight_empty_cart" is on.
            // Its text is not set in this branch, so it keeps whatever it held before.
            if (readConfigFlag(
                    AJIOApplication.Companion,
                    ConfigManager.Companion,
                    "enable_highlight_empty_cart"
                )
            ) {
                ajioCartCountText?.visible()
                luxeCartCountText?.visible()
            } else {
                ajioCartCountText?.gone()
                luxeCartCountText?.gone()
            }
        } else {
            ajioCartCountText?.visible()
            luxeCartCountText?.visible()
            // Counts above 9 show as a superscript "9+". For example, 12 items show "9⁺" and 7
            // items show "7".
            if (cartCount > 9) {
                ajioCartCountText?.text = UiUtils.fromHtml("9<sup>+</sup>")
                luxeCartCountText?.text = UiUtils.fromHtml("9<sup>+</sup>")
            } else {
                ajioCartCountText?.text = cartCount.toString()
                luxeCartCountText?.text = cartCount.toString()
            }
        }


        // Store priority is luxe, then street, then ajio as the fallback. When luxe data is not
        // loaded yet, the luxe toolbar is shown and the ajio header and search card are hidden
        // before switching.
        if (LuxeUtil.isLuxeEnabled()) {
            if (ajiohomeViewModel.isLuxeDataAvailable) {
                switchToLuxe(false)
            } else {
                headerLayout?.gone()
                luxeToolbar?.visible()
                ajioSearchCard?.gone()
                switchToLuxe(false)
            }
        } else if (StoreUtils.isStreetEnabled()) {
            switchToStreet(false)
        } else {
            switchToAjio(false)
        }
        if (readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_locale")) {
            userViewModel.resetLocaleState()
        }

        // The session flag is cleared right after the optional start-permission request. This
        // means that request fires at most once per session flag, and only when the in-app
        // notification permission flow is off.
        if (!ConfigUtils.isInAppNotificationPermissionEnabled()) {
            if (NavigationRevampUtils.getSessionFlag() && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "mandatory_on_start_permissions")) {
                requestStartPermissions()
            }
            NavigationRevampUtils.setSessionFlag(false)
        }

        // The permission check result is delivered back to this fragment through
        // HomeStartPermissionCheck.
        permissionManager.checkPermission(HomeStartPermissionCheck(this))

        // While the home screen is bound, the navigation drawer is locked closed, so it cannot be
        // opened by swipe.
        if (homeListener.drawerLayout != null) homeListener.drawerLayout?.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )

        // The flag is copied into the view model before the recently viewed block below reads
        // ajiohomeViewModel.isRVEnabled.
        val isRVEnabled = readConfigFlag(
            AJIOApplication.Companion,
            ConfigManager.Companion,
            "android_HomePageRecentlyView"
        )
        // The value is stored on the view model so it outlives this view.
        ajiohomeViewModel.isRVEnabled = isRVEnabled

        if (ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("newnotificationCenterEnable")) {
            closeIconView?.setOnClickListener(luxeClickListener)
            ajioNotificationLayout?.setOnClickListener(luxeClickListener)
            (notificationViewModelLazy.value as NotificationViewModel).notiListLD.observe(
                viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(this, 3))
            )
        } else {
            headerTextView?.gone()
        }

        // Collection is tied to the view lifecycle. It runs only while the view is at least
        // started, and it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(HomeDataObserver(this, null))

        (bannerAdViewModelLazy.value as BannerAdViewModel).bannerHomePage.observe(
            viewLifecycleOwner, ObserverWrapper(25, BannerAdObserver(this))
        )

        // All LiveData observers use viewLifecycleOwner, so they are removed when the view is
        // destroyed and a later init() does not stack duplicates.
        ajiohomeViewModel.observeLuxeHomeCategory.observe(
            viewLifecycleOwner, ObserverWrapper(25, HomeDataCallbackHandler(this))
        )

        ajiohomeViewModel.isTabChangedBetweenFetchLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeTabSelector(this))
        )

        ajiohomeViewModel.homeContentLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, HomeContentObserver(this))
        )

        (lazyLocation.value).orderListObservable.observe(
            viewLifecycleOwner,
            ObserverWrapper(25, OrderListObserver(this))
        )

        // The recently viewed broadcast receiver and its LiveData observer are registered only
        // when the config flag is on. The receiver listens for the "com.vallelia.ajio:recentlyViewed"
        // action through LocalBroadcastManager, so only in-process broadcasts reach it.
        if (ajiohomeViewModel.isRVEnabled) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
            LoggingUtils.d("LPF", requireActivity().getPackageName() + ":recentlyViewed")
            val rvIntentFilter = IntentFilter("com.vallelia.ajio:recentlyViewed")
            localBroadcastManager.registerReceiver(
                rvListener, rvIntentFilter
            )
            ajiohomeViewModel.recentlyViewedLD.observe(
                viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(this, 5))
            )
        }

        ajiohomeViewModel.rvRowCountLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(this, 6))
        )

        ajiohomeViewModel.observeRecentlyViewedProducts.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(this, 2))
        )

        closetViewModel.showWishListObservable.observe(
            viewLifecycleOwner, ObserverWrapper(25, WishListObserver(this))
        )

        closetViewModel.closetComponentDataObservable.observe(
            viewLifecycleOwner, ObserverWrapper(25, ClosetDataCallbackHandler2(this@AjioHomeFragment))
        )

        userViewModel.userTypeObservable.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeUserTypeCallback(this))
        )

        (addressViewModelLazy.value).checkPostalCodeObservable.observe(
            viewLifecycleOwner,
            ObserverWrapper(25, PincodeCheckCallback(this))
        )

        userViewModel.GPSDataObservable.observe(
            viewLifecycleOwner, ObserverWrapper(25, GpsDataObserver(this))
        )
        ajiohomeViewModel.observeFilterBanner.observe(
            viewLifecycleOwner, ObserverWrapper(25, FilterBannerObserver(this))
        )

        (searchViewModelLazy.value).searchSuggestedProductsObservable.observe(
            viewLifecycleOwner,
            ObserverWrapper(25, HomeProductsCallbackLambda(this))
        )

        // observeSISData() may return null. In that case no coach mark data can arrive, so
        // coachMarkEnabled is fixed to false.
        val sisDisplayLD = homeListener.observeSISData()
        if (sisDisplayLD != null) {
            sisDisplayLD.observe(viewLifecycleOwner, FilterObserver(this, 4))
            // The observer is attached before the check is triggered, so a value posted by the
            // check is received.
            homeListener.checkForSisDisplayData()
        } else {
            coachMarkEnabled = false
        }

        ajiohomeViewModel.checkFBDeeplinkLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, PageLinkCallback(this))
        )

        ajiohomeViewModel.appUpdateLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, AppUpdateCallbackHandler(this@AjioHomeFragment))
        )

        ajiohomeViewModel.appUpdateWidgetPosLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, AppUpdateWidgetPosObserver(this))
        )

        ajiohomeViewModel.newNavCategoriesLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(this, 4))
        )

        (lazyRtoViewModel.value as RtoViewModel).rtoResponseLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, RtoResponseCallback(this))
        )

        val mBundle = arguments
        if (mBundle != null) {
            ajiohomeViewModel.processBundleData(arguments)
            // The arguments bundle stays attached to the fragment, so it is cleared once
            // processed. A later init() call, such as after the view is recreated, then finds an
            // empty bundle and does not replay the same deep link or page data.
            mBundle.clear()
        }

        cardView?.setVisibility(View.GONE)
        contentLayout?.setOnClickListener(luxeClickListener)
        ajioLogo?.setOnClickListener(luxeClickListener)
        titleText?.setOnClickListener(luxeClickListener)
        cameraIcon?.setOnClickListener(luxeClickListener)
        bannerImage?.setOnClickListener(luxeClickListener)
        cartIcon?.setOnClickListener(luxeClickListener)
        floatingIcon?.setOnClickListener(luxeClickListener)
        accountIcon?.setOnClickListener(luxeClickListener)

        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            // Lowercasing with Locale.ROOT keeps the match independent of the device language.
            // Store types other than these three get no search animation setup here.
            when (StoreUtils.getStoreType().lowercase(Locale.ROOT)) {
                "street" -> {
                    setupSearchLottie(ConfigUtils.getStreetSearchLottieJson(), StoreUtils.getStoreType())
                }
                "ajio" -> {
                    setupSearchLottie(ConfigUtils.getAjioSearchLottieJson(), StoreUtils.getStoreType())
                }
                "luxe" -> {
                    val animUrL = ConfigUtils.getLuxeSearchLottieJson()
                    footerContainer?.setOnClickListener(luxeClickListener)
                    loadingAnimation?.setOnClickListener(luxeClickListener)
                    val searchPlaceholderText = ConfigUtils.getSearchBarTextFromTopBarConfig(StoreUtils.getStoreType())
                    luxeSearchBarText?.text = searchPlaceholderText
                    footerContainer?.let {
                        // The placeholder text is passed in as the single format argument of the
                        // luxe search box description.
                        InteropUtils.setFormattedContentDescription(arrayOf<Any?>(searchPlaceholderText), 1,
                            resources.getString(R.string.acc_search_box_luxe), "format(...)", it)
                    }
                    loadingAnimation?.contentDescription = String.format(resources.getString(R.string.acc_search_box_luxe),
                        searchPlaceholderText)
                    luxeSearchBarIcon?.let {
                        Glide.with(it.context).load(ConfigUtils.getStoreIconFromTopBarConfig(StoreUtils.getStoreType())).into(it)
                    }
                    // The cache key is per store, for example "luxe_lottie_json", so animations
                    // from different stores are kept apart.
                    val animkey = StoreUtils.getStoreType() + "_lottie_json"
                    // With no animation JSON the Lottie view is hidden, and the static search
                    // container is shown in its place so the search entry still has a tap target.
                    if (animUrL.isNotEmpty()) {
                        loadingAnimation?.let {
                            it.setAnimationFromJson(
                                animUrL,
                                animkey
                            )
                            // Lottie counts repeats after the first play, so one is taken off the
                            // configured count. For example, a config of 3 gives repeatCount 2,
                            // which plays three times. A config of 0 gives -1, which Lottie treats
                            // as infinite.
                            it.repeatCount =
                                ConfigUtils.getSearchAnimationRepeatCountFromTopBarConfig(
                                    StoreUtils.getStoreType()
                                ).toInt() - 1
                        }
                    } else {
                        // Hiding the animation leaves the static search layout, which has the same
                        // click handler, as the visible entry point.
                        loadingAnimation?.gone()
                        footerContainer?.visible()
                    }
                }
            }
        }

        // Content is fetched when there is no current page id, or when a page id exists but no
        // category content is cached yet. Otherwise the content already held by the view model is
        // reused and no fetch happens.
        if (!(TextUtils.isEmpty(ajiohomeViewModel.currentPageID))) {
            val categoryContentMap = ajiohomeViewModel.getHomeCategoryContentMap()
            if (categoryContentMap.isEmpty())
                loadHomeContent(null, 0)
        } else
            loadHomeContent(null, 0)

        setupHomeViews()
        // Closing the drawer also hides the toolbar layout through toolbarListener.
        homeListener.drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                toolbarListener.hideToolbarLayout()
            }
        })

        // Attaching the tracker lets Epoxy models receive visibility callbacks as they scroll in
        // and out of view.
        val visibilityTracker = EpoxyVisibilityTracker()
        epoxyRecyclerView?.let { visibilityTracker.attach(it) }
        inAppUpdatesView = fragmentView?.findViewById(R.id.updateBottomWidget)

        luxeRefreshButton?.setOnClickListener(FragmentClickHandler(this, 1))

        ajioTitle?.setOnClickListener(FragmentClickHandler(this, 2))

        if (isNewNavigationEnabled) {
            if (ajiohomeViewModel.isHomeBase) {
                setupTopNavigation()
                // Shimmer placeholders are skipped only while isFirstLoad is true. The flag is
                // then cleared, so every later init() adds them.
                if (!isFirstLoad) ajiohomeViewModel.addShimmerItemsToTopNavigation()
                isFirstLoad = false
                if (!StoreUtils.isLuxeEnabled()) {
                    appBarLayout?.contentDescription = UiUtils.getString(R.string.acc_page_header_ajio_home)
                    // The runnable runs on the main thread 500 ms after init() returns, so it runs
                    // after the first layout pass.
                    Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(this, 5), 500)
                }
            } else {
                if (!StoreUtils.isLuxeEnabled()) {
                    appBarLayout?.contentDescription = UiUtils.getString(R.string.acc_page_header_banner_landing_page)
                    Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(this, 6), 500)
                }
            }
        } else {
            if (!StoreUtils.isLuxeEnabled()) {
                appBarLayout?.contentDescription = UiUtils.getString(R.string.acc_page_header_banner_landing_page)
                Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(this, 6), 500)
            }
        }

        cmsShimmerView = fragmentView?.findViewById(R.id.homeCmsShimmerParent)
        appBarView = fragmentView?.findViewById(R.id.fahAppBarLayout)

        // This runs after every view above is bound and the store-specific toolbar has been
        // chosen.
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            setupNewNavigation()
        }

        closeIcon?.setOnClickListener(FragmentClickHandler(this, 3))
        muteButton?.setOnClickListener(FragmentClickHandler(this, 4))
    }

}
