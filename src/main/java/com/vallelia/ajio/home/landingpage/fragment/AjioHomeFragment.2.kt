package com.vallelia.ajio.home.landingpage.fragment

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.view.BaseActivity

import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsHelper

/**
 * Landing screen that shows category tabs above an Epoxy feed and handles the luxe header buttons.
 * It registers itself as the listener for many screen callbacks, so each listed interface is
 * served by this one fragment.
 */
@AndroidEntryPoint
class AjioHomeFragment : Fragment(), GPSLocationListener, OnBackClickListener,
    LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener,
    AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener, InAppUpdateListener,
    SearchBarCameraListener, OnImageSelectionListener, ComponentCallbacks2,
    View.OnTouchListener, AjioVideoPlayerCallback {

    private var epoxyRecyclerView: EpoxyRecyclerView? = null

    lateinit var homeListener: HomeListener

    lateinit var appPreferences: AppPreferences

    private var progressIndicator: CircularProgressIndicator? = null
    private var headerTextView: TextView? = null
    private var tabLayout: TabLayout? = null
    private var floatingIcon: ImageView? = null
    private var cartIcon: ImageView? = null
    private var isCartVisible = false
    private var coachMarkCloseIcon: ImageView? = null

    private val itemList = ArrayList<Any>()
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var shimmerContainer: FrameLayout? = null

    private var currentTabPosition: Int = 0
    private val eCommerceEvents: NewEEcommerceEventsRevamp = AnalyticsManager.instance.newEEcommerceEventsRevamp
    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.instance.newCustomEventsRevamp
    /**
     * Both values are read once, when the fragment is constructed, so later changes to the
     * previous screen are not picked up here.
     */
    private val analyticsPageId = eCommerceEvents.prevScreen
    private val analyticsPageTitle = eCommerceEvents.prevScreenType
    private var gaScreenName = "home landing screen"

    lateinit var ajiohomeViewModel: AjioHomeViewModel

    /**
     * The view model is created on first read, not at construction, because viewModels() needs the
     * fragment attached to its activity.
     */
    private val searchViewModel by lazy { viewModels<SearchViewModel>().value }

    private val locationViewModel by lazy {
        viewModels<LocationViewModel>().value
    }

    private val cartViewModel by lazy {
        viewModels<CartViewModel>().value
    }

    private val permissionManager: PermissionManager

    /**
     * Runs while the fragment is being constructed, so the notification request is set up before
     * any lifecycle callback and does not depend on the view.
     */
    init {
        permissionManager = PermissionManager.from(this).init().request(Permission.Notification)
            .rationaleTrigger(PermissionTrigger.SESSIONS)
    }

    private val notificationViewModel by lazy {
        viewModels<NotificationViewModel>().value
    }

    private val closetViewModel by lazy {
        viewModels<ClosetViewModel>().value
    }

    private val addressViewModel by lazy {
        viewModels<AddressViewModel>().value
    }

    private val mStoreViewModel by lazy {
        viewModels<StoreViewModel>().value
    }

    private val videoPlayerViewModel by lazy {
        viewModels<VideoPlayerViewModel>().value
    }

    private var isBottomNavVisible = true
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeping one Runnable instance lets the same object be passed to removeCallbacks to cancel a
     * pending scroll.
     */
    private val pendingRunnable = Runnable { scrollToTopRecylerView() }
    private var videoUrl: String? = ""
    private var videoModel = VideoModel()
    private val savedArguments = Bundle()

    private var clusterId: String? = ""
    /**
     * A one-shot flag. Each tab selection scrolls the feed to the top and then resets this to
     * true, so setting it to false skips the scroll for the next selection only.
     */
    private var ignoreTabSelection = true

    private val rvListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LoggingUtils.d("LPF", "onReceive")
            // Recently viewed products are refetched only while that section is enabled, so the
            // broadcast does nothing otherwise.
            if (ajiohomeViewModel.isRVEnabled) {
                ajiohomeViewModel.fetchRVProducts()
            }
        }
    }

    private val componentClickListener: OnComponentClickListener =
        object : OnComponentClickListener {
            override fun onComponentClick(landingItemInfo: LandingItemInfo?) {
                if (landingItemInfo != null) {
                    // The luxe footer back-to-top item scrolls the feed and returns, so it never
                    // reaches the navigation in onItemClick.
                    if (landingItemInfo.typeCode != null && landingItemInfo.typeCode == "luxehomefooterbacktotop") {
                        val needToRecyclerViewScroll = epoxyRecyclerView?.let {
                            val run = Runnable {
                                it.stopScroll()
                                it.smoothScrollToPosition(0)
                            }
                            // The fragment is checked when the Runnable is built, not when it
                            // runs. A fragment that is not added, or is being removed, posts
                            // nothing.
                            return@let run.takeIf { this@AjioHomeFragment.isAdded && !this@AjioHomeFragment.isRemoving }
                        }
                        needToRecyclerViewScroll?.let {
                            epoxyRecyclerView?.post(
                                it
                            )
                        }
                        return
                    }
                    startActivity(landingItemInfo, ajiohomeViewModel.onItemClick(landingItemInfo))
                }
            }

            override fun onVideoComponentClick(videoUrl: String?) {
                val intent = Intent(context, CustomVideoPlayerActivity::class.java)
                intent.putExtra("VIDEO_URL", videoUrl)
                startActivity(intent)
                // The slide transition is applied only when the host is a BaseActivity. Other
                // hosts keep the default animation.
                if (context is BaseActivity<*>) {
                    (context as BaseActivity<*>?)!!.overridePendingTransition(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_top
                    )
                }
            }

            override fun onNewsLetterSubscriptionClosed(position: Int) {
            }
        }

    private val onGAEventHandlerListener: GaEventHandlerListener = GaEventHandlerListener()
    private val onGACuratedWidgetOptionsEventHandlerListener: GaCuratedWidgetOptionsEventHandlerListener =
        GaCuratedWidgetOptionsEventHandlerListener()

    private val neNavCategoryTabListner = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // The icon and description are updated only when the position has a category.
                // Content still loads and analytics still fire when it does not.
                if (ajiohomeViewModel.getNewNavigationCategories()?.get(tab.position) != null) {
                    it.customView?.let { customView ->
                        if (ajiohomeViewModel.getNewNavigationCategories()!![tab.position].defaultNode) {
                            homeListener.setRevampTabDataAt(0, "/switch-stores")
                            val categoryImgView =
                                customView.findViewById<ImageView>(R.id.category_img)
                            customView.contentDescription =
                                UiUtils.getString(R.string.acc_top_navigation_active_home)

                            if (StoreUtils.isLuxeEnabled()) {
                                categoryImgView?.setImageResource(R.drawable.luxe_home_selected_nav)
                                updateHomeTab(true)
                            } else {
                                categoryImgView?.setImageResource(R.drawable.home_selected_ajio_tab)
                                loadAjioTabIcon(true)
                            }

                        } else {
                            val categories = ajiohomeViewModel.getNewNavigationCategories()
                            customView.contentDescription = categories?.get(tab.position)?.activeAltText
                        }
                    }
                }

                currentTabPosition = tab.position

                ajiohomeViewModel.setCurrentTabSelected(currentTabPosition)
                ajiohomeViewModel.setCurrentTabPosition(currentTabPosition)


                // The shimmer starts before loading so a placeholder shows while the new category
                // content arrives.
                UiUtils.startShimmer(shimmerLayout, shimmerContainer)

                loadCategoryContent(currentTabPosition)
                // Position 0 is treated as home and does not count as a tab change.
                if (tab.position != 0) ajiohomeViewModel.setTabChanged()
                val nativeCategoryDetail =
                    ajiohomeViewModel.getNewNavigationCategories()?.get(tab.position)
                // Home reports fixed "Home" and "Home.png" values. Other tabs report the category
                // name and image, or empty strings if the category is missing.
                if (tab.position == 0) {
                    trackBannerImpressionForTopCategory(
                        "Home", "Home.png", tab.position, true
                    )
                } else {
                    trackBannerImpressionForTopCategory(
                        nativeCategoryDetail?.nativeCategoryName ?: "",
                        nativeCategoryDetail?.imgUrlForTab ?: "", tab.position,
                        true
                    )
                }
            }
            if (ignoreTabSelection) scrollToTopRecylerView()
            ignoreTabSelection = true
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                if (it.customView != null) {
                    if (ajiohomeViewModel.getNewNavigationCategories()?.get(tab.position) != null) {
                        it.customView?.let { customView ->
                            if (ajiohomeViewModel.getNewNavigationCategories()!![tab.position].defaultNode) {
                                homeListener.setRevampTabDataAt(0, "/home")
                                customView.contentDescription =
                                    UiUtils.getString(R.string.acc_top_navigation_inactive_home)
                                val categoryImgView =
                                    customView.findViewById<ImageView>(R.id.category_img)
                                if (StoreUtils.isLuxeEnabled()) {
                                    categoryImgView?.setImageResource(R.drawable.luxe_home_unselected)
                                    updateHomeTab(false)
                                } else {
                                    categoryImgView?.setImageResource(R.drawable.ajio_home_unselected_nav)
                                    loadAjioTabIcon(false)
                                }
                            } else {
                                val categories = ajiohomeViewModel.getNewNavigationCategories()
                                val category = categories?.get(tab.position)
                                customView.contentDescription = category?.inactiveAltText
                            }

                        }
                    }
                }
            }

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Tabs used when the luxe home categories are shown. Reselecting a tab runs the full selection
     * again, so it reloads the content and scrolls to the top.
     */
    private val homeLuxeCategoriesOnSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                if (LuxeUtil.isLuxeEnabled()) {
                    tabLayout?.setSelectedTabIndicator(R.drawable.tab_indicator_luxe)
                }
                homeListener.setRevampTabDataAt(0, "/home")
                updateHomeTab(false)
                val position = this.position
                ajiohomeViewModel.setCurrentTabSelected(position)
                ajiohomeViewModel.setCurrentTabPosition(position)
                val view = this.customView
                val textView = view?.findViewById<TextView>(R.id.tvTabTitle)

                // The interaction is tracked only while isCartVisible is set.
                if (isCartVisible) {
                    AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                        textView?.text?.toString(),
                        "LuxeHome", "landing screen"
                    )
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "LuxeHome", textView?.text.toString(),
                        "navigation_click", AnalyticsHelper.getScreenName(
                            AnalyticsManager.Companion
                        ), "home landing screen",
                        analyticsPageId, null, analyticsPageTitle
                    )
                }

                applyFontStyle(textView, true)
                // The selected tab title is saved in preferences as the current luxe page.
                appPreferences.setLuxSelectedPage(textView?.text?.toString())

                loadCategoryContent(position)

                if (ignoreTabSelection) scrollToTopRecylerView()
                ignoreTabSelection = true
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val view = tab?.customView
            val textView = view?.findViewById<TextView>(R.id.tvTabTitle)
            applyFontStyle(textView, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            onTabSelected(tab)
        }

    }

    // Handles clicks on the luxe header views
    private val luxeClickListener = View.OnClickListener { v: View? ->

        val id: Int
        if (null != v) {
            id = v.id
            when (id) {
                R.id.luxeStoreFront -> {
                    AnalyticsManager.instance.newEEcommerceEventsRevamp.pushStoreFlipEvent(
                        EventAction.STORE_FLIP, context,
                        (activity as MainActivity?)!!
                    )
                    // Without the initial permissions, the user is asked for them and the store is
                    // not switched. The switch only happens once they are granted.
                    if (!PermissionChecker.checkPermissionsGrantedStatus(
                            requireActivity(),
                            AppConstants.Permission.INITIAL_PERMISSION
                        )
                    ) {
                        permissionManager
                            .setInViewConfig(requireActivity(), id)
                            .rationaleTrigger(PermissionTrigger.ALWAYS)
                            .callback(object : PermissionManager.ManagerCallback {

                            }).ask()
                    } else {
                        // Flips the store: luxe becomes the main store and any other store becomes
                        // luxe. The saved tab position is cleared so the new store opens on its
                        // default tab.
                        if (StoreUtils.isLuxeEnabled()) {
                            appPreferences.changeStore(AppConstants.AJIO_STORE, true)

                        } else {
                            appPreferences.changeStore(AppConstants.LUXE_STORE, true)
                        }
                        appPreferences.isShowAppRating = true
                        appPreferences.removeCurrentTabPosition()
                        appPreferences.isLuxeHome = true
                        (activity as HomeActivity)?.switchToLuxeStore()
                        // HomeActivity is started again so the switched store is rebuilt from
                        // scratch.
                        val intent = Intent(activity, HomeActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_ANIMATION_ON_LOAD)
                        startActivity(intent)
                    }
                }

                R.id.luxeLocationContainer -> {
                    eCommerceEvents.pushAddressChangeEvent(
                        locationViewModel.customerLocation,
                        EventAction.HOME_TO_HEADER,
                        AppConstants.AnalyticScreenNames.ADDRESS_DETAIL_SCREEN
                    )
                    val updateFragmentIntent = Intent(activity, MyAddressActivity::class.java)
                    updateFragmentIntent.putExtra(
                        AppConstants.OPEN_FROM_HOME,
                        true
                    )
                    // The chosen address comes back through onActivityResult with
                    // MyAddressFragment.REQUEST_CODE.
                    startActivityForResult(updateFragmentIntent, MyAddressFragment.REQUEST_CODE)
                }

                R.id.luxeSearchContainer -> {
                    AnalyticsManager.instance.gtmEvents.pushLuxeSearchEvent(gaScreenName)
                    HomeActivity.setIsSearchNavigationFromHome(true)
                    (activity as HomeActivity?)!!.openSearchScreen("")
                }

                R.id.luxeBagContainer -> {
                    (activity as? HomeActivity)?.isSwitchStoreFromHome =
                        false
                    AnalyticsManager.instance.gtmEvents.pushLuxeWishlistEvent(gaScreenName)
                    (activity as HomeActivity?)!!.openBagScreen()
                }

                R.id.luxeWishListContainer -> {
                    (activity as? HomeActivity)?.isSwitchStoreFromHome =
                        false
                    AnalyticsManager.instance.gtmEvents.pushLuxeBagEvent(gaScreenName)
                    (activity as HomeActivity?)!!.openWishListScreen(false)
                }
            }

        }
    }

    /**
     * The config is read on first access and cached, so later config changes are not seen through
     * this value.
     */
    private val googleDdlEnabledLazy = lazy { ConfigUtils.isDdLEnabledForMe() }

    companion object {
        // The street store needs its own image search flag on top of the global one
        @JvmStatic
        fun isImageSearchEnabled(): Boolean {
            // When the street store is active, both the global flag and the street flag must be
            // on. Otherwise only the global flag counts.
            return if (StoreUtils.isStreetEnabled()) {
                ConfigUtils.isImageSearchEnabled() && ConfigUtils.isImageSearchEnabledForStreet()
            } else {
                ConfigUtils.isImageSearchEnabled()
            }
        }
    }

}
