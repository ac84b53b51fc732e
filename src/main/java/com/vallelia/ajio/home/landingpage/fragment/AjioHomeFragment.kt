/*
 * Shows the landing page for the Ajio, Luxe and Street stores, and swaps its toolbars, category
 * tabs and content as the active store and the navigation config change. onCreate builds the home
 * view model and the shared CMS view delegate. onViewCreated calls init, which binds the views,
 * wires their clicks and registers observers on the view models' LiveData. Content arrives by one
 * of two paths: refreshHomeData sends a CMS request whose response onCmsResponse renders into the
 * plain RecyclerView, while updateTabContent renders category content into the Epoxy list through
 * CategoryController. ajiohomeViewModel holds the shared page state, mainly currentPageID,
 * isHomeBase, currentTabPosition and currentTabSelected, where -1 means no tab. The same fragment
 * also runs a draggable floating GIF, image or video banner, the on-start permission and location
 * flow, coach marks, analytics and in-app update callbacks.
 */
package com.vallelia.ajio.home.landingpage.fragment

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.home.landingpage.adapter.revamp.CategoryController
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.landingpage.view.PermissionsBottomSheetDialogFragment
import com.vallelia.ajio.home.landingpage.widgets.GPSLocation
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.home.viewmodel.LocationViewModel
import com.vallelia.ajio.home.viewmodel.StoreViewModel
import com.vallelia.ajio.home.viewmodel.VideoPlayerViewModel
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.rto.RtoViewModel
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.RequestCodes
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AjioHomeRunnable
import unnamed.FragmentClickHandler
import unnamed.GoogleDdlHelper
import unnamed.HomeViewModelProvider
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseActivity
import unnamed.AnalyticsHelper
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.earlyaccess.EarlyAccessViewModel
import com.vallelia.ajio.notifications.data.NotificationViewModel
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import unnamed.AnalyticsTabSource
import unnamed.ColorResolver
import android.text.TextUtils
import com.getkeepsafe.taptargetview.TapTargetView
import com.vallelia.ajio.analytics.events.FacebookSDKHelper
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.ApiResponse
import com.vallelia.ajio.utility.CoachMarkUtils
import com.vallelia.ajio.utility.NavigationRevampUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.visible
import kotlin.jvm.internal.Ref
import unnamed.ConfigFlagUtil
import unnamed.FragmentRefRunnable
import unnamed.FragmentRunnable
import unnamed.ViewRunnable
import androidx.core.app.ActivityOptionsCompat
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.devsettings.CMSPreviewInfo
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.activity.NewAjioStoryActivity
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.plp.CropImageFragment
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import android.os.Build
import android.view.View.OnTouchListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.vallelia.ajio.services.data.Home.HomeContentData
import timber.log.Timber
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.CountDownTimer
import android.view.ViewGroup
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import java.util.ArrayList
import unnamed.AnalyticsEvents
import android.content.IntentFilter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.bumptech.glide.Glide
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.CartViewModel
import java.util.HashMap
import java.util.Locale
import kotlin.Lazy
import unnamed.AjioHomeFragmentCallback
import unnamed.AppUpdateCallbackHandler
import unnamed.AppUpdateWidgetPosObserver
import unnamed.AjioHomeTabSelector
import unnamed.AjioHomeUserTypeCallback
import unnamed.BannerAdObserver
import unnamed.ClosetDataCallbackHandler2
import unnamed.FilterBannerObserver
import unnamed.FilterObserver
import unnamed.GpsDataObserver
import unnamed.HomeContentObserver
import unnamed.HomeDataCallbackHandler
import unnamed.HomeDataObserver
import unnamed.HomeProductsCallbackLambda
import unnamed.HomeStartPermissionCheck
import unnamed.InteropUtils
import unnamed.ObserverWrapper
import unnamed.OrderListObserver
import unnamed.PageLinkCallback
import unnamed.PincodeCheckCallback
import unnamed.RtoResponseCallback
import unnamed.WishListObserver
import unnamed.readConfigFlag
import android.app.Activity
import com.drarorel.ril.core.utils.CoreUtils
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.listener.BackButtonHandlerInterface
import com.vallelia.ajio.plp.ImageSearchHelper
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.utility.getVideoName
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.RecyclerViewRunnable
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.media3.common.util.Util
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.gson.Gson
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import java.io.File
import unnamed.LocationSettingsCallback
import unnamed.ParcelableReader
import android.annotation.SuppressLint
import android.os.Message
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.vallelia.ajio.analytics.handler.AnalylticsGAHolderForProduct
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.login.CustomerStoreType
import com.vallelia.ajio.search.data.SearchTrack
import com.vallelia.ajio.startup.StartTimeObj
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.videoPlayer.MediaAction
import kotlin.math.abs
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.videoPlayer.player.VideoAutoPlayHelper
import unnamed.RemoteConfigReader
import android.widget.Toast
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import com.vallelia.ajio.kmm.shared.model.home.CMSData
import com.vallelia.ajio.kmm.shared.model.home.VideoSetting
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.utility.BannerAdsUtils
import com.vallelia.ajio.kmm.shared.Platform
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.view.ParentFragments
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.viewmodel.UserViewModel




/**
 * The fragment implements many listener interfaces, so child views, the video player, dialogs and
 * the update widget call straight back into it instead of going through separate objects. onAttach
 * requires the host context to implement ActivityFragmentListener, TabListener, ToolbarListener,
 * HomeListener and OnFragmentInteractionListener, and throws when one is missing.
 * AndroidEntryPoint makes the fragment a Hilt entry point, so it can receive injected
 * dependencies.
 */
@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(),
    GPSLocationListener,
    OnBackClickListener,
    LuxeFooterClickListener,
    StoreCoachMarkFragment.OnStoreBSListener,
    UIDelegateListener,
    AppSoftUpdateClickListener,
    LuxeFooterClickBackToTopListener,
    InAppUpdateListener,
    SearchBarCameraListener,
    OnImageSelectionListener,
    ComponentCallbacks2,
    View.OnTouchListener,
    AjioVideoPlayerCallback {
    var loadingAnimation: LottieAnimationView? = null
    /**
     * Created in onCreate through ViewModelFactory, and the same instance is stored in
     * ajiohomeViewModel. Neither property may be read before onCreate has run; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var homeViewModel: AjioHomeViewModel
    var appBarLayout: AppBarLayout? = null
    var constraintLayout: ConstraintLayout? = null
    private val fragmentClickHandler: FragmentClickHandler = FragmentClickHandler(this, 0)
    private lateinit var application: Application
    private lateinit var bottomBarContainer: ConstraintLayout
    /**
     * Resolved on the first read of closetViewModel, whose getter casts the value to
     * NewClosetViewModel on every read.
     */
    private val closetViewModelLazy: Lazy<*> = lazy(HomeViewModelProvider(this, 3))

    val addressViewModelLazy: Lazy<AddressViewModel> = lazy { HomeViewModelProvider(this, 0)() as AddressViewModel }

    var elapsedTime: Long = 0L

    /**
     * refreshHomeData sets this to false when it makes no banner ads call, and onCmsResponse sets
     * it back to null after each successful CMS render.
     */
    var cmsDataFlag: Boolean? = null

    lateinit var appPreferences: AppPreferences

    lateinit var categoryController: CategoryController

    /**
     * Created in onCreate only when isGoogleDdlEnabled is true. onStart registers it on prefs, and
     * onStop unregisters it and sets it to null, so after a stop onStart finds nothing to register
     * until onCreate runs again.
     */
    var googleDdlHelper: GoogleDdlHelper? = null

    /**
     * The config check runs once per fragment instance. isGoogleDdlEnabled reads the result and
     * casts it to Boolean.
     */
    val googleDdlEnabledLazy: Lazy<*> = lazy { ConfigUtils.isDdLEnabledForMe() }
    /**
     * The first banner of the CMS floating widget, set in onCreate's sibling onCmsResponse for
     * each success. checkBannerVisibility keeps the floating layout hidden and showFloatingBanner
     * does nothing while it is null.
     */
    var bannerData: BannerData? = null
    // the provider picks what it creates from the index it is given
    val earlyAccessViewModel = lazy(HomeViewModelProvider(this, 4))


    /**
     * Scoped to the activity, so this RTO view model and its data are shared with other fragments
     * of the same host activity. It is not tied to this fragment's lifetime.
     */
    private val lazyRtoViewModel = activityViewModels<RtoViewModel>()

    private val lazyEventsSection by lazy(HomeViewModelProvider(this, 9))

    val bannerAdViewModelLazy = lazy(HomeViewModelProvider(this, 1))
    /**
     * onDestroyView writes the previous screen name and type into this instance. Every custom
     * screen view and page load event sent here reads prevScreen and prevScreenType from it.
     */
    private var eCommerceEvents: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp

    var customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    /**
     * Both values are read once, when the fragment is constructed, so later changes to the
     * previous screen are not picked up here.
     * Evaluates to "AjioHomeFragment" and is sent as the page id with the tab analytics.
     */
    var analyticsPageId : String = "AjioHomeFragment"
    var analyticsPageTitle : String = "AjioHomeFragment"
    /**
     * trackPageView sets this to the screen name it last sent. onDestroyView then hands it on as
     * the previous screen for whatever screen opens next.
     */
    var gaScreenName: String = ""

    val searchViewModelLazy: Lazy<SearchViewModel> = lazy { HomeViewModelProvider(this, 10)() as SearchViewModel }
    lateinit var splashLayout: ConstraintLayout
    var errorTitleText: AjioTextView? = null
    var errorDescText: AjioTextView? = null

    /**
     * Resolves a fragment-scoped OrderListViewModel. getOrders starts background loads through it,
     * and init observes its order list.
     */
    val lazyLocation = lazy { ViewModelProvider(this)[OrderListViewModel::class.java] }

    /**
     * Built in onCreateView from homeViewModel.bundle and saved back into that bundle in
     * onDestroyView. Because the bundle lives in the view model, scroll positions survive the view
     * being rebuilt.
     */
    lateinit var scrollStateHolder: ScrollStateHolder
  /**
   * Backs userViewModel. The provider's result is cast to UserViewModel, so the provider must
   * return that type for index 12.
   */
  private val lazyCart: Lazy<UserViewModel> = lazy { HomeViewModelProvider(this, 12)() as UserViewModel }

    /**
     * Built in the init block during construction for the notification permission, with a sessions
     * rationale trigger. init() later passes it a HomeStartPermissionCheck through
     * checkPermission.
     */
    val permissionManager: PermissionManager
    var notificationViewModelLazy: Lazy<NotificationViewModel> = lazy { HomeViewModelProvider(this, 7)() as NotificationViewModel }
    private lateinit var cmsViewDelegate: CommonCmsViewDelegate
    lateinit var prefs: SharedPreferences
    private val lazyStoreHelper: Lazy<*> = lazy(HomeViewModelProvider(this, 5))
  /**
   * Backs userInformation. The provider's result is cast to UserInformation, so the provider must
   * return that type for index 11.
   */
  private val lazyPlayer: Lazy<UserInformation> = lazy { HomeViewModelProvider(this, 11)() as UserInformation }
    var cardView: CardView? = null
    lateinit var progressIndicator: CircularProgressIndicator
    var contentLayout: LinearLayout? = null
    /**
     * A handler on the main looper that carries the floating video's playback runnable.
     * isPlayingChanged posts the runnable and stopVideo removes it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * One bundle reused across view rebuilds. onDestroyView puts the list layout manager's state
     * into it under "IDEAL_KEY" and hands the bundle to the view model.
     */
    private val savedArguments = Bundle()
    /**
     * The list reference never changes; only its contents can. itemList2 and pendingItems, by
     * contrast, can be null, so null there must be handled apart from an empty list.
     */
    //Luxe Elements
    var itemList: ArrayList<Any> = arrayListOf()
    var itemList2: ArrayList<Any>? = arrayListOf()
    // Fragment Components
    var recyclerView: RecyclerView? = null
    var epoxyRecyclerView: EpoxyRecyclerView? = null
    var bannerLayout: ConstraintLayout? = null
    lateinit var progressText: TextView
    /**
     * setRecentlyViewed passes this to the Epoxy controller with an unchecked cast to
     * HashMap<String, String>.
     */
    var contentCache: HashMap<Any, Any>? = null
    lateinit var overlayView: View

    /**
     * The position last chosen in the new navigation tab bar. The tab listener copies it into both
     * currentTabSelected and currentTabPosition of the view model.
     */
    var currentTabPosition: Int = 0
    val pendingRunnable = Runnable { scrollToTopRecylerView() }
    var refereeUIDelegate: RefereeUIDelegate? = null

    var permissionsDialog: PermissionsBottomSheetDialogFragment? = null
    /**
     * Created in onCreate. If construction throws, the error is only logged and the field stays
     * null, and every use below is null-safe.
     */
    var multiVideoPlayer: AjioMultiVideoPlayer? = null
    /**
     * The floating widget's player. onCmsResponse releases the old player and builds a new one for
     * each VIDEO banner; before the first VIDEO banner it is null and all player calls are
     * skipped.
     */
    var videoPlayer: AjioVideoPlayer? = null
    lateinit var coachIcon: ImageView
    lateinit var coachMarkTitleTxt: TextView
    lateinit var coachMarkSubTitleTxt: TextView
    var coachMarkCloseIcon: ImageView? = null
    var muteButton: ImageView? = null

    private lateinit var fragmentInteractionListener: OnFragmentInteractionListener
    /**
     * Created by checkMandatoryPermissions when the mandatory on-start permission flag is on.
     * saveLocationSafely saves nothing while this is null.
     */
    var gpsLocation: GPSLocation? = null
    var shimmerContainer: FrameLayout? = null
    private lateinit var cMsShimmerView: View

    /**
     * Passed to commonCmsViewDelegate in onCreate. The Epoxy CategoryController receives the
     * separate gaEventHandlerListener instance instead.
     */
    private val onGAEventHandlerListener: GaEventHandlerListener = GaEventHandlerListener()
    private val onGACuratedWidgetOptionsEventHandlerListener: GaCuratedWidgetOptionsEventHandlerListener =
        GaCuratedWidgetOptionsEventHandlerListener()

    /**
     * Listener for the new navigation's top category tabs. Selecting a tab gives the default node
     * the active home look, records the position, shows the shimmer, loads the tab's content and
     * sends a tab impression. Unselecting gives the default node its inactive home look again.
     */
    private val neNavCategoryTabListner = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // newNavigationCategories is read by tab position, so the category list and the
                // tabs must stay in the same order. A null entry only skips the look update;
                // loading and analytics still run.
                if (ajiohomeViewModel.newNavigationCategories?.get(tab.position) != null) {
                    it.customView?.let { customView ->
                        if (ajiohomeViewModel.newNavigationCategories!![tab.position].defaultNode) {
                            // Bottom tab 0 takes the "/switch-stores" data while the home category
                            // tab is selected, and onTabUnselected sets it back to "/home".
                            homeListener.setRevampTabDataAt(0, "/switch-stores")
                            val categoryImgView =
                                customView.findViewById<ImageView>(R.id.category_img)
                            customView.contentDescription =
                                UiUtils.getString(R.string.acc_top_navigation_active_home)

                            if (StoreUtils.isLuxeEnabled()) {
                                categoryImgView?.setImageResource(R.drawable.luxe_home_selected_nav)
                                // Both branches use the primary revamp tab data (argument true).
                                // Luxe refreshes the Luxe bottom tab and Ajio refreshes the Ajio
                                // bottom tab.
                                updateHomeTab(true)
                            } else {
                                categoryImgView?.setImageResource(R.drawable.home_selected_ajio_tab)
                                loadAjioTabIcon(true)
                            }

                        } else {
                            val categories = ajiohomeViewModel.newNavigationCategories
                            customView.contentDescription = categories?.get(tab.position)?.activeAltText
                        }
                    }
                }

                // getSelectedTabIndex reads currentTabSelected when content arrives, and
                // processCategoryContent renders only that index. So the position is stored here
                // before loadCategoryContent starts the load.
                currentTabPosition = tab.position

                ajiohomeViewModel.currentTabSelected = currentTabPosition
                ajiohomeViewModel.currentTabPosition = currentTabPosition


                UiUtils.startShimmer(shimmerLayout, shimmerContainer)

                loadCategoryContent(currentTabPosition)
                // Only a selection other than tab 0 is reported to the view model as a tab change.
                if (tab.position != 0) ajiohomeViewModel.setTabChanged()
                val nativeCategoryDetail =
                    ajiohomeViewModel.newNavigationCategories?.get(tab.position)
                // Tab 0 is always reported as "Home" with "Home.png". Other tabs report the
                // category name and tab image URL, each sent as an empty string when missing.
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
            // ignoreTabSelection is false only for the one programmatic selection made in
            // addNewNavTopCategories, and that selection skips the scroll. Every selection sets
            // the flag back to true, so later taps by the user scroll the list to the top.
            if (ignoreTabSelection) scrollToTopRecylerView()
            ignoreTabSelection = true
        }

        // Restores the inactive look only for tabs that have a custom view and a category entry.
        // The default node gets "/home" and the alternate bottom tab data (argument false); other
        // tabs get their inactive accessibility text.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                if (it.customView != null) {
                    if (ajiohomeViewModel.newNavigationCategories?.get(tab.position) != null) {
                        it.customView?.let { customView ->
                            if (ajiohomeViewModel.newNavigationCategories!![tab.position].defaultNode) {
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
                                val categories = ajiohomeViewModel.newNavigationCategories
                                val category = categories?.get(tab.position)
                                customView.contentDescription = category?.inactiveAltText
                            }

                        }
                    }
                }
            }

        }

        // Reselecting does nothing, so tapping the current category neither reloads it nor
        // scrolls.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Listener for the Luxe category tabs built in processLuxeHomeCategory. It sets bottom tab 0
     * to "/home" with the alternate look, records the position, sends analytics in Luxe mode,
     * bolds the title, stores the title as the selected Luxe page and loads the category.
     */
    val homeLuxeCategoriesOnSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                if (LuxeUtil.isLuxeEnabled()) {
                    tabLayout?.setSelectedTabIndicator(R.drawable.tab_indicator_luxe)
                }
                homeListener.setRevampTabDataAt(0, "/home")
                updateHomeTab(false)
                val position = this.position
                ajiohomeViewModel.currentTabSelected = position
                ajiohomeViewModel.currentTabPosition = position
                val view = this.customView
                val textView = view?.findViewById<TextView>(R.id.tvTabTitle)

                // isCartVisible is set from LuxeUtil in onCreate and onCreateView and by the store
                // switch methods, so these tap events are sent only in Luxe mode.
                if (isCartVisible) {
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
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
                appPreferences.setLuxSelectedPage(textView?.text?.toString())

                loadCategoryContent(position)

                // Scrolls to the top unless ignoreTabSelection was cleared for this selection,
                // then sets the flag back to true.
                if (ignoreTabSelection) scrollToTopRecylerView()
                ignoreTabSelection = true
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val view = tab?.customView
            val textView = view?.findViewById<TextView>(R.id.tvTabTitle)
            applyFontStyle(textView, false)
        }

        // Reselecting a Luxe tab runs the whole selection again, so its content reloads and the
        // list scrolls to the top.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            onTabSelected(tab)
        }

    }

    lateinit var toolbarListener : ToolbarListener

    /**
     * Given to every CategoryController built in updateTabContent, so it receives the clicks from
     * the Epoxy list.
     */
    private val componentClickListener: OnComponentClickListener =
        object : OnComponentClickListener {
            override fun onComponentClick(landingItemInfo: LandingItemInfo?) {
                if (landingItemInfo != null) {
                    // The Luxe footer's back-to-top item only scrolls the Epoxy list back to
                    // position 0; it never reaches onItemClick.
                    if (landingItemInfo.typeCode != null && landingItemInfo.typeCode == "luxehomefooterbacktotop") {
                        val needToRecyclerViewScroll = epoxyRecyclerView?.let {
                            val run = Runnable {
                                it.stopScroll()
                                it.smoothScrollToPosition(0)
                            }
                            // takeIf returns null once the fragment is detached or being removed,
                            // and then nothing is posted.
                            return@let run.takeIf { this@AjioHomeFragment.isAdded && !this@AjioHomeFragment.isRemoving }
                        }
                        needToRecyclerViewScroll?.let {
                            epoxyRecyclerView?.post(
                                it
                            )
                        }
                        return
                    }
                    // The view model maps the item to an action code, and startActivity below
                    // switches on that code.
                    startActivity(landingItemInfo, ajiohomeViewModel.onItemClick(landingItemInfo))
                }
            }

            // Opens CustomVideoPlayerActivity with the URL under "VIDEO_URL". The slide animation
            // is applied only when the context is a BaseActivity.
            override fun onVideoComponentClick(videoUrl: String?) {
                val intent = Intent(context, CustomVideoPlayerActivity::class.java)
                intent.putExtra("VIDEO_URL", videoUrl)
                startActivity(intent)
                if (context is BaseActivity) {
                    (context as BaseActivity?)!!.overridePendingTransition(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_top
                    )
                }
            }

            override fun onNewsLetterSubscriptionClosed(position: Int) {
            }
        }

    // listeners entities
    // Receives the recently viewed broadcast
    val rvListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Each broadcast refetches the recently viewed products, but only while the config
            // flag read in init is on.
            if (ajiohomeViewModel.isRVEnabled) ajiohomeViewModel.fetchRVProducts()
        }
    }




    var lastUpdateTime: Long = 0
    var inAppUpdatesView: InAppBottomUpdatesView? = null

    /**
     * The store switch methods set this so the next updateTabContent call with data scrolls the
     * Epoxy list back to the top; that call then clears it.
     */
    private var isBackPressed: Boolean = false


    private var mScaleFactor = 0.7f
    /**
     * Drag state for the floating banner. ACTION_DOWN stores the view's position and the raw
     * pointer position, and each ACTION_MOVE computes the new position from them.
     */
    var dragStartViewX = 0f
    var dragStartViewY = 0f
    /**
     * Raw X at ACTION_DOWN. On ACTION_UP it is compared, together with the raw Y kept in
     * scaleFactor, against the touch slop to tell a tap from a drag.
     */
    var touchDownRawX = 0f
    var dragDeltaX = 0f
    var dragDeltaY = 0f
    private var gpsTimings: Long = 0L

    // GTM variables
    private var startTimeMillis: Long = 0
    var isBottomNavVisible: Boolean = false
        /**
         * URL of the current floating video, set from the VIDEO banner. videoPlayer.getKey uses it
         * to build the key under which the video state is saved.
         */
        private var videoUrl: String? = null
    /**
     * Set only by saveVideoState. onStart reads it only after an isInitialized check, so a
     * fragment that never saved video state starts from the default position and mute state.
     */
    lateinit var videoModel: VideoModel
    /**
     * The position the floating player resumes at. saveVideoState and onStart update it before
     * initializePlayer runs.
     */
    var playbackPosition: Long = 0L

    /**
     * refreshHomeData sets this, to an empty string when there is no cluster. onCmsResponse sends
     * it with the open screen event.
     */
    var clusterId: String? = null

        /**
         * Once set, later calls to showCoachMarkAfterAnimationComplete show nothing, because
         * canShowCoachMark checks this flag.
         */
        private var isImageSearchCoachMarkShown: Boolean = false
        private lateinit var searchBarLayout: ConstraintLayout

    /**
     * checkMandatoryPermissions fills this with the permissions not yet granted.
     * requestPermissionsIfNeeded requests them under code 1771, and onRequestPermissionsResult
     * clears the list once all are granted, which lets saveLocationSafely save.
     */
    var pendingItems: ArrayList<String>? = null
        private var isNewNavigationTabBarVisible = false

    /**
     * This is read once when the fragment is constructed. It does not follow later config or store
     * changes, unlike the isNewNavigationMasterEnabled() calls inside init(), which are read on
     * each run.
         * Read once, when the fragment object is constructed. A later change to the navigation
         * config, or a later switch into the Luxe store, is not seen by this instance, only by a
         * newly created fragment.
     * Computed once, when the fragment is created. Config changes after that are not seen here.
     * This is also false whenever a luxe store is enabled.
     * Read once when the fragment is built. It does not follow later store switches, unlike the
     * live ConfigUtils checks in switchToAjio and switchToLuxe.
     * Evaluated once when the fragment is created, so config changes made later do not affect this
     * instance.
     * Evaluated once when the fragment is constructed, so later config or store changes are not
     * reflected in this instance.
     */
    val isNewNavigationEnabled = ConfigUtils.isNewNavigationMasterEnabled() && !StoreUtils.isLuxeEnabled()
        var isRvEnabled: Boolean = false
    private var ignoreTabSelection = true

    var lastResponse: BaseResponse<*>? = null

    private var isHomeLoaded = false
    private var isCmsLoaded = false
    /**
     * Null until the SIS observer sets it. init sets it to false when the host offers no SIS
     * LiveData. Only true lets updateTabContent and updateStoreSwitchViews wire the store
     * dropdown.
     */
    var coachMarkEnabled: Boolean? = null
    private var isStoreSwitched = false
    var isRefreshing: Boolean = false
    private var isScreenVisible = false

    lateinit var imageUri: Uri
    /**
     * Set in onAttach from the host context. Child screens, notifications and interactions are all
     * sent through it.
     */
    internal lateinit var activityFragmentListener: ActivityFragmentListener

    lateinit var tabListener: TabListener

    lateinit var homeListener: HomeListener
    /**
     * Unlike the required listeners, a host without CartClosetListener is only logged in onAttach.
     * This lateinit then stays unset, and any read throws UninitializedPropertyAccessException.
     */
    lateinit var cartClosetListener: CartClosetListener

    private var playerView: PlayerView? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    private var toolbar: Toolbar? = null
    private var progressView: AjioProgressView? = null
    private var categoryTabLayout: TabLayout? = null
    private var navigationTabLayout: TabLayout? = null
    private var headerAnimation: LottieAnimationView? = null
    private var searchCardView: CardView? = null
    private var coachMarkCardView: CardView? = null

    private var searchCameraIcon: AppCompatImageView? = null
    private var searchMicIcon: AppCompatImageView? = null
    private var searchIcon: AppCompatImageView? = null

    private var tabContainer: LinearLayout? = null
    private var headerContainer: LinearLayout? = null
    var footerContainer: ConstraintLayout? = null

    private var dividerView: View? = null
    private var shadowView: View? = null
    private var backgroundView: View? = null
    private var placeholderView: View? = null

    private var errorButtonText: AjioTextView? = null
    private var retryText: AjioTextView? = null
    var logoImage: AjioImageView? = null
    var bannerImage: AjioImageView? = null
    private var errorImage: AjioImageView? = null
    private var profileImage: AjioImageView? = null
    var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var messageText: TextView? = null
    private var labelText: TextView? = null
    private var countText: TextView? = null
    private var timerText: TextView? = null
    private var headerText: TextView? = null
    private var footerText: TextView? = null
    private var infoText: TextView? = null

    private var closeButton: ImageView? = null
    private var backButton: ImageView? = null
    private var wishlistIcon: ImageView? = null
    var cartIcon: ImageView? = null
    private var notificationIcon: ImageView? = null
    private var logoIcon: ImageView? = null
    lateinit var arrowIcon: ImageView
    private var playButton: ImageView? = null
    private var thumbnailImage: ImageView? = null
    private var bannerIcon: ImageView? = null
    private var infoIcon: ImageView? = null
    private var shareIcon: ImageView? = null

    private var rootLayout: ConstraintLayout? = null
    var headerLayout: ConstraintLayout? = null
    private var footerLayout: ConstraintLayout? = null
    private var toolbarLayout: ConstraintLayout? = null
    private var errorLayout: ConstraintLayout? = null
    private var videoLayout: ConstraintLayout? = null
    var coachMarkLayout: ConstraintLayout? = null
    private var tabLayoutContainer: ConstraintLayout? = null
    private var overlayLayout: ConstraintLayout? = null

    companion object {
        /**
         * Request code for the notification settings dialog. onActivityResult only logs the
         * result, whatever its value.
         */
        const val NOTIFICATION_SETTINGS_DIALOG = 1773
    /**
     * Can be set only inside the class. startActivity's code 9 passes it to the host as the sender
     * tag.
     */
    var TAG: String = AjioHomeFragment::class.java.simpleName
      private set
        // The street store needs its own image search flag on top of the global one
        @JvmStatic
        fun isImageSearchEnabled(): Boolean {
            return if (StoreUtils.isStreetEnabled()) {
                ConfigUtils.isImageSearchEnabled() && ConfigUtils.isImageSearchEnabledForStreet()
            } else {
                ConfigUtils.isImageSearchEnabled()
            }
        }

    /**
     * A bundle holding "CORE_CATEGORY_ID" goes through the page id overload so the id gets
     * normalised. Any other bundle becomes the fragment's arguments unchanged.
     */
    @JvmStatic
    fun newInstance(bundle: Bundle): AjioHomeFragment {
      val ajioHomeFragment: AjioHomeFragment
      if (bundle.containsKey("CORE_CATEGORY_ID")) {
        ajioHomeFragment = newInstance(bundle.getString("CORE_CATEGORY_ID"), bundle)
      } else {
        ajioHomeFragment = AjioHomeFragment()
        ajioHomeFragment.arguments = bundle
      }
      return ajioHomeFragment
    }
        /**
         * The placeholder image switchToLuxe shows when the stored Luxe logo fails to load.
         */
        private val LUXE_LOGO = R.drawable.luxe_toolbar_ic

    /**
     * When the caller passes a bundle it is reused, so its other extras travel with the normalised
     * id; otherwise a fresh bundle is made.
     */
    @JvmStatic
    fun newInstance(pageId: String?, arguments: Bundle? = null): AjioHomeFragment {
      val ajioHomeFragment = AjioHomeFragment()
      var coreCategoryId = pageId
      val bundle = arguments ?: Bundle()
      // With Luxe enabled, page ids without a "-" are dropped unless they point into /shop/luxe
      if (pageId == null || !pageId.contains("-", true) && LuxeUtil.isLuxeEnabled() && !pageId.contains("/shop/luxe")) {
        coreCategoryId = null
      }

      // For example "men" becomes "/shop/men", "/shop/men" stays as it is, and an id that was
      // dropped above is stored as null.
      bundle.putString("CORE_CATEGORY_ID", if (coreCategoryId == null || coreCategoryId.startsWith("/shop/")) coreCategoryId else "/shop/$coreCategoryId")
      ajioHomeFragment.arguments = bundle
      return ajioHomeFragment
    }

    /**
     * applyMetaConfigTheme passes the result to Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    @JvmStatic
    fun getSplashBgColor(backgroundColor: String?): String {
      return ConfigUtils.getSplashBgColorFromMetaConfig(backgroundColor)
    }
    }



    var headerTextView: TextView? = null
    var tabLayout: TabLayout? = null

    // ui references
    var floatingIcon: ImageView? = null
    var isCartVisible: Boolean = false

    /**
     * The same instance as homeViewModel, assigned in onCreate. currentPageId checks isInitialized
     * because it may be read before then.
     */
    lateinit var ajiohomeViewModel: AjioHomeViewModel

    /**
     * Fragment-scoped and resolved on first use. It is a separate access path from
     * searchViewModelLazy, which goes through HomeViewModelProvider.
     */
    private val searchViewModel by lazy { viewModels<SearchViewModel>().value }

    private val locationViewModel by lazy {
        viewModels<LocationViewModel>().value
    }

    private val cartViewModel by lazy {
        viewModels<CartViewModel>().value
    }

    /**
     * Runs during construction, before onAttach, so the permission manager is ready when init()
     * calls checkPermission.
     */
    init {
        permissionManager = PermissionManager.from(this).init().request(Permission.Notification)
            .rationaleTrigger(PermissionTrigger.SESSIONS)
    }

    val notificationViewModel by lazy {
        viewModels<NotificationViewModel>().value
    }

  /**
   * The getter casts on every read, so the provider must return a NewClosetViewModel for index 3.
   */
  val closetViewModel: NewClosetViewModel
    get() = closetViewModelLazy.value as NewClosetViewModel

    private val addressViewModel by lazy {
        viewModels<AddressViewModel>().value
    }

    private val mStoreViewModel by lazy {
        viewModels<StoreViewModel>().value
    }

    private val videoPlayerViewModel by lazy {
        viewModels<VideoPlayerViewModel>().value
    }

    // Handles clicks on the luxe header views
    var luxeClickListener: FragmentClickHandler = FragmentClickHandler(this, 0)

    val rtoViewModel: RtoViewModel
        get() = lazyRtoViewModel.value
    var ajioLogo: ImageView? = null
    var newNavTabLayout: TabLayout? = null
    var newNavigationTabBarContainer: View? = null
    var bottomBarLayout: ConstraintLayout? = null
    var floatingViewLayout: ConstraintLayout? = null

    /**
     * Fills the new navigation tab bar from the category list the view model supplies: first
     * shimmer placeholders, then real tabs. Each tab keeps its category as its tag. If tab 1
     * already holds a real category the call returns at once, so a later shimmer list never
     * replaces real tabs. An empty list hides the whole bar.
     */
    fun addNewNavTopCategories(categories: ArrayList<NativeCategoryNavigationListDetail>) {
        val tabCount = newNavTabLayout?.tabCount ?: 0
        if (tabCount > 1) {
            // Real categories are already shown, nothing to replace
            val tag = newNavTabLayout?.getTabAt(1)?.tag
            if (tag != null && tag is NativeCategoryNavigationListDetail && !tag.isShimmer) {
                return
            }
        }
        // In Luxe the tab bar background is set to black before any tab is built.
        if (StoreUtils.isLuxeEnabled()) {
            val context = context
            if (context != null) {
                val backgroundColor = ColorResolver.getColor(R.color.black, context)
                newNavigationTabBarContainer?.setBackgroundColor(backgroundColor)
            }
        }
        if (categories.isEmpty()) {
            newNavigationTabBarContainer?.gone()
        } else {
            // All existing tabs, shimmer ones included, are removed and rebuilt in category order.
            // This keeps tab positions equal to the indices the tab listener reads from
            // newNavigationCategories.
            newNavTabLayout?.removeAllTabs()
            val textColor = ContextCompat.getColor(AJIOApplication.getContext(), R.color.color_636363)
            var hasShimmer = false
            for (index in 0 until categories.size) {
                val category = categories[index]
                val tab: TabLayout.Tab?
                if (category.isShimmer) {
                    tab = newNavTabLayout?.newTab()?.setCustomView(R.layout.shimmer_tab_item_new_nav)
                    tab?.customView?.isClickable = true
                    hasShimmer = true
                } else if (category.defaultNode) {
                    tab = newNavTabLayout?.newTab()?.setCustomView(R.layout.new_nav_home_tab_item)
                } else {
                    tab = newNavTabLayout?.newTab()?.setCustomView(R.layout.new_navigation_tab_item)
                }
                if (tab != null) {
                    if (!category.isShimmer) {
                        tab.customView?.contentDescription =
                            category.inactiveAltText ?: category.nativeCategoryName
                        val categoryLabel = tab.customView?.findViewById<TextView>(R.id.category_label)
                        val categoryImage: AppCompatImageView? =
                            tab.customView?.findViewById<AjioImageView>(R.id.category_img)
                        // The default node shows the active home image and accessibility text. Any
                        // other category shows its name and a remote image, with bg_tab_image when
                        // the image fails.
                        if (category.defaultNode) {
                            tab.customView?.contentDescription =
                                UiUtils.getString(R.string.acc_top_navigation_active_home)
                            if (StoreUtils.isLuxeEnabled()) {
                                categoryImage?.setImageResource(R.drawable.luxe_home_selected_nav)
                            } else {
                                categoryImage?.setImageResource(R.drawable.home_selected_ajio_tab)
                            }
                        } else {
                            categoryLabel?.text = category.nativeCategoryName
                            if (categoryImage != null) {
                                AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                                    category.imgUrlForTab, categoryImage, R.drawable.bg_tab_image
                                )
                            }
                        }
                        categoryLabel?.setTextColor(textColor)
                    }
                    tab.tag = category
                    newNavTabLayout?.addTab(tab)
                }
            }
            // The bar is not clickable while any placeholder is shown. For example, a list of five
            // shimmer tabs gives isClickable false, and a later list of real tabs sets it back to
            // true.
            newNavTabLayout?.isClickable = !hasShimmer
            newNavTabLayout?.addOnTabSelectedListener(neNavCategoryTabListner)
            // A view model position of -1 means no tab has been chosen, and the bar falls back to
            // tab 0.
            val currentTabPosition = if (ajiohomeViewModel.currentTabPosition != -1) {
                ajiohomeViewModel.currentTabPosition
            } else {
                0
            }
            // Clearing the selection first means the selectTab call below reports tab 0 as newly
            // selected rather than reselected, so onTabSelected runs for it and its content loads.
            if (currentTabPosition == 0) {
                newNavTabLayout?.selectTab(null)
            }
            // Cleared just before the programmatic selection so the listener skips scrolling to
            // the top for it; the listener sets the flag back to true.
            ignoreTabSelection = false
            newNavTabLayout?.let { it.selectTab(it.getTabAt(currentTabPosition)) }
            // With real tabs, content is loaded here only when the page is not the home base. With
            // placeholders it is always loaded.
            if (!hasShimmer) {
                if (!ajiohomeViewModel.isHomeBase) {
                    loadCategoryContent(currentTabPosition)
                }
            } else {
                loadCategoryContent(currentTabPosition)
            }
            // Tab analytics are sent only when the view model does not treat the list as empty.
            if (!ajiohomeViewModel.isEmptyTabs(categories)) {
                AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEECustomForTabs(
                    AnalyticsTabSource.from(AnalyticsManager), analyticsPageId, categories
                )
            }
        }
    }

    fun closeFloatingView() {
        stopVideo()
        floatingViewLayout?.gone()
    }

    /**
     * Reads price-drop data for these products from the closet view model's local store. The
     * minimum drop comes from the "price_drop_min_value" config.
     */
    fun getClosetPriceFromDb(productCodes: List<Product>) {
        closetViewModel.getClosetFromDb(
            productCodes,
            ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
                .getLong("price_drop_min_value")
        )
    }

    /**
     * Updates bottom tab 0 of the Ajio bar from the revamp tab data: true uses the primary entry
     * and false its alternateData. Nothing changes when the chosen inactive image URL is null. The
     * image loads only for a valid URL or for a value AppUtils treats as a new navigation default,
     * while the title is set either way, empty when the name is missing.
     */
    private fun loadAjioTabIcon(usePrimaryData: Boolean) {
        val revampTabData = homeListener.getRevampTabDataAt(0)
        val inactiveImageUrl = if (usePrimaryData) {
            revampTabData?.inactiveImageUrl
        } else {
            revampTabData?.alternateData?.inactiveImageUrl
        }
        val name = if (usePrimaryData) {
            revampTabData?.name ?: ""
        } else {
            revampTabData?.alternateData?.name ?: ""
        }
        if (inactiveImageUrl != null) {
            val customView = homeListener.getAjioTabAt(0)?.customView
            if (customView != null) {
                if (usePrimaryData) {
                    customView.contentDescription = revampTabData?.inactiveAltText
                } else {
                    customView.contentDescription = revampTabData?.alternateData?.inactiveAltText
                }
                val tabIcon = customView.findViewById<ImageView>(R.id.tab_icon)
                if (URLUtil.isValidUrl(inactiveImageUrl) ||
                    AppUtils.getInstance().isDefaultForNewNav(inactiveImageUrl)
                ) {
                    AjioImageLoader.getInstance().loadBottomTabImage(inactiveImageUrl, tabIcon)
                }
                customView.findViewById<TextView>(R.id.tab_title).text = name
            }
        }
    }

    /**
     * Pushes the location to the analytics profile only for an online user. With no stored
     * location it always pushes; with a stored one it pushes only when isDiffLocaleData reports a
     * difference.
     */
    fun logLocaleEvent(locationData: LocationData?) {
        if (locationData != null && userViewModel.isUserOnline()) {
            // Only push when the locale differs from the stored one
            if (appPreferences.getLocationData() != null &&
                !LocationData.isDiffLocaleData(appPreferences.getLocationData(), locationData)
            ) {
                return
            }
            AnalyticsManager.getInstance().ct.pushLocaleData(locationData)
        }
    }
    var ajioCameraIcon: ImageView? = null
    var titleTextView: TextView? = null
    var bannerImageView: ImageView? = null
    var cameraIcon: AjioImageView? = null
    var cmsShimmerView: View? = null
    private var categoryItemList: ArrayList<*>? = null
    var loadingView: View? = null

    /**
     * Handles a category content result whose status 0 carries the loaded page index as its data.
     * On success it shows the Epoxy list, reports the page, updates the model rows and, only when
     * that index is the selected tab, renders it and starts the orders, closet and wishlist sync.
     * Status 1 shows an error and hides the category tabs. A null callback or any other status
     * only records an "unknown" page view. The shimmer is stopped first, and the method always
     * returns true.
     */
    fun processCategoryContent(callback: DataCallback<Int>?): Boolean {
        UiUtils.stopShimmer(shimmerLayout, shimmerContainer)
        val status = callback?.status
        if (callback != null && status == 0) {
            recyclerView?.gone()
            epoxyRecyclerView?.visible()
            // On success the data must not be null; the !! throws NullPointerException otherwise.
            val pageIndex: Int = callback.data!!
            GAHelper.setPageType(ajiohomeViewModel.pageTitleMap[pageIndex])
            val pageTitle = ajiohomeViewModel.pageTitleMap[pageIndex]
            // startTimeMillis is set in onCreate and zeroed after the first report here, in
            // processLuxeHomeCategory or in onCmsResponse. So whichever handler runs first sends
            // the only screen load time for this fragment creation.
            if (startTimeMillis > 0L) {
                trackScreenLoad(getElapsedSeconds(), pageTitle ?: "")
                startTimeMillis = 0L
            }
            trackPageView(ajiohomeViewModel.pageTitleMap[pageIndex] ?: "")
            val selectedIndex = getSelectedTabIndex()
            if (selectedIndex != null) {
                ajiohomeViewModel.updateModelBasedOnFlag(selectedIndex, userViewModel.isUserOnline())
            }
            if (!LuxeUtil.isLuxeEnabled()) {
                ajiohomeViewModel.addRemoveRatingView()
            }
            // Only the currently selected category drives content, orders and closet sync
            if (selectedIndex != null && selectedIndex == pageIndex) {
                // With the locale flag on outside Luxe, a stored location plus page details send
                // the content through the location banner filter instead of rendering it straight
                // away.
                if (ConfigFlagUtil.isEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enable_locale") &&
                    !LuxeUtil.isLuxeEnabled()
                ) {
                    val homeCategoryContent = ajiohomeViewModel.getHomeCategoryContent(selectedIndex)
                    if (appPreferences.getLocationData() != null && homeCategoryContent != null &&
                        homeCategoryContent.pageDetails != null
                    ) {
                        ajiohomeViewModel.filterBannerForLocation(
                            homeCategoryContent,
                            appPreferences.getLocationData(),
                            selectedIndex
                        )
                    } else {
                        updateTabContent(homeCategoryContent, selectedIndex)
                    }
                } else {
                    updateTabContent(ajiohomeViewModel.getHomeCategoryContent(selectedIndex), selectedIndex)
                }
                if (ajiohomeViewModel.isRVEnabled && !LuxeUtil.isLuxeEnabled()) {
                    ajiohomeViewModel.getRVRowCount()
                }
                getOrders()
                checkAndInitClosetApi()
                WishlistSyncUtil.syncClosetProducts(userViewModel.isUserOnline())
            }
            // The soft update check runs after every successful load until the user has chosen
            // "later" through updateLater.
            if (AppSoftUpdateChecker.isSoftUpdateRequired() && !AppSoftUpdateInfo.appUpdateLater) {
                ajiohomeViewModel.checkAppUpdate(requireActivity())
            }
            FacebookSDKHelper.initialize()
            ajiohomeViewModel.checkFacebookDeferredDeepLink()
        } else if (status == 1) {
            trackPageView("unknown")
            showSomethingWrongNotification()
            hideCategoryViews()
        } else {
            trackPageView("unknown")
        }
        return true
    }

    /**
     * Handles the Luxe top category result; a null callback returns false and any other returns
     * true. On success with parsed categories it rebuilds the Luxe tabs from the core categories
     * only, with separators. When nothing can be parsed it loads the Luxe home content directly
     * and clears the cached category response. On failure it shows the Luxe error view and routes
     * the Luxe toolbar clicks to luxeClickListener.
     */
    fun processLuxeHomeCategory(callback: DataCallback<HomeCategory>?): Boolean {
        UiUtils.stopShimmer(shimmerLayout, shimmerContainer)
        if (callback == null) {
            return false
        }
        when (callback.status) {
            DataCallback.SUCCESS -> {
                if (startTimeMillis > 0L) {
                    trackScreenLoad(getElapsedSeconds(), "luxe")
                    startTimeMillis = 0L
                }
                val parsedCategories = ajiohomeViewModel.parseLuxeCategories(callback.data!!)
                if (parsedCategories != null) {
                    val categories = if (ajiohomeViewModel.isHomeBase) {
                        ajiohomeViewModel.processForLuxeDefaultTab(parsedCategories)
                    } else {
                        parsedCategories
                    }
                    tabLayout?.removeAllTabs()
                    val tabStrip = tabLayout?.getChildAt(0)
                    if (tabStrip is LinearLayout) {
                        // The tab strip is the TabLayout's first child. Showing dividers on it
                        // puts the separator between tabs, with a divider padding of 8 px.
                        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        val separator = UiUtils.getDrawable(R.drawable.luxe_tab_separator)
                        tabStrip.dividerPadding = 8
                        tabStrip.dividerDrawable = separator
                    }
                    // Starts at 0, so the first tab is selected when no core category matches
                    // currentPageID. It holds the matching category's index in the categories
                    // list.
                    val selectedTabIndex = Ref.IntRef()
                    var isSelectedTabFound = false
                    for (index in 0 until categories.size) {
                        val detail = categories[index]
                        if (detail.nativeCategoryType.equals("core", ignoreCase = true)) {
                            val tab = tabLayout?.newTab()?.setCustomView(R.layout.tab_home_category_luxe)
                            if (tab != null) {
                                tab.setContentDescription(detail.inactiveAltText ?: detail.nativeCategoryName)
                                val tabTitle = tab.customView?.findViewById<TextView>(R.id.tvTabTitle)
                                tabTitle?.text = detail.nativeCategoryName
                                tabLayout?.addTab(tab)
                                // Remember the first tab matching the current page to select it later
                                if (!isSelectedTabFound && !TextUtils.isEmpty(ajiohomeViewModel.currentPageID)) {
                                    if (detail.nativeCategoryPageId.equals(
                                            ajiohomeViewModel.currentPageID,
                                            ignoreCase = true
                                        )
                                    ) {
                                        selectedTabIndex.element = index
                                        isSelectedTabFound = true
                                    }
                                }
                            }
                        }
                    }
                    tabLayout?.addOnTabSelectedListener(homeLuxeCategoriesOnSelectedListener)
                    // FragmentRefRunnable gets the found index and is posted on the tab layout's
                    // queue, so it runs after the tabs added above.
                    tabLayout?.post(FragmentRefRunnable(this, selectedTabIndex.element, 29))
                } else {
                    loadingView?.visible()
                    Handler(Looper.getMainLooper()).postDelayed(FragmentRunnable(this, 0), 1000L)
                    cmsShimmerView?.gone()
                    loadLuxeContent()
                    // The same isLuxeTopCategoryEnabled flag decides, in fetchMenuItemsIfNeeded,
                    // whether the categories come from the CMS or the API. Here it picks which of
                    // the two cached responses is cleared.
                    if (CMSConfigInitializer.isLuxeTopCategoryEnabled()) {
                        appPreferences.setLuxeCMSCategoryResponse("")
                    } else {
                        appPreferences.setLuxeCategoryResponse("")
                    }
                }
            }
            DataCallback.FAILURE -> {
                showSomethingWrongNotification()
                updateLuxeErrorView(true)
                bannerImageView?.setOnClickListener(luxeClickListener)
                coachMarkCloseIcon?.setOnClickListener(luxeClickListener)
            }
        }
        return true
    }

    /**
     * Failures, null lists and empty lists all reach setRecentlyViewed as null, so it
     * only ever gets a non-empty list or null.
     */
    fun processRecentlyViewedProducts(response: ApiResponse<RecentlyViewedProducts>?) {
        if (response is ApiResponse.ApiSuccess) {
            val products = response.data.products
            if (products != null && products.isNotEmpty()) {
                setRecentlyViewed(products)
                return
            }
            setRecentlyViewed(null)
        } else {
            setRecentlyViewed(null)
        }
    }

    /**
     * Posts ViewRunnable on the plain list, and only while the fragment is attached and not being
     * removed.
     */
    private fun scrollToTopRecylerView() {
        val view = recyclerView
        if (view != null && isAdded && !isRemoving) {
            view.post(ViewRunnable(view, 1))
        }
    }

    /**
     * Shows the image search coach mark for a store other than Luxe, only when that store's own
     * coach mark is not due, the navigation interstitial has not been shown, and the view model
     * allows it. Under the new navigation it points at the revamped toolbar's camera icon,
     * otherwise at the legacy one.
     */
    fun showCoachMarkAfterAnimationComplete() {
        if (canShowCoachMark() && !AppUtils.hideUTACoachMark()) {
            if (!ajiohomeViewModel.isCoachMarkForStore(StoreUtils.getStoreType()) &&
                StoreUtils.getStoreType() != StoreType.STORE_LUXE.storeId &&
                !NavigationRevampUtils.isInterstitialShown()
            ) {
                val imageSearchView: ImageView? =
                    if (ConfigUtils.isNewNavigationMasterEnabled()) ajioCameraIcon else cameraIcon
                if (ajiohomeViewModel.canDisplayImageSearchCoachMark() && imageSearchView != null) {
                    // Set before the coach mark is shown, so a later call cannot show a second
                    // one.
                    isImageSearchCoachMarkShown = true
                    CoachMarkUtils.setCouchMarView3(
                        activity,
                        imageSearchView,
                        R.color.color_2c4152,
                        R.string.closet_image_search,
                        16,
                        R.string.closet_image_search_desc,
                        12,
                        50,
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10),
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9),
                        object : TapTargetView.Listener() {}
                    )
                }
            }
        }
    }
    var filterIcon: ImageView? = null
    var closeIcon: ImageView? = null
    var bannerContainer: ConstraintLayout? = null
    var accountIcon: ImageView? = null
    var backIcon: ImageView? = null

    /**
     * Handles a landing item action by its type code.
     */
    private fun startActivity(info: LandingItemInfo?, type: Int) {
        // Any code not listed here is ignored.
        when (type) {
            // Opens the item's target through the deep link resolver. In Luxe mode the store id is
            // forced to "luxe".
            3 -> {
                if (info != null) {
                    val storeId = if (isCartVisible) "luxe" else info.storeId
                    DeepLinkResolver.getInstance().setCategoryList2(activity, info.page, info.urlLink, info.query, storeId, null, info.gameName)
                }
            }
            // Switches the host to tab 2 and saves today's date, formatted ddMMyyyy, as a closet
            // click, then reads the click count back.
            38 -> {
                if (activity != null) {
                    tabListener.setSelectedTab(2)
                    closetViewModel.setClickCount(AjioDateUtil.getCurrentTimeFormatted("ddMMyyyy"))
                    closetViewModel.getClickCount()
                }
            }
            // Opens the app's store listing so the user can rate it.
            5 -> Utility.openGooglePlay(requireContext())
            // Dismisses the landing page rating card for good: the preference is saved, the view
            // model drops the row, and the controller gets the selected tab's content again, or
            // null when no tab index is known.
            6 -> {
                val position = getSelectedTabIndex()
                appPreferences.setRatingOnLPDismissed(true)
                ajiohomeViewModel.addRemoveRatingView()
                if (categoryController != null) {
                    val data = if (position != null) ajiohomeViewModel.getHomeCategoryContent(position) else null
                    categoryController!!.setData(data)
                }
            }
            // Opens the story viewer at the tapped banner, with a shared element transition named
            // "ajioview_transition" from the item's view. Calling overridePendingTransition(0, 0)
            // turns off the default activity animations.
            7 -> {
                if (info != null && info.bannerDetailsList != null) {
                    val bundle = Bundle()
                    bundle.putString("SELECTED_BANNER_TITLE", info.title)
                    bundle.putSerializable("SELECTED_BANNER_DETAIL_LIST", info.bannerDetailsList)
                    bundle.putInt("SELECTED_BANNER_POSITION", info.bannerPosition)
                    val view = info.view
                    if (activity != null) {
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, "ajioview_transition")
                        bundle.putAll(options.toBundle())
                        NewAjioStoryActivity.startForResult(requireActivity(), bundle)
                        requireActivity().overridePendingTransition(0, 0)
                    }
                }
            }
            // Sends the host interaction 35, with the order number under "ORDER_NO".
            8 -> {
                if (activity != null && info != null) {
                    val bundle = Bundle()
                    bundle.putString("ORDER_NO", info.orderId)
                    activityFragmentListener.onFragmentInteraction("", 35, bundle)
                }
            }
            // Sends the host interaction 10, tagged with this fragment's TAG and no bundle.
            9 -> {
                if (activity != null) {
                    activityFragmentListener.onFragmentInteraction(TAG, 10, null)
                }
            }
            // Removes the orders card and renders again only when the view model reports that it
            // removed one.
            10 -> {
                val position = getSelectedTabIndex()
                if (ajiohomeViewModel.removeOrderView() && categoryController != null) {
                    val data = if (position != null) ajiohomeViewModel.getHomeCategoryContent(position) else null
                    categoryController!!.setData(data)
                }
            }
        }
    }

    private fun trackBannerImpressionForTopCategory(tabName: String, bannerName: String, position: Int, isSelected: Boolean) {
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEECustomForTab(AnalyticsManager.screenNameForTab(), analyticsPageId, tabName, bannerName, position.toString(), isSelected)
    }

    /**
     * Open the Video details screen for full screen
     */
    fun openVideoFullScreen() {
        val bannerUrl = bannerData?.bannerUrl?:""
        FleekGAUtils.pushSelectContentEventForFleekIngress("ingress screen", getBannerId(bannerUrl), "fleek_ingress_banner", "explore ajio fleek", "", true)
        // The current position and mute state are saved under the player's key first. The full
        // screen fragment receives that same key, under which the state is stored in
        // AjioVideoUtil.videoMap.
        val key = videoPlayer?.getKey(videoUrl,0)
        if (key != null) {
            saveVideoState(key)
        }
        AjioVideoUtil.ctaSetting = bannerData?.ctaSettings
        val ajioVideoPlayerFullScreenFragment = AjioVideoPlayerFullScreenFragment.newInstance(bannerData, key)

        // The host must be an AjioHomeActivity; otherwise this cast throws ClassCastException.
        val homeActivity = requireActivity() as AjioHomeActivity
        homeActivity.addChildFragment(homeActivity.parentFragment, ajioVideoPlayerFullScreenFragment,  true, AjioVideoPlayerFullScreenFragment::class.simpleName)

    }

    /**
     * Shows the floating banner of the bannerData.
     *
     * @param show - flag passed on to the floating image load.
     */
    fun showFloatingBanner(show: Boolean) {
        if (null != bannerData) {
            val bannerData: BannerData = bannerData as BannerData
            // The GIF or image view takes the banner's own width and height, which the layout
            // params read as pixels.
            val filterIconLayoutParams = ConstraintLayout.LayoutParams(bannerData.width, bannerData.height)
            backIcon?.accessibilityFocus()
            filterIcon?.layoutParams = filterIconLayoutParams

            // The appearance count goes up only when the layout changes from hidden to shown, so
            // repeat calls while it is already visible do not count again.
            if (bannerLayout != null && bannerLayout?.getVisibility() != View.VISIBLE) {
                appPreferences.setWidgetApperanceCount(AppPreferences(AJIOApplication.getContext()).getWidgetAppearanceCount() + 1)
            }
            bannerLayout?.visible()
            filterIcon?.visible()
            // The video container and mute button are hidden because this path shows a still or
            // animated image.
            bannerContainer?.gone()
            muteButton?.gone()
            closeIcon?.visible()
            filterIcon?.let {
                AjioImageLoader.getInstance().loadFloatingSrcImage(bannerData.bannerUrl, it, bannerData.altText, show)
            }
            FleekGAUtils.pushSelectContentEventForFleekIngress("ingress screen", getBannerId(bannerData.bannerUrl ?: ""), "fleek_ingress_banner", "explore ajio fleek", "", false)
            // Starts the auto-dismiss timer for this banner. countDownTimer checks the config flag
            // again when the timer ends.
            countDownTimer()
        }
    }

    /**
     * The Luxe counterpart of loadAjioTabIcon, for bottom tab 0 of the Luxe bar: true uses the
     * primary revamp data and false its alternateData. Nothing changes when the chosen image URL
     * is null.
     */
    private fun updateHomeTab(isNewNavHome: Boolean) {
        val revampTab = homeListener.getRevampTabDataAt(0)
        val tabInactiveImageUrl = if (isNewNavHome) revampTab?.inactiveImageUrl else revampTab?.alternateData?.inactiveImageUrl
        val tabAltText = if (isNewNavHome) revampTab?.inactiveAltText else revampTab?.alternateData?.inactiveAltText
        val tabName = if (isNewNavHome) revampTab?.name ?: "" else revampTab?.alternateData?.name ?: ""
        if (tabInactiveImageUrl != null){
            val tab =  homeListener.getLuxeTabAt(0)
            tab?.customView?.let {
                it.contentDescription = tabAltText
                val tabIcon =  it.findViewById<ImageView>(R.id.tab_icon)
                if(URLUtil.isValidUrl(tabInactiveImageUrl) || AppUtils.instance.isDefaultForNewNav(tabInactiveImageUrl)){
                     AjioImageLoader.getInstance().loadBottomTabImage(tabInactiveImageUrl,tabIcon)
                 }

                it.findViewById<TextView>(R.id.tab_title).text = tabName
            }
        }
    }

    /**
     * Starts loading one category's content. For a page served by the home CMS with the Luxe or
     * new navigation flow on, a cached CMS response is rendered at once through onCmsResponse;
     * without one a fetch starts, unless the top tabs are already fetching. Other CMS pages always
     * refetch. Pages outside the CMS use the view model's category content, except in preview mode
     * for stores other than AJIO and LUXE, which refetch.
     */
    private fun loadCategoryContent(position: Int) {
        // Start the luxe or home performance trace.
        if (isCartVisible){
            PerformanceTrace.startLuxeHomeTrace()
        } else {
            PerformanceTrace.startHomeTrace()
        }
        if (HomeCMSUtil.isHomeCMSEnable(ajiohomeViewModel.getCategoryPageId(position))) {
            if (LuxeUtil.isLuxeEnabled() || ConfigUtils.isNewNavigationMasterEnabled()) {
                // Revamped home/luxe
                val response = ajiohomeViewModel.isDataPresentInCMSCache()
                if (response != null) {
                    // A cache hit stops both performance traces here, because no network load
                    // follows.
                    PerformanceTrace.stopHomeTrace()
                    PerformanceTrace.stopLuxeHomeTrace()
                    onCmsResponse(response)
                } else if (!ajiohomeViewModel.isTopTabFetching)
                   refreshHomeData()
            } else{
                refreshHomeData()
            }
        } else {
            if(UrlHelper.ISPREVIEW && !CMSPreviewInfo.selectedStore.equals("AJIO",true) && !CMSPreviewInfo.selectedStore.equals("LUXE",true)) {
                refreshHomeData()
            } else
                ajiohomeViewModel.getCategoryContent(position)
        }
    }

    /**
     * Opens the image crop screen or the product list screen.
     */
    private fun openImageCropOrProductList(plpExtras: PLPExtras, targetPath: String?) {
        // With the cropper enabled, the image at targetPath opens in CropImageFragment; a null
        // path opens nothing, and any exception while adding the fragment is swallowed. Otherwise
        // the product list opens directly. Nothing is added once the fragment has lost its
        // activity.
        val isProductUploadAndCrop = ConfigUtils.checkIfImageCropperEnabled()
        if(isProductUploadAndCrop){
            try {
                targetPath?.also {
                    if( activity!= null ) {
                        activityFragmentListener.addChildFragment(activityFragmentListener.getParentFragment(), CropImageFragment.newInstance(it, false, plpExtras), true, CropImageFragment.TAG)
                    }
                }
            } catch (e: Exception) { }
        }else{
            if (LuxeUtil.isLuxeEnabled()) {
                val productListFragment = ScreenOpener.getProductListFragment(plpExtras)
                if( activity!= null ) {
                    activityFragmentListener.addChildFragment(activityFragmentListener.getParentFragment(), productListFragment, true, null)
                }
            } else {
                val productListFragment = ScreenOpener.getProductListFragment(plpExtras)
                if( activity!= null ) {
                    activityFragmentListener.addChildFragment(activityFragmentListener.getParentFragment(), productListFragment, true, null)
                }
            }
        }
    }
    var appBarView: View? = null

    var dropdownIcon: AjioImageView? = null
    var ajioTitle: AjioTextView? = null
    var locationText: AjioTextView? = null
    var isVideoMuted: Boolean = false
    /**
     * Passed to every CategoryController that updateTabContent builds. It is a different instance
     * from onGAEventHandlerListener, which goes to the CMS delegate.
     */
    private val gaEventHandlerListener: OnGAEventHandlerListener = GaEventHandlerListener()

    var bottomNavLayout: ConstraintLayout? = null
    lateinit var bottomContainer: ConstraintLayout

    /**
     * Records one page view in every analytics channel: a page-viewed event, a GTM open screen
     * event and a custom screen view whose name depends on the landing state. For example, with
     * isUserLanding false, "Stores" gives "stores landing screen" and "Men" gives "home landing
     * screen". The name is kept in gaScreenName for onDestroyView.
     */
    fun trackPageView(pageType : String) {
        ajiohomeViewModel.pushPageViewedClevertapEvent()
        val pageTypeBundle = Bundle()
        pageTypeBundle.putString("page_type", pageType)
        pageTypeBundle.putString("ecomm_pageType", "home")
        pageTypeBundle.putString("akamai_personalization", ajiohomeViewModel.akamaiPersonalization)
        pageTypeBundle.putInt("number_of_items_on_cart", appPreferences.getCartCount())
        // The GTM source is "home landing screen" on the home screen. Elsewhere it includes the
        // page type, so "Men" gives "landing screen/sis-Men".
        val screenViewSource = if (ajiohomeViewModel.isHomeScreen())
            "home landing screen" else "landing screen/sis-" + pageType
        AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent(screenViewSource, pageTypeBundle)
        val bundle = Bundle()
        bundle?.putString("page_type", pageType)
        bundle?.putInt("no_of_banners", ajiohomeViewModel.totalBanner)

        if (customEvents.isUserLanding) {
            gaScreenName = "landing screen"
            customEvents.newPushCustomScreenView("landing screen",
                "landing screen", eCommerceEvents.prevScreen, bundle, eCommerceEvents.prevScreenType)
        } else {
            if(pageType == "Stores"){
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
        // AppUtils.checkForCore gets the page type with " landing screen" added, e.g. "Men landing
        // screen".
        var pageType1 = pageType
        pageType1 += " landing screen"
        AppUtils.checkForCore(pageType1, "new ui");
    }

    /**
     * time is in seconds and comes from getElapsedSeconds. Off the home screen the page name
     * includes the page type, so "luxe" gives "landing screen/sis-luxe".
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
     * Renders a tab's content into the Epoxy list through CategoryController, creating the
     * controller on the first call, while the list still has no adapter. With data it may load
     * menu items, shows the app bar and, off the home base, replaces the logo with the page title.
     * Null data still builds or updates the controller, which resets the list. The store logo,
     * dropdown and coach mark are then updated in both cases.
     */
    fun updateTabContent(data: HomeContentData?, position: Int) {
        if (data != null) {
            fetchMenuItemsIfNeeded()
            if(LuxeUtil.isLuxeEnabled()) {
                appBarLayout?.visible()
            } else if (!ajiohomeViewModel.isHomeBase && !ajiohomeViewModel.canShowTopAjioLogo()) {
                logoImage?.gone()
                titleTextView?.text = ajiohomeViewModel.pageTitleMap[position]
                titleTextView?.visible()
                appBarLayout?.visible()
            }
            // This flag is set only by the store switch methods. One scroll to the top follows,
            // and the flag is cleared.
            if (isBackPressed) {
                isBackPressed = false
                epoxyRecyclerView?.scrollTo(0, 0)
            }
            // The path with data attaches the controller's adapter, and the path with null uses
            // setController. Both keep the controller in categoryController for later setData
            // calls.
            if (epoxyRecyclerView?.adapter == null) {
                categoryController = CategoryController(componentClickListener, requireContext(), this, this, gaEventHandlerListener)
                categoryController?.storeCat = ajiohomeViewModel.getPageTitle(position)
                categoryController?.storeName = if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe"
                categoryController?.setData(data)
                epoxyRecyclerView?.adapter = categoryController!!.getAdapter()
            } else {
                categoryController!!.storeCat = ajiohomeViewModel.getPageTitle(position)
                categoryController?.storeName = if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe"
                categoryController!!.setData(data)
            }
            // Only a render with data updates currentTabPosition. A null render leaves the -1 that
            // the store switch methods set before calling here.
            ajiohomeViewModel.currentTabPosition = position

        } else {
            if (appBarLayout?.visibility != View.VISIBLE)
                appBarLayout?.visible()

            if (epoxyRecyclerView?.adapter == null) {
                categoryController =
                    CategoryController(componentClickListener, requireContext(), this, this, gaEventHandlerListener)
                categoryController?.storeCat = ajiohomeViewModel.getPageTitle(position)
                categoryController?.storeName = if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe"
                categoryController!!.setData(data)
                epoxyRecyclerView?.setController(categoryController!!)
            } else {
                categoryController!!.storeCat = ajiohomeViewModel.getPageTitle(position)
                categoryController?.storeName = if (!LuxeUtil.isLuxeEnabled()) "Ajio" else "Luxe"
                categoryController!!.setData(data)
            }
        }
        if((ajiohomeViewModel.isHomeBase || ajiohomeViewModel.canShowTopAjioLogo()) && !LuxeUtil.isLuxeEnabled()) {
            if (logoImage?.visibility != View.VISIBLE)
                logoImage?.visible()
        }
        // The dropdown needs coachMarkEnabled to be true, the home base, the store switch config
        // flag and the Luxe master flag. This method only ever shows it, never hides it.
        var showDropdown = (coachMarkEnabled == true)
        if (showDropdown) showDropdown = (ajiohomeViewModel.isHomeBase && isStoreSwitchEnabled())
        if (LuxeUtil.isLuxeMasterFlagEnable() && showDropdown) {
            dropdownIcon?.visible()
            dropdownIcon?.setOnClickListener(luxeClickListener)
        }
        // A store coach mark is requested only on the home base, when the store switch flag is on
        // and the view model reports that this store's coach mark is due.
        val storeType = StoreUtils.getStoreType()
        if (isStoreSwitchEnabled() && ajiohomeViewModel.isHomeBase && ajiohomeViewModel.isCoachMarkForStore(
                storeType
            )
        ) homeListener.showStoreCoachMark(StoreUtils.getStoreType(), this)

    }

    /**
     * Requests the pending permissions under code 1771, whose result onRequestPermissionsResult
     * handles. With nothing pending, or below API 23, the explaining sheet is dismissed and the
     * location is saved straight away. Nothing happens while the fragment is detached.
     */
    fun requestPermissionsIfNeeded() {
        if(isAdded) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingItems != null && pendingItems!!.isNotEmpty()) {
                requestPermissions(pendingItems!!.toTypedArray(), 1771)
            } else {
                permissionsDialog?.dismissAllowingStateLoss()
                this.saveLocationSafely()
            }
        }
    }

    /**
     * Removing the posted playback runnable first keeps it from firing against a released player.
     */
    fun stopVideo() {
        lastUpdateTime = 0
        handler.removeCallbacks(runnable)
        videoPlayer?.releasePlayer()
    }

    /**
     * A SecurityException raised while saving is logged instead of crashing the screen, and
     * without gpsLocation nothing is saved at all.
     */
    fun saveLocationSafely() {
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

    /**
     * Copies the floating player's position, media item index and mute state into videoModel and
     * into AjioVideoUtil.videoMap under key. With no player, playbackPosition becomes 0 and the
     * model's index and position are null.
     */
    fun saveVideoState(key: String) {
        playbackPosition = (videoPlayer?.player?.getCurrentPosition() ?: 0)
        videoModel = VideoModel(
            videoUrl,
            videoPlayer?.player?.getCurrentMediaItemIndex(),
            videoPlayer?.player?.getCurrentPosition(),
            isVideoMuted
        )
        AjioVideoUtil.videoMap[key] = videoModel
    }

    /**
     * In Luxe, the location text takes the place of the Ajio title. Otherwise the loading view and
     * the CMS shimmer are moved below the app bar, using its height or 150 dp when there is no app
     * bar, and the bottom navigation layout gets a 200 dp top margin. In this branch loadingView
     * must exist with CoordinatorLayout params, because the non-null cast throws otherwise.
     */
    fun updateLayoutMargins() {
        if (StoreUtils.isLuxeEnabled()) {
            ajioTitle?.gone()
            locationText?.visible()
        } else {
            ajioTitle?.visible()
            locationText?.gone()
            val topMargin: Number = appBarLayout?.height ?: UiUtils.getPixelValueFromDp(150f)
            val loadingLp =
                loadingView?.getLayoutParams() as CoordinatorLayout.LayoutParams
            loadingLp.setMargins(0, topMargin.toInt(), 0, 0)
            loadingView?.setLayoutParams(loadingLp)
            cmsShimmerView?.setLayoutParams(loadingLp)

            val margin = 0
            val topMarginRecycler =
                UiUtils.getPixelValueFromDp(200f)
            val bottomNavParams =
                bottomNavLayout?.getLayoutParams() as ConstraintLayout.LayoutParams?
            bottomNavParams?.setMargins(margin, topMarginRecycler.toInt(), margin, margin)
            bottomNavLayout?.setLayoutParams(bottomNavParams)
        }
        appBarView?.post(AjioHomeRunnable(this, 8))
    }

    /**
     * Passes the products and contentCache to the Epoxy controller with unchecked casts, so obj
     * must hold Product items. Before the first updateTabContent there is no controller, and the
     * data is logged and not kept.
     */
    fun setRecentlyViewed(obj: List<Any?>?) {
        if (this.categoryController != null) {
            LoggingUtils.d("LandingPageFragment", "Setting RV data to the LP Adapter")
            this.categoryController!!.setRecentlyViewedProds(obj as List<Product>?, contentCache as HashMap<String, String>?)
        } else {
            LoggingUtils.d("LandingPageFragment", "NULL LP Adapter")
        }
    }
    // Toolbar Elements
    var ajioToolbarLayout: ConstraintLayout? = null
    // Legacy Navigation Container
    var legacyNavigationContainer: ConstraintLayout? = null
    var luxeToolbar: Toolbar? = null
    var ajioSearchCard: CardView? = null

    var tabLayout2: TabLayout? = null
    var fragmentView: View? = null
    lateinit var coachMarkView: LinearLayout
    private lateinit var splashImageView: ImageView
    private lateinit var coackMarkTitleTxt: TextView
    private lateinit var coackMarkSubTitleTxt: TextView
    private lateinit var coachMarkDownArrow: View
    private lateinit var progressTxt: TextView
    lateinit var progressBar: CircularProgressIndicator

    /**
     * Themes the store switch splash and coach mark for a store key such as "ajio", "luxe" or
     * "street": background colours, splash icon, coach mark texts, icon padding, arrow position
     * and loader colours all come from the meta config. The splash views it touches are bound in
     * init only for the new store switching flow, so it must not run before that binding. Empty
     * config strings leave the current text, image or colour in place.
     */
    fun applyMetaConfigTheme(seasonTheme: String) {
        val splashBackground: Drawable = splashLayout.background
        // The colour is set through the drawable's own type. A background of any other drawable
        // type keeps its colour.
        if (splashBackground is ShapeDrawable) {
            val shapeDrawable = splashBackground
            shapeDrawable.paint.color = Color.parseColor(getSplashBgColor(seasonTheme))
        } else if (splashBackground is GradientDrawable) {
            val gradientDrawable = splashBackground
            gradientDrawable.setColor(Color.parseColor(getSplashBgColor(seasonTheme)))
        } else if (splashBackground is ColorDrawable) {
            val colorDrawable = splashBackground
            colorDrawable.color = Color.parseColor(getSplashBgColor(seasonTheme))
        }

        // Check if the background of coachMarkView is a ShapeDrawable
        val coachMarkBackground: Drawable = coachMarkView.background
        if (coachMarkBackground is ShapeDrawable) {
            val shapeDrawable = coachMarkBackground
            shapeDrawable.paint.color = Color.parseColor(getSplashBgColor(seasonTheme))
        } else if (coachMarkBackground is GradientDrawable) {
            // If it's a GradientDrawable, directly modify the color
            val gradientDrawable = coachMarkBackground
            gradientDrawable.setColor(Color.parseColor(getSplashBgColor(seasonTheme)))
        } else if (coachMarkBackground is ColorDrawable) {
            // If it's a ColorDrawable, directly modify the color
            val colorDrawable = coachMarkBackground
            colorDrawable.color = Color.parseColor(getSplashBgColor(seasonTheme))
        }

        // Apply SplashImage
        val splashImage: String = ConfigUtils.getSplashImageIconFromMetaConfig(seasonTheme)
        if (splashImage.isNotEmpty()) {
            AjioImageLoader.getInstance().loadImage(splashImage, splashImageView)
            AjioImageLoader.getInstance().loadImage(splashImage, coachIcon)
        }

        // Apply CoachMarkDesc and CoachMarkTitle
        val coachMarkTitle: String = ConfigUtils.getCoachMarkTitleFromMetaConfig(seasonTheme)
        val coachMarkDesc: String = ConfigUtils.getCoachMarkDescFromMetaConfig(seasonTheme)

        if (coachMarkTitle.isNotEmpty()) {
            coackMarkTitleTxt.text = coachMarkTitle
        }

        if (coachMarkDesc.isNotEmpty()) {
            coackMarkSubTitleTxt.text = coachMarkDesc
        }

        // Calculate padding for coach icons
        val paddingKey = coachIcon.resources.getDimension(R.dimen.dp19)
        val paddingKey2 = coachIcon.resources.getDimension(R.dimen.dp11)

        // Icon padding by theme: street uses dp3 on the sides with dp11 top and bottom, ajio dp11
        // and dp19, luxe dp4 and dp19. Any other key keeps the current padding.
        when (seasonTheme.lowercase()) {
            "street" -> {
                coachIcon.setPadding(
                    coachIcon.resources.getDimension(R.dimen.dp3).toInt(),
                    paddingKey2.toInt(),
                    coachIcon.resources.getDimension(R.dimen.dp3).toInt(),
                    paddingKey2.toInt()
                )
            }

            "ajio" -> {
                coachIcon.setPadding(
                    paddingKey2.toInt(),
                    paddingKey.toInt(),
                    paddingKey2.toInt(),
                    paddingKey.toInt()
                )
            }

            "luxe" -> {
                coachIcon.setPadding(
                    coachIcon.resources.getDimension(R.dimen.dp4).toInt(),
                    paddingKey.toInt(),
                    coachIcon.resources.getDimension(R.dimen.dp4).toInt(),
                    paddingKey.toInt()
                )
            }
        }

        // Adjust layout margin based on the number of tabs
        val space = tabListener.switchStoreTabPosition
        val spacing = coachMarkDownArrow.resources.getDimension(R.dimen.dp2)

        // The arrow's start margin is dp60 with three host tabs and dp43 with four. Any other
        // count keeps the margin from the layout.
        when (tabListener.tabsCount) {
            3 -> {
                // Three Tabs
                val threeTabsMargin = coachMarkDownArrow.resources.getDimension(R.dimen.dp60)
                val layoutParams = coachMarkDownArrow.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = threeTabsMargin.toInt()
                coachMarkDownArrow.layoutParams = layoutParams
            }

            4 -> {
                // Four Tabs
                val fourTabsMargin = coachMarkDownArrow.resources.getDimension(R.dimen.dp43)
                val layoutParams = coachMarkDownArrow.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = fourTabsMargin.toInt()
                coachMarkDownArrow.layoutParams = layoutParams
            }
        }

        // Apply ProgressbarText and ProgressbarTextColor
        val progressText: String =
            ConfigUtils.getSplashLoaderTextFromMetaConfig(seasonTheme)
        val progressTextColor: String =
            ConfigUtils.getSplashLoaderTextColorFromMetaConfig(seasonTheme)

        if (progressText.isNotEmpty()) {
            progressTxt.text = progressText
        }

        // The loader colour goes on both the text and the progress bar, and parseColor throws for
        // an unparseable config value.
        if (progressTextColor.isNotEmpty()) {
            progressTxt.setTextColor(Color.parseColor(progressTextColor))
            progressBar.setIndicatorColor(Color.parseColor(progressTextColor))
        }
    }

    /**
     * Picks the revamped navigation's Luxe or Ajio tab bar for the current store and shows it
     * together with its container. setupNewNavigation then uses that bar as newNavTabLayout.
     */
    fun initTabLayouts() {
        newNavigationTabBarContainer =
            fragmentView?.findViewById(R.id.newNavigationTabBarContainer)
        tabLayout2 = if (StoreUtils.isLuxeEnabled()) {
            fragmentView?.findViewById(R.id.newNavigationLuxeTabBar)
        }else {
            fragmentView?.findViewById(R.id.newNavigationAjioTabBar)
        }
        newNavigationTabBarContainer?.let {
            it.visible()
        }
        tabLayout2?.let {
            it.visible()
        }
    }

    /**
     * Returns the last path segment before any query. For example "media/banners/sale.gif?w=200"
     * and "media/banners/sale.gif" both give "sale.gif". A string without "/" is returned whole up
     * to its "?".
     */
    fun getBannerId(bannerUrl: String): String {
        val bannerId = if (bannerUrl.contains("?")) {
            bannerUrl.substring(
                bannerUrl.lastIndexOf("/", bannerUrl.indexOf("?")) + 1,
                bannerUrl.indexOf("?")
            )
        } else {
            bannerUrl.substring(bannerUrl.lastIndexOf("/") + 1)
        }
        return bannerId
    }

    /**
     * Shows the generic error only while the fragment is attached to an activity that is not
     * finishing. The accessibility text is built from the same message.
     */
    fun showSomethingWrongNotification() {
        if (activity != null && !requireActivity().isFinishing && isAdded) {
            if (activity != null && !requireActivity().isFinishing) {
                activityFragmentListener.showNotificationActivityFragment(
                    UiUtils.getString(R.string.something_wrong_msg),
                    String.format(
                        UiUtils.getString(R.string.acc_error_message), UiUtils.getString(
                            R.string.something_wrong_msg
                        )
                    )
                )
            }
        }
    }

    /**
     * With the Street master flag on, Luxe is turned off, the toolbar matching the navigation flag
     * is shown, the Luxe tabs are hidden, the store becomes Street with its stored logo
     * (street_logo when loading fails), and the host is told of a switch that is not a change.
     * Otherwise it falls back to switchToAjio(false).
     */
    fun refreshStoreMode(isChanged: Boolean) {
        if (ConfigUtils.isStreetMasterFlagOn) {
            LuxeUtil.setLuxe(false, false)
            luxeToolbar?.gone()
            if (!ConfigUtils.isNewNavigationMasterEnabled) {
                headerLayout?.visible()
                ajioSearchCard?.visible()
                legacyNavigationContainer?.gone()
                ajioToolbarLayout?.gone()
            } else {
                headerLayout?.gone()
                ajioSearchCard?.gone()
                legacyNavigationContainer?.gone()
                ajioToolbarLayout?.visible()
            }

            bottomBarLayout?.gone()
            tabLayout?.gone()

            StoreUtils.setStoreAsStreet()
            logoImage?.let {
                AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                    appPreferences.getStoreLogo(
                        StoreType.STORE_STREET.storeId
                    ), it, R.drawable.street_logo
                )
            }

            homeListener.switchToStreet(false)
        } else {
            switchToAjio(false)
        }
    }

    fun applyFontStyle(tView: TextView?, isBold: Boolean) {
        if (tView != null) {
            if (isBold) {
                // Muli bold
                val typeface = FontsManager.getInstance().getTypefaceWithFont(
                    requireContext(), 10
                )
                if (typeface != null) {
                    tView.typeface = typeface
                }
            } else {
                // Muli regular
                val typeface = FontsManager.getInstance().getTypefaceWithFont(
                    requireContext(), 9
                )
                if (typeface != null) {
                    tView.typeface = typeface
                }
            }
        }
    }

    /**
     * Loads the closet card's wishlist in the background only when the card is enabled in config
     * and the last CMS response contained it.
     */
    fun checkAndInitClosetApi() {
        if (UiUtils.isClosetCardInHomeEnabled()) {
            if (ajiohomeViewModel.isClosetInResponse) {
                closetViewModel.showBackGroundWishList(0, 5)
            }
        }
    }

    /**
     * Resets the new navigation: the cached tab content and categories are cleared, the tab bar is
     * emptied and dropped, and the position is set to -1 before a fresh fetch starts. tabLayout2
     * then stays null until setupNewNavigation runs again.
     */
    fun clearTheTabsCachedData() {
        ajiohomeViewModel.clearTabsHomeCMSDataCache()
        tabLayout2?.removeAllTabs()
        tabLayout2 = null
        ajiohomeViewModel.currentTabPosition = -1
        ajiohomeViewModel.emptyNavigationCategories()
        refreshHomeData()
    }
    /**
     * The config value times 1000 is the timer's length in milliseconds, with a tick every second;
     * for example 5 gives 5000 ms. The auto-dismiss flag is read again when the timer ends, so
     * turning it off in the meantime keeps the banner on screen.
     */
    fun countDownTimer() {
        object : CountDownTimer(
            ConfigUtils.getFloatingWidgetautoDismissDuration(
                "autoDismissDuration"
            ) * 1000, 1000
        ) {
            override fun onTick(p0: Long) {}
            override fun onFinish() {
                if (ConfigUtils.getFloatingWidgetEnableAutoDismiss("enableAutoDismiss")) {
                    closeFloatingView()
                }
            }
        }.start()
    }

    /**
     * Null before onCreate has created the view model.
     */
    val currentPageId: String?
        get() = if (::ajiohomeViewModel.isInitialized) ajiohomeViewModel.currentPageID else null

    /**
     * Loads the current orders in the background only for an online user outside Luxe, and only
     * when getHomePageCardPosition returns a value above 0.
     */
    fun getOrders() {
        if (userViewModel.isUserOnline && UiUtils.getHomePageCardPosition() > 0 && !LuxeUtil.isLuxeEnabled()) {
            lazyLocation.value.getOrderListInBackground(false, 0, OrderListFunctionalRepo.currentOrderDateRangeKey, UiUtils.getReturnRefundConfig(),
                    UiUtils.getNewOrderDetailConfig())
        }
    }

    /**
     * Logs the tap in GTM and in custom events, then opens the store chooser as from the logo
     * rather than the store icon, without forcing all stores.
     */
    fun onStoreLogoClick() {
        AnalyticsEvents.pushButtonTap(AnalyticsManager, "store switcher", "menu open", "landing screen")
        customEvents.newPushCustomEvent(customEvents.EC_USER_INTERACTION, "logo click",
                homeListener.storeInfoHeaderTitle.toString(), "logo_click", AnalyticsHelper.previousScreenName(AnalyticsManager), "home landing screen",
                analyticsPageId, null, analyticsPageTitle)
        launchSwitchStoreFragment(false, false)
    }

    /**
     * Returns from a selected Luxe category to the Luxe home. It needs Luxe on, a visible Luxe tab
     * bar, a default Luxe tab and a selected tab. The previous tab's title goes back to regular
     * weight, both positions become -1, loadCategoryContent gets -1, and the strip scrolls back to
     * its start after a post.
     */
    fun handleLuxeHomeButtonClick() {
        if (!LuxeUtil.isLuxeEnabled() || tabLayout == null || tabLayout!!.visibility != View.VISIBLE || ajiohomeViewModel.defaultLuxeTab == null || ajiohomeViewModel.currentTabSelected == -1)
            return

        val previousTab: TabLayout.Tab? = tabLayout?.getTabAt(ajiohomeViewModel.currentTabSelected)
        applyFontStyle(previousTab?.customView?.findViewById<TextView>(R.id.tvTabTitle), false)
        ajiohomeViewModel.currentTabPosition = -1
        ajiohomeViewModel.currentTabSelected = -1
        loadCategoryContent(-1)
        tabLayout?.post { tabLayout?.setScrollPosition(0, 0f, false) }

    }

    /**
     * Makes the home base current and sets the force flag. Luxe loads position -1 and clears its
     * tab selection. Other stores clear and then select tab 0 of the new navigation bar, so the
     * listener treats it as a fresh selection even when tab 0 was already selected.
     */
    fun homeClicked() {
        ajiohomeViewModel.currentTabPosition = -1
        setHomebase(true)

        if (LuxeUtil.isLuxeEnabled()) {
            homeListener.setRevampTabDataAt(0, "/switch-stores")
            updateHomeTab(true)
            loadCategoryContent(-1)
            tabLayout?.selectTab(null)
        } else {
            tabLayout2?.selectTab(null)
            tabLayout2?.selectTab(tabLayout2?.getTabAt(0))
        }
    }

    /**
     * Every view is wired only when coachMarkEnabled is true, the home base is current and the
     * store switch flag is on; otherwise the same views lose their click listener. A home base
     * trigger handles the Luxe toolbar views. Any other trigger handles the logo, dropdown and
     * title, which also need the Luxe master flag.
     */
    fun updateStoreSwitchViews(isHomeBaseTrigger: Boolean) {
        val isCoachmarkAndHomeAbEnabled = coachMarkEnabled == true && ajiohomeViewModel.isHomeBase && isStoreSwitchEnabled()

        val listener = luxeClickListener
        // Shows or hides the store switcher views and wires their click listener
        if (isHomeBaseTrigger) {
            if (isCoachmarkAndHomeAbEnabled) {
                bannerImageView?.visible()
                bannerImageView?.setOnClickListener(listener)
                coachMarkCloseIcon?.setOnClickListener(listener)
            } else {
                bannerImageView?.gone()
                coachMarkCloseIcon?.setOnClickListener(null)
            }
        } else {
            if (LuxeUtil.isLuxeMasterFlagEnable() && isCoachmarkAndHomeAbEnabled) {
                dropdownIcon?.visible()
                logoImage?.setOnClickListener(listener)
                dropdownIcon?.setOnClickListener(listener)
                titleTextView?.setOnClickListener(listener)
            } else {
                dropdownIcon?.gone()
                logoImage?.setOnClickListener(null)
                dropdownIcon?.setOnClickListener(null)
                titleTextView?.setOnClickListener(null)
            }
        }
    }
    var luxeRefreshButton: AjioTextView? = null
    var luxeSearchBarText: TextView? = null
    var miniPlayerView: PlayerView? = null
    var luxeSearchBarIcon: ImageView? = null
    var ajioStaticToolbarLayout: ConstraintLayout? = null
    var ajioSearchLottie: LottieAnimationView? = null
    var ajioSearchBarText: TextView? = null
    var ajioSearchBarIcon: ImageView? = null
    var counterText: TextView? = null
    var ajioWishlistIcon: AppCompatImageView? = null
    var closeIconView: AppCompatImageView? = null
    var helpIcon: AppCompatImageView? = null
    var leftPanel: LinearLayout? = null
    var loadingProgress: AjioProgressView? = null
    var ajioCartLayout: LinearLayout? = null
    var ajioNotificationLayout: ConstraintLayout? = null
    var ajioNotificationText: TextView? = null
    var offerCard: CardView? = null
    var ajioCartCountText: TextView? = null
    var luxeCartCountText: TextView? = null
    var isFirstLoad: Boolean = false
    var isOpenScreenPending = false
    lateinit var progressLyt: ConstraintLayout
    var errorContentLayout: ConstraintLayout? = null

    private val drawerCloseListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            toolbarListener.hideToolbarLayout()
        }
    }

    // Binds the home screen views, their click handlers and the observers that drive the page.
    fun init() {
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
            // The logo's accessibility label follows the active store. When none of the four
            // stores is on, no label is set.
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

        // The RTO config is copied into the activity-scoped view model before setupHomeViews calls
        // fetchRtoDataIfEligible, which reads it.
        lazyRtoViewModel.value.rtoFirebaseData = ConfigUtils.getRtoConfig()

        // The revamp preference is true only when the session flag and the new navigation config
        // are both on. Only then can init launch the store switch interstitial, and only if it has
        // not been shown.
        if (!NavigationRevampUtils.getSessionFlag() || !ConfigUtils.isNewNavigationMasterEnabled()) {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(false)
        } else {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(true)

            if (!NavigationRevampUtils.isInterstitialShown()) {
                if (!homeListener.isNewSwitchingStore() && NavigationRevampUtils.isShowInterstitial()) {
                    // Makes the next CMS success skip its own open screen event.
                    isOpenScreenPending = true
                    launchSwitchStoreFragment(false, true)
                }
            }

        }

        // When image search is on, the legacy camera icon is shown but is never hidden here. When
        // it is off, only the revamped icon is hidden.
        if (isImageSearchEnabled()) {
            if (ConfigUtils.isNewNavigationMasterEnabled()) {
                ajioCameraIcon?.visible()
            }
            cameraIcon?.visibility = View.VISIBLE
        } else {
            ajioCameraIcon?.gone()
        }

        // The splash views are bound only for the new store switching flow, which then themes the
        // splash and schedules its animation.
        if (homeListener.isNewSwitchingStore()) {
            constraintLayout = fragmentView?.findViewById(R.id.splash_to_coach_lyt)
            constraintLayout?.let {
                it.visibility = View.VISIBLE
                splashImageView = it.findViewById(R.id.splash_img)
                splashLayout = it.findViewById(R.id.splash_layout)
                coachMarkLayout = it.findViewById(R.id.coach_mark_lyt)
                coachMarkView = it.findViewById(R.id.coach_mark_view)
                coachIcon = it.findViewById(R.id.coach_icon)
                coackMarkTitleTxt = it.findViewById(R.id.coach_mark_title_txt)
                coackMarkSubTitleTxt = it.findViewById(R.id.coach_mark_sub_title_txt)
                coachMarkDownArrow = it.findViewById(R.id.coach_mark_down_arrow)
                progressTxt = it.findViewById(R.id.progress_txt)
                progressBar = it.findViewById(R.id.progress_bar)
                progressLyt = it.findViewById(R.id.progress_lyt)
                progressLyt.visibility = View.GONE
            }
            showSplashToCoachMark(StoreUtils.getStoreType())
        }

        // Under the new navigation, the legacy header, search card and Luxe toolbar are hidden.
        // The revamped Luxe or Ajio top bar is shown by store type, on a white app bar.
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            bannerImage?.gone()
            headerLayout?.gone()
            ajioSearchCard?.gone()
            luxeToolbar?.gone()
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

        // Cart badge: 0 hides the count unless the highlight-empty-cart flag shows it, 1 to 9
        // shows the number, and anything above 9 shows 9 with a superscript plus, so 12 appears as
        // "9+".
        val cartCount: Int = appPreferences.getCartCount()
        if (cartCount == 0) {
            ajioCartCountText?.gone()
            luxeCartCountText?.gone()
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
            if (cartCount > 9) {
                ajioCartCountText?.text = UiUtils.fromHtml("9<sup>+</sup>")
                luxeCartCountText?.text = UiUtils.fromHtml("9<sup>+</sup>")
            } else {
                ajioCartCountText?.text = cartCount.toString()
                luxeCartCountText?.text = cartCount.toString()
            }
        }


        // When Luxe data is missing, the Luxe toolbar is shown straight away. Both branches end in
        // switchToLuxe(false).
        if (LuxeUtil.isLuxeEnabled()) {
            if (ajiohomeViewModel.isLuxeDataAvailable()) {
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

        // With in-app notification permission off, the start permission flow runs at most in the
        // first init of a session, because the session flag is cleared right after.
        if (!ConfigUtils.isInAppNotificationPermissionEnabled()) {
            if (NavigationRevampUtils.getSessionFlag() && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "mandatory_on_start_permissions")) {
                requestStartPermissions()
            }
            NavigationRevampUtils.setSessionFlag(false)
        }

        permissionManager.checkPermission(HomeStartPermissionCheck(this))

        // The navigation drawer is locked closed while this screen is shown.
        if (homeListener.drawerLayout != null) homeListener.drawerLayout?.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )

        val isRVEnabled = readConfigFlag(
            AJIOApplication.Companion,
            ConfigManager.Companion,
            "android_HomePageRecentlyView"
        )
        ajiohomeViewModel.isRVEnabled = isRVEnabled

        // The notification centre clicks and badge observer are set up only when the new
        // notification centre config is on; otherwise the badge text is hidden.
        if (ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("newnotificationCenterEnable")) {
            closeIconView?.setOnClickListener(luxeClickListener)
            ajioNotificationLayout?.setOnClickListener(luxeClickListener)
            notificationViewModelLazy.value.notiListLD.observe(
                viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(3, this))
            )
        } else {
            headerTextView?.gone()
        }

        // HomeDataObserver runs in the view's lifecycle scope and is suspended whenever the view
        // is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { HomeDataObserver(this@AjioHomeFragment)() }

        (bannerAdViewModelLazy.value as BannerAdViewModel).bannerHomePage.observe(
            viewLifecycleOwner, ObserverWrapper(25, BannerAdObserver(this))
        )

        // Every observer is tied to viewLifecycleOwner and ends with the view. Each call of init
        // registers a new set of observers.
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
                viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(5, this))
            )
        }

        ajiohomeViewModel.rvRowCountLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(6, this))
        )

        ajiohomeViewModel.observeRecentlyViewedProducts.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(2, this))
        )

        closetViewModel.getShowWishListObservable().observe(
            viewLifecycleOwner, ObserverWrapper(25, WishListObserver(this))
        )

        closetViewModel.getClosetComponentDataObservable().observe(
            viewLifecycleOwner, ObserverWrapper(25, ClosetDataCallbackHandler2(this@AjioHomeFragment))
        )

        userViewModel.userTypeObservable.observe(
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeUserTypeCallback(this))
        )

        (addressViewModelLazy.value).checkPostalCodeObservable.observe(
            viewLifecycleOwner,
            ObserverWrapper(25, PincodeCheckCallback(this))
        )

        userViewModel.gpsDataObservable.observe(
            viewLifecycleOwner, ObserverWrapper(25, GpsDataObserver(this))
        )
        ajiohomeViewModel.observeFilterBanner.observe(
            viewLifecycleOwner, ObserverWrapper(25, FilterBannerObserver(this))
        )

        (searchViewModelLazy.value).getSearchSuggestedProductsObservable().observe(
            viewLifecycleOwner,
            ObserverWrapper(25, HomeProductsCallbackLambda(this))
        )

        // Without SIS LiveData from the host, coachMarkEnabled becomes false, so the store
        // dropdown stays off.
        val sisDisplayLD = homeListener.observeSISData()
        if (sisDisplayLD != null) {
            sisDisplayLD.observe(viewLifecycleOwner, FilterObserver(this, 4))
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
            viewLifecycleOwner, ObserverWrapper(25, AjioHomeFragmentCallback(4, this))
        )

        lazyRtoViewModel.value.rtoResponseLD.observe(
            viewLifecycleOwner, ObserverWrapper(25, RtoResponseCallback(this))
        )

        // The arguments are processed once and then cleared, so a later init or a recreated view
        // does not apply them again.
        val mBundle = arguments
        if (mBundle != null) {
            ajiohomeViewModel.processBundleData(arguments)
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
            // The revamped search bar is set up per store: Street and Ajio go through
            // updateSearchBar, while Luxe is set up inline with its own views.
            when (StoreUtils.getStoreType().lowercase(Locale.ROOT)) {
                "street" -> {
                    updateSearchBar(ConfigUtils.getStreetSearchLottieJson(), StoreUtils.getStoreType())
                }
                "ajio" -> {
                    updateSearchBar(ConfigUtils.getAjioSearchLottieJson(), StoreUtils.getStoreType())
                }
                "luxe" -> {
                    val animUrL = ConfigUtils.getLuxeSearchLottieJson()
                    footerContainer?.setOnClickListener(luxeClickListener)
                    loadingAnimation?.setOnClickListener(luxeClickListener)
                    val searchPlaceholderText = ConfigUtils.getSearchBarTextFromTopBarConfig(StoreUtils.getStoreType())
                    luxeSearchBarText?.text = searchPlaceholderText
                    footerContainer?.let {
                        InteropUtils.setFormattedContentDescription(arrayOf<Any>(searchPlaceholderText), 1,
                            resources.getString(R.string.acc_search_box_luxe), "format(...)", it)
                    }
                    loadingAnimation?.contentDescription = String.format(resources.getString(R.string.acc_search_box_luxe),
                        searchPlaceholderText)
                    luxeSearchBarIcon?.let {
                        Glide.with(it.context).load(ConfigUtils.getStoreIconFromTopBarConfig(StoreUtils.getStoreType())).into(it)
                    }
                    val animkey = StoreUtils.getStoreType() + "_lottie_json"
                    if (animUrL.isNotEmpty()) {
                        loadingAnimation?.let {
                            it.setAnimationFromJson(
                                animUrL,
                                animkey
                            )
                            // Lottie's repeatCount counts extra plays, so a configured 1 gives 0
                            // and plays once, and 3 gives 2 and plays three times.
                            it.repeatCount =
                                ConfigUtils.getSearchAnimationRepeatCountFromTopBarConfig(
                                    StoreUtils.getStoreType()
                                ).toInt() - 1
                        }
                    } else {
                        loadingAnimation?.gone()
                        footerContainer?.visible()
                    }
                }
            }
        }

        // Categories load when there is no page id, or when a page id is set but no category
        // content is cached yet.
        if (!(TextUtils.isEmpty(ajiohomeViewModel.currentPageID))) {
            val categoryContentMap = ajiohomeViewModel.homeCategoryContentMap
            if (categoryContentMap.isEmpty())
                checkUserTypeAndLoad()
        } else
            checkUserTypeAndLoad()

        setupHomeViews()
        // Removing the drawer listener before adding it keeps exactly one registered even when
        // init runs again.
        homeListener.drawerLayout?.removeDrawerListener(drawerCloseListener)
        homeListener.drawerLayout?.addDrawerListener(drawerCloseListener)

        // The tracker reports the visibility of each Epoxy item in this list.
        val visibilityTracker = EpoxyVisibilityTracker()
        epoxyRecyclerView?.let { visibilityTracker.attach(it) }
        inAppUpdatesView = fragmentView?.findViewById(R.id.updateBottomWidget)

        luxeRefreshButton?.setOnClickListener(FragmentClickHandler(this, 1))

        ajioTitle?.setOnClickListener(FragmentClickHandler(this, 2))

        // Under the new navigation on the home base, the top categories are fetched and shimmer
        // tabs added, unless setCurrentPageId has just marked a first load; isFirstLoad is reset
        // either way. For stores other than Luxe, the app bar gets its accessibility header and a
        // runnable is posted 500 ms later.
        if (isNewNavigationEnabled) {
            if (ajiohomeViewModel.isHomeBase) {
                setupTopNavigation()
                if (!isFirstLoad) ajiohomeViewModel.addShimmerItemsToTopNavigation()
                isFirstLoad = false
                if (!StoreUtils.isLuxeEnabled()) {
                    appBarLayout?.contentDescription = UiUtils.getString(R.string.acc_page_header_ajio_home)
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

        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            setupNewNavigation()
        }

        closeIcon?.setOnClickListener(FragmentClickHandler(this, 3))
        muteButton?.setOnClickListener(FragmentClickHandler(this, 4))
    }

    /**
     * The floating video's start-up time in seconds, sent with the mute events. isPlayingChanged
     * and onStateReady set it only while it is 0.
     */
    var loadDurationSeconds: Long = 0L
    private var videoStartTimeMillis: Long = 0
    var isAnimating = false

    // Set when the menu items (and luxe categories) have to be loaded again
    private var shouldFetchMenuItems = false

    private var storeChooserExtra: String? = null

    private val runnable: Runnable = AjioHomeRunnable(this, 0)

    /**
     * On the first playback start, the time since videoStartTimeMillis is stored in whole seconds.
     * Every start posts runnable after 1000 ms, and stopVideo removes it.
     */
    override fun isPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            if (loadDurationSeconds == 0L) {
                loadDurationSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - videoStartTimeMillis)
            }
            muteButton?.accessibilityFocus()
            handler.postDelayed(runnable, 1000L)
        }
    }

    /**
     * Runs once: it does nothing unless shouldFetchMenuItems is set, and clears the flag after
     * fetching. In Luxe the categories are fetched again too, from the CMS when the Luxe top
     * category flag is on and the new navigation is off, otherwise from the API.
     */
    fun fetchMenuItemsIfNeeded() {
        if (shouldFetchMenuItems) {
            if (LuxeUtil.isLuxeEnabled()) {
                if (CMSConfigInitializer.isLuxeTopCategoryEnabled() && !isNewNavigationEnabled) {
                    ajiohomeViewModel.getLuxeHomeCategoryCMS()
                } else {
                    ajiohomeViewModel.getLuxeHomeCategoryFromApi()
                }
            }
            homeListener.fetchMenuItems()
            shouldFetchMenuItems = false
        }
    }

    /**
     * Runs only while the splash-to-coach layout is visible. isAnimating blocks a second
     * scheduling and, through canShowCoachMark, also blocks the image search coach mark.
     */
    fun scheduleLayoutAction() {
        if (constraintLayout?.visibility == View.VISIBLE && !isAnimating) {
            isAnimating = true
            Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(this, 3), 1000L)
        }
    }

    /**
     * Opens the store chooser sheet in the parent fragment's child manager. The list and titles
     * come from NavigationRevampUtils under the new navigation and from the host otherwise. An
     * empty list, or a detached fragment or parent, shows nothing. Errors while showing are
     * logged, and the sheet's target is this fragment with request code 1789.
     */
    fun launchSwitchStoreFragment(isFromStoreIcon: Boolean, showAllStores: Boolean) {
        val storeList: ArrayList<StoreInfo>?
        val storeTitle: String?
        val storeSubTitle: String?
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            storeList = NavigationRevampUtils.storeList
            storeTitle = NavigationRevampUtils.storeTitle
            storeSubTitle = NavigationRevampUtils.storeSubTitle
        } else {
            storeList = homeListener.storeInfoList
            storeTitle = homeListener.storeInfoHeaderTitle
            storeSubTitle = homeListener.storeInfoHeaderSubTitle
        }
        if (parentFragment?.isAdded == true && isAdded && !storeList.isNullOrEmpty()) {
            try {
                val fragment = StoreChooserBSFragment.newInstance(
                    storeList, storeTitle, storeSubTitle, isFromStoreIcon, showAllStores,
                    ajiohomeViewModel.akamaiPersonalization, storeChooserExtra
                )
                fragment.setTargetFragment(this, 1789)
                fragment.show(requireParentFragment().childFragmentManager, "StoreChooserBSFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Binds the host listeners. A host that lacks one of the required interfaces makes this throw
     * ClassCastException, which stops the fragment from attaching. A host that handles the back
     * button gets this fragment registered for back clicks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = if (context is ActivityFragmentListener) {
            context
        } else {
            throw ClassCastException("$context must implement ActivityFragmentListener")
        }
        // tab listener
        tabListener = if (context is TabListener) {
            context
        } else {
            throw ClassCastException("$context must implement TabListener")
        }
        // toolbar listener
        toolbarListener = if (context is ToolbarListener) {
            context
        } else {
            throw ClassCastException("$context must implement ToolbarListener")
        }
        homeListener = if (context is HomeListener) {
            context
        } else {
            throw ClassCastException("$context must implement HomeListener")
        }
        // Only logged, so cartClosetListener stays unset, and any later read throws
        // UninitializedPropertyAccessException.
        if (context is CartClosetListener) {
            cartClosetListener = context
        } else {
            Timber.e("$context must implement CartClosetListener")
        }
        if (context is CartClosetListener) {
            cartClosetListener = context
        } else {
            Timber.e("$context must implement CartClosetListener")
        }

        if (context is BackButtonHandlerInterface) {
            context.addBackClickListener(this)
        }
        fragmentInteractionListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw ClassCastException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Handles results by request code. super.onActivityResult runs after every case that does not
     * return early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RequestCodes.NOTIFICATION_CENTER_REQUEST_CODE -> {
                if (data == null || resultCode != Activity.RESULT_OK) return
                if (data.data != null) {
                    DeepLinkResolver.getInstance().setDeepLinking(activity, data)
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                        "Noti_click",
                        "NotificationCenter"
                    )
                }
            }
            RequestCodes.GOTO_ORDERS_AND_PAYMENTS -> {
                if (data == null || resultCode != Activity.RESULT_OK) return
                getOrders()
                homeListener.goToOrdersAndPaymentResult(data)
            }
            RequestCodes.CATEGORY_LIST_REQUEST_CODE -> {
                if (data == null || resultCode != Activity.RESULT_OK) return
                // A result for the page already shown changes nothing.
                val categoryId = data.extras?.getString("CORE_CATEGORY_ID")
                if (!TextUtils.isEmpty(categoryId) &&
                    categoryId.equals(ajiohomeViewModel.currentPageID, ignoreCase = true)
                ) return
                val launchScreenType = data.extras?.getString("CORE_CATEGORY_SCREEN_TYPE")
                // A landing page result, or one without a screen type, reloads this fragment's
                // page from the extras and its orders. Any other type goes to the host as a
                // category detail link.
                if (TextUtils.isEmpty(launchScreenType) || launchScreenType.equals("landingpage", ignoreCase = true)) {
                    ajiohomeViewModel.processBundleData(data.extras)
                    getOrders()
                } else {
                    activityFragmentListener.onFragmentInteraction("category_detail_link", 0, data.extras)
                }
            }
            // A story result opens its LandingItemInfo through the deep link resolver, using the
            // Luxe store id in Luxe mode. It is ignored while the Epoxy controller does not exist.
            NewAjioStoryActivity.REQUEST_CODE -> {
                if (categoryController != null) {
                    if (data == null || resultCode != Activity.RESULT_OK) return
                    data.hasExtra("LANDING_PAGE_INFO")
                    val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("LANDING_PAGE_INFO", LandingItemInfo::class.java)
                    } else {
                        data.getSerializableExtra("LANDING_PAGE_INFO") as? LandingItemInfo
                    }
                    if (items != null) {
                        val storeId = if (isCartVisible) "luxe" else items.storeId
                        DeepLinkResolver.getInstance().setCategoryList2(
                            activity, items.page, items.urlLink, items.query,
                            storeId, null, ""
                        )
                    }
                }
            }
            // Returning from the home web view runs init again, which binds the views and
            // registers the observers anew.
            RequestCodes.HOME_WEB_VIEW -> init()
            // Request code 102 with an OK result saves the location.
            102 -> if (resultCode == Activity.RESULT_OK) {
                saveLocationSafely()
            }
            // 1770 is the target code set on the permission sheet in checkMandatoryPermissions.
            // Its result requests the pending permissions.
            1770 -> requestPermissionsIfNeeded()
            NOTIFICATION_SETTINGS_DIALOG -> {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("settings dislog inside ok resultcode " + resultCode)
                } else {
                    UiUtils.hasPermission("android.permission.POST_NOTIFICATIONS")
                    Timber.d("settings dislog inside ok resultcode " + resultCode)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Consumes back only while this screen is visible and away from host tab 0, by switching to
     * tab 0. Otherwise it returns false and the host handles back.
     */
    override fun onBackClick(): Boolean {
        if (isVisible) {
            val homeTab = tabListener.getTabLayout()?.selectedTabPosition
            val isHomeTabSelected = homeTab == 0
            if (!isHomeTabSelected) {
                tabListener.setSelectedTab(0)
                return true
            }
        }
        return false
    }

    /**
     * Luxe footer back-to-top for the CMS list. It is posted only while the fragment is attached
     * and not being removed.
     */
    override fun onBackToTopClick() {
        val view = recyclerView
        if (view != null && isAdded && !isRemoving) {
            view.post(RecyclerViewRunnable(view, 0))
        }
    }

    /**
     * ImageSearchHelper checks the camera permission with this fragment passed as its listener.
     * The tap is logged with the user type as the screen.
     */
    override fun onCapturePhotoClick() {
        val mContext = requireContext()
        val activityResultRegistry = requireActivity().activityResultRegistry
        ImageSearchHelper.getInstance(mContext, activityResultRegistry, this)
            .checkCameraPermission()
        customEvents.newPushCustomEvent(
            customEvents.EC_IMAGE_SEARCH, "upload image icon interactions", "Click a photo",
            "event_upload_image_icon_interactions", AnalyticsManager.getInstance().userType,
            "home landing screen", analyticsPageId, null, analyticsPageTitle
        )
    }

    /**
     * Stores the coordinates in the user view model, sets the GPS state to 102, and passes the
     * coordinates to the ads location call.
     */
    override fun locationReceived(lati: Double, longi: Double) {
        userViewModel.latitude = lati
        userViewModel.longitude = longi
        userViewModel.setGPSState(102)
        JioAdsUtil.fireLocationOnAppLaunch(lati, longi)
    }

    /**
     * Seconds since startTimeMillis, rounded to two decimals with a locale-independent format, so
     * 1234 ms gives 1.23. Any failure is logged and returns 0.
     */
    private fun getElapsedSeconds(): Float {
        return try {
            val elapsedMillis = Calendar.getInstance().timeInMillis - startTimeMillis
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
            decimalFormat.format(elapsedMillis / 1000f).toFloat()
        } catch (e: Exception) {
            Timber.e(e)
            0f
        }
    }

    /**
     * Toggles the sound: a muted player is unmuted and an unmuted one is muted. The button's icon
     * and description then show the next action, isVideoMuted flips after the player call, and the
     * event logs the new state.
     */
    fun manageMuteUnmute() {
        if (isVideoMuted) {
            muteButton?.contentDescription = UiUtils.getString(R.string.video_mute)
            videoPlayer?.unMute()
            muteButton?.setImageResource(R.drawable.ic_unmute)
        } else {
            muteButton?.contentDescription = UiUtils.getString(R.string.video_unmute)
            videoPlayer?.mute()
            muteButton?.setImageResource(R.drawable.ic_mute)
        }
        isVideoMuted = !isVideoMuted

        VideoComponentEvents.getInstance().logMuteUnMuteEvent(
            "video_banner_interactions", true, isVideoMuted, getVideoName(videoUrl),
            false, loadDurationSeconds, "video_screen_interaction"
        )
    }

    /**
     * Uses the server's message description when present and not empty, and the generic error
     * string otherwise.
     */
    private fun getErrorMessage(response: BaseResponse<*>?): String {
        return response?.statusInfo?.status?.messageDescription?.takeIf { it.isNotEmpty() }
            ?: UiUtils.getString(R.string.something_wrong_msg)
    }

    /**
     * Validates the saved pincode with the user's token, or marks the pincode
     * state as missing when no pincode is saved.
     */
    fun validatePincode() {
        if (TextUtils.isEmpty(appPreferences.getUserPincode())) {
            userViewModel.pincodeState = 103
        } else {
            val headers = HashMap<String, String>().apply {
                // client_type is "Android/" followed by the SDK level, so API 34 gives
                // "Android/34".
                put("client_type", "Android/${Build.VERSION.SDK_INT}")
                put(
                    "client_version",
                    CoreUtils.getVersionName(AJIOApplication.context)
                )
            }

            // Without a token no check is made, and pincodeState is left as it is.
            val token = ServiceUtil.getToken(UserInformation.getInstance(AJIOApplication.context))
            token?.let {
                addressViewModel.checkPostalCodeNew("", it, headers, appPreferences.getUserPincode()!!)
            }
        }
    }
    /**
     * Resolved in onCreate, where it is passed to CommonCmsViewDelegate. The provider's result is
     * cast to NewPlpViewModel.
     */
    private val plpData: NewPlpViewModel by lazy() {
        HomeViewModelProvider(this, 9)() as NewPlpViewModel
    }
    /**
     * ViewModelFactory is given the repo and application before the home view model is created
     * through it. Then come the preferences, the video player and the CMS view delegate, whose
     * constructor forces closetViewModel and plpData to resolve. A "deeplinkData" Intent in the
     * arguments goes to the deep link resolver, and the load timer and performance trace start for
     * Luxe or home.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application = activity!!.application
        val repo = AjioHomeRepo
        val viewModelFactory = ViewModelFactory.getVMInstance()
        viewModelFactory.setRepo(repo, requireActivity().application)
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(AjioHomeViewModel::class.java)
        ajiohomeViewModel = homeViewModel
        homeViewModel.isBlockAjioHomeSet = false
        setHasOptionsMenu(false)
        appPreferences = AppPreferences(requireActivity().applicationContext)
        try {
            multiVideoPlayer = AjioMultiVideoPlayer(requireContext())
        } catch (e: Exception) {
            Timber.d(e.message.toString())
        }
        // Records whether Luxe was on at creation; onCreateView reads the mode again before
        // inflating.
        isCartVisible = LuxeUtil.isLuxeEnabled()
        userInformation.getUserEmailId()
        commonCmsViewDelegate = CommonCmsViewDelegate(requireActivity(), closetViewModel, tabListener, this, this, this, null, onGAEventHandlerListener,
                this, this, isCartVisible, plpData, fragmentInteractionListener,
                onGACuratedWidgetOptionsEventHandlerListener)
        commonCmsViewDelegate.initNotifyMeData()


        arguments?.let {
            if (it.containsKey("deeplinkData")) {
                val deeplinkData: Intent?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    deeplinkData = ParcelableReader.readDeeplinkData(it) as Intent?
                } else {
                    @Suppress("DEPRECATION")
                    deeplinkData = it.getParcelable<Parcelable>("deeplinkData") as? Intent
                }
               if (deeplinkData != null) {
                    DeepLinkResolver.getInstance().setDeepLinking(activity, deeplinkData,
                            false)

                    // Use the cohort link data while no cohort data is stored for the guest user
                    // or the stored value did not come from the customer API
                    if (ConfigUtils.isCohortLinkEnabled()) {
                        val isCohortCheckForGuestUserPerformed = userInformation.getCohortDataForGuestAjioStoreUser().isEmpty()
                        val isCohortNotCheckedFromCustomerApi = userInformation.isAjioStoreGuestCohortValueFromCustomerApi() == false
                        if (isCohortCheckForGuestUserPerformed || isCohortNotCheckedFromCustomerApi)
                            userInformation.setCohortDataForGuestAjioStoreUser(userInformation.getCohortLinkData(), false)
                    }

                }
            }
        }
        // The deferred deep link helper is registered on this preferences file in onStart and
        // removed in onStop.
        if (isGoogleDdlEnabled) {
            prefs = AJIOApplication.getContext()
                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs",
                            Context.MODE_PRIVATE)
            googleDdlHelper = GoogleDdlHelper(this)
        }
        // Both branches stamp startTimeMillis for the first trackScreenLoad call; only the
        // performance trace differs.
        if (isCartVisible) {
            startTimeMillis = Calendar.getInstance().timeInMillis
            PerformanceTrace.startLuxeHomeTrace()
        } else {
            startTimeMillis = Calendar.getInstance().timeInMillis
            PerformanceTrace.startHomeTrace()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The luxe mode and screen name are set before inflation, from the store a link may have chosen since onCreate.
        isCartVisible = LuxeUtil.isLuxeEnabled()
        LuxeUtil.setLuxe(isCartVisible)
        if (isCartVisible) {
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/luxe"
        } else {
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/ajio"
        }
        // homeViewModel.bundle holds the list state that the last onDestroyView saved, if there
        // was one.
        scrollStateHolder = ScrollStateHolder(homeViewModel.bundle)
        return inflater.inflate(R.layout.fragment_ajio_home, container, false)
    }

    /**
     * From API 24 the media player list is released here, and the floating video stops when the
     * widget is on. The cached media data is cleared on every API level.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            multiVideoPlayer?.releaseMediaPlayerList()
            if (AppUtils.getInstance().shouldShowFloatingWidget()) stopVideo()
        }
        AjioVideoUtil.removeAllMediaData()
    }

    /**
     * Clears view-bound state in order: the recently viewed receiver is unregistered, the selected
     * Luxe page is cleared, listeners are removed, the previous screen analytics are set, and the
     * list state is stored before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        if (activity != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(rvListener)
        }
        appPreferences.setLuxSelectedPage("")
        try {
            if (activity != null && !requireActivity().isFinishing) {
                AjioImageLoader.getInstance().clearAppMemory()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        tabLayout?.removeOnTabSelectedListener(homeLuxeCategoriesOnSelectedListener)
        homeListener.drawerLayout?.removeDrawerListener(drawerCloseListener)
        refereeUIDelegate?.onViewDestroy()
        // A first landing is reported only once as "landing screen". After that, the screen name
        // chosen by trackPageView is handed on.
        if (customEvents.isUserLanding) {
            customEvents.isUserLanding = false
            eCommerceEvents.setPreviousScreenData("landing screen", "landing screen")
        } else if (gaScreenName.equals("home landing screen")) {
            eCommerceEvents.setPreviousScreenData(gaScreenName, "home landing screen")
        } else {
            eCommerceEvents.setPreviousScreenData(gaScreenName, "landing screen")
        }
        // The state is read before super.onDestroyView. homeViewModel.bundle outlives the view, so
        // onCreateView can pass the state to the next ScrollStateHolder.
        val listState = recyclerView?.layoutManager?.onSaveInstanceState()
        savedArguments.putParcelable("IDEAL_KEY", listState)
        homeViewModel.bundle = savedArguments
        scrollStateHolder.onSaveInstanceState(homeViewModel.bundle)
        super.onDestroyView()
    }

    override fun onFooterClick(link: String) {
        DeepLinkResolver.getInstance().setPageLink(activity, link, false)
    }

    /**
     * The captured file's path becomes a file URI string, which serves as the target path for the
     * cropper.
     */
    override fun onImageCapture(plpExtras: PLPExtras) {
        val imageUri = Uri.fromFile(File(plpExtras.searchImageFilePath ?: "")).toString()
        openImageCropOrProductList(plpExtras, imageUri)
    }

    override fun onImageSearchDismiss(isUserDismiss: Boolean) {
        if (isUserDismiss) {
            customEvents.newPushCustomEvent(customEvents.EC_IMAGE_SEARCH, "upload image icon interactions", "pop up close",
                    "event_upload_image_icon_interactions", AnalyticsHelper.getScreenName(AnalyticsManager.Companion), "home landing screen", this.analyticsPageId, null, this.analyticsPageTitle)
        }
    }

    override fun onImageSelect(plpExtras: PLPExtras) {
        val imageUri = plpExtras.searchImageUri.toString()
        openImageCropOrProductList(plpExtras, imageUri)
    }

    override fun onOpenGalleryClick() {
        ImageSearchHelper.getInstance(requireContext(), requireActivity().activityResultRegistry, this)
                .checkGalleryPermission()
        customEvents.newPushCustomEvent(customEvents.EC_IMAGE_SEARCH, "upload image icon interactions", "Select from gallery",
                "event_upload_image_icon_interactions", AnalyticsHelper.getScreenName(AnalyticsManager.Companion), "home landing screen", this.analyticsPageId, null, this.analyticsPageTitle)
    }

    /**
     * Saves the floating video state under its key. Up to API 23 the player also stops here. From
     * API 24 it keeps running until onStop, because a paused fragment can still be visible in
     * multi-window mode.
     */
    override fun onPause() {
        super.onPause()
        var videoKey: String? = null
        videoKey = videoPlayer?.getKey(videoUrl, 0)
        if (videoKey != null) {
            saveVideoState(videoKey)
        }
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            stopVideo()
        }
    }

    /**
     * Only code 1771 is handled. Each requested permission is checked again: those still missing
     * are stored as JSON in the preferences, and the notification permission triggers the settings
     * dialog check. When none are missing, Play services is asked to turn on high-accuracy
     * location with a 10 s interval and a 5 s fastest interval, and it disconnects once the answer
     * arrives.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var permissionsNotGranted = ArrayList<String>()
        when (requestCode) {
            1771 -> {
                Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(this, 7), 500)
                pendingItems?.let { items ->
                    items.forEach {
                        if (!UiUtils.hasPermission(it)) {
                            permissionsNotGranted.add(it)
                        }
                        when (it) {
                            android.Manifest.permission.POST_NOTIFICATIONS -> {
                                UiUtils.checkifSettingsDialogNeeded(activity, true)
                            }
                        }
                    }
                    val permsNotGranted = Gson().toJson(permissionsNotGranted)
                    appPreferences.setPermissionsNotGrantedList(permsNotGranted)
                    // Once every permission is granted, ask for high accuracy location settings
                    if (permissionsNotGranted.size == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Clearing the list lets saveLocationSafely save the location later.
                        pendingItems?.clear()

                        context?.let {
                            val googleApiClient = GoogleApiClient.Builder(it)
                                    .addApi(LocationServices.API)
                                    .build()
                            googleApiClient.connect()

                            val locationRequest = LocationRequest.create()
                            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            locationRequest.interval = 10000
                            locationRequest.fastestInterval = 5000

                            val builder = LocationSettingsRequest.Builder()
                                    .addLocationRequest(locationRequest)

                            builder.setAlwaysShow(true)
                            val result: PendingResult<LocationSettingsResult> = LocationServices.SettingsApi
                                    .checkLocationSettings(googleApiClient, builder.build())
                            val settingsCallback = LocationSettingsCallback(this)
                            result.setResultCallback { settingsResult ->
                                settingsCallback.onResult(settingsResult)
                                googleApiClient.disconnect()
                            }
                        }
                    }
                }
            }
        }
    }
    var scaleFactor = 0f

    var textView: TextView? = null
    var primaryLayout: ConstraintLayout? = null
    var hasVideoSeeked: Boolean = false
    var secondaryLayout: ConstraintLayout? = null
    var tertiaryLayout: ConstraintLayout? = null
    var linearLayout: LinearLayout? = null
    var imageView: ImageView? = null
    lateinit var bundle: Bundle

    /**
     * Runs on every resume while the activity is not finishing: status bar colour, home base
     * check, notification refresh, the bottom tab bar outside the new navigation, the search query
     * stack reset when retained queries are on, the referee widget outside Luxe, and the floating
     * video.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && !requireActivity().isFinishing) {
            (activity as? AjioHomeActivity)?.updateStatusBarColor(
                UiUtils.getColor(R.color.accent_color_11))
            (activity as? AjioHomeActivity)?.checkAndSetHomeBaseIfRequired(true)
            notificationViewModelLazy.value.updateNoti()

            if(!ConfigUtils.isNewNavigationMasterEnabled()){
                tabListener.showTabLayout(true)
            }
            toolbarListener.hideToolbarLayout()
            if (ConfigUtils.isRetainSearchQueryEnabled()) {
                if (!SearchTrack.searchQueriesStack.isNullOrEmpty()) {
                    SearchTrack.searchQueriesStack.clear()
                }
                SearchTrack.isFromSearchScreen = false
            }
            if(!LuxeUtil.isLuxeEnabled()) {
                offerCard?.let { refereeUIDelegate = RefereeUIDelegate(it,"landing screen") }
            }

            if(AppUtils.getInstance().shouldShowFloatingWidget()) {
                // Only initialize when no player exists yet on API > 23
                val shouldPlay = if (Util.SDK_INT > Build.VERSION_CODES.M) videoPlayer?.player == null else true
                if(shouldPlay) {
                    videoPlayer?.initializePlayer(
                        playbackPosition = playbackPosition,
                        currentItem = 0
                    )
                }
                // The saved mute state is applied again with the matching icon and description, so
                // the button always shows the opposite action.
                if (isVideoMuted) {
                    videoPlayer?.mute()
                    muteButton?.contentDescription = UiUtils.getString(R.string.video_unmute)
                    muteButton?.setImageResource(R.drawable.ic_mute)
                } else {
                    videoPlayer?.unMute()
                    muteButton?.contentDescription = UiUtils.getString(R.string.video_mute)
                    muteButton?.setImageResource(R.drawable.ic_unmute)
                }
            }
            StartTimeObj.logStartTime()
        }
    }

    /**
     * Registers the deferred deep link listener and, for eligible early-access members outside
     * Luxe, loads the onboarding CMS banner once. From API 24 it stops other media through a
     * "media_stop_notification" broadcast and restarts the players.
     */
    override fun onStart() {
        super.onStart()
        isBottomNavVisible = true
        if (isGoogleDdlEnabled) {
            googleDdlHelper?.let {
                prefs?.registerOnSharedPreferenceChangeListener(it)
            }
        }

        if (SaleUtil.onBoardingCMSPageUrl
                .isNotEmpty() && !userInformation.isOnBoardingShown()
            && UserInformation.getInstance(activity).isEarlyAccessMember() && SaleUtil
                .isEarlyAccessSaleEnabled() && !isCartVisible
        ) {
            // The onboarding page gets its own HomeReq, with the store set to LUXE or AJIO.
            val reqUrl = HomeReq(
                SaleUtil.onBoardingCMSPageUrl,
                customerType = appPreferences.getCustomerType(),
                shouldRetireRcsWallet = ConfigUtils.shouldRetireRcsWallet
            )
            reqUrl.setStore(if (LuxeUtil.isLuxeEnabled()) "LUXE" else "AJIO")

            val queryMap = HashMap<String, String?>()
            val apiUrl =
                UrlHelper.getInstance().getApiUrl("homepage", "home_cms")
            ConfigManager.getInstance(AJIOApplication.getContext())
                .getConfigProvider().getString("unisex_home_page_id")
            var userId: String? = ""
            if (CMSConfigInitializer.isEnableHomeClusterParam()) userId =
                CustomerStoreType.getClusterId("")
            if (!userId.isNullOrEmpty()) {
                queryMap["userGroup"] = userId
            }
            (earlyAccessViewModel.value as EarlyAccessViewModel).fetchCMSBannerData(
                ScreenInfo(
                    UiUtils.getScreenWidth(),
                    UiUtils.getScreenHeight()
                ), apiUrl, reqUrl, null
            )

            // The widget data flow is collected with an empty handler while the view is started.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                (earlyAccessViewModel.value as EarlyAccessViewModel).mutableWidgetData.collect { }
            }
        }

        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            val action = MediaAction.START
            val filter = "media_stop_notification"
            val mIntent = Intent(filter)
            mIntent.putExtra("action_type", action)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(mIntent)
            multiVideoPlayer?.initializeMediaPlayerList()
            AjioVideoUtil.setVideoPlayer(multiVideoPlayer)
            if(AppUtils.getInstance().shouldShowFloatingWidget()) {
                // videoModel is lateinit and is read only once assigned. Position and
                // mute are restored from it before the player is created, so playback resumes
                // where it left off.
                if (::videoModel.isInitialized) videoModel.let {
                    // Keeps track of the playback position for the floating widget
                    playbackPosition = it.playbackPosition ?: 0L
                    isVideoMuted = it.isMuted
                }
                videoPlayer?.initializePlayer(
                    playbackPosition = playbackPosition,
                    currentItem = 0
                )
            }
        }
    }

    /**
     * Marks the floating video as ready: the first ready time is stamped, the layout is shown
     * (counting one appearance when it was hidden), playback starts, and the ingress impression is
     * sent.
     */
    override fun onStateReady() {
        if (elapsedTime == 0L)
            elapsedTime = System.currentTimeMillis()
        if (loadDurationSeconds == 0L)
            loadDurationSeconds =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - elapsedTime)
        if (bannerLayout != null && bannerLayout?.visibility != View.VISIBLE) {
            appPreferences.setWidgetApperanceCount(AppPreferences(AJIOApplication.getContext()).getWidgetAppearanceCount() + 1)
        }
        bannerLayout?.visible()
        videoPlayer?.play()
        FleekGAUtils.pushSelectContentEventForFleekIngress(
            "ingress screen",
            getBannerId(bannerData?.bannerUrl ?: ""),
            "fleek_ingress_banner",
            "explore ajio fleek",
            "",
            false
        )
    }

    /**
     * With auto-dismiss on, the video stops and its layout hides. Otherwise the video starts again
     * from 0 with the saved mute state.
     */
    override fun onStateEnded() {
        isRefreshing = false
        if (ConfigUtils.getFloatingWidgetEnableAutoDismiss("enableAutoDismiss")) {
            stopVideo()
            bannerLayout?.gone()
        } else {
            hasVideoSeeked = true
            videoPlayer?.player?.seekTo(0)
            if (isVideoMuted) {
                videoPlayer?.mute()
            } else {
                videoPlayer?.unMute()
            }
        }
    }

    /**
     * Unregisters and drops the deferred deep link helper and clears the product analytics still
     * waiting. From API 24 it pauses and stops the players. Message 1004 goes to the GA event
     * handler last.
     */
    override fun onStop() {
        super.onStop()
        isBottomNavVisible = false
        if (isGoogleDdlEnabled) {
            googleDdlHelper?.let {
                prefs?.unregisterOnSharedPreferenceChangeListener(it)
                googleDdlHelper = null
            }
        }

        AnalylticsGAHolderForProduct.clearAllRemainingEvents()

        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            multiVideoPlayer?.pauseVideoOnAppInBackground()
            val action = MediaAction.STOP
            val filter = "media_stop_notification"
            val mIntent = Intent(filter)
            mIntent.putExtra("action_type", action)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(mIntent)
            if(AppUtils.getInstance().shouldShowFloatingWidget()) {
                stopVideo()
            }
        }
        val message: Message = Message()
        message.what = 1004
        AnalyticsGAEventHandler.getInstance().sendMessage (message)
    }

    /**
     * Status 4 logs the install-now view event only when the widget is hidden. Every status is
     * then passed on to the widget's UI.
     */
    override fun onUpdateStatusChanges(status:Int) {
        when(status){
            4->{
                if(inAppUpdatesView?.visibility==View.GONE){
                    val ecAppUpdateInteractionEventData = customEvents.EC_APP_UPDATE_INTERACTION
                    val installNowCtaViewEvent = customEvents.INSTALL_NOW_CTA_VIEW
                    val analyticsManager = AnalyticsManager
                    customEvents.newPushCustomEvent(
                        ecAppUpdateInteractionEventData, installNowCtaViewEvent, "", "event_app_update_interaction",
                        AnalyticsHelper.getAnalyticsValue(analyticsManager), AnalyticsHelper.getAnalyticsValue(analyticsManager),
                        analyticsPageId, null, analyticsPageTitle
                    )
                }
            }

        }
        inAppUpdatesView?.setUIForState(status)
    }

    /**
     * Drags the floating banner and treats a touch that barely moves as a tap. ACTION_DOWN records
     * the view's position and the raw pointer. Each ACTION_MOVE shifts the view by the pointer's
     * travel, kept inside the window width and between the top of the list and the bottom tab bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dragStartViewX = view?.x ?: 0f
                    dragStartViewY = view?.y ?: 0f
                    dragDeltaX = it.rawX
                    dragDeltaY = it.rawY
                    touchDownRawX = it.rawX
                    scaleFactor = it.rawY
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    val left: Float = dragStartViewX + (it.rawX - dragDeltaX)
                    val upperY: Float = dragStartViewY + (it.rawY - dragDeltaY)
                    val right: Float
                    val lowerY: Float

                    right = dragStartViewX + (it.rawX - dragDeltaX) + (view?.width ?: 0)
                    lowerY = dragStartViewY + (it.rawY - dragDeltaY) + (view?.height ?: 0)

                    val windowWidth = UiUtils.getWindowWidth(activity).toFloat()

                    // For example, with a 1080 px window and a 300 px wide view starting at x 800,
                    // a 200 px drag to the right gives left 1000 and right 1300, which is past
                    // 1080, so x becomes 780.
                    if (left >= 0 && right <= windowWidth) {
                        view?.x = left
                    } else if (left < 0)
                        view?.x = 0f
                    else if (right > windowWidth) {
                        if (view != null) {
                            view.x = (windowWidth - view.width)
                        }
                    }

                    // check up and down

                    val heightTabLayout = (activity as? AjioHomeActivity)?.let {
                        if (LuxeUtil.isLuxeEnabled()) it.getBottomLuxeTabLayout()?.height
                                ?: 0 else it.getBottomAjioTabLayout()?.height ?: 0
                    } ?: 0
                    val heightWindow =  UiUtils.getWindowHeight(activity)
                    val upperlimit = recyclerView?.y ?: 0f
                    val lowerlimit = heightWindow - heightTabLayout
                    if (upperY >= upperlimit && lowerY <= lowerlimit) {
                        view?.y = upperY
                    } else if (upperY < upperlimit)
                        view?.y = recyclerView?.y ?: 0f
                    else if (lowerY > lowerlimit) {
                        if (view != null) {
                            view.y = (lowerlimit - view.height).toFloat()
                        }
                    }


                    return true
                }

                MotionEvent.ACTION_UP -> {
                    //Ensure single tap even on movement
                    val max = abs(touchDownRawX - it.rawX)
                    val may = abs(scaleFactor - it.rawY)
                    val threshold: Float = context?.let {
                        ViewConfiguration.get(it).scaledTouchSlop.toFloat()
                    } ?: run { 0f }
                    // Movement up to the system touch slop on both axes counts as a tap and opens
                    // the full screen video. Without a context the slop is 0, so only a touch that
                    // does not move counts.
                    if (max <= threshold && may <= threshold) {
                        openVideoFullScreen()
                    }
                    return true
                }

                else -> {}
            }
        }
        return false
    }

    /**
     * Created in onCreate. onViewCreated, onCmsResponse and updateLater use it, so they all depend
     * on onCreate having run first.
     */
    lateinit var commonCmsViewDelegate: CommonCmsViewDelegate
    // region ---------- Lifecycle ----------
    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // fragmentView must be set before init(), which finds every view through it.
        fragmentView = view
        init()

        recyclerView?.apply {
            // The delegate gets the current page id before its adapter is attached to the list.
            layoutManager = WrapperLinearLayoutManager(this@AjioHomeFragment.context)
            commonCmsViewDelegate.setCurrentPageId(ajiohomeViewModel.currentPageID)
            commonCmsViewDelegate.setAdapter(this, scrollStateHolder)
            VideoAutoPlayHelper.Builder(this)
                .minLimitVisibility(70)
                .build()
            // Number of CMS item views kept in the RecyclerView cache, from remote config
            val cacheSize = RemoteConfigReader.getInt(
                AJIOApplication.Companion,
                ConfigManager.Companion,
                "cms_list_cache_size"
            )
            // A config value of 0 or less keeps the RecyclerView's default view cache size.
            if (cacheSize > 0) {
                setItemViewCacheSize(cacheSize)
            }
        }
    }

    /**
     * Requests RTO data only for an online user, when the config copied in init enables RTO and
     * the RTO dialog has not been shown.
     */
    fun fetchRtoDataIfEligible() {
        if (userInformation?.isUserOnline == true) {
            val rtoData =
                lazyRtoViewModel.value.rtoFirebaseData
            if (rtoData?.isRTOEnabled == true && !RtoUtil.isRtoDialogShown) {
                lazyRtoViewModel.value.getRtoData()
            }
        }
    }

    /**
     * Outside Luxe, -1 maps to 0, so a fresh home reads tab 0. In Luxe with a default tab the
     * stored value is returned as it is, -1 included. Without a default tab it returns the Luxe
     * tab bar's selection, which is -1 when nothing is selected and null when there is no tab bar.
     */
    fun getSelectedTabIndex(): Int? {
        return if (LuxeUtil.isLuxeEnabled()) {
            if (ajiohomeViewModel.defaultLuxeTab != null) {
                if (ajiohomeViewModel.currentTabSelected != -1) ajiohomeViewModel.currentTabSelected else -1
            } else {
                tabLayout?.selectedTabPosition
            }
        } else {
            if (ajiohomeViewModel.currentTabSelected == -1) 0 else ajiohomeViewModel.currentTabSelected
        }
    }


    /**
     * Offline users and users without an email load the categories at once and have their pincode
     * validated. An online user with an email first gets the user type call, with the shimmer,
     * unless the host already made that call, in which case the categories load at once.
     */
    fun checkUserTypeAndLoad() {
        val emailId = userInformation.userEmailId
        if (userViewModel.isUserOnline &&
            !TextUtils.isEmpty(emailId)
        ) {
            if (!homeListener.isUserTypeApiCalled()) {
                UiUtils.startShimmer(shimmerLayout, shimmerContainer)
                userViewModel.getUserType(
                    emailId!!,
                    "User_Type"
                )
            } else {
                loadCategories()
            }
        } else {
            loadCategories()
            validatePincode()
        }
    }
    /**
     * The same user type call, tagged "BackGround_User_Type", without the shimmer or a category
     * load. onCmsResponse calls it when the host reports that the user type call failed.
     */
    fun prefetchUserType() {
        val emailId = userInformation.userEmailId
        if (userViewModel.isUserOnline &&
            !TextUtils.isEmpty(emailId)
        ) {
            if (!homeListener.isUserTypeApiCalled()) {
                userViewModel
                    .getUserType(emailId!!, "BackGround_User_Type")
            }
        }
    }

    /**
     * A null id is ignored. Any other id leaves the home base, becomes the current page and is
     * written into the first navigation category's page id. isFirstLoad makes the next init skip
     * adding shimmer tabs.
     */
    fun setCurrentPageId(id: String?) {
        if (id != null) {
            ajiohomeViewModel.isHomeBase = false
            ajiohomeViewModel.currentPageID = id
            val navigationCategoryDetail = ajiohomeViewModel.newNavigationCategories?.get(0)
            if (navigationCategoryDetail != null) {
                navigationCategoryDetail.nativeCategoryPageId = id
            }
            isFirstLoad = true
        }
    }

    /**
     * Makes the home base current. isForceHomeStop goes into isBlockAjioHomeSet, which onCreate
     * resets to false.
     */
    fun setHomebase(isForceHomeStop: Boolean) {
        ajiohomeViewModel.isHomeBase = true
        ajiohomeViewModel.isBlockAjioHomeSet = isForceHomeStop
    }
    /**
     * Switches to the Ajio store: Luxe off, store set, logo loaded (ajio_logo_toolbar on error)
     * and the toolbar matching the navigation flag shown. Only a real change (isChanged true) also
     * resets the page to the stored core category, clears the content, renames the GTM screen and
     * renders the selected tab with null content. The host is told in both cases.
     */
    fun switchToAjio(isChanged: Boolean) {
        LuxeUtil.setLuxe(false, isChanged)
        StoreUtils.setStoreAsAjio()
        logoImage?.apply {
            AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                appPreferences.getStoreLogo(
                    StoreType.STORE_AJIO.storeId
                ),
                this, R.drawable.ajio_logo_toolbar, UiUtils.getString(R.string.acc_ajio_logo)
            )
        }
        luxeToolbar?.gone()
        if(!ConfigUtils.isNewNavigationMasterEnabled()) {
            headerLayout?.visible()
            ajioSearchCard?.visible()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.gone()
        }
        else{
            headerLayout?.gone()
            ajioSearchCard?.gone()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.visible()
        }
        bottomBarLayout?.gone()
        tabLayout?.gone()
        if (isChanged) {
            isCartVisible = false
            isBackPressed = true
            ajiohomeViewModel.currentTabPosition = -1
            val coreCategoryName = appPreferences.getCoreCategoryName() ?: ""
            ajiohomeViewModel.currentPageID = appPreferences.getCoreCategoryId() ?: ""
            ajiohomeViewModel.currentPageName = coreCategoryName
            ajiohomeViewModel.clearHomeContentData()
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/ajio"
            // Outside Luxe the selected index is never null, so the reset render always runs here.
            getSelectedTabIndex()
                ?.let {
                    updateTabContent(null, it) }
        }
        homeListener.switchToAjio(isChanged)
    }

    /**
     * As switchToAjio, for the Street store: its logo, the Ajio-style header, and on a real store
     * change the unisex Street page as the page to load.
     */
    fun switchToStreet(isChanged: Boolean) {
        LuxeUtil.setLuxe(false, isChanged)
        StoreUtils.setStoreAsStreet()
        logoImage?.apply {
            AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                appPreferences.getStoreLogo(
                    StoreType.STORE_STREET.storeId
                ),
                this, R.drawable.ajio_logo_toolbar, UiUtils.getString(R.string.acc_ajio_logo)
            )
        }
        luxeToolbar?.gone()
        if(!ConfigUtils.isNewNavigationMasterEnabled()) {
            headerLayout?.visible()
            ajioSearchCard?.visible()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.gone()
        }
        else{
            headerLayout?.gone()
            ajioSearchCard?.gone()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.visible()
        }
        bottomBarLayout?.gone()
        tabLayout?.gone()
        if (isChanged) {
            isCartVisible = false
            isBackPressed = true
            ajiohomeViewModel.currentTabPosition = -1
            // A store change always opens the unisex Street page from config.
            ajiohomeViewModel.currentPageID = ConfigUtils.getUnisexPageIDForStreet()
            ajiohomeViewModel.clearHomeContentData()
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/street"
            getSelectedTabIndex()
                ?.let {
                    updateTabContent(null, it) }
        }
        homeListener.switchToStreet(isChanged)
    }

    /**
     * Under the new navigation the revamped Luxe bar replaces the Ajio header; otherwise the Luxe
     * toolbar does. The Luxe logo loads into coachMarkCloseIcon. On a real change the Luxe
     * categories are fetched again, but only when isNewNavigationEnabled is false.
     */
    fun switchToLuxe(isChanged: Boolean) {
        LuxeUtil.setLuxe(true, isChanged)
        headerLayout?.gone()
        ajioSearchCard?.gone()
        if(!ConfigUtils.isNewNavigationMasterEnabled()) {
            luxeToolbar?.visible()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.gone()
        }
        else{
            luxeToolbar?.gone()
            legacyNavigationContainer?.visible()
            ajioToolbarLayout?.gone()
        }
        coachMarkCloseIcon?.apply {
            AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                appPreferences.getStoreLogo(
                    StoreType.STORE_LUXE.storeId
                ),
                this, LUXE_LOGO, UiUtils.getString(R.string.acc_luxe_logo)
            )
        }
        ajiohomeViewModel.currentPageName = "Luxe"
        if (isChanged) {
            isCartVisible = true
            isBackPressed = true
            ajiohomeViewModel.currentTabPosition = -1
            ajiohomeViewModel.clearHomeContentData()
            if (!isNewNavigationEnabled) {
                ajiohomeViewModel.getLuxeCategory(CMSConfigInitializer.isLuxeTopCategoryEnabled())
            }
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/luxe"
            // Luxe with a default tab gives -1 here. Without one it gives the tab layout's
            // selection, which is null without a tab layout, and then the render is skipped.
            getSelectedTabIndex()
                ?.let {
                    updateTabContent(null, it)
                }
        }
        homeListener.switchToLuxe(isChanged)
    }

    /**
     * Sets up the revamped Ajio-style search bar for a store key: click handlers, placeholder text
     * with its accessibility description, the store icon and the Lottie animation. An empty
     * animation JSON hides the animation and shows the static bar instead. Otherwise the
     * configured repeat count minus one becomes Lottie's repeatCount, so 3 plays three times in
     * all.
     */
    fun updateSearchBar(lottieJson: String, storedConfigKey: String) {
        ajioStaticToolbarLayout?.setOnClickListener(luxeClickListener)
        ajioSearchLottie?.setOnClickListener(luxeClickListener)
        ajioCameraIcon?.setOnClickListener(luxeClickListener)
        val finalSearchText: String = ConfigUtils.getSearchBarTextFromTopBarConfig(storedConfigKey)
        ajioSearchBarText?.apply {
            text = finalSearchText
        }

        ajioSearchLottie?.apply {
            contentDescription = String.format(
                this@AjioHomeFragment.resources.getString(R.string.acc_search_box_ajio),
                finalSearchText
            )
        }
        ajioStaticToolbarLayout?.apply {
            contentDescription = String.format(
                this@AjioHomeFragment.resources.getString(R.string.acc_search_box_ajio),
                finalSearchText
            )
        }

        ajioSearchBarIcon?.apply {
            Glide.with(context)
                .load(ConfigUtils.getStoreIconFromTopBarConfig(storedConfigKey))
                .into(this)
        }
        fun setFallbackSearchIcon() {
            ajioSearchLottie?.gone()
            ajioStaticToolbarLayout?.visible()
        }

        if (lottieJson.isNotEmpty()) {
            ajioSearchLottie?.apply {
                setAnimationFromJson(lottieJson, "${storedConfigKey}_lottie_json")

                repeatCount =
                    ConfigUtils.getSearchAnimationRepeatCountFromTopBarConfig(storedConfigKey)
                        .toInt() - 1
            }
        } else {
            setFallbackSearchIcon()
        }
    }

    val bannerAdViewModel: BannerAdViewModel by lazy { ViewModelProvider(this).get(BannerAdViewModel::class.java) }

    /**
     * The new navigation fetches its top categories, Luxe fetches its category tabs from the CMS
     * or the API by flag, and any other store loads position 0 directly.
     */
    fun loadCategories() {
        if(isNewNavigationEnabled){
            ajiohomeViewModel.getNewNavigationCategories2()
        }
        else if (LuxeUtil.isLuxeEnabled()) {
            ajiohomeViewModel.getLuxeCategory(CMSConfigInitializer.isLuxeTopCategoryEnabled())
        } else {
            loadCategoryContent(0)
        }
    }

    /**
     * Remembers the choice for the session, so later loads skip the soft update check, and removes
     * the update banner from the Epoxy list and, for CMS pages, from the CMS list.
     */
    override fun updateLater() {
        AppSoftUpdateInfo.appUpdateLater = true
        categoryController?.removeAppUpdateBanner()
        if (HomeCMSUtil.isHomeCMSEnable(ajiohomeViewModel.currentPageID))
            commonCmsViewDelegate.removeAppUpdate()
    }

    /**
     * Renders a home CMS response into the plain RecyclerView through commonCmsViewDelegate. A
     * loading status or a detached fragment only syncs the floating banner. A success stores the
     * response, records the user group, sets the title, reports the page, fills itemList, starts
     * follow-up loads and sets up the floating widget. A failure empties the list, shows an error
     * and logs it.
     */
    fun onCmsResponse(response: BaseResponse<*>) {

        if (response.responseStatusType == ResponseStatusType.API_LOADING || !isAdded) {
            checkBannerVisibility()
            return
        }

        UiUtils.stopShimmer(shimmerLayout, shimmerContainer)

        Timber.d("cms callback: ${response.responseStatusType}")
        if (response.responseStatusType == ResponseStatusType.API_SUCCESS) {
            (response.data as HomeData?) ?.let {
                // Data passed for ads injection

                val handle = if(ConfigUtils.isNewNavigationMasterEnabled()) {
                    (ajiohomeViewModel.isDataPresentInCMSCache() == null)
                }
                else if (!LuxeUtil.isLuxeEnabled()) {
                    true
                } else {
                    (ajiohomeViewModel.isDataPresentInCMSCache() == null)
                }

                // Ads are merged into the data only when the view model's CMS cache is empty at
                // this point. Outside the new navigation, pages other than Luxe always merge.
                if(handle) {
                    if (BannerAdsUtils.isJioAdsEnabledForHomepage()) {
                        BannerAdsUtils.mergeHomeDataWithBannerAds(
                            it,
                            bannerAdViewModel.homePageBannerAdsMap
                        )
                    }
                }

                ajiohomeViewModel.addToHomeDataPerSessionMap(response as BaseResponse<HomeData>)
                ajiohomeViewModel.akamaiPersonalization = (response.statusInfo as CMSData).usergroup
                // The ads map is reset after each success, so the next page starts with an empty
                // map.
                bannerAdViewModel.resetAdsMap()
                cmsDataFlag = null

                if (!ajiohomeViewModel.isHomeBase && !ajiohomeViewModel.canShowTopAjioLogo()) {
                    titleTextView?.let { textView ->
                        textView.text = it.pageName
                        textView.visible()
                    }
                } else {
                    titleTextView?.gone()
                }
                GAHelper.setPageType(it.pageTitle)

                val pageName = it.pageName
                if (startTimeMillis > 0L) {
                    trackScreenLoad(getElapsedSeconds(),pageName ?: "")
                    startTimeMillis = 0L
                }

                // isOpenScreenPending suppresses one open screen event, the one that follows init
                // launching the store switch interstitial. It is cleared either way.
                if (!isOpenScreenPending) {
                    ajiohomeViewModel.pushOpenScreenEvent(it.pageTitle ?: "", clusterId ?: "")
                }
                isOpenScreenPending = false

                (it.homeRowData)?.let { homeRowDataList ->
                    recyclerView?.visible()
                    epoxyRecyclerView?.gone()
                    itemList.clear()
                    // Null rows are dropped before the list reaches the delegate.
                    itemList.addAll(homeRowDataList.filterNotNull())
                    if (LuxeUtil.isLuxeEnabled()) {
                        ajiohomeViewModel.populateLuxeBottomLinks(itemList as ArrayList<HomeRowData>)
                    }

                        if (AppSoftUpdateChecker.isSoftUpdateRequired() && !AppSoftUpdateInfo.appUpdateLater) {
                            val activity = requireActivity()
                            ajiohomeViewModel.checkAppUpdate(activity)
                        }

                    FacebookSDKHelper.initialize()
                    ajiohomeViewModel.checkFacebookDeferredDeepLink()

                    if (ajiohomeViewModel.isRVEnabled && !LuxeUtil.isLuxeEnabled()) {
                        ajiohomeViewModel.getRVRowCount()
                    }

                    commonCmsViewDelegate.setHomeDataList(itemList as List<HomeRowData?>)
                        commonCmsViewDelegate.notifyDataSetChanged()


                    loadingView?.gone()
                    commonCmsViewDelegate.checkForHomeWidgetsinCms()

                    getOrders()
                    commonCmsViewDelegate.checkAndInitClosetApi()
                    WishlistSyncUtil.syncClosetProducts(userViewModel.isUserOnline)

                    fetchMenuItemsIfNeeded()

                    if (homeListener.isUserTypeApiFailed())
                        prefetchUserType()
                }
                if(AppUtils.getInstance().shouldShowFloatingWidget()){
                    // Only the first floating banner is used. Its bannerType selects GIF, VIDEO or
                    // IMAGE, and any other type shows nothing.
                    it.floatingWidget?.banners?.firstOrNull()?.let { data ->
                        bannerData = data
                        when(data.bannerType){
                            "GIF" -> {
                                showFloatingBanner(true)
                            }
                            "VIDEO" -> {
                                bannerData?.let {
                                    val width = it.width
                                    val height = it.height
                                    bannerContainer?.layoutParams =
                                        ConstraintLayout.LayoutParams(width, height)

                                    videoUrl = "${it.bannerUrl}"

                                    muteButton?.visible()
                                    muteButton?.accessibilityFocus()
                                    // The old player is released before a new one is built for
                                    // this banner, so the replaced player does not keep playing.
                                    videoPlayer?.releasePlayer()
                                    videoPlayer = AjioVideoPlayer(
                                        requireContext(),
                                        miniPlayerView,
                                        this,
                                        videoUrl
                                    )
                                    videoPlayer?.shouldLoop(VideoSetting(loop = true))
                                    videoPlayer?.playWhenReady = true
                                    videoPlayer?.initializePlayer(playbackPosition = playbackPosition, currentItem = 0)

                                    // view is checked because viewLifecycleOwner throws
                                    // IllegalStateException while the fragment has no view.
                                    if (view != null) {
                                        videoPlayer?.durationProgressData?.observe(
                                            viewLifecycleOwner,
                                            { progress ->
                                                if (::progressIndicator.isInitialized) progressIndicator.progress = progress.toInt()
                                            }
                                        )
                                    }

                                    // isVideoMuted is set before the call so the toggle starts
                                    // from a fixed state: false with muteOnMinimizedScreen, so
                                    // the video ends up muted; true without it, so it ends up
                                    // unmuted.
                                    if (it.audioSettings?.muteOnMinimizedScreen == true) {
                                        isVideoMuted = false
                                        manageMuteUnmute()
                                    } else {
                                        isVideoMuted = true
                                        manageMuteUnmute()
                                    }
                                }
                            }
                            "IMAGE"->{
                                showFloatingBanner(false)
                            }
                        }

                    }

                }


            }
        } else {
            itemList.clear()
            commonCmsViewDelegate.notifyDataSetChanged()
                // Under the new navigation the list is hidden after one second and the error view
                // is shown. Otherwise a toast shows the server's message.
                if (ConfigUtils.isNewNavigationMasterEnabled()) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ recyclerView?.gone() }, 1000L)
                    loadingView?.visible()
                } else {
                    activityFragmentListener.showToastNotification(
                        AJIOApplication.getContext(),
                        getErrorMessage(response),
                        Toast.LENGTH_SHORT,
                        String.format(
                            AJIOApplication.getContext().getString(R.string.acc_error_message_page_load_fail),
                            getErrorMessage(response)
                        )
                    )
                }
            // API failures are logged and still fetch the menu items. Exceptions log their
            // throwable when there is one.
            if (response.responseStatusType == ResponseStatusType.API_FAILURE) {
                ApiErrorRepo.logApiErrorKMM(
                    response,
                    "HOME_CMS",
                    true,
                    "landing screen",
                    "Forward"
                )
                fetchMenuItemsIfNeeded()
            } else if (response.responseStatusType == ResponseStatusType.API_EXCEPTION) {
                response.throwable?.let {
                    ApiErrorRepo.logApiException(
                        it,
                        "HOME_CMS",
                        true,
                        "landing screen",
                        "Forward"
                    )
                }
            }

            if (homeListener.isUserTypeApiFailed())
                prefetchUserType()
        }
        checkBannerVisibility()
    }

    var logoImageView: ImageView? = null

    var cameraImageView: ImageView? = null

    var cameraProgressIndicator: CircularProgressIndicator? = null

    var tabItems: ArrayList<Any>? = null

    var cardImageView: ImageView? = null

    /**
     * Builds and sends the home CMS request for currentPageID. It marks the top tabs as fetching,
     * hides the error view, and in legacy preview mode switches to the previewed store first.
     * Nothing is sent while the page id is empty. The request carries the store, login state,
     * location when the locale flag is on, feature flags and the API version. A cluster id and CMS
     * experiments go into the query map, and an edge cookie goes into the headers.
     */
    fun refreshHomeData() {
        ajiohomeViewModel.isTopTabFetching = true
        loadingView?.visibility = View.GONE
        if (UrlHelper.ISPREVIEW && !ConfigUtils.isNewNavigationMasterEnabled()) {
            val selectedStore: String? = CMSPreviewInfo.selectedStore
            if (!(selectedStore == StoreType.STORE_STREET.storeId)) {
                if (selectedStore == StoreType.STORE_LUXE.storeId) {
                    switchToLuxe(false)
                } else {
                    switchToAjio(false)
                }
            } else {
                switchToStreet(false)
            }
        }
        // Street outside the new navigation always loads its unisex page.
        if (StoreUtils.isStreetEnabled() && !isNewNavigationEnabled) {
            ajiohomeViewModel.currentPageID = ConfigUtils.getUnisexPageIDForStreet()
        }
        if (ajiohomeViewModel.currentPageID.length > 0) {
            val id: String = ajiohomeViewModel.currentPageID
            val customerType: String? = appPreferences.getCustomerType()
            val shouldRetireRcsWallet: Boolean = ConfigUtils.getShouldRetireRcsWallet()
            val req: HomeReq = HomeReq(pageId = id, customerType = customerType, shouldRetireRcsWallet = shouldRetireRcsWallet)
            val companion: ConfigManager.Companion = ConfigManager.Companion
            val companion2: AJIOApplication.Companion = AJIOApplication.Companion
            if (ConfigFlagUtil.isEnabled(companion2, companion, "enable_locale")) {
                val locationData: LocationData? = appPreferences.getLocationData()
                if (locationData != null) {
                    req.setCity(locationData.getCity())
                    req.setState(locationData.getState())
                    req.setZone(locationData.getZone())
                    req.setPincode(locationData.getPincode())
                }
            }
            req.setSTLEnabled(true)
            req.setRecentlyViewedEnabled(true)
            req.setLoggedIn(if (UserInformation.getInstance(companion2.getContext()).isUserOnline()) "LOGGED_IN" else "NON_LOGGED_IN")
            val hashMap: HashMap<String, String> = HashMap()
            companion.getInstance(companion2.getContext()).getConfigProvider().getString("unisex_home_page_id")
            val enableHomeClusterParam: Boolean = if (CMSConfigInitializer.isEnableHomeClusterParam()) ajiohomeViewModel.currentPageID.length > 0 && CMSConfigInitializer.isEnableHomeClusterParam() else false
            val clusterId: String? = if (CMSConfigInitializer.isEnableHomeClusterParam()) CustomerStoreType.getClusterId(StoreUtils.getStoreType()) else null
            if (clusterId != null && !clusterId.isEmpty()) {
                hashMap.put("userGroup", clusterId)
            }
            // An empty string is kept when there is no cluster, and onCmsResponse sends it with
            // the open screen event.
            this.clusterId = clusterId ?: ""
            val cmsFlagsForApi: String = HomeCMSUtil.getCmsFlagsForApi()
            if (cmsFlagsForApi.length > 0) {
                hashMap.put("experiments", cmsFlagsForApi)
            }
            req.setStore(StoreUtils.getStoreType().uppercase(Locale.ROOT))
            req.setVideoEnableOnCMS(true)
            req.setVideoEnableOnSTL(true)
            req.setProductWidgetEnabled(true)
            // For the video and product widget flags, the later calls with config values are the
            // ones that count.
            req.setProductWidgetEnabled(CMSConfigInitializer.isProductWidgetEnabled())
            val ajioVideoUtil: AjioVideoUtil = AjioVideoUtil
            req.setVideoEnableOnCMS(ajioVideoUtil.isVideoEnableOnCMS() == true)
            req.setVideoEnableOnSTL(ajioVideoUtil.isVideoEnableOnSTL() == true)
            req.setApiVersion(ConfigUtils.getApiVersionFromConfig())
            val previewUrlForHome: String?
            if (UrlHelper.ISPREVIEW) {
                // In CMS preview mode the previewed store, page and user override the live request
                val info: CMSPreviewInfo = CMSPreviewInfo
                val dateTime: String? = info.getDateTime()
                if (dateTime != null && dateTime.length > 0) {
                    req.setTimeStamp(dateTime)
                }
                val parentFragment: Fragment? = getParentFragment()
                req.setStore(info.selectedStore)
                // A previewed store other than AJIO, LUXE or Street opens its own store landing
                // page instead, and no request is sent.
                if (!req.getStore().equals("AJIO", true) && !req.getStore().equals("LUXE", true) && !req.getStore().equals(StoreType.STORE_STREET.storeId, true)) {
                    val bundle: Bundle = Bundle()
                    bundle.putString("STORE_ID", info.selectedStore)
                    val companion3: StoreLandingPageFragment.Companion = StoreLandingPageFragment.Companion
                    val newInstance: StoreLandingPageFragment = companion3.newInstance(req.getStore()!!, bundle)
                    (requireActivity() as AjioHomeActivity).addOrReplaceFragment(newInstance, false, "")
                    return
                }
                // The page, user and app version overrides apply only at the root of the parent's
                // stack, which is count 1 and also covers a parent that is not a ParentFragments.
                // A pageId of -1 switches to the preview page URL.
                val stackCount: Int = if (parentFragment is ParentFragments) parentFragment.getStackCount() else 1
                val pageId: Int = info.pageId
                if (stackCount == 1) {
                    if (pageId != -1) {
                        req.setPageID(pageId.toString())
                        req.setPageUrl(null)
                    } else {
                        val pageUrl: String? = info.pageUrl
                        if (pageUrl != null && pageUrl.length > 0) {
                            req.setPageUrl(info.pageUrl)
                        }
                    }
                    req.setLoggedIn(info.userStatus)
                    req.setUserType(info.userType)
                    Platform.setClientVersion(info.appVersion)
                    val userGroup: String? = info.userGroup
                    if (userGroup != null && userGroup.length > 0) {
                        hashMap.put("userGroup", info.userGroup!!)
                    }
                    val userSubGroup: String? = info.userSubGroup
                    if (userSubGroup != null && userSubGroup.length > 0) {
                        hashMap.put("userSubGroup", info.userSubGroup!!)
                    }
                }
                val previewAdBufferTime: Int = CMSConfigInitializer.getPreviewAdBufferTime()
                // In preview, Jio ads are called only when the preview time lies within the
                // configured buffer, measured in minutes.
                info.shouldCallJioAds = TimeUtil.getDifferenceToCurrentTimeInMinuteFromPreview() <= previewAdBufferTime
                previewUrlForHome = CMSConfigInitializer.getPreviewUrlForHome()
            } else {
                previewUrlForHome = UrlHelper.getInstance().getApiUrl("homepage", "home_cms")
            }
            val hashMap2: HashMap<String, String> = HashMap()
            val addAdditionalHeaderForAkamaiEdgeworker: String? = AppUtils.getInstance().addAdditionalHeaderForAkamaiEdgeworker(req.getStore(), previewUrlForHome, enableHomeClusterParam)
            if (addAdditionalHeaderForAkamaiEdgeworker != null && !addAdditionalHeaderForAkamaiEdgeworker.isEmpty()) {
                hashMap2.put("Cookie", addAdditionalHeaderForAkamaiEdgeworker)
            }
            // The banner ads call starts alongside the CMS fetch. Without it, cmsDataFlag becomes
            // false.
            if (BannerAdsUtils.shouldCallJioAdsApi()) {
                val value: BannerAdViewModel = bannerAdViewModel
                val bannerAdsHomepageSpotId: String = ConfigUtils.getBannerAdsHomepageSpotId()
                val pageUrl: String = req.getPageUrl() ?: ""
                value.callBannerAdHomeApi(bannerAdsHomepageSpotId, pageUrl, req.getStore(), req.getLoggedIn(), req.getUserType(), ajiohomeViewModel.isHomeScreen())
            } else {
                cmsDataFlag = false
            }
            val screenWidth: Int = UiUtils.getScreenWidth()
            val screenHeight: Int = UiUtils.getScreenHeight()
            ajiohomeViewModel.fetchHomeData(ScreenInfo(screenWidth, screenHeight), previewUrlForHome, req, hashMap, hashMap2)
        }
    }

    /**
     * Runs the mandatory on-start permission flow. When the sheet is still due and the flag is on,
     * fine and coarse location and phone state are narrowed to those not yet granted and saved as
     * JSON. With the flag on and permissions pending from API 23, either the explaining sheet is
     * shown (code 1770 back to this fragment) or the permissions are requested at once. With
     * nothing pending, the location is saved and the flow ends.
     */
    fun checkMandatoryPermissions() {
        userViewModel.resetLocaleState()
        // The shown flag is first recomputed from whether the sheet is still needed.
        appPreferences.setMandatoryOnStartPermissionsDialogShown(!UiUtils.isMandatoryOnStartPermissionsDialogNeeded())
        this.pendingItems = ArrayList()
        if (!appPreferences.getMandatoryOnStartPermissionsDialogShown()) {
            val companion: ConfigManager.Companion = ConfigManager.Companion
            if (ConfigFlagUtil.isEnabled(AJIOApplication.Companion, companion, "mandatory_on_start_permissions")) {
                val arrayList: ArrayList<String>? = pendingItems
                if (arrayList != null) {
                    arrayList.add("android.permission.ACCESS_FINE_LOCATION")
                }
                val arrayList2: ArrayList<String>? = pendingItems
                if (arrayList2 != null) {
                    arrayList2.add("android.permission.ACCESS_COARSE_LOCATION")
                }
                val arrayList3: ArrayList<String>? = pendingItems
                if (arrayList3 != null) {
                    arrayList3.add("android.permission.READ_PHONE_STATE")
                }
            }
            this.pendingItems = UiUtils.findPermissionsToRequest(pendingItems!!)
            val permissionsRejectedString: String = Gson().toJson(pendingItems)
            appPreferences.setPermissionsNotGrantedList(permissionsRejectedString)
        }
        val companion3: ConfigManager.Companion = ConfigManager.Companion
        val companion4: AJIOApplication.Companion = AJIOApplication.Companion
        val isMandatoryOnStartPermissionsEnabled: Boolean = ConfigFlagUtil.isEnabled(companion4, companion3, "mandatory_on_start_permissions")
        if (isMandatoryOnStartPermissionsEnabled) {
            if (isMandatoryOnStartPermissionsEnabled) {
                this.gpsLocation = GPSLocation(getActivity(), this)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permissions: Collection<*>? = pendingItems
                if (permissions != null && !permissions.isEmpty()) {
                    if (!appPreferences.getMandatoryOnStartPermissionsDialogShown()) {
                        if (ConfigFlagUtil.isEnabled(companion4, companion3, "android_mandatory_on_start_perm_dialog_enable")) {
                            if (activityFragmentListener.getParentFragment() != null) {
                                val parentFragment: Fragment? = activityFragmentListener.getParentFragment()
                                if (parentFragment != null && parentFragment.isAdded() && this.isAdded()) {
                                    val bundle: Bundle = Bundle()
                                    bundle.putString("permission_dialog_title", UiUtils.getDescriptionForBottomSheet(pendingItems!!).first)
                                    bundle.putString("permission_dialog_description", UiUtils.getDescriptionForBottomSheet(pendingItems!!).second)
                                    bundle.putString("permission_list", UiUtils.getDescriptionForBottomSheet(pendingItems!!).third)
                                    try {
                                        val dialog = PermissionsBottomSheetDialogFragment()
                                        this.permissionsDialog = dialog
                                        dialog.setCancelable(false)
                                        permissionsDialog?.setTargetFragment(this, 1770)
                                        permissionsDialog?.setArguments(bundle)
                                        val permissionsBottomSheetDialogFragment: PermissionsBottomSheetDialogFragment? = permissionsDialog
                                        if (permissionsBottomSheetDialogFragment != null) {
                                            val parentFragment1: Fragment = activityFragmentListener.getParentFragment()!!
                                            permissionsBottomSheetDialogFragment.show(parentFragment1.getChildFragmentManager(), "PermissionsDialog")
                                        }
                                        return
                                    } catch (e: Exception) {
                                        // If the dialog cannot be shown, treat it as shown and request directly
                                        Timber.e(e)
                                        appPreferences.setMandatoryOnStartPermissionsDialogTime(System.currentTimeMillis())
                                        appPreferences.setMandatoryOnStartPermissionsDialogShown(true)
                                        requestPermissionsIfNeeded()
                                        return
                                    }
                                }
                            }
                            // With the sheet enabled but the parent fragment missing or detached,
                            // nothing is requested now.
                            return
                        }
                        // With the sheet disabled, the sheet is marked as shown at the current
                        // time and the permissions are requested directly.
                        appPreferences.setMandatoryOnStartPermissionsDialogTime(System.currentTimeMillis())
                        appPreferences.setMandatoryOnStartPermissionsDialogShown(true)
                        requestPermissionsIfNeeded()
                    }
                    return
                }
            }
            if (isMandatoryOnStartPermissionsEnabled) {
                saveLocationSafely()
            }
            onPermissionsFlowFinished()
        } else {
            onPermissionsFlowFinished()
        }
    }

    /**
     * Reads the "flag_store_switch" config; returns false while detached.
     */
    fun isStoreSwitchEnabled(): Boolean {
        val context: Context? = getContext()
        return if (context != null) ConfigManager.getInstance(context).getConfigProvider().getBoolean("flag_store_switch") else false
    }
  private var extraItemList: ArrayList<Any>? = null
  val isGoogleDdlEnabled: Boolean
    get() = googleDdlEnabledLazy.value as Boolean

  val userInformation: UserInformation
    get() = lazyPlayer.value

  val userViewModel: UserViewModel
    get() {
      return lazyCart.value
    }

  /**
   * Another name for loadDurationSeconds, the floating video's start-up time in seconds.
   */
  var loadTime: Long
    get() = loadDurationSeconds
    set(l) {
      loadDurationSeconds = l
    }

  /**
   * The chooser opens as if from the store icon only when the Fleek store is on.
   */
  fun switchStoresClicked() {
    launchSwitchStoreFragment(StoreUtils.isFleekEnabled(), false)
  }

  override fun onStoreBS(isLuxeCurrent: Boolean) {
    onStoreLogoClick()
  }

  /**
   * Every memory trim level releases the media player list.
   */
  override fun onTrimMemory(level: Int) {
    multiVideoPlayer?.releaseMediaPlayerList()
  }

  /**
   * The player's thumbnail, buffering, idle and none states need no handling here.
   */
  override fun handleThumbnail() {
  }

  override fun onStateBuffering() {
  }

  override fun onStateIdle() {
  }

  override fun onStateNone() {
  }

  /**
   * The in-app update buttons call the view model: this one downloads the update, and installApp
   * installs it.
   */
  override fun updateNow() {
    ajiohomeViewModel.downloadAppUpdate()
  }

  override fun installApp() {
    ajiohomeViewModel.updateApp()
  }

  override fun refereeCancelClick() {
    cardView?.visibility = View.GONE
  }

    // region ---------- Home views, navigation, coach marks and start permissions ----------

    /** The home list's margins under the app bar, and the RTO data for an eligible user. */
    private fun setupHomeViews() {
        updateLayoutMargins()
        fetchRtoDataIfEligible()
    }

    /** The home base's top navigation: its categories are fetched; the observer fills the tabs. */
    private fun setupTopNavigation() {
        ajiohomeViewModel.getNewNavigationCategories2()
    }

    /** The revamped navigation shows the current store's top tab bar and fills it from then on. */
    private fun setupNewNavigation() {
        initTabLayouts()
        newNavTabLayout = tabLayout2
    }

    /** After a failed category load no category tabs are offered. */
    private fun hideCategoryViews() {
        tabLayout?.gone()
        newNavigationTabBarContainer?.gone()
    }

    /** Luxe without categories: its home content is loaded straight away. */
    private fun loadLuxeContent() {
        loadCategoryContent(0)
    }

    /** The luxe error view (with its refresh button) in place of the page, or hidden again. */
    private fun updateLuxeErrorView(show: Boolean) {
        if (show) {
            loadingView?.visible()
            luxeRefreshButton?.visible()
            ajioTitle?.gone()
        } else {
            loadingView?.gone()
        }
    }

    /** A coach mark shows only over an attached, live screen with no other coach mark up. */
    private fun canShowCoachMark(): Boolean {
        // isAnimating is set while the splash animation is scheduled, and
        // isImageSearchCoachMarkShown after the first image search coach mark. Either one blocks
        // another coach mark.
        return isAdded && activity?.isFinishing == false && !isAnimating && !isImageSearchCoachMarkShown
    }

    /** The store-switch splash, themed for [storeType], shrinks into the store's coach mark. */
    private fun showSplashToCoachMark(storeType: String) {
        // applyMetaConfigTheme uses the splash views that init bound just before this call.
        applyMetaConfigTheme(storeType)
        scheduleLayoutAction()
    }

    /** The mandatory on-start permissions (location, phone state) with their explaining sheet. */
    private fun requestStartPermissions() {
        checkMandatoryPermissions()
    }

    /** The permission flow is over: its explaining sheet goes. */
    private fun onPermissionsFlowFinished() {
        permissionsDialog?.dismissAllowingStateLoss()
        permissionsDialog = null
    }

    /** The floating banner shows only when there is one, the widget is on and the user did not close it. */
    fun checkBannerVisibility() {
        if (bannerData != null && AppUtils.getInstance().shouldShowFloatingWidget() &&
            !AJIOApplication.getContext().forceClosedFloatingLayout
        ) {
            bannerLayout?.visible()
        } else {
            bannerLayout?.gone()
        }
    }

    /**
     * The products of a suggested search (the search view model's suggested-products answer,
     * HomeProductsCallbackLambda) open as a product list, the list handed over as its first page;
     * the search term is the one the answer names. Nothing opens without products or a term, or
     * once the fragment is detached.
     */
    fun populateSuggestedSearchProduct(productsList: ProductsList?) {
        if (productsList == null || !isAdded || activity == null) return
        // A non-empty freeTextSearch is used first; otherwise originalSearchTerm is.
        val term = productsList.freeTextSearch?.takeIf { it.isNotEmpty() } ?: productsList.originalSearchTerm
        if (term.isNullOrEmpty()) return
        // The list goes to the FilterProductData singleton before the product list screen is
        // built.
        com.vallelia.ajio.plp.filters.FilterProductData.getInstance().setProductsList(productsList)
        val fragmentPLP = ScreenOpener.getProductListFragment(
            PLPExtras.Builder()
                .search(term)
                .searchResultTerm(term)
                .searchResult("")
                .suggestionList(productsList.spellCheckSuggestions)
                .searchText(term)
                .historySearchText(term)
                .build()
        )
        // The term is passed in the position where other addChildFragment calls pass a tag.
        activityFragmentListener.addChildFragment(activityFragmentListener.getParentFragment(), fragmentPLP, true, term)
    }

    // endregion
}
