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

/**
 * Implementing ComponentCallbacks2 lets the fragment receive onTrimMemory with a level, not only
 * onLowMemory. View.OnTouchListener makes it the touch handler for any view it is set on.
 */
@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener, OnBackClickListener,
    LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener,
    AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener, InAppUpdateListener,
    SearchBarCameraListener, OnImageSelectionListener, ComponentCallbacks2, View.OnTouchListener,
    AjioVideoPlayerCallback {

    private lateinit var loadingAnimation: LottieAnimationView
    private lateinit var homeViewModel: AjioHomeViewModel
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var constraintLayout: ConstraintLayout
    private val fragmentClickHandler: FragmentClickHandler
    private lateinit var application: Application
    private lateinit var bottomBarContainer: ConstraintLayout
    /**
     * Star-projected, so the value read from this Lazy, like the other Lazy<*> fields, has no
     * usable type here and must be cast before use.
     */
    private val closetViewModelLazy: Lazy<*>
    private val addressViewModelLazy: Lazy<*>
    private var elapsedTime: Long = 0
    /**
     * Three states: null until assigned, then true or false. A check must treat null separately
     * from false.
     */
    private var cmsDataFlag: Boolean? = null

    /**
     * Reading this before it is assigned throws, so it must be set before any lifecycle code that
     * uses it runs.
     */
    lateinit var appPreferences: AppPreferences

    lateinit var categoryController: CategoryController

    lateinit var googleDdlHelper: GoogleDdlHelper

    private val googleDdlEnabledLazy: Lazy<*>

    private var bannerData: BannerData? = null

    // the provider picks what it creates from the index it is given
    private val earlyAccessViewModel by lazy(HomeViewModelProvider(this, 4))


    /**
     * Scoped to the host activity, so the same RtoViewModel is shared with other fragments of that
     * activity and outlives this fragment's view. The first read must happen while the fragment is
     * attached, otherwise it throws.
     */
    private val lazyRtoViewModel by activityViewModels<RtoViewModel>()

    /**
     * The provider is passed to lazy as the initializer, so nothing is created until this property
     * is first read. The default lazy mode is synchronized, so the provider runs at most once even
     * if two threads read it.
     */
    private val lazyEventsSection by lazy(HomeViewModelProvider(this, 9))

    private val bannerAdViewModelLazy by lazy(HomeViewModelProvider(this, 1))
    private val eCommerceEvents: NewEEcommerceEventsRevamp
    private val customEvents: NewCustomEventsRevamp
    private val analyticsPageId: String
    private val analyticsPageTitle: String
    private var gaScreenName: String? = null
    private val searchViewModelLazy: Lazy<*>
    private lateinit var splashLayout: ConstraintLayout
    private lateinit var errorTitleText: AjioTextView
    private lateinit var errorDescText: AjioTextView

    private val lazyLocation: Lazy<*>
    private lateinit var scrollStateHolder: ScrollStateHolder
    private val lazyCart: Lazy<*>
    private val permissionManager: PermissionManager
    private val notificationViewModelLazy: Lazy<*>
    private lateinit var cmsViewDelegate: CommonCmsViewDelegate
    lateinit var prefs: SharedPreferences
    private val lazyStoreHelper: Lazy<*>
    private val lazyPlayer: Lazy<*>
    private lateinit var cardView: CardView
    private lateinit var progressIndicator: CircularProgressIndicator
    private lateinit var contentLayout: LinearLayout
    private val handler: Handler
    private val savedArguments: Bundle
    /**
     * The list reference never changes; only its contents can. itemList2 and pendingItems, by
     * contrast, can be null, so null there must be handled apart from an empty list.
     */
    private val itemList = ArrayList<Any>()
    private var itemList2: ArrayList<Any>? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var epoxyRecyclerView: EpoxyRecyclerView
    private lateinit var bannerLayout: ConstraintLayout
    private lateinit var progressText: TextView
    private lateinit var contentCache: HashMap<Any, Any>
    private lateinit var overlayView: View
    private var currentTabPosition = 0
    private val pendingRunnable: AjioHomeRunnable

    private lateinit var refereeUIDelegate: RefereeUIDelegate
    private lateinit var permissionsDialog: PermissionsBottomSheetDialogFragment

    private lateinit var multiVideoPlayer: AjioMultiVideoPlayer
    private lateinit var videoPlayer: AjioVideoPlayer
    private lateinit var coachIcon: ImageView
    private lateinit var coachMarkTitleTxt: TextView
    private lateinit var coachMarkSubTitleTxt: TextView
    private lateinit var coachMarkCloseIcon: ImageView
    private lateinit var muteButton: ImageView

    private lateinit var fragmentInteractionListener: OnFragmentInteractionListener
    private lateinit var gpsLocation: GPSLocation
    private lateinit var shimmerContainer: FrameLayout
    private lateinit var cMsShimmerView: View
    private val onGAEventHandlerListener: OnGAEventHandlerListener
    private val onGACuratedWidgetOptionsEventHandlerListener: OnGACuratedWidgetOptionsEventHandlerListener
    private val neNavCategoryTabListner: NeNavCategoryTabListner
    private val homeLuxeCategoriesOnSelectedListener: HomeLuxeCategoriesOnSelectedListener
    private lateinit var toolbarListener: ToolbarListener
    private val componentClickListener: ComponentClickListener

    // listeners entities
    private val rvListener: RvListener




    private var lastUpdateTime: Long = 0
    private lateinit var inAppUpdatesView: InAppBottomUpdatesView

    private var isBackPressed: Boolean = false


    private var mScaleFactor = 0.7f
    private var dragStartViewX = 0f
    private var dragStartViewY = 0f
    private var touchDownRawX = 0f
    private var dragDeltaX = 0f
    private var dragDeltaY = 0f
    private var gpsTimings: Long = 0L
    private var startTimeMillis: Long = 0L

        /**
         * Per-instance state: it starts from these defaults again whenever a new fragment object
         * is created.
         */
        private var isBottomNavVisible = false
        private var videoUrl: String? = null
        private var videoModel: VideoModel? = null
        private var playbackPosition = 0L
        private var clusterId: String? = null

        private var isImageSearchCoachMarkShown: Boolean = false
        private lateinit var searchBarLayout: ConstraintLayout
        private var pendingItems: ArrayList<Any>? = null
        private var isNewNavigationTabBarVisible = false

        /**
         * Read once, when the fragment object is constructed. A later change to the navigation
         * config, or a later switch into the Luxe store, is not seen by this instance, only by a
         * newly created fragment.
         */
        private val isNewNavigationEnabled : Boolean = ConfigUtils.isNewNavigationMasterEnabled() && !StoreUtils.isLuxeEnabled()
        var isRvEnabled: Boolean = false
    private var ignoreTabSelection: Boolean = false

    private var lastResponse: BaseResponse? = null

    private var isHomeLoaded = false
    private var isCmsLoaded = false
    /**
     * Null means not yet decided, which is different from false.
     */
    private var coachMarkEnabled: Boolean? = null
    private var isStoreSwitched = false

    private var isRefreshing = false
    private var isScreenVisible = false

    /**
     * Public lateinit: reading it before any assignment throws
     * UninitializedPropertyAccessException, so callers that may run first need an isInitialized
     * check.
     */
    lateinit var imageUri: Uri

    /**
     * Nullable, unlike the lateinit fields above, so every call through these listeners must
     * handle null.
     */
    private var activityFragmentListener: ActivityFragmentListener? = null
    private var tabListener: TabListener? = null
    private var homeListener: HomeListener? = null
    private var cartClosetListener: CartClosetListener? = null

    /**
     * Nullable view references: each use needs a null check, while the lateinit views above throw
     * if read before being assigned.
     */
    private var playerView: PlayerView? = null
    private var shimmerLayout: ShimmerFrameLayout? = null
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
    private var footerContainer: LinearLayout? = null

    private var dividerView: View? = null
    private var shadowView: View? = null
    private var backgroundView: View? = null
    private var placeholderView: View? = null

    private var errorButtonText: AjioTextView? = null
    private var retryText: AjioTextView? = null

    private var logoImage: AjioImageView? = null
    private var bannerImage: AjioImageView? = null
    private var errorImage: AjioImageView? = null
    private var profileImage: AjioImageView? = null

    private var titleText: TextView? = null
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
    private var cartIcon: ImageView? = null
    private var notificationIcon: ImageView? = null
    private var logoIcon: ImageView? = null
    private var arrowIcon: ImageView? = null
    private var playButton: ImageView? = null
    private var thumbnailImage: ImageView? = null
    private var bannerIcon: ImageView? = null
    private var infoIcon: ImageView? = null
    private var shareIcon: ImageView? = null

    private var rootLayout: ConstraintLayout? = null
    private var headerLayout: ConstraintLayout? = null
    private var footerLayout: ConstraintLayout? = null
    private var toolbarLayout: ConstraintLayout? = null
    private var errorLayout: ConstraintLayout? = null
    private var videoLayout: ConstraintLayout? = null
    private var coachMarkLayout: ConstraintLayout? = null
    private var tabLayoutContainer: ConstraintLayout? = null
    private var overlayLayout: ConstraintLayout? = null

    companion object {
        const val NOTIFICATION_SETTINGS_DIALOG = 1773
        private val TAG: String =
            javaClass.simpleName
    }



}
