package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.OnTouchListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.adapter.revamp.CategoryController
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.view.PermissionsBottomSheetDialogFragment
import com.vallelia.ajio.home.landingpage.widgets.GPSLocation
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.AjioHomeRunnable
import unnamed.DropdownClickListener

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener, OnBackClickListener,
    LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener,
    UIDelegateListener, AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener,
    InAppUpdateListener, SearchBarCameraListener, OnImageSelectionListener,
    ComponentCallbacks2, OnTouchListener, AjioVideoPlayerCallback {

    private var appBarView: View? = null
    private var dropdownIcon: AjioImageView? = null
    private var recyclerView: RecyclerView? = null
    private var coachMarkEnabled: Boolean? = null
    private var shimmerContainer: FrameLayout? = null
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var isBackPressed = false
    private val componentClickListener = object : OnComponentClickListener {}

    private var appBarLayout: AppBarLayout? = null
    private var tabLayout: TabLayout? = null
    private var logoImage: AjioImageView? = null
    private var ajioTitle: AjioTextView? = null
    private var bottomBarLayout: ConstraintLayout? = null
    private var titleTextView: TextView? = null
    private var headerLayout: ConstraintLayout? = null
    private var lastUpdateTime: Long = 0
    private var gpsLocation: GPSLocation? = null
    private var locationText: AjioTextView? = null

    private var epoxyRecyclerView: EpoxyRecyclerView? = null

    private var videoModel: VideoModel? = null

    private var pendingItems: ArrayList<String>? = null
    private var loadingView: View? = null
    private var cmsShimmerView: View? = null
    private var permissionsDialog: PermissionsBottomSheetDialogFragment? = null
    private var playbackPosition: Long = 0
    private var videoPlayer: AjioVideoPlayer? = null
    private var videoUrl: String? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val pendingRunnable: AjioHomeRunnable = AjioHomeRunnable(this, 7)
    private var isVideoMuted: Boolean = true
    private lateinit var appPreferences: AppPreferences
    private val gaEventHandlerListener = object : OnGAEventHandlerListener {}
    private val luxeClickListener = DropdownClickListener(this)

    private lateinit var ajiohomeViewModel: AjioHomeViewModel
    private lateinit var homeListener: HomeListener
    private val eCommerceEvents: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp

    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    private var bottomNavLayout: ConstraintLayout? = null

    private var contentCache: HashMap<Any?, Any?>? = null

    private var categoryController: CategoryController? = null

    private var ajioLogo: ImageView? = null
    private var gaScreenName: String? = null
    private var bottomContainer: ConstraintLayout? = null

    /**
     * Sends three screen events per call (CleverTap, GTM open-screen, custom screen view) and
     * records the chosen screen name in gaScreenName.
     */
    fun trackPageView(pageType : String) {
        ajiohomeViewModel.pushPageViewedClevertapEvent()
        val pageTypeBundle = Bundle()
        pageTypeBundle.putString("page_type", pageType)
        pageTypeBundle.putString("ecomm_pageType", "home")
        pageTypeBundle.putString("akamai_personalization", ajiohomeViewModel.getAkamaiPersonalization())
        pageTypeBundle.putInt("number_of_items_on_cart", appPreferences.cartCount)
        // For pageType "Men" off the home screen this gives "landing screen/sis-Men".
        val screenViewSource = if (ajiohomeViewModel.isHomeScreen())
            "home landing screen" else "landing screen/sis-" + pageType
        AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent(screenViewSource, pageTypeBundle)
        val bundle = Bundle()
        // This bundle, with the banner count, is sent only in the user-landing branch; the other
        // two branches pass null.
        bundle?.putString("page_type", pageType)
        bundle?.putInt("no_of_banners", ajiohomeViewModel.getTotalBanner())

        if (customEvents.isUserLanding()) {
            gaScreenName = "landing screen"
            customEvents.newPushCustomScreenView("landing screen",
                "landing screen", eCommerceEvents.prevScreen, bundle, eCommerceEvents.prevScreenType)
        } else {
            if(pageType == "Stores"){
                // "Stores" becomes "stores landing screen"; any other non-landing page type is
                // reported as "home landing screen".
                var newPageType = pageType.lowercase()
                newPageType += " landing screen"
                gaScreenName = newPageType
                customEvents.newPushCustomScreenView(newPageType,
                    "landing screen", eCommerceEvents.prevScreen, null, eCommerceEvents.prevScreenType)
            } else {
                gaScreenName = "home landing screen"
                customEvents.newPushCustomScreenView(
                    "home landing screen",
                    "home landing screen", eCommerceEvents.prevScreen, null, eCommerceEvents.prevScreenType
                )
            }
        }
        // Unlike the screen name, this keeps the page type's case, so "Stores" gives "Stores
        // landing screen".
        var pageType1 = pageType
        pageType1 += " landing screen"
        AppUtils.checkForCore(pageType1, "new ui");
    }

    /**
     * The load time goes under "screen_load"; the page name follows the same home/sis rule as
     * trackPageView.
     */
    fun trackScreenLoad(time : Float, pageType : String) {
        val bundle = Bundle()
        bundle.putFloat("screen_load", time)
        val pageNameInfo = if(ajiohomeViewModel.isHomeScreen())
            "home landing screen" else "landing screen/sis-" + pageType
        val screenInfo = if (ajiohomeViewModel.isHomeScreen()) "home landing screen" else "landing screen"
        customEvents.newPushCustomEvent(customEvents.PAGELOAD, pageNameInfo, "",
            customEvents.PAGE_LOAD, pageNameInfo, screenInfo, eCommerceEvents.prevScreen, bundle,
            eCommerceEvents.prevScreenType)

    }

    /**
     * A controller is created only while the RecyclerView has no adapter; after that
     * categoryController must stay non-null, since the update branches use !!.
     */
    fun updateTabContent(data: HomeContentData?, position: Int) {
        if (data != null) {
            loadHomeCategoriesAndMenu()
            if(LuxeUtil.isLuxeEnabled()) {
                appBarLayout?.visible()
            } else if (!ajiohomeViewModel.isHomeBase() && !ajiohomeViewModel.canShowTopAjioLogo()) {
                logoImage?.gone()
                titleTextView?.text = ajiohomeViewModel.getPageTitleMap()[position]
                titleTextView?.visible()
                appBarLayout?.visible()
            }
            // One-shot flag: cleared before scrolling so only the first content update after a
            // back press jumps to the top.
            if (isBackPressed) {
                isBackPressed = false
                epoxyRecyclerView?.scrollTo(0, 0)
            }
            if (epoxyRecyclerView?.adapter == null) {
                categoryController = CategoryController(componentClickListener, requireContext(), this, this, gaEventHandlerListener)
                categoryController?.setStoreCat(ajiohomeViewModel.getPageTitle(position))
                categoryController?.setStoreName(if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe")
                categoryController?.setData(data)
                // Non-null data attaches the controller's adapter directly; the null-data branch
                // below uses setController instead.
                epoxyRecyclerView?.adapter = categoryController!!.getAdapter()
            } else {
                categoryController!!.setStoreCat(ajiohomeViewModel.getPageTitle(position))
                categoryController?.setStoreName(if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe")
                categoryController!!.setData(data)
            }
            // The current tab position is recorded only when data is non-null.
            ajiohomeViewModel.setCurrentTabPosition(position)

        } else {
            if (appBarLayout?.visibility != View.VISIBLE)
                appBarLayout?.visible()

            if (epoxyRecyclerView?.adapter == null) {
                categoryController =
                    CategoryController(componentClickListener, requireContext(), this, this, gaEventHandlerListener)
                categoryController?.setStoreCat(ajiohomeViewModel.getPageTitle(position))
                categoryController?.setStoreName(if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe")
                categoryController!!.setData(data)
                epoxyRecyclerView?.setController(categoryController!!)
            } else {
                categoryController!!.setStoreCat(ajiohomeViewModel.getPageTitle(position))
                categoryController?.setStoreName(if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe")
                categoryController!!.setData(data)
            }
        }
        if((ajiohomeViewModel.isHomeBase() || ajiohomeViewModel.canShowTopAjioLogo()) && !LuxeUtil.isLuxeEnabled()) {
            if (logoImage?.visibility != View.VISIBLE)
                logoImage?.visible()
        }
        // The dropdown needs coachMarkEnabled true, a home base page, store switching and the Luxe
        // master flag; it is never hidden here once shown.
        var b = (coachMarkEnabled == true)
        if (b) b = (ajiohomeViewModel.isHomeBase() && isStoreSwitchEnabled())
        if (LuxeUtil.isLuxeMasterFlagEnable() && b) {
            dropdownIcon?.visible()
            dropdownIcon?.setOnClickListener(luxeClickListener)
        }
        val storeType = StoreUtils.getStoreType()
        if (isStoreSwitchEnabled() && ajiohomeViewModel.isHomeBase() && ajiohomeViewModel.isCoachMarkForStore(
                storeType
            )
        ) homeListener.showStoreCoachMark(StoreUtils.getStoreType(), this)

    }

    fun requestPermissionsIfNeeded() {
        // Fragment.requestPermissions throws when the fragment is not attached, so nothing happens
        // before attach.
        if(isAdded) {
            // The runtime request runs only on API 23+ with pending items; otherwise the dialog is
            // dismissed and the location saved straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingItems != null && pendingItems!!.isNotEmpty()) {
                requestPermissions(pendingItems!!.toTypedArray(), 1771)
            } else {
                permissionsDialog?.dismissAllowingStateLoss()
                this.saveLocationSafely()
            }
        }
    }

    /**
     * Removing pendingRunnable first keeps it from firing against a released player.
     */
    fun stopVideo() {
        lastUpdateTime = 0
        handler.removeCallbacks(pendingRunnable)
        videoPlayer?.releasePlayer()
    }

    fun saveLocationSafely() {
        // A SecurityException from saving the location is only logged, never rethrown.
        try {
            if (gpsLocation != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Location is saved only once no permission requests are pending
                    if (pendingItems != null && pendingItems!!.isNotEmpty()) {
                        return
                    }
                }
                gpsLocation?.saveLocation()
            }
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }

    fun saveVideoState(key: String) {
        // With no player, the position falls back to 0, while the VideoModel gets null index and
        // position.
        playbackPosition = (videoPlayer?.player?.getCurrentPosition() ?: 0)
        videoModel = VideoModel(
            videoUrl,
            videoPlayer?.player?.getCurrentMediaItemIndex(),
            videoPlayer?.player?.getCurrentPosition(),
            isVideoMuted
        )
        // Stored per key, so saving again under the same key replaces the earlier state.
        AjioVideoUtil.videoMap[key] = videoModel
    }

    fun updateLayoutMargins() {
        if (StoreUtils.isLuxeEnabled()) {
            ajioTitle?.gone()
            locationText?.visible()
        } else {
            ajioTitle?.visible()
            locationText?.gone()
            // 150dp is used only when appBarLayout is null; an app bar not yet measured gives
            // height 0.
            val topMargin: Number = appBarLayout?.height ?: UiUtils.getPixelValueFromDp(150f)
            // loadingView must be non-null and inside a CoordinatorLayout here, or this cast
            // throws.
            val loadingLp =
                loadingView?.getLayoutParams() as CoordinatorLayout.LayoutParams
            loadingLp.setMargins(0, topMargin.toInt(), 0, 0)
            loadingView?.setLayoutParams(loadingLp)
            // cmsShimmerView gets the same params instance, so both views share one margin object.
            cmsShimmerView?.setLayoutParams(loadingLp)

            val margin = 0
            val topMarginRecycler =
                UiUtils.getPixelValueFromDp(200f)
            val bottomNavParams =
                bottomNavLayout?.getLayoutParams() as ConstraintLayout.LayoutParams
            // Only the top margin is set, to 200dp; the other sides become 0.
            bottomNavParams.setMargins(margin, topMarginRecycler.toInt(), margin, margin)
            bottomNavLayout?.setLayoutParams(bottomNavParams)
        }
        // Runs on a later turn of appBarView's message queue, after the changes above; nothing is
        // posted when appBarView is null.
        appBarView?.post(AjioHomeRunnable(this, 8))
    }

    fun setRecentlyViewed(obj: List<Any?>?) {
        if (this.categoryController != null) {
            LoggingUtils.d("LandingPageFragment", "Setting RV data to the LP Adapter")
            // Recently viewed data that arrives before the controller exists is dropped, only a
            // log line is written.
            this.categoryController!!.setRecentlyViewedProds(obj, contentCache)
        } else {
            LoggingUtils.d("LandingPageFragment", "NULL LP Adapter")
        }
    }

}
