/*
 * Hosts the home screen: one activity whose bottom bars (bottomAjioTabLayout for ajio and street,
 * bottomLuxeTabLayout for luxe) switch between tab containers. Each container is a ParentFragments
 * whose child manager stacks pages in R.id.home_content. Almost every navigation ends in
 * addChildFragment, which stores the container in parentFragment and commits the page there;
 * onBackPressed pops that child stack first and falls back to the activity stack, which holds the
 * containers. onCreate reads the CMS flags, asks for the stored store's bar data and builds the
 * first tab, while setSelectedTab, selectTabPosition and the switchTo methods keep the bars,
 * LuxeUtil and StoreUtils in step.
 */
package com.vallelia.ajio.home

import com.vallelia.ajio.data.repo.HomeRepo
import com.vallelia.ajio.utility.RequestCodes
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.pdprefresh.customview.CustomToast
import com.vallelia.ajio.notifications.activity.NotificationCenterActivity
import com.drarorel.uilib.widgets.commonimpl.ToolbarAnimationListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ActionMode
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.Ga4Events
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.CategoryFragment
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.NewCMSCategoryFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.TabSelectedListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.login.SmartLockManager
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.notifications.NotificationCountUpdateHandler
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.Constants
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.home.category.revamp.CategoryParentFragment
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import com.vallelia.ajio.web.CustomWebViewSource
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import android.graphics.Color
import android.webkit.URLUtil
import android.widget.ImageView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.glide.AjioImageLoader
import androidx.compose.runtime.Composable
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.vallelia.ajio.analytics.AnalyticsUtil
import com.vallelia.ajio.analytics.MyRewardsOption
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.data.ZoomExtras
import com.vallelia.ajio.pdp.fragment.ZoomFragment
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.web.game.MyRewardsWebActivity
import timber.log.Timber
import unnamed.AppUtils2
import unnamed.BackStackChangeListener
import android.app.Activity
import android.os.Build
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.deeplink.handlers.GameLinkHandler
import com.vallelia.ajio.launch.deeplink.handlers.JioEngageLinkHandler
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.plp.filters.FilterProductData
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.viewmodel.StoreLPViewModel
import java.io.Serializable
import unnamed.AnalyticsHelper
import unnamed.BundleHelper
import unnamed.EventConfigHelper
import androidx.core.view.GravityCompat
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.videoPlayer.MediaAction
import unnamed.HomeActivityRunnable
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.launch.config.configlisteners.DodCacheBurstConfigListener
import com.vallelia.ajio.launch.config.configlisteners.FlashSaleConfigListener
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.search.data.SearchConfigInitializer
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.NavigationRevampUtils
import com.vallelia.ajio.utility.customImageLib.BottomTabImageLoader
import unnamed.BottomNavObserver
import unnamed.DeeplinkBundleReader
import unnamed.HomeDataObserver
import unnamed.LuxeBottomNavObserver
import unnamed.ObserverAdapter
import unnamed.ObserverWrapper
import unnamed.PendingActionObserver
import unnamed.StreetBottomNavObserver
import unnamed.UserProfileObserver
import android.net.Uri
import com.vallelia.ajio.launch.deeplink.handlers.GameZoneLinkHandler
import com.vallelia.ajio.myaccount.address.fragment.AddressListFragment
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.myaccount.profile.EditProfileFragment
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeListFragment
import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.utility.DialogUtil
import java.util.HashMap
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject
import unnamed.UiHelpers
import android.os.PersistableBundle
import android.view.MenuItem
import com.vallelia.ajio.pdp.PDPUtils
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.MenuUtil
import unnamed.ConfigHelpers
import unnamed.DeeplinkExtras
import androidx.core.os.bundleOf
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.payment.activity.TermsAndConditionActivity
import com.vallelia.ajio.plp.PLPtoPDPConverter
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.fleek.utils.IStoreType
import com.vallelia.ajio.home.landingpage.fragment.StoreCoachMarkFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import androidx.appcompat.content.res.AppCompatResources
import com.vallelia.ajio.flashsale.FSInitActivity
import com.vallelia.ajio.flashsale.FlashSaleBaseActivity
import java.util.Calendar
import java.util.TimeZone
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import com.vallelia.ajio.fleek.stories.screen.main.StoriesDetailsFragment
import com.vallelia.ajio.home.viewmodel.HomeViewModel
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.Cart.Pancard
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.sis.StoreInfo
import java.util.ArrayList
import kotlin.jvm.JvmOverloads
import unnamed.SerializableReader
import unnamed.WindowInsetsHelper

// ----- Constants ---- //
const val FONT_SP_10 = 10F
const val FONT_SP_9 = 8F
const val BOTTOM_BAR_TEXT_LENGTH_LIMIT = 11
/**
 * The hex string that the ajio and street bar builds parse as a literal for the first tab's
 * selected title colour; the luxe builds set a typeface on that title instead of a colour.
 */
const val COLOR_2C4152 = "#2C4152"
const val COLOR_202020 = "#202020"


// This file is one section of AjioHomeActivity. It covers home setup, deep-link
// handling, bottom navigation and tab selection, and the loader, login and
// notification helpers. Members it uses but that live in other sections:
//   fun setupBottomNavigation(data: BottomNavigationData?, storeId: String)
//   fun stopSharedWithMeSelection()
//   fun addParentFragment()
//   fun handleToolbarSeparator(isShow: Boolean)
//   fun selectTabPosition(tabPosition: Int)
//   val tabLayout: TabLayout?
//   val homeViewModel: HomeViewModel
//   val appPreferences: AppPreferences
//   var mPushGtmEvent: Boolean
//   var previousTab: Boolean
//   var needTabTransition: Boolean
//   val tabDivider: View?
//   val bottomLuxeTabLayout: TabLayout?
//   val bottomAjioTabLayout: TabLayout?
//   val ajioCustomToolbar: AjioCustomToolbar?

/**
 * home activity class for ajio component
 */

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class AjioHomeActivity : Hilt_AjioHomeActivity(),
    NavigationMenuClickListener,
    OnFragmentInteractionListener,
    CouponFragmentInteractionListener,
    HomeNavigationListener,
    ActivityFragmentListener,
    ProductDetailListener,
    MyAcountFragmentsListener,
    AjioCashFragmentListener,
    SharedWithMeDetailListener,
    SWMLFragmentListener,
    ActionMode.Callback,
    OnNavigationClickListener,
    LuxBrandFragment.OnLuxBrandClickListener,
    ToolbarListener,
    TabListener,
    CartClosetListener,
    LoginListener,
    HomeListener,
    PLPListener,
    PageViewOperator,
    IActivityHomeCheckListener {
    /**
     * Builds landing, list and store pages for the category handlers and pushes each one through
     * addChildFragment, with its page id or URL as the tag. It is created along with the activity
     * object, so its manager field reads supportFragmentManager during construction, before
     * onCreate runs.
     */
    val fragmentNavManager = HomeFragmentNavManager(this)
    /**
     * This instance is added as a lifecycle observer in onResume and removed in onPause. onCreate
     * observes the notification LiveData of the other instance, mNotificationCountUpdateHandler,
     * so the two are separate objects and cannot stand in for each other.
     */
    val notificationCountUpdateHandler = NotificationCountUpdateHandler()
    /**
     * Lazy, so the preferences object is built on first use, once the activity has its context,
     * and not while the activity object itself is being constructed.
     */
    val appPreferences: AppPreferences by lazy { AppPreferences(this) }

    /**
     * The AJIO (and Street) and the Luxe bottom bars, set in onCreate. Fields, so the explicit
     * get/set functions below keep their names for the callers that use them.
     */
    @JvmField
    var bottomAjioTabLayout: TabLayout? = null
    @JvmField
    var bottomLuxeTabLayout: TabLayout? = null
    /**
     * The divider line above the bottom bar. It is shown and hidden together with whichever bar is
     * visible: switchingStoreNew and the store switches hide it, and showBottomTab and the end
     * handlers of the switches show it again.
     */
    var tabDivider: View? = null
    /**
     * The drawer's category container. onCreate looks it up only when StoreUtils.isFleekEnabled()
     * is false, and it stays null otherwise.
     */
    var categoryContainer: View? = null
    /**
     * The side drawer. While it is open onBackPressed goes to it first; onDrawerMenuClick opens
     * it, and most category, menu and home handlers close it once they have acted.
     */
    var homeDrawerLayout: DrawerLayout? = null
    var ajioCustomToolbar: AjioCustomToolbar? = null
    /**
     * The interface's toolbar maps onto ajioCustomToolbar, so reads and writes touch the same
     * field, which setActionBar fills in onCreate.
     */
    override var toolbar: AjioCustomToolbar?
        get() = ajioCustomToolbar
        set(value) {
            ajioCustomToolbar = value
        }

    /**
     * The category menu in the drawer; null while Fleek is on.
     */
    var categoryFragment: CategoryParentFragment? = null
    /**
     * Both this flag and needTabTransition must be true for switchTab to act, and switchTab clears
     * both before it selects. The successful-login branch of onActivityResult clears only this one
     * and sets needTabTransition back to true.
     */
    var previousTab: Boolean = false
    /**
     * Also set from outside through isNeedTransition. onHomeClick moves to position 0 only while
     * this is true and then clears it, and switchTab clears it along with previousTab.
     */
    var needTabTransition: Boolean = false
    /** The bottom tab to go back to when a screen opened over the home tabs returns. */
    var previous: Int = 0

    /**
     * Pages on the current tab's stack (the child back stack of parentFragment).
     */
    fun nestedBackStackCount(): Int = parentFragment?.childFragmentManager?.backStackEntryCount ?: 0

    fun getBottomAjioTabLayout(): TabLayout? = bottomAjioTabLayout

    fun setBottomAjioTabLayout(tabLayout: TabLayout?) {
        bottomAjioTabLayout = tabLayout
    }

    fun getBottomLuxeTabLayout(): TabLayout? = bottomLuxeTabLayout

    fun setBottomLuxeTabLayout(tabLayout: TabLayout?) {
        bottomLuxeTabLayout = tabLayout
    }
    /**
     * onCreate attaches PendingActionObserver to it with this activity as owner, so a posted value
     * reaches the observer only while the activity is at least started, and a value posted while
     * the activity is stopped arrives when it starts again.
     */
    val pendingActionLiveData = MutableLiveData<DataCallback<Int>>()

    /**
     * Container whose child fragment manager receives pushed fragments; reset from R.id.content
     * after an activity-level back.
     * The container that child pages are added to. While it is null, the branches that use ?.let
     * on it do nothing.
     * The container that the open* methods pass to addChildFragment.
     */
    @get:JvmName("parentFragmentValue")
    @set:JvmName("putParentFragmentValue")
    var parentFragment: Fragment? = null
    /**
     * Lazy; it is added as a lifecycle observer in onResume and removed in onPause, the same
     * pairing that notificationCountUpdateHandler follows.
     */
    val homeAppIndexing: HomeAppIndexing by lazy { HomeAppIndexing(this) }
    /**
     * Scoped to this activity through ViewModelProvider, so one instance outlives configuration
     * changes such as rotation. The factory builds it with the application and a HomeRepo on the
     * application context, and lazy delays the lookup until first use, which has to come after the
     * activity is attached to its application.
     */
    val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { HomeViewModel(application, HomeRepo(applicationContext)) })
            .get(HomeViewModel::class.java)
    }

    /**
     * Separate instances are used, so the ajio and luxe tab bars do not share listener state.
     * Used for both the AJIO and Street bars; the luxe bar has its own listener below.
     * There is one listener per mode, and LuxeUtil.isLuxeEnabled() picks which one is used.
     * Ajio and Luxe each have their own listener so that each tab set keeps its own back stack.
     */
    val ajioTabSelectedListener = TabSelectedListener(this)
    val luxeTabSelectedListener: TabSelectedListener =
        TabSelectedListener(this)
    /**
     * Found in onCreate. startLoader, stopLoader and the two cash-loader aliases call it with ?.,
     * so they do nothing before then.
     */
    private var loaderView: AjioLoaderView? = null
    /**
     * The separator under the toolbar, found in onCreate. showToolbarLayout shows it and
     * hideToolbarLayout hides it, both through handleToolbarSeparator.
     */
    var containerLayout: LinearLayout? = null

    /**
     * The title view of the shared-with-me selection mode, inflated in onCreateActionMode.
     * selectedCount writes the running count into it and does nothing while it is null.
     */
    var actionModeTitleView: TextView? = null

    /**
     * The count badge of the tab whose link contains /cart. It is picked up each time
     * setupBottomNavigation builds a bar and written by updateCartWishCount. The builders only
     * assign it and never clear it, so a rebuilt bar with no cart tab leaves the badge of the
     * earlier bar here.
     */
    var cartCountView: TextView? = null
    /**
     * The running selection mode, kept by onCreateActionMode. stopCab finishes it when it is set
     * and otherwise ends the selection directly.
     */
    var actionMode: ActionMode? = null
    /**
     * The tab that the successful-login branch of onActivityResult returns to: it re-runs that
     * tab's listener when the tab is already selected, and selects it otherwise.
     */
    var currentTabForCloset: Int = 0
    var isBottomTabVisible: Boolean = true
    @JvmField
    var bottomTabDeepLinkIndex: Int = -1
    /**
     * True builds AJIO tabs from navigationItems (one tab per item). False builds exactly five
     * tabs from navigationNode children.
     * The defaults of true on these three flags only last until onCreate reads them from the CMS
     * config.
     */
    var ajioUseNavigationItems: Boolean = true
    var isCmsBottomLuxeEnabled: Boolean = true

    /**
     * The CMS items of the bar built last. setupBottomNavigation copies data.childDetails into it
     * only when the data block is present, so otherwise the previous store's items stay.
     * setRevampTabDataAt and getRevampTabDataAt index it by tab position.
     */
    var navigationItems: List<CMSNavigation?>? = null
    /**
     * Holds the value onCreate reads from getCMSBottomEnabledForStreet. This is what
     * getStreetBottomTabsData and callBottomTabsApi receive as the street bar's CMS choice.
     */
    var isBackPressEnabled: Boolean = true

    /**
     * Backs getRefreshOrderList and setRefreshOrderList. In the same way isCartLoading backs
     * isUserTypeApiCalled and setUserTypeApiCalled, and isTabChangePending backs
     * isUserTypeApiFailed and setUserTypeFailed.
     */
    var isLoginPending: Boolean = false
    var isCartLoading: Boolean = false

    /**
     * Extras of the launch intent, stored in onCreate when present. setHome moves their
     * deeplinkData into the home page's bundle and removes it from here, and checkExtraBundles
     * reads the wallet, closet, referral and store flags from it.
     */
    var deeplinkExtras: Bundle? = null

    /**
     * True when the activity was started from recents (FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY).
     * setHome then does not hand the stored deep link to the home page, so a link from an earlier
     * launch is not opened again.
     */
    private var deeplinkHandled = false
    /**
     * Arguments for the account tab, set by openMyAccount just before it selects that tab.
     */
    var myAccountBundle: Bundle? = null

    private var pendingExtras: Bundle? = null

    private var isNotificationHandled = false
    var sharedPreferences: SharedPreferences? = null

    private var isTabSetupDone = false
    private var isCartCountUpdated = false
    private var isInAppUpdateChecked = false
    private var isLuxeSwitched = false
    private var isHomeLoaded = false
    private var isBottomNavAnimated = false

    /**
     * At most one flash-sale preview countdown exists at a time: checkFlashSale starts one only
     * while this is null, and onDestroy cancels it and sets it back to null.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Registered in onCreate for the local refresh_token_expire broadcast and unregistered in
     * onDestroy. The login screen is launched first, then the stored user is dropped and the cart
     * session cleared.
     */
    private val loginNotifier = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ScreenOpener.launchLoginActivity(
                this@AjioHomeActivity,
                "loginNotifier",
                6
            )
            homeViewModel.deleteUserInformation()
            clearCartSession()
        }
    }

    /**
     * Zeroes the stored cart count and amount and clears CartSessionData, then redraws the badge.
     * With a count of 0, updateCartWishCount either hides the badge or shows 0, depending on the
     * enable_highlight_empty_cart config.
     */
    private fun clearCartSession() {
        appPreferences.setCartCount(0)
        appPreferences.setCartAmount(0f)
        CartSessionData.clearData()
        updateCartWishCount()
    }

    /**
     * Registered for the local invalid_refresh_token broadcast. Unlike loginNotifier it clears the
     * cart before the user, shows the session-expired toast and then relaunches home through
     * launchHomeClear instead of opening login.
     */
    private val invalidRefreshTokenNotifier = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clearCartSession()
            homeViewModel.deleteUserInformation()
            UiUtils.showToastMessage(UiUtils.getString(R.string.your_session_expired), Toast.LENGTH_LONG)
            ScreenOpener.launchHomeClear(this@AjioHomeActivity)
        }
    }
    /**
     * Read once, when the activity object is built: the page name and type hold the previous
     * screen's values from that moment, and the search and update events below pass them along
     * unchanged.
     */
    var customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    var analyticsPageName: String = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreen
    var analyticsPageType: String = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreenType
    // assigned when the activity is constructed
    /**
     * Every back stack change of the home container may offer the soft app update (the home
     * kind of BackStackChangeListener).
     */
    val backStackChangedListener: BackStackChangeListener = BackStackChangeListener(this, 2)

    /** Saves and reads back the user's sign-in with the device's password store. */
    val smartLockManager: SmartLockManager by lazy { SmartLockManager(this) }

    /** Whether the cart holds an item whose price has dropped (the cart tab shows it). */
    var isPriceDrop: Boolean = false

    /** The drawer's toolbar toggle, when the drawer has one; it sees menu items first. */
    var drawerToggle: ActionBarDrawerToggle? = null

    /** This activity, as the deep-link resolver and the screens it opens are handed it. */
    val mActivity: Activity
        get() = this

    val ga4Events = Ga4Events

    /**
     * The observed value must not be null, because flag!! throws on a null emission. True only
     * attaches the click handler and leaves visibility as it is; false hides the heart.
     */
    // Create a Flash Sale Flag Observer to observe change in flag value
    // Observes the flash sale flag
    val flashSaleFlagObserver = Observer { flag: Boolean? ->
        if (flag!!) {
            flashSaleHeart.setOnClickListener { v: View? ->
                ScreenOpener.openDeals(
                    this@AjioHomeActivity,
                    Constants.FLASH_SALE_TAPPED
                )
                // Each tap opens the deals with FLASH_SALE_TAPPED and logs the tap as a nav bar
                // event.
                customEvents.trackCustomTapFlashSaleOnHomeScreenNavBar()
            }
        } else {
            flashSaleHeart.visibility = View.GONE
        }
    }

    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shows a bar and plays its entry animation, fade_in with the new navigation and slide_in_top
     * otherwise. It does nothing once the activity is finishing; its callers are the
     * onAnimationEnd handlers of the store switches.
     */
    private fun animateFromBottom(tabLayout: TabLayout?) {
        if (isFinishing) {
            return
        }
        tabLayout?.visibility = View.VISIBLE
        val animation: Animation = if (ConfigUtils.isNewNavigationMasterEnabled()) {
            AnimationUtils.loadAnimation(this@AjioHomeActivity, R.anim.fade_in)
        } else {
            AnimationUtils.loadAnimation(this@AjioHomeActivity, R.anim.slide_in_top)
        }
        tabLayout?.startAnimation(animation)
    }

    /**
     * Acts on the first navigation flag found in the launch extras, in this order: open the wallet
     * page through the flag-first addOrReplaceFragment (so on parentFragmentHolder), select key 2
     * through setSelectedTab, push the referral page with both amounts (0 when missing), or open
     * the store listing on Google Play. With no extras, or none of these flags, nothing happens.
     */
    fun checkExtraBundles() {
        val extras = deeplinkExtras
        if (extras != null) {
            if (extras.containsKey("gotoAjioWallet") && extras.getBoolean("gotoAjioWallet", false)) {
                addOrReplaceFragment(AjioCashFragmentRefresh.newInstance(), true, "AjioCashFragmentRefresh")
            } else if (extras.containsKey("gotocloset") && extras.getBoolean("gotocloset", false)) {
                setSelectedTab(2)
            } else if (extras.getBoolean("gotoReferral", false)) {
                addChildFragment(
                    parentFragment,
                    ReferralFragment.newInstance(
                        extras.getFloat("REFEREE_EARN_AMOUNT", 0f),
                        extras.getFloat("REFERRER_EARN_AMOUNT", 0f)
                    ),
                    true,
                    "ReferralFragment"
                )
            } else if (extras.getBoolean("BUNDLE_LAUNCH_GOOGLE_PLAY")) {
                Utility.openGooglePlay(this)
            }
        }
    }

    /**
     * Passes an in-app update status to the top page of the current container, but only when that
     * page implements InAppUpdateListener; with no container, or a page of another type, the
     * status is dropped.
     */
    fun updateCurrentFragment(status: Int) {
        val fragment = parentFragment?.childFragmentManager?.findFragmentById(R.id.home_content)
        if (fragment is InAppUpdateListener) {
            fragment.onUpdateStatusChanges(status)
        }
    }

    /**
     * Stores the current isNewNavigationMasterEnabled value in preferences. It runs on pause,
     * stop, state save and destroy, so the stored flag matches the config the activity last saw.
     */
    private fun updateNavigationRevampFlag() {
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(true)
        } else {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(false)
        }
    }

    private fun isAndroidResourceUri(uri: String): Boolean {
        return uri.contains("android.resource://")
    }

    /**
     * Runs after a successful login result. The name and password go to the device's password
     * store only when both came back non-empty, and the cart is refreshed if the view model now
     * reports an online user.
     */
    private fun handleLoginIntent(data: Intent?) {
        val userName = data?.getStringExtra("user_name")
        val password = data?.getStringExtra("user_pwd")
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            smartLockManager.saveUserName(userName, password)
        }
        if (homeViewModel.isUserOnline) {
            homeViewModel.updateCart()
        }
    }

    /**
     * Runs after the login results in onActivityResult. With one page left on the current
     * container, the home page is marked as base; with the new navigation, the first tab's home
     * page is also told to drop its cached tab data. Other pages in that container are left alone.
     */
    private fun clearHomeTabCache() {
        if (nestedBackStackCount() == 1) {
            setHomeBase(true)
        }

        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            val fragment: Fragment? =
                supportFragmentManager.findFragmentByTag("first_tab_tag" + UiUtils.getTabTagExt())
            if (fragment is ParentFragments) {
                val homeFragment = fragment.childFragmentManager.findFragmentById(R.id.home_content)
                if (homeFragment is AjioHomeFragment) {
                    homeFragment.clearTheTabsCachedData()
                }
            }
        }
    }

    /**
     * Brings the bar in line with a container tag after an activity-level back. The first to fifth
     * tab tags, each with the current tab tag suffix, map to positions 0 to 4 with case ignored,
     * and null or any other tag changes nothing. Example: third_tab_tag plus the suffix selects
     * position 2.
     */
    fun selectTabByTag(tag: String?) {
        tag ?: return
        if (tag.equals("first_tab_tag" + UiUtils.getTabTagExt(), true))
            selectTabPosition(0)
        else if (tag.equals("second_tab_tag" + UiUtils.getTabTagExt(), true))
            selectTabPosition(1)
        else if (tag.equals("third_tab_tag" + UiUtils.getTabTagExt(), true))
            selectTabPosition(2)
        else if (tag.equals("fourth_tab_tag" + UiUtils.getTabTagExt(), true))
            selectTabPosition(3)
        else if (tag.equals("fifth_tab_tag" + UiUtils.getTabTagExt(), true))
            selectTabPosition(4)
    }

    /**
     * Puts a new category menu into the drawer: the CMS menu when the side bar flag for the
     * current mode (non-luxe or luxe) is on, and the older CategoryFragment otherwise. With Fleek
     * on nothing is replaced and categoryFragment keeps its last value. commitAllowingStateLoss
     * means a call made after state is saved does not throw.
     */
    fun showCategoryFragment() {
        if (CMSConfigInitializer.getCMSSideBarEnabled() && !LuxeUtil.isLuxeEnabled()) {
            if (!StoreUtils.isFleekEnabled()) {
                categoryFragment = NewCMSCategoryFragment.newInstance()
                supportFragmentManager.beginTransaction().replace(
                    R.id.nav_frg_container, (categoryFragment)!!
                ).commitAllowingStateLoss()
            }
        } else if (CMSConfigInitializer.getCMSSideBarLuxeEnabled() && LuxeUtil.isLuxeEnabled()) {
            if (!StoreUtils.isFleekEnabled()) {
                categoryFragment = NewCMSCategoryFragment.newInstance()
                supportFragmentManager.beginTransaction().replace(
                    R.id.nav_frg_container, (categoryFragment)!!
                ).commitAllowingStateLoss()
            }
        } else {
            if (!StoreUtils.isFleekEnabled()) {
                categoryFragment = CategoryFragment.newInstance()
                supportFragmentManager.beginTransaction().replace(
                    R.id.nav_frg_container, (categoryFragment)!!
                ).commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * The key the start methods write as a literal; onCreate reads it into isForceStart.
         */
        const val IS_FORCE_START = "is_force_start"
        /**
         * JvmOverloads gives Java callers a one-argument form as well; the bundle, when given, is
         * copied into the intent's extras.
         */
        @JvmOverloads
        fun start(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, AjioHomeActivity::class.java).apply {
                bundle?.let { putExtras(it) }
            }
            context.startActivity(intent)
        }

        /**
         * Starts home as the root of a new task: CLEAR_TASK together with NEW_TASK removes the
         * activities already in the task, and is_force_start is set to true.
         */
        fun forceStart(context: Context) {
            val intent = Intent(context, AjioHomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("is_force_start", true)
            }
            context.startActivity(intent)
        }

        /**
         * Unlike the version above, this adds no task flags. It writes is_force_start into the
         * given bundle itself, or into a new one when the bundle is null, so the caller's bundle
         * is changed as well.
         */
        fun forceStart(context: Context, bundle: Bundle?) {
            val intent = Intent(context, AjioHomeActivity::class.java)
            val extras = bundle ?: Bundle()
            extras.putBoolean("is_force_start", true)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    /**
     * Picks how the street bar is built: true gives one tab per navigationItems entry, false gives
     * exactly four tabs from the navigationNode children.
     */
    var streetUseNavigationItems: Boolean = true

    /**
     * Builds the bottom navigation tabs for the given store and registers the tab listener.
     */
    fun setupBottomNavigation(
        bottomNavigationData: BottomNavigationData?,
        storeId: String?
    ) {
        // With no data the current tabs and listeners stay as they are.
        if (bottomNavigationData == null) return
        val bottomNavigationItemList = bottomNavigationData.navigationNode?.children
        // navigationItems changes only when the data block is present; otherwise the CMS branches
        // below build from the previous store's items.
        bottomNavigationData.data?.let {
            navigationItems = it.childDetails
        }
        // The ajio listener serves both the ajio and the street bar; only the luxe branch at the
        // end uses luxeTabSelectedListener.
        val bottomNavigationTabSelectedListener = ajioTabSelectedListener
        // The store id picks the branch: ajio and street build on bottomAjioTabLayout, and any
        // other id, luxe included, on bottomLuxeTabLayout.
        if (storeId == StoreType.STORE_AJIO.storeId) {
            // Each store has its own CMS flag: ajioUseNavigationItems here,
            // streetUseNavigationItems and isCmsBottomLuxeEnabled below. True builds from
            // navigationItems, false from the fixed node list.
            if (ajioUseNavigationItems) {
                val defaultCMSNavigationList = navigationItems
                val bottomNavigationTabLayout = bottomAjioTabLayout
                bottomNavigationTabLayout?.run {
                    // All tabs are removed first, so a rebuild replaces the old set instead of
                    // adding to it. The first addTab on the empty bar also selects that tab, which
                    // is why only tab 0 gets the active look below.
                    removeAllTabs()
                    // The new navigation uses its own tab layout for every tab; the node branches
                    // always use the revamp layout.
                    val tabCustomView = if (ConfigUtils.isNewNavigationMasterEnabled())
                        R.layout.tab_custom_new_nav else R.layout.tabs_custom_view_revamp
                    // A null item list gives 0 tabs, so the bar is left empty.
                    val tabCount = defaultCMSNavigationList?.size ?: 0
                    // First pass: one tab per item, each tagged with its CMSNavigation entry, null
                    // entries included, so every tab position matches an index in the list.
                    for (index in 0 until tabCount) {
                        defaultCMSNavigationList?.get(index)?.name
                        addTab(
                            newTab().setCustomView(tabCustomView).setTag(
                                defaultCMSNavigationList?.get(index)
                            )
                        )
                    }
                    // Second pass draws the inactive state: the alt text as content description,
                    // the inactive icon, the title and the cart badge. Null items and tabs without
                    // a custom view are skipped and keep their layout defaults.
                    for (i in 0 until tabCount) {
                        val currentTab = getTabAt(i)
                        if (currentTab != null && defaultCMSNavigationList != null) {
                            val defaultCMSNavigationItem = defaultCMSNavigationList[i]
                            if (defaultCMSNavigationItem != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    defaultCMSNavigationItem.inactiveAltText?.let {
                                        customView.contentDescription = it
                                    }
                                    val mediaURL =
                                        defaultCMSNavigationItem.inactiveImageUrl
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        // The icon loads only from a valid URL or an
                                        // android.resource URI; otherwise the layout's own icon
                                        // stays. The media type tells the loader whether to treat
                                        // the file as a GIF.
                                        if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                                mediaURL
                                            )
                                        ) {
                                            val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                                defaultCMSNavigationItem.inactiveMediaType
                                            )
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL,
                                                iconImageView,
                                                isBottomTabMediaGif
                                            )
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        defaultCMSNavigationItem.name
                                    // Any item whose URL contains /cart hands its badge view to
                                    // cartCountView. With two such items the later one wins, since
                                    // the loop runs in tab order.
                                    val isUrlForCart =
                                        defaultCMSNavigationItem.url?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }
                    }

                    // Tab 0 starts selected, so it is redrawn in the active state: active alt text
                    // (old navigation only), active icon and the selected title colour. With an
                    // empty item list there is no tab 0, and this block is skipped.
                    val currentSelectedTab = getTabAt(0)
                    if (currentSelectedTab != null) {
                        val customView = currentSelectedTab.customView
                        if (customView != null) {
                            // The active alt text replaces the inactive one only on the old
                            // navigation; with the new navigation tab 0 keeps its inactive
                            // description.
                            if (!ConfigUtils.isNewNavigationMasterEnabled() && defaultCMSNavigationList != null) {
                                defaultCMSNavigationList[0]?.activeAltText?.let {
                                    customView.contentDescription = it
                                }
                            }
                            if (defaultCMSNavigationList != null) {
                                val mediaURL =
                                    defaultCMSNavigationList[0]?.activeImageUrl
                                if (mediaURL != null) {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                            mediaURL
                                        )
                                    ) {
                                        val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                            defaultCMSNavigationList[0]?.activeMediaType
                                        )
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            mediaURL, iconImageView, isBottomTabMediaGif
                                        )
                                    }
                                }
                            }
                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            // Only the title colour marks the selection here; the other tabs keep
                            // the colour set by their layout.
                            tabTitleTV.setTextColor(
                                Color.parseColor("#2C4152")
                            )
                        }
                    }
                }
            } else {
                // Node mode: exactly five tabs with the revamp layout, built from
                // navigationNode.children. The children list must hold at least five entries,
                // because it[i] is read for i from 0 to 4. appMedia2 gives each tab's icon and
                // appMedia gives the active icon of tab 0.
                bottomNavigationItemList?.let { it ->
                    val bottomNavigationTabLayout = bottomAjioTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        val tabCustomView = R.layout.tabs_custom_view_revamp
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        for (i in 0 until 5) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null && it[i] != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    val bottomNavigationItem = it[i]
                                    if (bottomNavigationItem != null) {
                                        val mediaURL =
                                            bottomNavigationItem.appMedia2?.url
                                        if (mediaURL != null) {
                                            val iconImageView =
                                                customView.findViewById<ImageView>(R.id.tab_icon)
                                            if (URLUtil.isValidUrl(mediaURL)) {
                                                AjioImageLoader.instance.loadBottomTabImage(
                                                    mediaURL, iconImageView
                                                )
                                            }
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        it[i]?.title
                                    val isUrlForCart =
                                        it[i]?.nodeurlLink?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }

                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            val customView = currentSelectedTab.customView
                            if (customView != null) {
                                val bottomNavigationItem = it[0]
                                if (bottomNavigationItem != null) {
                                    val mediaURL =
                                        bottomNavigationItem.appMedia?.url
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(mediaURL)) {
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL, iconImageView
                                            )
                                        }
                                    }
                                }
                                val tabTitleTV =
                                    customView.findViewById<TextView>(R.id.tab_title)
                                tabTitleTV.setTextColor(
                                    Color.parseColor("#2C4152")
                                )
                            }
                        }
                    }
                }
            }
            // The listener gets the full data set before it is attached to the ajio bar; the
            // street branch below uses the same listener and the same bar.
            bottomNavigationTabSelectedListener.setBottomNavigationData(bottomNavigationData)
            bottomAjioTabLayout?.addOnTabSelectedListener(bottomNavigationTabSelectedListener)
        } else if (storeId == StoreType.STORE_STREET.storeId) {
            // Street builds on the ajio bar exactly like the ajio CMS branch above; only the order
            // in which tab 0 gets its active icon and alt text differs.
            if (streetUseNavigationItems) {
                val defaultCMSNavigationList = navigationItems
                val bottomNavigationTabLayout = bottomAjioTabLayout
                bottomNavigationTabLayout?.run {
                    removeAllTabs()
                    val tabCustomView = if (ConfigUtils.isNewNavigationMasterEnabled())
                        R.layout.tab_custom_new_nav else R.layout.tabs_custom_view_revamp
                    val tabCount = defaultCMSNavigationList?.size ?: 0
                    for (index in 0 until tabCount) {
                        defaultCMSNavigationList?.get(index)?.name
                        addTab(
                            newTab().setCustomView(tabCustomView).setTag(
                                defaultCMSNavigationList?.get(index)
                            )
                        )
                    }
                    for (i in 0 until tabCount) {
                        val currentTab = getTabAt(i)
                        if (currentTab != null && defaultCMSNavigationList != null) {
                            val defaultCMSNavigationItem = defaultCMSNavigationList[i]
                            if (defaultCMSNavigationItem != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    defaultCMSNavigationItem.inactiveAltText?.let {
                                        customView.contentDescription = it
                                    }
                                    val mediaURL =
                                        defaultCMSNavigationItem.inactiveImageUrl
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                                mediaURL
                                            )
                                        ) {
                                            val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                                defaultCMSNavigationItem.inactiveMediaType
                                            )
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL,
                                                iconImageView,
                                                isBottomTabMediaGif
                                            )
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        defaultCMSNavigationItem.name
                                    val isUrlForCart =
                                        defaultCMSNavigationItem.url?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }
                    }

                    val currentSelectedTab = getTabAt(0)
                    if (currentSelectedTab != null) {
                        val customView = currentSelectedTab.customView
                        if (customView != null) {
                            if (defaultCMSNavigationList != null) {
                                defaultCMSNavigationList[0]?.activeImageUrl?.let {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(it) || isAndroidResourceUri(it)) {
                                        val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                            defaultCMSNavigationList[0]?.activeMediaType
                                        )
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            it, iconImageView, isBottomTabMediaGif
                                        )
                                    }
                                }
                            }
                            if (!ConfigUtils.isNewNavigationMasterEnabled() && defaultCMSNavigationList != null) {
                                defaultCMSNavigationList[0]?.activeAltText?.let {
                                    customView.contentDescription = it
                                }
                            }
                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            tabTitleTV.setTextColor(
                                Color.parseColor("#2C4152")
                            )
                        }
                    }
                }
            } else {
                // Street node mode builds exactly four tabs, so the children list must hold at
                // least four entries; the icon rules match the ajio node branch.
                bottomNavigationItemList?.let { it ->
                    val bottomNavigationTabLayout = bottomAjioTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        val tabCustomView = R.layout.tabs_custom_view_revamp
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        for (i in 0 until 4) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null && it[i] != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    val bottomNavigationItem = it[i]
                                    if (bottomNavigationItem != null) {
                                        val mediaURL =
                                            bottomNavigationItem.appMedia2?.url
                                        if (mediaURL != null) {
                                            val iconImageView =
                                                customView.findViewById<ImageView>(R.id.tab_icon)
                                            if (URLUtil.isValidUrl(mediaURL)) {
                                                AjioImageLoader.instance.loadBottomTabImage(
                                                    mediaURL, iconImageView
                                                )
                                            }
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        it[i]?.title
                                    val isUrlForCart =
                                        it[i]?.nodeurlLink?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }

                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            val customView = currentSelectedTab.customView
                            if (customView != null) {
                                val bottomNavigationItem = it[0]
                                if (bottomNavigationItem != null) {
                                    val mediaURL =
                                        bottomNavigationItem.appMedia?.url
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(mediaURL)) {
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL, iconImageView
                                            )
                                        }
                                    }
                                }
                                val tabTitleTV =
                                    customView.findViewById<TextView>(R.id.tab_title)
                                tabTitleTV.setTextColor(
                                    Color.parseColor("#2C4152")
                                )
                            }
                        }
                    }
                }
            }
            bottomNavigationTabSelectedListener.setBottomNavigationData(bottomNavigationData)
            bottomAjioTabLayout?.addOnTabSelectedListener(bottomNavigationTabSelectedListener)
        } else {
            //LUXE
            if (isCmsBottomLuxeEnabled) {
                // Luxe CMS mode builds on the luxe bar, with the luxe layout unless the new
                // navigation is on. Nothing is built when navigationItems is null, so the old luxe
                // tabs stay.
                val defaultCMSNavigationList = navigationItems
                val tabCount = defaultCMSNavigationList?.size ?: 0
                val tabType =
                    if (ConfigUtils.isNewNavigationMasterEnabled()) R.layout.tab_custom_new_nav
                    else R.layout.tabs_custom_view_luxe
                if (defaultCMSNavigationList != null) {
                    val bottomNavigationTabLayout = bottomLuxeTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        for (index in 0 until tabCount) {
                            defaultCMSNavigationList[index]?.name
                            addTab(
                                newTab().setCustomView(tabType).setTag(defaultCMSNavigationList[index])
                            )
                        }
                        for (i in 0 until tabCount) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null) {
                                // continue skips a null item or a tab without a custom view; that
                                // tab keeps its layout defaults.
                                val bottomNavigationItem = defaultCMSNavigationList[i] ?: continue
                                val customView = currentTab.customView ?: continue
                                bottomNavigationItem.inactiveAltText?.let {
                                    customView.contentDescription = it
                                }
                                val mediaURL = bottomNavigationItem.inactiveImageUrl
                                if (mediaURL != null) {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                            mediaURL
                                        )
                                    ) {
                                        val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                            bottomNavigationItem.inactiveMediaType
                                        )
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            mediaURL,
                                            iconImageView,
                                            isBottomTabMediaGif
                                        )
                                    }
                                }

                                val textView =
                                    customView.findViewById<TextView>(R.id.tab_title)
                                textView.text =
                                    bottomNavigationItem.name
                                val isUrlForCart =
                                    bottomNavigationItem.url?.contains("/cart") == true
                                if (isUrlForCart) {
                                    cartCountView = customView.findViewById(R.id.tab_count_tv)
                                }
                            }
                        }

                        // Tab 0's title gets font style 9 from FontsManager instead of a colour.
                        // return@run leaves only the run block when tab 0 has no view, so the
                        // listener below is still attached.
                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            val customView = currentSelectedTab.customView ?: return@run
                            val bottomNavigationItem = defaultCMSNavigationList[0]
                            val mediaURL = bottomNavigationItem?.activeImageUrl
                            if (mediaURL != null) {
                                val iconImageView =
                                    customView.findViewById<ImageView>(R.id.tab_icon)
                                if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                        mediaURL
                                    )
                                ) {
                                    val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                        defaultCMSNavigationList[0]?.activeMediaType
                                    )
                                    AjioImageLoader.instance.loadBottomTabImage(
                                        mediaURL, iconImageView, isBottomTabMediaGif
                                    )
                                }
                            }

                            if (!ConfigUtils.isNewNavigationMasterEnabled()) {
                                defaultCMSNavigationList[0]?.activeAltText?.let {
                                    customView.contentDescription = it
                                }
                            }

                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            FontsManager.getInstance().getTypefaceWithFont(
                                AJIOApplication.getContext(), 9
                            )?.let { tf ->
                                tabTitleTV.typeface = tf
                            }
                        }
                    }
                }
            } else {
                // Luxe node mode: five luxe-layout tabs from the children, which must hold at
                // least five entries (null ones are skipped); tab 0's title gets font style 10.
                bottomNavigationItemList?.let {
                    val bottomNavigationTabLayout = bottomLuxeTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        for (i in 0..4) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null) {
                                val bottomNavigationItem = it[i] ?: continue
                                val customView = currentTab.customView
                                if (customView != null) {
                                    // The icon loads only when appMedia2 and its URL are set and
                                    // the URL passes URLUtil.isValidUrl; unlike the CMS branches,
                                    // android.resource URIs are not let through here.
                                    if (bottomNavigationItem.appMedia2 != null && bottomNavigationItem.appMedia2?.url != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(bottomNavigationItem.appMedia2?.url)) {
                                            val mediaURL = bottomNavigationItem.appMedia2!!.url
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL, iconImageView
                                            )
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        bottomNavigationItem.title
                                    val isUrlForCart =
                                        bottomNavigationItem.nodeurlLink != null && bottomNavigationItem.nodeurlLink!!.contains(
                                            "/cart"
                                        )
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }
                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            val customView = currentSelectedTab.customView ?: return@run
                            val bottomNavigationItem = it[0]
                            if (bottomNavigationItem?.appMedia != null) {
                                bottomNavigationItem.appMedia?.url?.let {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(it)) {
                                        val mediaURL = it
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            mediaURL, iconImageView
                                        )
                                    }
                                }
                            }
                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            FontsManager.getInstance().getTypefaceWithFont(
                                AJIOApplication.getContext(), 10
                            )?.let { tf ->
                                tabTitleTV.typeface = tf
                            }
                        }
                    }
                }
            }
            // Luxe tabs report to their own listener. bringToFront raises the luxe bar above its
            // siblings in the parent's drawing order.
            val luxeListener = luxeTabSelectedListener
            luxeListener.setBottomNavigationData(bottomNavigationData)
            bottomLuxeTabLayout?.addOnTabSelectedListener(luxeListener)
            bottomLuxeTabLayout?.bringToFront()
        }
    }

    /**
     * True while a store switch is running, as set by switchingStoreNew. addChildFragment then
     * slides pages in from the bottom, and the non-animated switches and the new-navigation end
     * handlers leave the bars hidden.
     */
    var isStoreSwitching: Boolean = false

    /**
     * Ends item selection on the shared-with-me detail page when it is the top page of the
     * container in R.id.content; onDestroyActionMode and stopCab both reach this.
     */
    fun stopSWMLActionMode() {
        val nextContentFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (nextContentFragment is ParentFragments) {
            val myAccountFragInside =
                    nextContentFragment.childFragmentManager.findFragmentById(R.id.home_content)
            if (myAccountFragInside is SharedWithMeDetailFragment) {
                myAccountFragInside.stopSelection()
            }
        }
    }

    /** As below, for a fragment not opened from the wishlist. */
    override fun addChildFragment(parentFragment: Fragment?, fragment: Fragment?, isBackStack: Boolean, tag: String?) {
        addChildFragment(parentFragment, fragment, isBackStack, tag, false)
    }

    //replace fragment in home_content of the parent fragment
    override fun addChildFragment(
        parentFragment: Fragment?,
        fragment: Fragment?,
        isBackStack: Boolean,
        tag: String?,
        isFromWishlist: Boolean?
    ) {
        // The container must exist and be attached, because its child manager is used; otherwise
        // the call is dropped and nothing tells the caller.
        if (parentFragment == null || !parentFragment.isAdded || fragment == null) {
            return
        }
        // The container becomes the current one, so later calls that pass parentFragment, and the
        // back handling, work on this container.
        this.parentFragment = parentFragment
        val parentChildFragmentManager = parentFragment.childFragmentManager

        // Removing before adding keeps a single registration of the shared back stack listener on
        // each child manager, however many pages are pushed onto it.
        parentChildFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        parentChildFragmentManager.addOnBackStackChangedListener(backStackChangedListener)

        val fragmentTransaction = parentChildFragmentManager.beginTransaction()
        // While a store switch runs, new pages slide in and out from the bottom.
        if (isStoreSwitching) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
            )
        }
        // Both branches do the same replace in home_content under the tag; isFromWishlist does not
        // change the transaction.
        if (isFromWishlist != null) {
            fragmentTransaction.replace(R.id.home_content, fragment, tag)
        } else {
            fragmentTransaction.replace(R.id.home_content, fragment, tag)
        }
        // The tag also names the back stack entry: isNeededToShow and need2ShowStoreLP look the
        // top page up by that name, and onBackPressed reads the first entry's name.
        if (isBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        // No commit happens once the activity or the child manager is destroyed.
        // executePendingTransactions runs the replace at once, so the page is already in
        // home_content when setToolbarState runs; an IllegalStateException from either call is
        // logged.
        if (!isDestroyed && !parentChildFragmentManager.isDestroyed) {
            try {
                fragmentTransaction.commitAllowingStateLoss()
                parentChildFragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
        // when the flag is on, the parent fragment is also put back into the main content
        if (AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "ft_enable")) {
            try {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The container itself replaces whatever R.id.content holds, through a second
                // transaction on the activity's manager; failures are only logged.
                fragmentTransaction.replace(R.id.content, parentFragment)
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // setToolbarState gets the new page even when the commit above was skipped or threw.
        setToolbarState(fragment)
    }
    /**
     * This overload, with the tag before the flag, pushes onto the parentFragment property; the
     * one with the flag first pushes onto parentFragmentHolder.
     */
    override fun addOrReplaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        addChildFragment(parentFragment, fragment, addToBackStack, tag)
    }

    /**
     * Product and zoom pages always join the current container's back stack, tagged with their
     * class names.
     */
    override fun addProductDetailsFragment(pdpExtras: PDPExtras) {
        val fragment = NewProductDetailsFragment.newInstance(pdpExtras)
        addChildFragment(parentFragment, fragment, true, "NewProductDetailsFragment")

    }

    override fun addZoomFragment(zoomExtras: ZoomExtras) {
        val fragment = ZoomFragment.newInstance(zoomExtras)
        addChildFragment(parentFragment, fragment, true, "ZoomFragment")
    }
    /**
     * Story paging for the page operator: backPage and frontPage go to the stories page only when
     * it is the top page of the container in R.id.content.
     */
    override fun backPageView() {
        updateStoriesPager("backPage")
    }



    /**
     * Turns luxe off through both LuxeUtil calls, as the store switches do before they leave luxe.
     */
    fun changeLuxeStatusForFleek() {
        LuxeUtil.changeLuxeStatus(false)
        LuxeUtil.setLuxe(false,true)
    }


    /**
     * Counts pages over every container on the activity stack (getNestedBackStackCount), not only
     * the current one, and marks the home page as base when the total is exactly 1.
     */
    override fun checkAndSetHomeBaseIfRequired(isForceAjioHomeStop: Boolean) {
        if (getNestedBackStackCount() == 1) {
            setHomeBase(isForceAjioHomeStop)
        }
    }
    /**
     * A dismissed dialog counts as a back press only when tab 1 is selected on the ajio bar or,
     * failing that, on the luxe bar; in any other case nothing happens.
     */
    override fun dismissDialogBackPressed() {
        if (bottomAjioTabLayout != null && bottomAjioTabLayout?.selectedTabPosition == 1) {
            onBackPressed()
            return
        }
        if (bottomLuxeTabLayout == null) return
        if (bottomLuxeTabLayout != null && bottomLuxeTabLayout?.selectedTabPosition == 1) {
            onBackPressed()
        }
    }
    /**
     * Refreshes what the menu relies on: a home view event, an RTB request for the home URL, the
     * cart, and the bottom tabs with all three CMS flags. The drawer menu's store list is fetched
     * afterwards when there is a menu.
     */
    override fun fetchMenuItems() {
        homeViewModel.apply {
            AnalyticsManager.getInstance().criteoEvents.sendHomeViewEvent()
            sendRTBRequest(getString(com.vallelia.mp.services.R.string.rtb_url_home))
            updateCart()
            callBottomTabsApi(ajioUseNavigationItems, "landing screen",isCmsBottomLuxeEnabled,isBackPressEnabled)
        }
        // categoryFragment is null with Fleek on, and then no store list is fetched.
        categoryFragment?.fetchStoreInfoList()

    }

    /**
     * Hands a result to the cart list inside the cart page when that page is on top of the
     * container in R.id.content; with another page, or no list yet, the result goes nowhere.
     */
    override fun fragmentOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val nextContentFragment =
                supportFragmentManager.findFragmentById(R.id.content)
        if (nextContentFragment is ParentFragments) {
            val myAccountFragInside =
                    nextContentFragment.childFragmentManager.findFragmentById(R.id.home_content)
            if ( myAccountFragInside is CartFragment) {
                if (myAccountFragInside.cartListFragment == null) return
                myAccountFragInside.cartListFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The top page of the container in R.id.content when it is the cart page, otherwise null.
     */
    override val cartFragment: Fragment? get() {
        val nextContentFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (nextContentFragment is ParentFragments) {
            val myAccountFragInside =
                    nextContentFragment.childFragmentManager.findFragmentById(R.id.home_content)
            if ( myAccountFragInside is CartFragment) {
                return myAccountFragInside
            }
        }
        return null
    }

    fun getCartWishListCount() {
        homeViewModel.updateCart()
    }

    /** Shows a fetched cart count on the bag tab's badge; a null count (failed fetch) leaves it as it is. */
    fun setCartWishListCount(cartCount: CartCount?) {
        cartCount ?: return
        appPreferences.setCartCount(cartCount.cartCount)
        updateCartWishCount()
    }

    /**
     * A Compose painter for the splash animation URL from config, crossfading and at original
     * size, loaded through the app-wide Coil image loader; rememberAsyncImagePainter keeps the
     * same painter across recompositions.
     */
    @Composable
    fun getPainter():AsyncImagePainter  {
        return rememberAsyncImagePainter(
            ImageRequest.Builder(this).data(data = ConfigUtils.getSplashScreenConfig("splash_animation_url")).apply(
                block = fun ImageRequest.Builder.() {
                    crossfade(true)
                    size(Size.ORIGINAL)
                }).build(), imageLoader = Coil.imageLoader(this)
        )
    }
    /**
     * Index of the bar item whose URL is /switch-stores, case ignored, in the current store's
     * data; the loop keeps the last match. 0 comes back both when nothing matches and when the
     * first item matches. Example: URLs /, /wishlist, /switch-stores give 2.
     */
    override val switchStoreTabPosition: Int get() {
        var position = 0
        if (StoreUtils.getStoreType().equals(StoreType.STORE_LUXE.storeId)) {
            for (i in 0 until (homeViewModel.luxeBottomNavigationData?.data?.childDetails?.size ?: 0)) {
                if (homeViewModel.luxeBottomNavigationData?.data?.childDetails?.get(i)?.url
                            .equals("/switch-stores", true)
                    ) {
                    position = i
                }
            }

        } else if (StoreUtils.getStoreType().equals(StoreType.STORE_STREET.storeId)) {
            for (i in 0 until (homeViewModel.streetBottomNavigationData?.data?.childDetails?.size ?: 0)) {
                if (homeViewModel.streetBottomNavigationData?.data?.childDetails?.get(i)?.url
                            .equals("/switch-stores", true)
                    ) {
                    position = i
                }
            }

        } else {
            for (i in 0 until (homeViewModel.bottomNavigationData?.data?.childDetails?.size ?: 0)) {
                if (homeViewModel.bottomNavigationData?.data?.childDetails?.get(i)?.url
                            .equals("/switch-stores", true)
                    ) {
                    position = i
                }
            }

        }
        return position
    }

    // The base activity's and the fragment listener's forms are one: the base activity's runs.
    override fun showTabLayout(isTabShown: Boolean) {
        super<Hilt_AjioHomeActivity>.showTabLayout(isTabShown)
    }

    /**
     * The bar of the current mode, chosen by LuxeUtil; the street store uses the ajio bar.
     */
    override fun getTabLayout(): TabLayout? {
        return if (LuxeUtil.isLuxeEnabled()) bottomLuxeTabLayout else bottomAjioTabLayout
    }

    /**
     * Item count of the current store's bar data; 0 until that data has loaded.
     */
    override val tabsCount: Int get() {
        return if (StoreUtils.getStoreType().equals(StoreType.STORE_LUXE.storeId))
            homeViewModel.luxeBottomNavigationData?.data?.childDetails?.size ?: 0
        else if (StoreUtils.getStoreType().equals(StoreType.STORE_STREET.storeId))
            homeViewModel.streetBottomNavigationData?.data?.childDetails?.size ?: 0
        else
            homeViewModel.bottomNavigationData?.data?.childDetails?.size ?: 0

    }

    /**
     * The page type and link are set on the view model, empty for null, before the profile is
     * requested.
     */
    override fun getUserProfileData(pageType: String?, urlLink: String?) {
        homeViewModel.pageType = pageType ?: ""
        homeViewModel.urlLink = urlLink ?: ""
        homeViewModel.getUserProfile()
    }

    /**
     * Builds the account deep link bundle: the id, the account flag, the order number and, when
     * given, the return id. A signed-out user logs in first unless the id is 11; the bundle then
     * waits in orderDeeplinkBundle, which the GOTO_LOGIN_DEEPLINK_ORDER branch of onActivityResult
     * opens after a successful login.
     */
    override fun goToMyAccountPage(orderNo: String?, id: Int, returnId: String?) {
        val bundle = Bundle()
        bundle.putInt("DEEP_LINK_ID", id)
        bundle.putBoolean("DEEP_LINK_MY_ACCOUNT", true)
        bundle.putString("ORDER_NO", orderNo)
        returnId?.let {
            bundle.putString("RETURN_ID", returnId)
        }
        if (!homeViewModel.isUserOnline && id != 11) {
            homeViewModel.orderDeeplinkBundle = bundle

            showLoginDialog("source - deeplink", 54)
        } else {
            openMyAccount(bundle)
        }
    }

    /**
     * Acts on the OPTYPE extra: 668 selects key 0, 664 opens the product page for the selected
     * product code, and 665 redraws the account page if it is in mode 1 and sets it back to 0;
     * other codes do nothing. Without OPTYPE, a PDP_DATA extra goes to handleDeepLinkIntent, and
     * any other intent, null included, selects key 0.
     */
    override fun goToOrdersAndPaymentResult(data: Intent?) {
        if (data != null && data.hasExtra("OPTYPE")) {
            val id = data.getIntExtra("OPTYPE", 0)
            when (id) {
                668 -> {
                    setSelectedTab(0)
                }
                664 -> {
                    data.extras?: return
                    val code = data.extras!!.getString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY)
                    if (code != null)
                    addProductDetailsFragment(PDPExtras.Builder().productCode(code).build())
                }
                665 -> {
                    val nextContentFragment =
                            supportFragmentManager.findFragmentById(R.id.content)
                    if (nextContentFragment is ParentFragments) {
                        val myAccountFragInside =
                                nextContentFragment.childFragmentManager?.findFragmentById(
                                        R.id.home_content
                                )
                        if (myAccountFragInside is NewMyAccountFragment) {
                            val accountFragment = myAccountFragInside
                            if (accountFragment.currentMode == 1) {
                                accountFragment.updateView()
                                accountFragment.currentMode = 0
                            }

                        }
                    }
                }
                else -> {

                }
            }

        } else if (data != null && data.extras != null && data.hasExtra("PDP_DATA")) {
            handleDeepLinkIntent(data)
        } else {
            setSelectedTab(0)
        }
    }
    /**
     * Signed-in users only: the rewards page opens titled from the enable_my_rewards_status
     * config, or My Rewards when the config maps to nothing; for signed-out users nothing happens.
     */
    override fun gotoMyRewards(myRewardsUrl: String?, requestCode: Int) {
        if(homeViewModel.isUserOnline){
            val mRewardsOption: MyRewardsOption? = AnalyticsUtil.mapperToMyRewardsOption(ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("enable_my_rewards_status"))
            val title: String = mRewardsOption?.title ?: "My Rewards"
            MyRewardsWebActivity.start(this, myRewardsUrl, 14, title, RequestCodes.ACTIVITY_MY_REWARDS_WEB ,true)
        }
    }

    /**
     * Acts only while the cart page is on top of the container in R.id.content. A SHOW_PLP_PAGE
     * extra opens as a page link, and a PDP_DATA extra opens by its URL only when its page type is
     * SHOW_PLP_PAGE, case ignored.
     */
    override fun handleCartStack(data: Intent?) {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is ParentFragments &&
            fragment.childFragmentManager.findFragmentById(R.id.home_content) is CartFragment &&
            data != null
        ) {
            val bundle: Bundle? = data.extras
            if (bundle != null) {
                if (bundle.containsKey("SHOW_PLP_PAGE")) {
                    val pLPLink = data.getStringExtra("SHOW_PLP_PAGE")
                    DeepLinkResolver.getInstance().setPageLink(mActivity, pLPLink)
                } else if (bundle.containsKey("PDP_DATA")) {
                    // The typed getSerializable is only available from API 33
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the read goes through BundleHelper; below that, the untyped
                        // getSerializable is cast, which gives null for a value of another type.
                        BundleHelper.getPdpExtras(bundle)
                    } else {
                        bundle.getSerializable("PDP_DATA") as? PDPExtras
                    }
                    val pDPExtras = serializable as PDPExtras?
                    if (pDPExtras != null) {
                        val patchType: String? = pDPExtras.pagetype
                        if (patchType != null && patchType.equals("SHOW_PLP_PAGE", true)) {
                            DeepLinkResolver.getInstance().setPageLink(mActivity, pDPExtras.url)
                        }
                    }
                }
            }
        }
    }

    override fun handleToolbarSeparator(isShow: Boolean) {
        // Does nothing until onCreate has found the separator.
        if (containerLayout != null && containerLayout != null) {
            if (isShow) {
                containerLayout!!.visibility = View.VISIBLE
            } else {
                containerLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * The toolbar and its separator hide first, then the bottom bar.
     */
    override fun hideTabs() {
        hideToolbarLayout()
        showTabLayout(false)
    }

    override fun hideToolbarLayout() {
        super<Hilt_AjioHomeActivity>.hideToolbarLayout()
        handleToolbarSeparator(false)
    }

    /**
     * Starts the selection mode with this activity as its callback, so onCreateActionMode installs
     * the title view, then starts selection on the shared-with-me detail page when it is the top
     * page.
     */
    override fun initCab() {
        startActionMode(this)
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is ParentFragments) {
            val f: Fragment? = fragment
                .childFragmentManager.findFragmentById(R.id.home_content)
            if (f is SharedWithMeDetailFragment) {
                f.startSelection()
            }
        }
    }

    /**
     * False only when the top entry of the current container's stack is a home page whose page id
     * is non-empty and equals url, case ignored; every other path, errors included, gives true.
     * With isFromNewCategory the page id is first set to url, so any non-empty url then gives
     * false. Example: top page id /shop/men and url /SHOP/MEN give false.
     */
    fun isNeededToShow(url: String?, isFromNewCategory: Boolean = false): Boolean {
        var `is`: Boolean = true
        try {
            if (parentFragment != null) {
                val fragmentManager: FragmentManager? =
                    parentFragment!!.childFragmentManager
                val stackCount: Int = fragmentManager!!.backStackEntryCount
                if (stackCount > 0) {
                    val backentry: FragmentManager.BackStackEntry? =
                        fragmentManager.getBackStackEntryAt(stackCount - 1)
                    val fragment: Fragment? =
                        fragmentManager.findFragmentByTag(backentry!!.name)
                    if (fragment is AjioHomeFragment) {
                        if (isFromNewCategory) fragment.setCurrentPageId(url)
                        val pageId: String? = fragment.currentPageId
                        if (pageId != null) {
                            if (pageId.length != 0 && pageId.equals(url, true)) {
                                `is` = false
                            }
                            return `is`
                        }
                    }
                }
            }
        } catch (e: java.lang.IllegalStateException) {
            Timber.e(e)
        }
        return true
    }

    /**
     * Behaves like the base class; the override only makes the method public.
     */
    public override fun launchFeature(name: String, bundle: Bundle?) {
        super.launchFeature(name, bundle)
    }

    /**
     * Only a TAB_TYPE equal to TAB_STACK_PARENT_TYPE_CART leads anywhere, to handleCartStack; a
     * null intent or any other type is ignored.
     */
    override fun launchPlp(data: Intent?) {
        val value: Int? =
            if (data != null) data.getIntExtra(DataConstants.TAB_TYPE, 0) else null
        if (value != null && value == DataConstants.TAB_STACK_PARENT_TYPE_CART) {
            handleCartStack(data)
        }
    }

    override fun navigateToPlpFromPDP(url: String) {
        DeepLinkResolver.getInstance().setPageLink(mActivity, url)
    }

    /**
     * The store page form of isNeededToShow: false only when the top entry of the current stack is
     * a store landing page whose view model storePageId is non-empty and equals url, case ignored;
     * otherwise true. Example: storePageId /s/brand and url /S/BRAND give false.
     */
    fun need2ShowStoreLP(url: String?): Boolean {
        var isNeed2Show: Boolean = true
        try {
            if (parentFragment != null) {
                val fragmentManager: FragmentManager? =
                    parentFragment!!.childFragmentManager
                val stackCount1: Int = fragmentManager!!.backStackEntryCount
                if (stackCount1 > 0) {
                    val backEntry1: FragmentManager.BackStackEntry? =
                        fragmentManager.getBackStackEntryAt(stackCount1 - 1)
                    val fragment1: Fragment? =
                        fragmentManager.findFragmentByTag(backEntry1!!.name)
                    if (fragment1 is StoreLandingPageFragment) {
                        val storeLPViewModel: StoreLPViewModel =
                            fragment1.viewModel
                        if (!TextUtils.isEmpty(storeLPViewModel.storePageId) &&
                            storeLPViewModel.storePageId!!.equals(url, true)
                        ) {
                            isNeed2Show = false
                        }
                        return isNeed2Show
                    }
                }
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
        return true
    }

    override fun nextPageView() {
        updateStoriesPager("frontPage")
    }

    /**
     * Handling result for all activities.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val supportFragmentManager: FragmentManager = getSupportFragmentManager()
        val currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.content)
        // A cancelled in-app update marks the prompt as declined and logs a No Thanks event; the
        // result then goes through the checks below like any other.
        if (requestCode == RequestCodes.APP_UPDATE &&
            resultCode == Activity.RESULT_CANCELED
        ) {
            AppSoftUpdateInfo.isPressedNoThanks = true
            customEvents.newPushCustomEvent(
                customEvents.EC_APP_UPDATE_INTERACTION, "No Thanks", "", "event_app_update_interaction",
                AnalyticsHelper.getScreenValue(AnalyticsManager.Companion),
                AnalyticsHelper.getScreenValue(AnalyticsManager.Companion),
                analyticsPageName, null, analyticsPageType
            )
        }
        val childFragment: Fragment? = if (currentFragment is ParentFragments) {
            currentFragment.childFragmentManager.findFragmentById(R.id.home_content)
        } else {
            null
        }
        // The top page of the current container sees every result first; when it reports the
        // result as handled, nothing below runs, the base class included.
        val handledByCurrentFragment: Boolean = if (childFragment is FragmentActivityResultListener) {
            childFragment.onFragmentActivityResult(
                requestCode,
                resultCode,
                data
            )
        } else {
            false
        }
        if (handledByCurrentFragment) {
            return
        }
        // Results 667 and 1230 lead to key 0 and 1231 to key 2, whatever the request. 667 returns
        // at once, while 1230 and 1231 go on to the top shopper and onboarding checks and to the
        // base class.
        if (resultCode == 667) {
            setSelectedTab(0)
            return
        }
        if (resultCode == 1230) {
            setSelectedTab(0)
        } else if (resultCode == 1231) {
            setSelectedTab(2)
        } else if (requestCode == RequestCodes.GOTO_LOGIN_REFERRAL &&
            resultCode == Activity.RESULT_OK
        ) {
            // After a login for the referral page: the password store and cart are updated and the
            // visible page refreshed; if the user is now online, the referral page is pushed with
            // the amounts saved on the view model.
            handleLoginIntent(data)
            refreshFragmentWithIntent(data)
            if (homeViewModel.isUserOnline) {
                val referralFragment: Fragment = ReferralFragment.newInstance(
                    homeViewModel.referralAmount,
                    homeViewModel.referrerAmount
                )
                addChildFragment(
                    parentFragment,
                    referralFragment,
                    true,
                    "ReferralFragment"
                )
            }
        } else if (requestCode == RequestCodes.GOTO_LOGIN_CLOSET &&
            resultCode == Activity.RESULT_OK
        ) {
            // After a login from the closet: the closet is pushed with FROM_CART true and the
            // header click is logged. The empty tag gives its back stack entry an empty name.
            handleLoginIntent(data)
            refreshFragmentWithIntent(data)
            val closetFragment: Fragment = NewClosetFragment.newInstance()
            val bundle: Bundle = Bundle()
            bundle.putBoolean("FROM_CART", true)
            closetFragment.setArguments(bundle)
            addChildFragment(parentFragment, closetFragment, true, "")
            EventConfigHelper.pushGtmEvent(
                AnalyticsManager.Companion,
                AnalyticsManager.getInstance().getGtmEvents(),
                "Header Click", "Closet Button"
            )
        } else if (requestCode == RequestCodes.GOTO_LOGIN_DEEPLINK_ORDER &&
            resultCode == Activity.RESULT_OK
        ) {
            // After a login from an order link: the account opens with the bundle that
            // goToMyAccountPage left on the view model; with none left, nothing opens.
            handleLoginIntent(data)
            refreshFragmentWithIntent(data)
            val bundle: Bundle? = homeViewModel.orderDeeplinkBundle
            if (bundle != null) {
                openMyAccount(bundle)
            }
        } else if ((requestCode == RequestCodes.FROM_CUSTOMER_CARE || requestCode == RequestCodes.GOTO_LOGIN) &&
            resultCode == Activity.RESULT_OK
        ) {
            // A login from a tab may need that tab entered again. If the tab is already selected,
            // select() would only report a reselection, so the current mode's listener gets
            // onTabSelected directly; otherwise selectTabPosition selects it.
            if (previousTab && needTabTransition) {
                previousTab = false
                needTabTransition = true
                val bottomTabLayout: TabLayout? = getTabLayout()
                val tab: TabLayout.Tab? =
                    if (bottomTabLayout != null) bottomTabLayout!!.getTabAt(
                        currentTabForCloset
                    ) else null
                if (tab != null && tab!!.isSelected()) {
                    if (LuxeUtil.isLuxeEnabled()) {
                        val tabLayout: TabLayout? = getBottomLuxeTabLayout()
                        luxeTabSelectedListener.onTabSelected(
                            if (tabLayout != null) tabLayout!!.getTabAt(
                                currentTabForCloset
                            ) else null
                        )
                    } else {
                        val tabLayout: TabLayout? = getBottomAjioTabLayout()
                        ajioTabSelectedListener.onTabSelected(
                            if (tabLayout != null) tabLayout!!.getTabAt(
                                currentTabForCloset
                            ) else null
                        )
                    }
                } else {
                    selectTabPosition(currentTabForCloset)
                }
            }
            handleLoginIntent(data)
            refreshFragmentWithIntent(data)
            // A GAME_URL extra resumes the game flow after login: URLs containing /jio-engage go
            // to JioEngageLinkHandler and the rest to GameLinkHandler, each told whether
            // enable_gamification is on.
            if (data != null && data.hasExtra("GAME_URL") &&
                !TextUtils.isEmpty(data.getStringExtra("GAME_URL"))
            ) {
                val enableGame: Boolean =
                    EventConfigHelper.isConfigFlagEnabled(
                        AJIOApplication.Companion,
                        ConfigManager.Companion,
                        "enable_gamification"
                    )
                val postLoginUrl: String = data.getStringExtra("GAME_URL").toString()
                if (postLoginUrl.contains("/jio-engage")) {
                    JioEngageLinkHandler(this).handleLink(postLoginUrl, enableGame)
                } else {
                    GameLinkHandler(this).handleLink(postLoginUrl, enableGame)
                }
            }

            // The home tab cache is cleared last, after the visible page has been refreshed and
            // any game link handled.
            clearHomeTabCache()
        } else if (requestCode == RequestCodes.GOTO_LOGIN) {
            // A login request that did not succeed: the home page re-inits if it is visible, and
            // switchTab returns to previous, which only happens while previousTab and
            // needTabTransition are both true.
            val f: Fragment? = getSupportFragmentManager().findFragmentById(R.id.content)
            if (f is ParentFragments) {
                val homeContent: Fragment? =
                    f.childFragmentManager.findFragmentById(R.id.home_content)
                if (homeContent is AjioHomeFragment) {
                    if (homeContent.isVisible) {
                        homeContent.init()
                    }
                }
            }
            switchTab(previous)
            clearHomeTabCache()
        } else if (resultCode == 5) {
            // Result code 5, for any request not matched above, reloads the profile on the account
            // page if that page is on top.
            val f: Fragment? = getSupportFragmentManager().findFragmentById(R.id.content)
            if (f is ParentFragments) {
                val homeContent: Fragment? =
                    f.childFragmentManager.findFragmentById(R.id.home_content)
                if (homeContent is NewMyAccountFragment) {
                    homeContent.getProfile()
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Other successful results by request code: 4 reads the deep link extras, 10 to 12 go
            // to goToOrdersAndPaymentResult, and 13 is a password reset that opens login with the
            // returned message, then drops the stored user and the cart session. Other codes do
            // nothing here.
            when (requestCode) {
                4 -> handleDeepLinkIntent(data)
                10, 11, 12 -> goToOrdersAndPaymentResult(
                    data
                )
                13 -> {
                    if (data != null && data.hasExtra("resetpasswordmessage")) {
                        val message: String? =
                            data.getStringExtra("resetpasswordmessage")
                        ScreenOpener.launchLoginActivity(
                            this@AjioHomeActivity,
                            0,
                            message ?: "",
                            "source - reset password",
                            6
                        )
                    }
                    homeViewModel.deleteUserInformation()
                    clearCartSession()
                }
            }
        } else if (requestCode != RequestCodes.ACTIVITY_GAME && requestCode != RequestCodes.ACTIVITY_MY_REWARDS_WEB) {
            // Reached only for a non-OK result that nothing above matched. The game zone may
            // return GOTO_PLP with a PLP_URL to open; any other request, apart from the game and
            // rewards screens, clears the stored filter data.
            if (requestCode == RequestCodes.ACTIVITY_GAMEZONE) {
                if (resultCode == RequestCodes.GOTO_PLP && data != null &&
                    !TextUtils.isEmpty(data.getStringExtra("PLP_URL"))
                ) {
                    DeepLinkResolver.getInstance()
                        .setPageLink(this, data.getStringExtra("PLP_URL"))
                }
            } else {
                FilterProductData.getInstance().clearData()
            }
        } else if (resultCode == RequestCodes.GOTO_PLP && data != null &&
            !TextUtils.isEmpty(data.getStringExtra("PLP_URL"))
        ) {
            // Reached only for the game and rewards requests: a GOTO_PLP result with a non-empty
            // PLP_URL opens it as a page link.
            DeepLinkResolver.getInstance()
                .setPageLink(this, data.getStringExtra("PLP_URL"))
        }
        // Checked after the chain above for every result that got this far. Top shopper: an OK
        // result with a non-empty PLP_LINK opens it, and anything else re-inits the visible home
        // page. Onboarding: the returned onboarding_link_url is opened as a page link, as
        // returned.
        if (requestCode == RequestCodes.TOP_SHOPPER) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("PLP_LINK") &&
                !TextUtils.isEmpty(data.getStringExtra("PLP_LINK"))
            ) {
                DeepLinkResolver.getInstance()
                    .setPageLink(this, data.getStringExtra("PLP_LINK"))
            } else {
                val f: Fragment? = getSupportFragmentManager().findFragmentById(R.id.content)
                if (f is ParentFragments) {
                    val homeContent: Fragment? =
                        f.childFragmentManager.findFragmentById(R.id.home_content)
                    if (homeContent is AjioHomeFragment) {
                        if (homeContent.isVisible) {
                            homeContent.init()
                        }
                    }
                }
            }
        } else if (requestCode == RequestCodes.ON_BOARDING_REQUEST && data != null) {
            val defaultLink: String? = data.getStringExtra("onboarding_link_url")
            DeepLinkResolver.getInstance().setPageLink(this@AjioHomeActivity, defaultLink)
        }
        // A successful payment screen result is only logged here.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.LAUNCH_PAYMENT_SCREEN) {
            Timber.d("onActivityResult : LAUNCH_PAYMENT_SCREEN")
        }
        // The base class gets every result that the top page did not consume and the 667 return
        // did not end.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A product details page attached to the activity's own manager hides both bars and the
     * divider.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is NewProductDetailsFragment) {
            getBottomAjioTabLayout()?.setVisibility(View.GONE)
            getBottomLuxeTabLayout()?.setVisibility(View.GONE)
            tabDivider?.setVisibility(View.GONE)
        }
    }
    /**
     * Main-thread handler created first in onCreate. The category handlers post
     * HomeActivityRunnable jobs on it 250 ms later, and onDestroy removes every pending one; being
     * lateinit, it throws if touched before onCreate.
     */
    lateinit var handler: Handler

    override fun onBenefitCalloutClick(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        DeepLinkResolver.getInstance()
            .setPageLink(this, url)
    }

    /**
     * The search page gets STORE_ID only when storeId is given; otherwise it opens unscoped.
     */
    override fun onBrandPageSearchClick(storeId: String?) {
        val searchNewFragment = SearchFragmentRefresh.newInstance()
        if (storeId != null) {
            val bundle = Bundle()
            bundle.putString("STORE_ID", storeId)
            searchNewFragment.arguments = bundle
        }
        addChildFragment(parentFragment, searchNewFragment, true, "search_tag")
    }

    /**
     * A delayed job for this activity is posted first, then the item's URL opens as a page link
     * tagged nav; an empty URL only posts the job.
     */
    override fun onCMSCategoryClick(pageType: String?, cmsNavigation: CMSNavigation?, storeIdValue: String?) {
        handler.postDelayed(HomeActivityRunnable(this, 4), 250)
        if (!TextUtils.isEmpty(cmsNavigation?.getUrl())) {
            DeepLinkResolver.getInstance()
                .setPageLinkWithEventName(this, cmsNavigation?.getUrl(), "nav")
        }
    }

    /**
     * Routes a drawer click by page type, case ignored: new-in and capsule pages only record the
     * capsule id and the menu flag; landing pages push a home page unless it is already on top;
     * list and grid pages go to the PLP helper; store landing pages push unless already on top,
     * otherwise go to key 0; any other type opens the URL as a page link.
     */
    override fun onCategoryClick(pageType: String?, linkDetail: LinkDetail?, storeId: String?) {
        handler.postDelayed(HomeActivityRunnable(this, 2), 250)
        if (pageType != null && (pageType.equals("newin", true) || pageType.equals(
                "capsulenewinpage",
                true
            ))
        ) {
            // The capsule id is the link's URL, or empty when there is no link.
            currentCapsuleId = linkDetail?.getUrl() ?: ""
            isFromMenu = true
        } else if (pageType != null && pageType.equals("capsulelandingpage", true)) {
            currentCapsuleId = linkDetail?.getUrl() ?: ""
            isFromMenu = true
        } else if ("landingpage".equals(pageType, true)) {
            if (isNeededToShow(linkDetail?.getUrl())) {
                val url: String? = linkDetail?.getUrl()
                // A URL containing luxe turns the luxe status on while it is off, before the page
                // is built. Example: /luxe-women with luxe off turns it on.
                if (!TextUtils.isEmpty(url) && url?.contains("luxe") == true && !LuxeUtil.isLuxeEnabled()) {
                    LuxeUtil.changeLuxeStatus(true)
                }
                val fragment = AjioHomeFragment.newInstance(url, null)
                addChildFragment(parentFragment, fragment, true, url)
            }
        } else {
            if (pageType != null && (pageType.equals("productListPage", true) || pageType.equals(
                    "productGridPage",
                    true
                ))
            ) {
                // List and grid pages go to the PLP helper with the current container; when that
                // container is null, addChildFragment drops the page.
                fragmentNavManager.addPLPFragment(linkDetail, parentFragment, storeId)
            } else if (pageType != null && pageType.equals("storelandingpage", true)) {
                val url: String? = linkDetail?.getUrl()
                if (!TextUtils.isEmpty(url) && need2ShowStoreLP(url)) {
                    parentFragment?.let {
                        fragmentNavManager.addStoreLandingPageFragment(url ?: "", it)
                    }
                } else {
                    // The store page is already on top, or its URL is empty: key 0 is selected
                    // instead, unless position 0 is already selected.
                    val tabLayout = getTabLayout()
                    if (tabLayout?.selectedTabPosition != 0) {
                        setSelectedTab(0)
                    }
                }
            } else {
                // Any other type opens the link's URL as a page link; a null link or URL does
                // nothing.
                linkDetail?.getUrl()?.let {
                    DeepLinkResolver.getInstance()
                        .setPageLink(mActivity, it)
                }
            }
        }
    }

    /**
     * Sends the START action to the video players, then closes the drawer.
     */
    override fun onCategoryCloseClick() {
        sendMessageToMediaPlayer(MediaAction.START)
        homeDrawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Posts a job for 250 ms later, logs the search start to each analytics sink, shows the
     * toolbar and pushes search, scoped to storeId when it is given.
     */
    override fun onCategorySearchClick(storeId: String?) {
        handler.postDelayed(HomeActivityRunnable(this, 0), 250)
        FirebaseEvents.getInstance().sendEvent("search_bar_click", null)
        customEvents.newPushCustomEvent(
            customEvents.EC_USER_INTERACTION, customEvents.EA_NAV_CLICK_HEADER,
            "search bar",
            "navigation_click", AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
            AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
            analyticsPageName,
            null, analyticsPageType
        )
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            "Show Search",
            "Search Button",
            AnalyticsManager.getInstance().gtmEvents.screenName
        )
        AnalyticsManager.getInstance().ct.search(AnalyticsData.Builder()
            .eventMap(hashMapOf<String, Any>("State" to "Initiated"))
            .build())
        showToolbar()
        val searchNewFragment = SearchFragmentRefresh.newInstance()
        if (storeId != null) {
            val bundle = Bundle()
            bundle.putString("STORE_ID", storeId)
            searchNewFragment.arguments = bundle
        }
        addChildFragment(parentFragment, searchNewFragment, true, "search_tag")
    }

    /**
     * The checks run in this order: a pending filter choice, the open drawer, the current
     * container's pages, then the activity stack, which switches to the previous container.
     */
    override fun onBackPressed() {
        // check if filter is applied
        if (sharedPreferences != null && sharedPreferences?.getBoolean(
                "isFilterSelected",
                false
            ) == true
            && ConfigUtils.isApplyDiscardFilterEnabled
        ) {
            // With a filter selected and the apply/discard option on, back only opens the
            // apply-or-discard sheet.
            NewPlpFilterFragment.showFilterApplyDiscardBottomSheet(this)
            return
        }
        // Every other back press first clears the image loader's memory.
        AjioImageLoader.getInstance().clearCompleteMemory()
        if (homeDrawerLayout != null && homeDrawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            // With the drawer open, the category menu may consume the back press; otherwise the
            // drawer closes and nothing else happens.
            if (categoryFragment != null && categoryFragment?.handleBackBtnPress() == true) {
                return
            }
            homeDrawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            // With one nested entry left, the activity finishes with a slide-out instead of
            // popping; the bag, a tab's only entry, first goes back through its own pages (its
            // quick view, checkout steps).
            if (nestedBackStackCount() == 1 && (parentFragment?.childFragmentManager
                    ?.findFragmentById(R.id.home_content) as? CartFragment)?.onBackClick() == true) {
                return
            }
            // One page left on the current container: the activity finishes with a right slide
            // instead of popping that page.
            if (nestedBackStackCount() == 1) {
                finish()
                ActivityTransitionManager.getInstance().slideInOutRight(this)
            } else {
                try {
                    var isKeypadDismissed = false
                    if (parentFragment != null) {
                        val fragment: Fragment? = parentFragment?.childFragmentManager?.findFragmentById(R.id.home_content)
                        // The top page may consume the back press; isKeypadDismissed records
                        // whether any step below has consumed it.
                        if (fragment is onFragmentBackClickListener) {
                            isKeypadDismissed = (fragment as onFragmentBackClickListener).onBackClick()
                        }
                        val size: Int = parentFragment?.childFragmentManager?.backStackEntryCount ?: 0
                        // Otherwise one page is popped, but never the container's last one and not
                        // after state is saved, since popBackStackImmediate throws then.
                        if (!isKeypadDismissed && size > 1 && fragment != null && !fragment.isStateSaved) {
                            parentFragment?.childFragmentManager?.popBackStackImmediate()
                            isKeypadDismissed = true
                        }
                    }
                    if (!isKeypadDismissed) {
                        // Nothing consumed it: the activity stack pops back to the previous
                        // container, which becomes parentFragment. If the user is signed out and
                        // that container's first page is the closet, it pops once more.
                        // selectTabByTag then selects the tab of the container now showing.
                        super.onBackPressed()
                        isBottomTabVisible = false
                        if (nestedBackStackCount() == 1) {
                            setHomeBase(true)
                        }
                        previous = 0
                        parentFragment = supportFragmentManager.findFragmentById(R.id.content)
                        parentFragment?.let {
                            if (it.childFragmentManager.backStackEntryCount > 0) {
                                val tag =
                                    it.childFragmentManager.getBackStackEntryAt(0).name
                                val lastFragment = it.childFragmentManager.findFragmentByTag(tag)
                                if (!homeViewModel.isUserOnline && lastFragment is NewClosetFragment) {
                                    super.onBackPressed()
                                    parentFragment = supportFragmentManager.findFragmentById(R.id.content)
                                }
                            }
                            selectTabByTag(it.tag)
                        }
                    }
                    // Checked again at the end on every path that got here, so a pop that leaves
                    // one page also marks home as base.
                    if (nestedBackStackCount() == 1) {
                        setHomeBase(true)
                    }
                } catch (e: Exception) {
                    // Any failure in these steps relaunches home through launchHomeClear.
                    Timber.tag("handleBackButtonPress").e(e)
                    // clear all fragments and go to home
                    ScreenOpener.launchHomeClear(this)
                }
            }
        }
    }
    private var isForceStart = false
    private val mNotificationCountUpdateHandler = NotificationCountUpdateHandler()

    /**
     * Runs its setup in this order: handler, layout, observers, local receivers, launch flags,
     * configs, drawer menu, toolbar, bars and their data request, then the launch route, the
     * sign-in checks and the back stack listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler comes first, before any click can post to it.
        handler = Handler(Looper.getMainLooper())
        // The interstitial flag starts false and is set true below when the launch carries
        // deeplinkData.
        NavigationRevampUtils.setInterstitialShown(false)
        setContentView(R.layout.home_revamp_layout)
        // The app launch trace stops once the home layout is set.
        PerformanceTrace.stopAppLaunchHomeTrace()
        // Each observer is registered with this activity as owner, so it hears changes only while
        // the activity is started and is removed when it is destroyed; they cover notification
        // counts, each store's bar data, the profile and the flash sale state.
        mNotificationCountUpdateHandler.notificationLiveData.observe(
            this,
            ObserverAdapter(18, HomeDataObserver(this, 2))
        )
        homeViewModel.bottomNavigationObservable.observe(
            this,
            ObserverWrapper(18, BottomNavObserver(this))
        )

        // Setting luxe bottom tabs data
        homeViewModel.luxeBottomNavigationObservable.observe(
            this,
            ObserverWrapper(18, LuxeBottomNavObserver(this))
        )

        homeViewModel.streetBottomNavigationObservable.observe(
            this,
            ObserverWrapper(18, StreetBottomNavObserver(this))
        )
        homeViewModel.userProfileObservable.observe(
            this,
            ObserverWrapper(18, UserProfileObserver(this))
        )

        homeViewModel.notiCountLD.observe(
            this,
            ObserverAdapter(18, HomeDataObserver(this, 0))
        )
        homeViewModel.observeFlashSaleInfo().observe(
            this,
            ObserverAdapter(18, HomeDataObserver(this, 1))
        )

        // Add observer to observe change in flash sale flag
        homeViewModel.observeFlashSaleFlagStatusChange().observe(
            this,
            flashSaleFlagObserver
        )
        // Register login receivers
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            loginNotifier,
            IntentFilter("refresh_token_expire")
        )
        // Both local receivers are registered on the application context and paired with the
        // unregister calls in onDestroy.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            invalidRefreshTokenNotifier,
            IntentFilter("invalid_refresh_token")
        )
        val intent = intent
        // A launch from recents carries the old extras again; deeplinkHandled then stops setHome
        // from replaying the stored deep link.
        deeplinkHandled = intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        if (intent?.extras != null) {
            deeplinkExtras = intent.extras
        }
        if (deeplinkExtras != null && deeplinkExtras!!.containsKey("deeplinkData")) {
            NavigationRevampUtils.setInterstitialShown(true)
        }
        val bundle = intent?.extras
        // isForceStart is set only when the key is present, and then takes the boolean extra's
        // value.
        val isForceStart =
            intent != null && bundle != null && bundle.containsKey("is_force_start")
        if (isForceStart) {
            this.isForceStart = (if (intent != null && intent.extras != null) intent.getBooleanExtra(
                "is_force_start",
                false
            ) else false)!!
        }
        // The CMS and search configs load here, before the drawer menu and the flags below read
        // them.
        CMSConfigInitializer.initFromConfig(application)

        SearchConfigInitializer.initFromConfig(application)
        homeDrawerLayout = findViewById(R.id.drawer_layout)
        // With Fleek on there is no category container and no drawer menu, so categoryFragment
        // stays null.
        if (!StoreUtils.isFleekEnabled()) {
            categoryContainer = findViewById(R.id.nav_frg_container)
            showCategoryFragment()
        }
        containerLayout = findViewById(R.id.separator_line_container)
        // setActionBar needs homeDrawerLayout, found above, to attach the drawer toggle.
        setActionBar()

        // The three CMS flags replace their defaults here, before any bar data is requested.
        ajioUseNavigationItems = CMSConfigInitializer.getCMSBottomEnabled()
        isCmsBottomLuxeEnabled = CMSConfigInitializer.getCMSBottomLuxeEnabled()
        isBackPressEnabled = CMSConfigInitializer.getCMSBottomEnabledForStreet()
        val ajioBottomTabLayout: TabLayout = findViewById(R.id.tabs)
        // The new navigation removes the selected-tab indicator on both bars.
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            ajioBottomTabLayout.setSelectedTabIndicator(null)
            ajioBottomTabLayout.setSelectedTabIndicatorColor(UiUtils.getColor(R.color.white))
        }
        setBottomAjioTabLayout(ajioBottomTabLayout)
        val luxeBottomTabLayout: TabLayout = findViewById(R.id.luxeBottomTab)
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            luxeBottomTabLayout.setSelectedTabIndicator(null)
            luxeBottomTabLayout.setSelectedTabIndicatorColor(UiUtils.getColor(R.color.white))
        }
        setBottomLuxeTabLayout(luxeBottomTabLayout)
        tabDivider = findViewById(R.id.tab_divider)
        // Only the stored store's bar data is requested. ajioBarAsked records the ajio request, so
        // switchToAjio does not send it again.
        if (StoreUtils.getStoreType() == StoreType.STORE_LUXE.storeId) {
            homeViewModel.getLuxeBottomTabsData(isCmsBottomLuxeEnabled)
        } else if (StoreUtils.getStoreType() == StoreType.STORE_STREET.storeId) {
            homeViewModel.getStreetBottomTabsData(isBackPressEnabled)
        } else {
            homeViewModel.getBottomTabsData(ajioUseNavigationItems)
            ajioBarAsked = true
        }
        // The ajio tab icon and the count view are looked up once and kept in their fields.
        setAjioImage(findViewById(R.id.icon_ajio_tab))
        setNotifCount(findViewById(R.id.count_cart_tab))
        loaderView = findViewById(R.id.ajio_loader_view)

        // Launch routes, first match wins: an OPTYPE order or product link, a coupon PLP link, a
        // /fleek link, an order to cancel, and otherwise the normal home page.
        if (intent.hasExtra("OPTYPE")) {
            // 35 opens the order detail flow, 664 the product detail page
            when (intent.getIntExtra("OPTYPE", 0)) {
                // 35 with the new order detail config: a missing item code or order code opens the
                // order list for the product_code value, and with both present the order summary
                // opens with the exchange id and the customer-care flag.
                35 -> if (UiUtils.getNewOrderDetailConfig()) {
                    val extras = intent.extras ?: return
                    val fromExchangeConfirmation: Boolean
                    var itemCodeKey: String? = null
                    var productCode: String? = null
                    if (extras.containsKey("clicked_item_code")) {
                        itemCodeKey = extras.getString("clicked_item_code")
                    }
                    var orderNo: String? = null
                    if (extras.containsKey("product_code")) {
                        productCode = extras.getString("product_code")
                        orderNo = productCode
                    }
                    var exchangeId: String? = ""
                    if (extras.containsKey("exchange_id")) {
                        exchangeId = extras.getString("exchange_id")
                    }
                    fromExchangeConfirmation = if (extras.containsKey("is_from_customer_care_page")) {
                        extras.getBoolean("is_from_customer_care_page")
                    } else {
                        false
                    }
                    val entryNumber: String? = null
                    if ((itemCodeKey == null || itemCodeKey.length == 0) || (productCode == null || productCode.length == 0)) {
                        addParentFragment()
                        val orderListFragment = OrderListFragment.newInstance()
                        val orderListFragmentArguments = Bundle()
                        orderListFragmentArguments.putString("ORDER_NO", orderNo)
                        orderListFragment.arguments = orderListFragmentArguments
                        addChildFragment(parentFragment, orderListFragment, true, OrderListFragment.TAG)
                    } else {
                        addParentFragment()
                        val fragment = OrderSummaryFragment.newInstance(
                            orderNo, itemCodeKey, exchangeId,
                            entryNumber, fromExchangeConfirmation, false
                        )
                        if (!this.isFinishing) {
                            addChildFragment(parentFragment, fragment, true, "OrderSummaryFragment")
                        }
                    }
                } else {
                    addParentFragment()
                    // Without the new config the older detail page opens for product_code.
                    val extras = intent.extras ?: return
                    val detailFragment = OrderListItemDetailFragment.newInstance(
                        extras.getString("product_code"), false, false, false
                    )
                    addChildFragment(parentFragment, detailFragment, true, "OrderListItemDetailFragment")
                }

                // 664 opens the product page for the selected product code; with no code nothing
                // opens.
                664 -> {
                    val extras = intent.extras ?: return
                    val productCode = extras.getString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY)
                    if (productCode != null) {
                        addProductDetailsFragment(PDPExtras.Builder().productCode(productCode).build())
                    }
                }
            }
        } else if (intent.hasExtra("plp-coupon-bonanza")) {
            // A coupon PLP link adds a container and resolves the BUNDLE_PLP_LINK extra.
            handleDeepLinkIntent2(intent)
        } else if (intent.hasExtra("/fleek")) {
            // A fleek-url of /fleek-search opens search, and any other fleek-url opens as a page
            // link; without fleek-url no page opens.
            var fleek: String? = null
            if (intent.hasExtra("fleek-url")) {
                val extras = intent.extras
                if (extras != null) {
                    fleek = extras.getString("fleek-url")
                }
            }
            if (fleek != null) {
                addParentFragment()
                if (fleek == "/fleek-search") {
                    openSearchScreen("", "")
                } else {
                    DeepLinkResolver.getInstance().setPageLink(this, fleek, false, null, false)
                }
            }
        } else if (intent.hasExtra("ORDER_DETAILS_TO_CANCEL")) {
            // An order to cancel adds a container and shows the cancel reasons from the launch
            // extras.
            addParentFragment()
            showCancelReasonFragment(intent.extras)
        } else {
            var invokeExtras = false
            // Normal start: invokeExtras is true when a deeplinkData value is present, and setHome
            // takes it as isFromFleekDeepLink.
            if (deeplinkExtras != null && deeplinkExtras!!.containsKey("deeplinkData")) {
                var extraParcelable: Parcelable? = null
                extraParcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    DeeplinkBundleReader.getDeeplinkData(deeplinkExtras!!) as Parcelable?
                } else {
                    deeplinkExtras!!.getParcelable<Parcelable>("deeplinkData") as? Intent
                }
                invokeExtras = extraParcelable != null
            }
            setHome(true, invokeExtras)
            AnalyticsManager.getInstance().ct.pushCategorySelectionData()
        }
        // A signed-out user gets the saved sign-in looked up; a signed-in user with incomplete
        // stored details gets the profile fetched in the background.
        if (!homeViewModel.isUserOnline) {
            smartLockManager.retreiveUser()
        } else if (!UserInformation.getInstance(application!!).checkUserParams()) {
            homeViewModel.getUserProfileBackground(
            )
        }
        // When UrlHelper.ISPREVIEW is set, the CMS preview info is filled in.
        if (UrlHelper.ISPREVIEW) {
            HomeCMSUtil.populateCMSPreviewInfo()
        }
        // The preferences that onBackPressed reads isFilterSelected from; null until this line.
        sharedPreferences = AJIOApplication.getContext().getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        // Activity-level back stack changes reach the same listener that addChildFragment adds to
        // each child manager.
        supportFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        pendingActionLiveData.observe(
            this,
            ObserverWrapper(18, PendingActionObserver(this))
        )
        homeViewModel.sendClevertapEvent()

        // Give each process its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The suffix has to be set before the process creates its first WebView and can be set
            // only once, so a failure here is ignored.
            try {
                val processName = packageName
                if (processName != null) {
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Installs the custom title view and keeps the mode so stopCab can finish it; returning true
     * lets the mode start.
     */
    @SuppressLint("InflateParams")
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_context_title, null)
        actionModeTitleView = view as TextView
        mode.customView = actionModeTitleView
        actionMode = mode
        return true
    }

    /**
     * Releases what the activity set up: the flag copy, the preview countdown, the cache-burst
     * timer, pending handler jobs, the flash sale receiver, the feature handler, both local
     * receivers, the tab listeners and the tab image subscriptions.
     */
    public override fun onDestroy() {
        super.onDestroy()
        updateNavigationRevampFlag()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        DodCacheBurstConfigListener.cancelTimer()
        // Every pending handler job, the delayed category jobs included, is dropped, so none runs
        // against a destroyed activity.
        handler!!.removeCallbacksAndMessages(null)
        if (FlashSaleConfigListener.fsReceiver != null) {
            // The shared receiver is unregistered from the application context and the field
            // cleared, so a later destroy does not unregister it again.
            AJIOApplication.getContext().unregisterReceiver(FlashSaleConfigListener.fsReceiver)
            FlashSaleConfigListener.fsReceiver = null
        }
        DynamicFeatureHandler.getInstance(AJIOApplication.getContext()).destroyHandler()
        // Unregister login receivers
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(loginNotifier)
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(invalidRefreshTokenNotifier)
        // The tab listeners are detached from both bars, so the bars no longer hold this
        // activity's listeners.
        if (bottomAjioTabLayout != null) {
            bottomAjioTabLayout?.removeOnTabSelectedListener(ajioTabSelectedListener)
        }
        if (bottomLuxeTabLayout != null) {
            bottomLuxeTabLayout!!.removeOnTabSelectedListener(luxeTabSelectedListener)
        }
        BottomTabImageLoader.disposeCompositeDisposable()
    }

    /**
     * Closing the mode, by back or by stopCab, ends the selection on the detail page.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        stopSWMLActionMode()
    }

    /**
     * Shows the split install confirmation dialog for a feature download with request code 37; a
     * null manager or state is ignored, and failures are logged.
     */
    override fun onDownloadConfirmation(
        splitInstallManager: SplitInstallManager?,
        splitInstallSessionState: SplitInstallSessionState?
    ) {
        if (splitInstallManager != null && splitInstallSessionState != null) {
            try {
                splitInstallManager.startConfirmationDialogForResult(
                    splitInstallSessionState,
                    this,
                    37
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Routes page requests by page name first, then by operation code. The first true branch wins,
     * so the code branches at the end (35 and 66) are reached only for names matched by none
     * above; a matched name with an unlisted code does nothing.
     */
    override fun onFragmentInteraction(
        pageClassName: String?,
        operationCode: Int,
        operationRequirement: Bundle?
    ) {
        when {
            // pageClassName may be null; String?.equals with ignoreCase then gives false, and the
            // next condition is tried.
            pageClassName.equals(NewMyAccountFragment.TAG, ignoreCase = true) -> {
                if (operationCode == 11) {
                    // sign out: both page name and page url must say so
                    val pageName = operationRequirement?.getString("page_name")
                    val pageUrl = operationRequirement?.getString("page_url")
                    if ("signout".equals(pageName, ignoreCase = true) &&
                        "signout".equals(pageUrl, ignoreCase = true)
                    ) {
                        // The cart session is cleared after login opens; the stored user is not
                        // deleted here, unlike in the token broadcasts.
                        ScreenOpener.launchLoginActivity(this, "source - account", 6)
                        clearCartSession()
                    }
                } else {
                    // Other account codes push the matching page onto the current container; code
                    // 1 re-enters this method as an order list request for ORDER_NO.
                    when (operationCode) {
                        // the order link's order (ORDER_NO), opened as the order list opens an order
                        1 -> onFragmentInteraction(OrderListFragment.TAG, 1, bundleOf("product_code" to operationRequirement?.getString("ORDER_NO")))

                        0 -> {
                            addChildFragment(
                                parentFragment,
                                EditProfileFragment.newInstance(operationRequirement),
                                true,
                                EditProfileFragment.TAG
                            )
                        }

                        10 -> {
                            addChildFragment(
                                parentFragment,
                                OrderListFragment.newInstance()
                                    .also { it.arguments = operationRequirement },
                                true,
                                OrderListFragment.TAG
                            )
                        }

                        // The flag-first overload, so the wallet page goes onto
                        // parentFragmentHolder rather than the parentFragment property.
                        12 -> addOrReplaceFragment(
                            AjioCashFragmentRefresh(), true, "AjioCashFragmentRefresh"
                        )

                        36 -> fragmentNavManager.goToSavedCard()

                        38 -> {
                            val sharedWithMeListFragment = SharedWithMeListFragment.newInstance(false)
                            addChildFragment(
                                parentFragment,
                                sharedWithMeListFragment,
                                true,
                                SharedWithMeListFragment.TAG
                            )
                        }

                        // Signed out: the amounts wait on the view model and login starts; the
                        // GOTO_LOGIN_REFERRAL branch of onActivityResult reads them back to push
                        // the referral page.
                        42 -> if (homeViewModel.isUserOnline) {
                            var referralAmount = 0f
                            var referrerAmount = 0f
                            if (operationRequirement != null) {
                                referralAmount =
                                    operationRequirement.getFloat("REFEREE_EARN_AMOUNT", 0f)
                                referrerAmount =
                                    operationRequirement.getFloat("REFERRER_EARN_AMOUNT", 0f)
                            }
                            addChildFragment(
                                parentFragment,
                                ReferralFragment.newInstance(referralAmount, referrerAmount),
                                true,
                                "ReferralFragment"
                            )
                        } else {
                            if (operationRequirement != null) {
                                homeViewModel.referralAmount =
                                    operationRequirement.getFloat("REFEREE_EARN_AMOUNT", 0f)
                                homeViewModel.referrerAmount =
                                    operationRequirement.getFloat("REFERRER_EARN_AMOUNT", 0f)
                            }
                            startLogin("source - referral", 52)
                        }

                        47 -> {
                            try {
                                // The game zone URL is the webUrlLink field of the
                                // myaccount_gamezoneinfo JSON config; a missing or malformed
                                // config is caught and logged.
                                val configString = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("myaccount_gamezoneinfo")
                                val configObject = JSONObject(configString)
                                val gameZoneUrl = configObject.getString("webUrlLink")

                                val enableGameZoneRemoteConfig = ConfigManager.getInstance(this).configProvider.getBoolean("enable_gamezone")
                                val gameZoneLinkHandler: GameZoneLinkHandler = GameZoneLinkHandler(this)
                                gameZoneLinkHandler.handleLink(gameZoneUrl, enableGameZoneRemoteConfig, "")
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }

                        57 -> startActivity(ScreenOpener.getCouponBonanzaActivity())

                        // Opening the notification centre page also clears the launcher badge and
                        // the stored badge count.
                        122 -> {
                            addChildFragment(
                                parentFragment,
                                NewNotificationCenterActivityFragment.newInstance(),
                                true,
                                "NewNotificationCenterActivityFragment"
                            )
                            try {
                                ShortcutBadger.removeCount(AJIOApplication.getContext())
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                            appPreferences.setNotificationBadgeCount(0)
                        }

                        3 -> {
                            addChildFragment(
                                parentFragment,
                                AddressListFragment.newInstance(""),
                                true,
                                "AddressListFragment"
                            )
                        }

                        4 -> {
                            // The rewards URL is the base URL joined with the config's end point,
                            // or with nothing when the config maps to null.
                            val mapperToMyRewardsOption: MyRewardsOption? = AnalyticsUtil.mapperToMyRewardsOption(ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("enable_my_rewards_status"))
                            val myRewardsUrl: String = UiHelpers.concat2(UrlHelper.getInstance().getBaseUrl(), mapperToMyRewardsOption?.getUrlEndPoint().orEmpty())
                            MyRewardsWebActivity.start(this, myRewardsUrl, 14, mapperToMyRewardsOption?.getTitle(), RequestCodes.ACTIVITY_MY_REWARDS_WEB, true)
                        }
                    }
                    // Every code that reaches this when, listed or not, ends with a left slide
                    // transition.
                    ActivityTransitionManager.getInstance().slideInOutLeft(this)
                }
            }

            // From the home page only code 10 is handled: the order list with the given arguments.
            pageClassName.equals(AjioHomeFragment.TAG, ignoreCase = true) -> if (operationCode == 10) {
                val orderListFragment = OrderListFragment.newInstance()
                orderListFragment.arguments = operationRequirement
                addChildFragment(
                    parentFragment,
                    orderListFragment,
                    true,
                    OrderListFragment.TAG
                )
            }

            // Edit profile asks to close itself: the current container's top page pops.
            pageClassName.equals(EditProfileFragment.TAG, ignoreCase = true) -> popChildBackStackImmediate()

            // A landing page id is pushed unless it is already on top; then, or with no id, key 0
            // is selected when no bar exists or position 0 is not selected. A store landing id is
            // pushed; other types do nothing.
            pageClassName.equals("category_detail_link", ignoreCase = true) -> {
                val categoryId = operationRequirement?.getString("CORE_CATEGORY_ID")
                val categoryType = operationRequirement?.getString("CORE_CATEGORY_SCREEN_TYPE")
                if (categoryType.equals(
                        "landingpage",
                        ignoreCase = true
                    )
                ) {
                    if (categoryId != null && isNeededToShow(categoryId)) {
                        parentFragment?.let { fragmentNavManager.addLandingPageFragment(categoryId, it) }
                    } else if ((tabLayout == null || tabLayout?.selectedTabPosition != 0)) {
                        setSelectedTab(0)
                    }
                } else if (categoryType.equals(
                        "storelandingpage",
                        ignoreCase = true
                    ) && categoryId != null
                ) {
                    parentFragment?.let { fragmentNavManager.addStoreLandingPageFragment(categoryId, it) }
                }
            }

            pageClassName.equals(OrderListFragment.TAG, ignoreCase = true) -> when (operationCode) {
                1 -> if (operationRequirement != null) {
                    val clickedItemCode: String? = if (operationRequirement.containsKey("clicked_item_code")) {
                        operationRequirement.getString("clicked_item_code")
                    } else {
                        null
                    }

                    if (UiUtils.getNewOrderDetailConfig()) {

                        val orderSummaryFragment = OrderSummaryFragment.newInstance(
                            operationRequirement.getString("product_code"), clickedItemCode
                        )
                        if (!isFinishing) {
                            addChildFragment(
                                parentFragment,
                                orderSummaryFragment,
                                true,
                                "OrderSummaryFragment"
                            )
                        }
                    } else {
                        val orderListItemDetailFragment = OrderListItemDetailFragment.newInstance(
                            operationRequirement.getString("product_code"), clickedItemCode, false, false
                        )
                        if (!isFinishing) {
                            addChildFragment(
                                parentFragment,
                                orderListItemDetailFragment,
                                true,
                                "OrderListItemDetailFragment"
                            )
                        }
                    }
                } else {
                    DialogUtil.showShortToastDebug(
                        "OperationRequirement is Null",
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            "OperationRequirement is Null"
                        )
                    )
                }

                2 -> if (operationRequirement != null) {
                    val productCode = operationRequirement.getString("product_code") ?: ""
                    val returnRefundId = operationRequirement.getString("return_refund_return_id") ?: ""
                    var clickedItemCode = operationRequirement.getString("clicked_item_code")
                    if (clickedItemCode == null) clickedItemCode = ""

                    val returnOrderFragment = ReturnOrderDetailsFragment.newInstance(
                        productCode, returnRefundId, clickedItemCode
                    )
                    addChildFragment(
                        parentFragment,
                        returnOrderFragment,
                        true,
                        "RETURN_ORDER"
                    )
                }

                3 -> if (operationRequirement != null) {
                    if (UiUtils.getNewOrderDetailConfig()) {
                        val orderSummaryFragment = OrderSummaryFragment.newInstance(
                            operationRequirement.getString("product_code"),
                            operationRequirement.getString("clicked_item_code"),
                            null,
                            operationRequirement.getString("RETURN_ID"),
                            false,
                            operationRequirement.getBoolean("IS_RETURN_ID_REDIRECTION")
                        )
                        if (!isFinishing) {
                            addChildFragment(
                                parentFragment,
                                orderSummaryFragment,
                                true,
                                "OrderSummaryFragment"
                            )
                        }
                    } else {
                        val orderListItemDetailFragment = OrderListItemDetailFragment.newInstance(
                            operationRequirement.getString("product_code"), false, false, true
                        )
                        if (!isFinishing) {
                            addChildFragment(
                                parentFragment,
                                orderListItemDetailFragment,
                                true,
                                "OrderListItemDetailFragment"
                            )
                        }
                    }
                } else {
                    DialogUtil.showShortToastDebug(
                        "OperationRequirement is Null",
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            "OperationRequirement is Null"
                        )
                    )
                }

                4 -> {
                    operationRequirement?.let {
                        var returnItemCode: String? = null
                        var exchangeId: String? = ""
                        if (it.containsKey("clicked_item_code")) {
                            returnItemCode = it.getString("clicked_item_code")
                        }
                        if (it.containsKey("exchange_id")) {
                            exchangeId = it.getString("exchange_id")
                        }
                        val passOrderId = it.getString("product_code")
                        val orderSummaryFragment = OrderSummaryFragment.newInstance(
                            passOrderId, returnItemCode, exchangeId
                        )
                        if (!isFinishing) {
                            addChildFragment(
                                parentFragment,
                                orderSummaryFragment,
                                true,
                                "OrderSummaryFragment"
                            )
                        }
                        return
                    } ?: DialogUtil.showShortToastDebug(
                        "OperationRequirement is Null",
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            "OperationRequirement is Null"
                        )
                    )
                }

                1230 -> Companion.forceStart(this)
                1231 -> toClosetScreen()
                12134 -> onBackPressed()
            }

            pageClassName.equals("OrderListItemDetailFragment", ignoreCase = true) || pageClassName.equals(
                "OrderSummaryFragment",
                ignoreCase = true
            ) -> when (operationCode) {
                923 -> if (operationRequirement != null) {
                    val productCode = operationRequirement.getString("PRODUCT_CODE")
                    if (productCode != null) {
                        val pdpExtras = PDPExtras.Builder()
                            .productCode(productCode)
                            .build()
                        addProductDetailsFragment(pdpExtras)
                    }
                } else {
                    DialogUtil.showShortToastDebug(
                        "OperationRequirement is Null",
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            "OperationRequirement is Null"
                        )
                    )
                }

                924 -> if (operationRequirement != null) {
                    val returnOrderItemDetails: ReturnOrderItemDetails?
                    returnOrderItemDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        SerializableReader.getReturnItems(operationRequirement) as ReturnOrderItemDetails?
                    } else {
                        @Suppress("DEPRECATION") operationRequirement.getSerializable(
                            "RETURN_ITEMS_DATA"
                        ) as? ReturnOrderItemDetails
                    }
                    if (returnOrderItemDetails != null) {
                        if (returnOrderItemDetails.deliveryAddress != null) {
                            returnOrderItemDetails.deliveryAddress.setDefaultAddress(true)
                            returnOrderItemDetails.defaultAddressId =
                                (returnOrderItemDetails.deliveryAddress.id)
                        }

                        val intent = Intent(this, ExReturnAddressActivity::class.java)
                        intent.putExtra("RETURN_ITEMS_DATA", returnOrderItemDetails)
                        val extras: HashMap<*, *>?
                        extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            SerializableReader.getGiftItems(operationRequirement) as HashMap<*, *>?
                        } else {
                            @Suppress("DEPRECATION")
                            operationRequirement.getSerializable("GIFTS_ITEMS_DATA") as? HashMap<*, *>
                        }
                        intent.putExtra("GIFTS_ITEMS_DATA", extras)
                        // The order details take the chosen pick-up address (their onActivityResult).
                        parentFragment?.childFragmentManager?.findFragmentByTag("OrderListItemDetailFragment")
                            ?.startActivityForResult(intent, DataConstants.GOTO_RETURN_EXCHANGE_ADDRESS_SCREEN) ?: startActivity(intent)
                    }
                } else {
                    DialogUtil.showLongToast(
                        "OperationRequirement is Null",
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            "OperationRequirement is Null"
                        )
                    )
                }

                926 -> operationRequirement?.let {
                    showCancelReasonFragment(it)
                }

                927 -> if (operationRequirement != null) {
                    val orderListFragment =
                        parentFragment?.childFragmentManager?.findFragmentByTag(OrderListFragment.TAG) as? OrderListFragment
                    orderListFragment?.updateOrdersList(
                        operationRequirement.getFloat("RATING"),
                        operationRequirement.getString("BASE_PRODUCT_ID")
                    )
                }
            }

            !isFinishing && pageClassName.equals(CancelReasonFragment.TAG, ignoreCase = true) -> {
                if (operationCode == CancelReasonFragment.GO_BACK_TO_ORDER_DETAIL) {
                    val fragmentManager = parentFragment?.childFragmentManager
                    if (fragmentManager != null && !fragmentManager.isStateSaved) {
                        fragmentManager.popBackStackImmediate()
                        val fragment =
                            fragmentManager.findFragmentById(R.id.home_content)
                        if (fragment is OrderListItemDetailFragment) {
                            fragment.setCurrentMode(operationRequirement?.getString("order_no"))
                        }
                    }
                }
            }

            pageClassName.equals("ZoomFragment", ignoreCase = true) -> if (operationCode == 2) {
                parentFragment?.childFragmentManager?.popBackStackImmediate()
            }

            pageClassName == "NewNotificationCenterActivityFragment" -> {
                if (operationRequirement != null) {
                    val intent = Intent()
                    val mUri =
                        Uri.parse(operationRequirement.getString("noti_uri"))
                    intent.data = mUri
                    intent.putExtras(operationRequirement)
                    DeepLinkResolver.getInstance().setDeepLinking(this, intent)
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Noti_click","NotificationCenter")
                }
            }

            pageClassName == "RatingFeedbackFragment" -> {
                val orderListFragment = OrderListFragment.newInstance()
                if (!isFinishing) {
                    addChildFragment(
                        parentFragment,
                        orderListFragment,
                        false,
                        "RatingFeedbackFragment"
                    )
                }
            }

            pageClassName == "RETURN_ORDER" -> {
                if (operationRequirement != null) {
                    val orderListFragment =
                        parentFragment?.childFragmentManager?.findFragmentByTag(OrderListFragment.TAG) as? OrderListFragment
                    orderListFragment?.updateOrdersList(
                        operationRequirement.getFloat("RATING"),
                        operationRequirement.getString("BASE_PRODUCT_ID")
                    )
                }
            }

            pageClassName == "AjioCashFragmentRefresh" && operationCode == 929 -> {
                addOrReplaceFragment(
                    AjioCashFragmentRefresh.newInstance(),
                    true,
                    "AjioCashFragmentRefresh"
                )
            }

            operationCode == 35 -> {
                if (operationRequirement != null) {
                    var clickedItemCode: String? = null
                    var productCode: String? = null
                    if (operationRequirement.containsKey("clicked_item_code")) {
                        clickedItemCode = operationRequirement.getString("clicked_item_code")
                    }
                    if (operationRequirement.containsKey("product_code")) {
                        productCode = operationRequirement.getString("product_code")
                    }

                    if (UiUtils.getNewOrderDetailConfig()) {
                        val isFromCustomerCarePage = if (operationRequirement.containsKey("is_from_customer_care_page")) {
                            operationRequirement.getBoolean("is_from_customer_care_page")
                        } else {
                            false
                        }
                        if (clickedItemCode.isNullOrEmpty() || productCode.isNullOrEmpty()) {
                            // Fallback: open the order list for this order
                            val orderListFragment = OrderListFragment.newInstance()
                            val bundle = Bundle()
                            bundle.putString("ORDER_NO", productCode)
                            orderListFragment.arguments = bundle
                            addChildFragment(
                                parentFragment,
                                orderListFragment,
                                true,
                                OrderListFragment.TAG
                            )
                            return
                        }
                        val orderSummaryFragment = OrderSummaryFragment.newInstance(
                            productCode, clickedItemCode, null, null, isFromCustomerCarePage
                        )
                        if (!isFinishing) {
                            addChildFragment(
                                parentFragment,
                                orderSummaryFragment,
                                true,
                                "OrderSummaryFragment"
                            )
                        }
                    } else {
                        val orderListItemDetailFragment = OrderListItemDetailFragment.newInstance(
                            operationRequirement.getString("product_code"), clickedItemCode, false, false
                        )
                        if (!isFinishing) {
                            addChildFragment(
                                parentFragment,
                                orderListItemDetailFragment,
                                true,
                                "OrderListItemDetailFragment"
                            )
                        }
                    }
                } else {
                    DialogUtil.showShortToastDebug(
                        "OperationRequirement is Null",
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            "OperationRequirement is Null"
                        )
                    )
                }
            }

            operationCode == 66 -> {
                val fragment =
                    parentFragment?.childFragmentManager?.findFragmentByTag(
                        "AjioCashFragmentRefresh"
                    ) as? AjioCashFragmentRefresh
                fragment?.getWalletDetails()
            }
        }
    }

    override fun onHomeClick() {
        sendMessageToMediaPlayer(MediaAction.START)
        if (LuxeUtil.isLuxeEnabled()) {
            luxeTabSelectedListener.clearAllExceptHome()
        } else {
            ajioTabSelectedListener.clearAllExceptHome()
        }
        var selectedTabPosition = -1
        if (LuxeUtil.isLuxeEnabled() && bottomLuxeTabLayout != null) {
            bottomLuxeTabLayout?.let { selectedTabPosition = it.selectedTabPosition }
        } else if (!LuxeUtil.isLuxeEnabled() && bottomAjioTabLayout != null) {
            bottomAjioTabLayout?.let { selectedTabPosition = it.selectedTabPosition }
        }
        if (selectedTabPosition != 0 && needTabTransition) {
            needTabTransition = false
            selectTabPosition(0)
        }
        homeDrawerLayout?.closeDrawer(GravityCompat.START)
    }

    override fun onListItemClicked(uniqueId: Long) {
        val parametersBundle = Bundle().apply {
            putLong("paramDBPosition", uniqueId)
        }
        val swmlFragment = SharedWithMeDetailFragment.newInstance(parametersBundle)
        addChildFragment(parentFragment, swmlFragment, true, SharedWithMeDetailFragment.TAG)
    }

    override fun onOfferDescriptionClick(productPromotion: ProductPromotion) {
        productPromotion.code?.let { code ->
            productPromotion.detailsURL?.let {
                val firebaseLinks = Bundle()
                val isFirebaseCoupon = ConfigUtils.isAdsDisabledonCoupon()
                firebaseLinks.putBoolean("is_firebase_coupon_enabled", isFirebaseCoupon)
                firebaseLinks.putBoolean("isFromCouponScreen", true)
                DeepLinkResolver.getInstance().setPageLink(this, productPromotion.detailsURL?.trim { it <= ' ' }, firebaseLinks)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        drawerToggle?.let {
            if (it.onOptionsItemSelected(item)) {
                return true
            }
        }
        MenuUtil.onOptionsItemSelected(item, this)

        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        when (item.itemId) {
            R.id.search -> {
                FirebaseEvents.getInstance().sendEvent(
                    "search_bar_click", null
                )
                customEvents.newPushCustomEvent(
                    customEvents.EC_USER_INTERACTION,
                    customEvents.EA_NAV_CLICK_HEADER,
                    "search bar",
                    "navigation_click",
                    AnalyticsHelper.getScreenName(AnalyticsManager),
                    AnalyticsHelper.getScreenName(AnalyticsManager),
                    analyticsPageName,
                    null,
                    analyticsPageType
                )
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Show Search", "Search Button", AnalyticsManager.getInstance().gtmEvents.screenName)
                AnalyticsManager.getInstance().ct.search(
                    AnalyticsData.Builder()
                        .eventMap(HashMap<String, Any>().apply {
                            put("State", "Initiated")
                        })
                        .build()
                )
                val searchFragment = SearchFragmentRefresh.newInstance()
                if (fragment is ParentFragments) {
                    // The child list is not always an ArrayList (an empty one may be an immutable list)
                    val fragments: List<Fragment> = fragment.childFragmentManager.fragments
                    if (fragments.isNotEmpty()) {
                        when {
                            fragments.getOrNull(0) is NewProductListFragment -> {
                                val storeId = (fragments.getOrNull(0) as NewProductListFragment).storeId
                                if (storeId != null) {
                                    Bundle().apply {
                                        putString("STORE_ID", storeId)
                                        searchFragment.arguments = this
                                    }
                                }
                            }

                            fragments.getOrNull(1) is NewProductDetailsFragment -> {
                                val productDetailsFragment = fragments.getOrNull(1) as NewProductDetailsFragment
                                productDetailsFragment.getBrandID().takeIf { it.isNotEmpty() }?.let { brandID ->
                                    productDetailsFragment.brandName.takeIf { it.isNotEmpty() }?.let { brandName ->
                                        Bundle().apply {
                                            putString("brand_id", brandID)
                                            putString("brand_name", brandName)
                                            searchFragment.arguments = this
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                addChildFragment(parentFragment, searchFragment, true, "search_tag")
            }


            R.id.notification -> {
                startNotificationCenter()
            }

            R.id.closet_menu_pdp -> {
                return false
            }


            R.id.closet_menu -> {
                openClosetFromMenu()
            }

            android.R.id.home -> {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                }
            }

            R.id.cart -> {
                handleCartNavigation()
            }
        }
        homeDrawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onNavLogoClick() {
        if (homeDrawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            homeDrawerLayout?.closeDrawer(GravityCompat.START)
            homeDrawerLayout?.postDelayed(HomeActivityRunnable(this, 3), 400)
        }
    }

    override fun onNewIntent(intent: Intent) {
        if (intent.hasExtra("OPTYPE")) {
            when (intent.getIntExtra("OPTYPE", 0)) {
                667 -> {
                    setIntent(null)
                    setSelectedTab(0)
                }

                35 -> {
                    if (UiUtils.getNewOrderDetailConfig()) {
                        val bundle: Bundle = intent.extras ?: return
                        var iorderNo: String? = null
                        if (bundle.containsKey("clicked_item_code")) {
                            iorderNo = bundle.getString("clicked_item_code")
                        }
                        var orderSubscriptionId: String? = null
                        var exchangeId: String? = ""
                        if (bundle.containsKey("product_code"))
                            orderSubscriptionId = bundle.getString("product_code")
                        if (bundle.containsKey("exchange_id"))
                            exchangeId = bundle.getString("exchange_id")
                        var isFromCustomerCarePage = false
                        if (bundle.containsKey("is_from_customer_care_page"))
                            isFromCustomerCarePage = bundle.getBoolean("is_from_customer_care_page")
                        if (iorderNo.isNullOrEmpty() || orderSubscriptionId.isNullOrEmpty()) {
                            addParentFragment()
                            val orderListFragment = OrderListFragment.newInstance()
                            val orderListBundle = Bundle()
                            orderListBundle.putString("ORDER_NO", orderSubscriptionId)
                            orderListFragment.arguments = orderListBundle
                            addChildFragment(parentFragment, orderListFragment, true, OrderListFragment.TAG)
                        } else {
                            addParentFragment()
                            val instance = OrderSummaryFragment.newInstance(orderSubscriptionId, iorderNo, exchangeId, null, isFromCustomerCarePage, false)
                            if (!isFinishing) {
                                addChildFragment(parentFragment, instance, true, "OrderSummaryFragment")
                            }
                        }
                    } else {
                        addParentFragment()
                        val extras = intent.extras ?: return
                        val newInstance = OrderListItemDetailFragment.newInstance(extras.getString("product_code"), false, false, false)
                        addChildFragment(parentFragment, newInstance, true, "OrderListItemDetailFragment")
                    }
                }
            }
        } else if (intent.hasExtra("plp-coupon-bonanza")) {
            handleDeepLinkIntent2(intent)
        } else if (intent.getBooleanExtra("gotoAjioWallet", false)) {
            addOrReplaceFragment(AjioCashFragmentRefresh.newInstance(), true, "AjioCashFragmentRefresh")
        } else if (intent.getBooleanExtra("gotocloset", false)) {
            setSelectedTab(2)
        } else if (intent.getBooleanExtra("gotoReferral", false)) {
            val referFragment = ReferralFragment.newInstance(
                intent.getFloatExtra("REFEREE_EARN_AMOUNT", 0f),
                intent.getFloatExtra("REFERRER_EARN_AMOUNT", 0f)
            )
            addChildFragment(parentFragment, referFragment, true, "ReferralFragment")
        } else if (intent.hasExtra("deeplinkData")) {
            val finalIntent: Intent? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                DeeplinkExtras.getDeeplinkIntent(intent) as Intent?
            } else {
                intent.getParcelableExtra<Parcelable>("deeplinkData") as? Intent
            }
            var uri: Uri? = null
            if (finalIntent != null) {
                uri = finalIntent.data
            }
            uri?.let {
                var deepLinkData = uri.toString()
                PDPUtils.isFromPDPDeeplink = deepLinkData.contains("/p/")
                if (deepLinkData.contains("ajioapps")) {
                    deepLinkData = deepLinkData.replace("ajioapps", "https")
                }
                if (deepLinkData.contains("linkCohort")) {
                    val uriIntent = Uri.parse(deepLinkData)
                    val cohortLinkID: String? = uriIntent.getQueryParameter("linkCohort")
                    if (ConfigUtils.isCohortLinkEnabled()) {
                        UserInformation.getInstance(this).cohortLinkData = cohortLinkID
                        if (UserInformation.getInstance(this).cohortDataForGuestAjioStoreUser.isEmpty() ||
                            UserInformation.getInstance(this).isAjioStoreGuestCohortValueFromCustomerApi == false
                        ) {
                            UserInformation.getInstance(this).setCohortDataForGuestAjioStoreUser(cohortLinkID, false)
                        }
                    }
                }

                when {
                    NavigationRevampUtils.isAjioStoreHomeDeeplink(deepLinkData, true) -> {
                        // Ajio store home deeplink type
                        LuxeUtil.setLuxe(false, true)
                        ajioTabSelectedListener.clearAllBackStack()
                        StoreUtils.setStoreAsAjio()
                        recreate()
                    }
                    NavigationRevampUtils.isAjioStreetHomeDeeplink(deepLinkData, true) -> {
                        // Ajio street home deeplink type
                        LuxeUtil.setLuxe(false, true)
                        ajioTabSelectedListener.clearAllBackStack()
                        StoreUtils.setStoreAsStreet()
                        recreate()
                    }
                    NavigationRevampUtils.isAjioLuxeHomeDeeplink(deepLinkData, true) -> {
                        // Ajio Luxe home deeplink type
                        LuxeUtil.setLuxe(true, true)
                        luxeTabSelectedListener.clearAllBackStack()
                        recreate()
                    }
                    else -> DeepLinkResolver.getInstance().setPageLink(this, deepLinkData)
                }
            }
        } else {
            setIntent(null)
            if (intent.getBooleanExtra("price_drop_data", false)) {
                isPriceDrop = true
                isDeepLink = true
            }
        }
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        updateNavigationRevampFlag()
        lifecycle.removeObserver(notificationCountUpdateHandler)
        lifecycle.removeObserver(homeAppIndexing)
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarColor(UiUtils.getColor(R.color.accent_color_11))
        checkFlashSale()
        if (ConfigUtils.isResetLinkCohortData()) {
            UserInformation.getInstance(this).setCohortDataForGuestAjioStoreUser("", false)
            UserInformation.getInstance(this).cohortLinkData = ""
        }
        lifecycle.addObserver(notificationCountUpdateHandler)
        lifecycle.addObserver(homeAppIndexing)
        val intent = intent
        if (intent != null) {
            if (intent.data == null) {
                FirebaseEvents.getInstance().sendManualAppOpenEvent()
            }
            val enabled = intent.getBooleanExtra("price_drop_data", false)
            if (enabled) {
                isPriceDrop = true
                isDeepLink = true
            }
        }
        this.intent = null
        if (ConfigHelpers.isFlagEnabled(AJIOApplication, ConfigManager, "ajio_wallet_onboarding_control")) {
            Handler(Looper.getMainLooper()).postDelayed(HomeActivityRunnable(this, 1), 300)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        updateNavigationRevampFlag()
    }

    override fun onStop() {
        super.onStop()
        updateNavigationRevampFlag()
    }

    override fun openProductDetailsPage(
        clickedProduct: Product?,
        storeId: String?,
        isFromWishlist: Boolean?
    ) {
        val pdpStoreId =
            if (storeId.isNullOrEmpty().not()) storeId
            else GAEcommerceEvents.getStoreTypeFromCatalog(
                clickedProduct?.catalogName ?: clickedProduct?.catalog
            )
        val productDetailsFragment = NewProductDetailsFragment.newInstance(
            PDPExtras.Builder()
                .productCode(clickedProduct?.code)
                .storeId(pdpStoreId)
                .build()
        )
        addChildFragment(
            parentFragment,
            productDetailsFragment,
            true,
            "NewProductDetailsFragment",
            isFromWishlist
        )
    }

    override fun openProductPage(
        productCode: String?,
        tabType: Int,
        storeId: String?,
        historySearchText: String?,
        searchQuery: String?
    ) {
        val productDetailsFragment = NewProductDetailsFragment.newInstance(
            PDPExtras.Builder()
                .productCode(productCode)
                .tabType(tabType)
                .storeId(storeId)
                .setSearchQuery(searchQuery)
                .historySearchText(historySearchText)
                .build()
        )

        addChildFragment(
            parentFragment,
            productDetailsFragment,
            true,
            "NewProductDetailsFragment"
        )
    }

    override fun openSearchScreen(brandId: String?, brandName: String?) {
        val currentVisibleFragment = supportFragmentManager.findFragmentById(R.id.content)
        var pastStoreId: String? = null
        FirebaseEvents.getInstance().sendEvent("search_bar_click", null)
        customEvents.newPushCustomEvent(
            customEvents.EC_USER_INTERACTION,
            customEvents.EA_NAV_CLICK_HEADER,
            "search bar",
            "navigation_click",
            AnalyticsManager.getInstance().gtmEvents.screenName,
            AnalyticsManager.getInstance().gtmEvents.screenName,
            analyticsPageName,
            null,
            analyticsPageType
        )
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            "Show Search", "Search Button",
            AnalyticsManager.getInstance().gtmEvents.screenName
        )
        val diagnosticsTaggingEventMap = HashMap<String, Any>()
        diagnosticsTaggingEventMap["State"] = "Initiated"
        AnalyticsManager.getInstance().ct.search(
            AnalyticsData.Builder().eventMap(diagnosticsTaggingEventMap).build()
        )
        val searchFragmentRefresh = SearchFragmentRefresh.newInstance()
        if (currentVisibleFragment is ParentFragments) {
            val fm = currentVisibleFragment.childFragmentManager
            val fragments: List<Fragment> = fm.fragments
            if (fragments.isNotEmpty()) {
                if (fragments.getOrNull(0) is NewProductListFragment) {
                    (fragments[0] as NewProductListFragment).storeId?.let {
                        pastStoreId = it
                    }
                }
            }
        }
        if (!brandId.isNullOrEmpty()) {
            val destinationBundle = bundleOf(
                "brand_id" to brandId,
                "brand_name" to brandName,
                "STORE_ID" to pastStoreId
            )
            searchFragmentRefresh.arguments = destinationBundle
        }
        addChildFragment(
            parentFragment,
            searchFragmentRefresh,
            true,
            "search_tag"
        )
    }

    override fun openTermsAndConditions(url: String) {
        CustomWebViewActivity.start(this, url, CustomWebViewSource.PRODUCT_DETAILS)
    }

    fun openTermsAndConditionsDeepLink(url: String?) {
        if (url != null) {
            val intent = Intent(this, TermsAndConditionActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    override fun openClosetFromMenu() {
        if (!homeViewModel.isUserOnline) {
            showLoginDialog(source = "source - closet", requestCode = 55)
        } else {
            val closetFragment = NewClosetFragment.newInstance()
            val bundle = Bundle()
            bundle.putBoolean("FROM_CART", true)
            closetFragment.arguments = bundle
            addChildFragment(
                parentFragment,
                closetFragment,
                true,
                ""
            )

            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "Header Click", "Closet Button",
                AnalyticsManager.getInstance().gtmEvents.screenName
            )
        }
    }

    override fun openMyAccount(bundle: Bundle) {
        val bottomNavData = when {
            LuxeUtil.isLuxeEnabled() -> homeViewModel.luxeBottomNavigationData
            StoreUtils.isStreetEnabled() -> homeViewModel.streetBottomNavigationData
            else -> homeViewModel.bottomNavigationData
        }
        if (CMSConfigInitializer.getCMSBottomEnabled()) {
            if (bottomNavData?.data != null && bottomNavData.data.childDetails != null) {
                pendingBundle = null
                bottomNavData.data.childDetails?.forEach {
                    val url = it.url ?: ""
                    if (url.contains("/my-account")) {
                        myAccountBundle = bundle
                        selectTabPosition(it.sequence ?: -1)
                    }
                }
            } else {
                pendingBundle = bundle
            }
        } else if (bottomNavData?.navigationNode != null && bottomNavData.navigationNode.children != null) {
            pendingBundle = null
            bottomNavData.navigationNode.children.forEach {
                if ((it.nodeurlLink ?: "").contains("/my-account")) {
                    myAccountBundle = bundle
                    selectTabPosition(it.position - 1)
                }
            }
        } else {
            pendingBundle = bundle
        }
    }

    fun selectTabPosition(tabPosition: Int) {
        checkAndSetHomeBaseIfRequired(true)
        mPushGtmEvent = false
        if (LuxeUtil.isLuxeEnabled() && bottomLuxeTabLayout != null) {
            val tab = bottomLuxeTabLayout?.getTabAt(tabPosition)
            tab?.select()
        } else if (!LuxeUtil.isLuxeEnabled() && bottomAjioTabLayout != null) {
            val tab = bottomAjioTabLayout?.getTabAt(tabPosition)
            tab?.select()
        }
    }

    fun animateTabLayout(tabLayout: TabLayout?, animationListener: Animation.AnimationListener?) {
        val animation: Animation = if (ConfigUtils.isNewNavigationMasterEnabled()) {
            AnimationUtils.loadAnimation(this, R.anim.alpha_anim)
        } else {
            AnimationUtils.loadAnimation(this, R.anim.slide_out_top)
        }
        animation.setAnimationListener(animationListener)
        tabLayout?.startAnimation(animation)
    }

    override fun selectedCount(count: Int) {
        actionModeTitleView?.let {
            it.text = String.format("%d Selected", count)
        }
    }

    fun getNestedBackStackCount(): Int {
        var backStackCount = 0
        try {
            for (j in 0 until supportFragmentManager.backStackEntryCount) {
                val name = supportFragmentManager.getBackStackEntryAt(j).name
                val childFrag = supportFragmentManager.findFragmentByTag(name)
                if (childFrag != null) {
                    backStackCount += childFrag.childFragmentManager.backStackEntryCount
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return backStackCount
    }

    override fun popBackStackImmediate() {
        supportFragmentManager.popBackStackImmediate()
        val count = getNestedBackStackCount()
        if (count == 1) {
            setHomeBase()
        }
    }

    override fun recheckBottomBar() {
        if (bottomLuxeTabLayout == null || bottomAjioTabLayout == null) {
            setupBottomTabs()
        }
    }

    fun popChildBackStackImmediate() {
        parentFragment?.childFragmentManager?.popBackStackImmediate()
    }

    fun handleDeepLinkIntent(intent: Intent?) {
        if (intent?.extras != null) {
            val extras = intent.extras
            val pdpExtra: PDPExtras? = if (extras != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("PDP_DATA", PDPExtras::class.java)
                } else {
                    extras.getSerializable("PDP_DATA") as? PDPExtras
                }
            } else {
                null
            }
            if (pdpExtra != null) {
                if ((pdpExtra.tabType ?: 0) == DataConstants.TAB_STACK_PARENT_TYPE_CART) {
                    handleCartStack(intent)
                } else if ("SHOW_CART" == pdpExtra.pagetype) {
                    isUserTap = pdpExtra.userTap == true
                    setSelectedTab(3, pdpExtra.clearTabStack ?: false)
                } else if ("SHOW_CLOSET" == pdpExtra.pagetype) {
                    setSelectedTab(2)
                } else if ("SHOW_LANDING_PAGE" == pdpExtra.pagetype) {
                    val fragmentToAdd = AjioHomeFragment.newInstance(pdpExtra.url, null)
                    addChildFragment(
                        parentFragment,
                        fragmentToAdd,
                        true,
                        pdpExtra.url
                    )

                } else if ("SHOW_PLP_PAGE" == pdpExtra.pagetype) {
                    appPreferences.setManualPriceSelected(false)
                    appPreferences.maxPrice = -1
                    appPreferences.minPrice = -1
                    val fragmentToAdd = ScreenOpener.getProductListFragment(PLPtoPDPConverter.fromPLPtoPDP(pdpExtra))
                    if (pdpExtra.categoryId != null) {
                        addChildFragment(
                            parentFragment,
                            fragmentToAdd,
                            true,
                            pdpExtra.categoryId
                        )
                    }
                }
            }
        }
    }

    // Set when the bottom navigation data is not available yet, cleared once it is
    var pendingBundle: Bundle? = null
    private var fromDeepLink: Boolean = false


    fun setHome(setPref: Boolean, isFromFleekDeepLink: Boolean = false) {

        if (setPref) {
            val unisexHomePageId = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
                .getString("unisex_home_page_id")
            val coreCategoryId = if (TextUtils.isEmpty(unisexHomePageId)) "/shop/ajio" else unisexHomePageId
            appPreferences.setCoreCategoryName("core")
            appPreferences.setCoreCategoryId(coreCategoryId)
            appPreferences.setCoreCategoryScreenType("HOME")
        }
        val bundle = Bundle()
        bundle.putString("CORE_CATEGORY_ID", appPreferences.getCoreCategoryId())
        bundle.putString(
            "CORE_CATEGORY_NAME",
            appPreferences.getCoreCategoryName()
        )
        addParentFragment()
        val coreCategoryScreenType = appPreferences.getCoreCategoryScreenType()
        fromDeepLink = isFromFleekDeepLink
        val fragment = supportFragmentManager.findFragmentByTag(
            "first_tab_tag" + UiUtils.getTabTagExt()
        )
        if (fragment == null) {
            addParentFragment()
        }

        bundle.putBoolean("isStartOfApp", true)

        if (ConfigUtils.isFleekMasterFlagEnabled() && IStoreType.isFleekEnabled()) {
            var testUrl: String? = "feed.store.example"
            if (isFromFleekDeepLink) {
                if (deeplinkExtras != null && (deeplinkExtras as Bundle).containsKey("deeplinkData")) {
                    val deeplinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        deeplinkExtras?.getParcelable("deeplinkData", Intent::class.java)
                    } else {
                        deeplinkExtras?.getParcelable<Parcelable>("deeplinkData") as? Intent
                    }

                    testUrl = deeplinkData?.data?.toString() ?: "feed.store.example"
                }
            }
            DeepLinkResolver.getInstance().setPageLink(
                this,
                testUrl,
                false,
                null,
                isFromFleekDeepLink
            )
        } else if (coreCategoryScreenType.equals("landingpage", true) || coreCategoryScreenType.equals(
                "HOME", true
            )
        ) {
            if (!deeplinkHandled) {
                if (deeplinkExtras != null && (deeplinkExtras as Bundle).containsKey("deeplinkData")) {
                    bundle.putParcelable(
                        "deeplinkData", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            deeplinkExtras?.getParcelable("deeplinkData", Parcelable::class.java)
                        } else {
                            deeplinkExtras?.getParcelable<Parcelable>("deeplinkData")
                        }
                    )
                    deeplinkExtras?.remove("deeplinkData")
                }
            }
            addChildFragment(
                fragment,
                AjioHomeFragment.newInstance(bundle),
                true,
                coreCategoryScreenType
            )
        } else if (coreCategoryScreenType.equals("storelandingpage", true)) {
            val coreCategoryID = bundle.getString("CORE_CATEGORY_ID")
            if (coreCategoryID != null) {
                addChildFragment(
                    fragment,
                    StoreLandingPageFragment.newInstance(
                        coreCategoryID, null
                    ),
                    true,
                    coreCategoryScreenType
                )
            }
        }
    }

    fun setHomeBase() {
        val fragment = supportFragmentManager.findFragmentByTag(
            "first_tab_tag" + UiUtils.getTabTagExt()
        )
        if (fragment != null && fragment is ParentFragments) {
            val childFragment = fragment.childFragmentManager.findFragmentById(R.id.home_content)
            if (childFragment != null && childFragment is AjioHomeFragment) childFragment.setHomebase(true)
        }
    }

    fun setParentFragment(fragment: Fragment) {
        parentFragment = fragment
    }

    override fun setRevampTabDataAt(position: Int, displayUrl: String) {
        val cmsNavigation = navigationItems?.get(position)
        cmsNavigation?.displayedUrl = displayUrl
    }

    override fun setSelectedTab(post: Int) {
        mPushGtmEvent = false
        val possibleTabs = HashMap<Int, String>()
        possibleTabs[1] = "/capsule/newin"
        possibleTabs[2] = "/wishlist"
        possibleTabs[3] = "/cart"
        possibleTabs[4] = "/my-account"

        var result = true
        var pos = 0
        if (post != 0) {
            val navigationData = if (LuxeUtil.isLuxeEnabled()) homeViewModel.luxeBottomNavigationData
            else homeViewModel.bottomNavigationData

            result = findNavigationMenuChild(navigationData, possibleTabs, post)
            pos = findPos(navigationData, result, possibleTabs, post)
        }
        result = positionCheck(pos, result)
        if (!result) {
            DeepLinkResolver.getInstance().setPageLink(this@AjioHomeActivity, possibleTabs[post], false)
        } else {
            val tabLayout = getTabLayout()
            if (tabLayout != null) {
                val tab = tabLayout.getTabAt(pos)
                if (tab != null) {
                    tab.select()
                }
            }
        }
    }

    // True only when a bottom navigation child links to the requested tab's URL.
    private fun findNavigationMenuChild(
        navigationMenuHeading: BottomNavigationData?,
        possibleTabs: HashMap<Int, String>,
        value: Int
    ): Boolean {
        if (navigationMenuHeading != null && navigationMenuHeading.navigationNode != null) {
            if (navigationMenuHeading.navigationNode.children != null) {
                for (navigationMenu in navigationMenuHeading.navigationNode.children) {
                    if (navigationMenu.nodeurlLink.equals(possibleTabs[value], ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Index of the matching bottom navigation child, or 0 when there is none.
    private fun findPos(
        navigationData: BottomNavigationData?,
        result: Boolean,
        possibleTabs: HashMap<Int, String>,
        value: Int
    ): Int {
        var pos = 0
        if (result) {
            for (navigationMenu in navigationData!!.navigationNode.children) {
                if (navigationMenu.nodeurlLink.equals(possibleTabs[value], ignoreCase = true)) {
                    break
                }
                pos++
            }
        }
        return pos
    }

    private fun positionCheck(pos: Int, result: Boolean): Boolean {
        var result1 = result
        if (pos != 0 && getTabLayout()?.selectedTabPosition == pos) {
            result1 = false
        }
        return result1
    }

    override fun setToolbarTitle(title: String) {
        showUpButton(true, 3, R.drawable.nav_back, UiUtils.getString(R.string.shared_with_me))
        if (ajioCustomToolbar != null) {
            ajioCustomToolbar!!.setTitle(title)
        }
        showTabLayout(false)
    }

    override fun setupBottomTabs() {
        if (LuxeUtil.isLuxeEnabled() && homeViewModel.luxeBottomNavigationData != null) {
            setupBottomNavigation(
                bottomNavigationData = homeViewModel.luxeBottomNavigationData,
                storeId = StoreType.STORE_LUXE.storeId
            )
        } else if (StoreUtils.isStreetEnabled() && homeViewModel.streetBottomNavigationData != null) {
            setupBottomNavigation(
                bottomNavigationData = homeViewModel.streetBottomNavigationData,
                storeId = StoreType.STORE_STREET.storeId
            )
        } else if (StoreUtils.isAjioEnabled() && homeViewModel.bottomNavigationData != null) {
            setupBottomNavigation(
                bottomNavigationData = homeViewModel.bottomNavigationData,
                storeId = StoreType.STORE_AJIO.storeId
            )
        }
    }

    override fun showACToastNotification(context: Context, message: String, duration: Int) {
        showToastNotification(
            context,
            message,
            duration
        )
    }

    override fun showBottomTab() {
        tabDivider?.visibility = View.VISIBLE
        if (StoreUtils.getStoreType().equals(StoreType.STORE_LUXE.storeId, ignoreCase = true)) {
            bottomLuxeTabLayout?.visible()
            bottomAjioTabLayout?.gone()
        } else {
            bottomAjioTabLayout?.visible()
            bottomLuxeTabLayout?.gone()
        }
    }

    override fun showHeadsUpNotification(message: String) {
        super<Hilt_AjioHomeActivity>.showNotification(message, null)
    }

    override fun showLoginDialog(source: String, requestCode: Int) {
        if (!isFinishing) {
            ScreenOpener.launchLoginActivity(this, source, requestCode)
        }
    }

    override fun showNotification(msgToShow: String, isError: Boolean) {
        if (isError) {
            super<Hilt_AjioHomeActivity>.showNotification(msgToShow, String.format(UiUtils.getString(R.string.acc_error_message), msgToShow))
        } else {
            super<Hilt_AjioHomeActivity>.showNotification(msgToShow, String.format(UiUtils.getString(R.string.acc_alert_message), msgToShow))
        }
    }

    override fun showStoreCoachMark(store: String, storeBSListener: StoreCoachMarkFragment.OnStoreBSListener?) {

        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            AppPreferences(AJIOApplication.getContext()).setAjioStoreChangingCoachMark(3238)
            return
        }
        if (AppUtils.hideUTACoachMark()) {
            return
        }
        try {
            if (!isFinishing && !isChangingConfigurations) {
                val fragment = StoreCoachMarkFragment.newInstance(
                    StoreUtils.getStoreType()
                )
                fragment.storeBSListener = storeBSListener
                fragment.show(supportFragmentManager, "StoreCoachMark")
            }
        } catch (e: Exception) {
            Timber.e(e.message)
        }

    }

    override fun showToastNotification(context: Context, message: String, duration: Int, contentDescription: String?) {
        showNotification(context, message, duration, contentDescription)
    }

    override fun showToolbarLayout() {
        super.showToolbarlayout()
        handleToolbarSeparator(true)
    }

    override fun startLoader() {
        loaderView?.startLoader()
    }

    override fun startLogin(source: String, requestCode: Int) {
        ScreenOpener.launchLoginActivity(this, source, requestCode)
    }

    fun startSharedWithMe(bundle: Bundle) {
        val sharedWithMeDetailFragment = SharedWithMeDetailFragment.newInstance(bundle)
        addChildFragment(
            parentFragment,
            sharedWithMeDetailFragment, true, SharedWithMeDetailFragment.TAG
        )
    }

    override fun stopCab() {
        if (actionMode != null) {
            actionMode!!.finish()
        } else {
            stopSWMLActionMode()
        }
    }

    override fun stopLoader() {
        loaderView?.stopLoader()
    }

    override fun switchTab(tab: Int) {
        if (previousTab && needTabTransition) {
            previousTab = false
            needTabTransition = false
            selectTabPosition(tab)
        }
    }

    private var fleekFromSwitchStore: Boolean = false

    /**
     * Switches to the Ajio store, optionally animating the bottom tab layouts.
     */
    private var ajioBarAsked = false

    override fun switchToAjio(isAnimRequired: Boolean) {
        // AJIO's bar, unless onCreate asked for it (the stored store was AJIO), once the store becomes AJIO.
        if (homeViewModel.bottomNavigationData == null && !ajioBarAsked) homeViewModel.getBottomTabsData(ajioUseNavigationItems)
        ajioBarAsked = true
        if (isAnimRequired) {
            bottomLuxeTabLayout?.let {
                if (null != bottomAjioTabLayout) {
                    if (!ConfigUtils.isNewNavigationMasterEnabled()) {
                        bottomLuxeTabLayout?.visible()
                        tabDivider?.visibility = View.VISIBLE
                    }
                    animateTabLayout(it, object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            if (!isFinishing) {
                                switchTab(0)
                                if (null != bottomLuxeTabLayout) {
                                    bottomLuxeTabLayout?.visibility = View.GONE
                                    tabDivider?.visibility = View.GONE
                                }
                                luxeTabSelectedListener.clearAllBackStack()
                                LuxeUtil.changeLuxeStatus(false)
                                StoreUtils.setStoreAsAjio()
                                LuxeUtil.setLuxe(false, true)
                                setHome(false)
                            }
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            if (!isFinishing) {
                                setupBottomTabs()
                                bottomAjioTabLayout?.let { layout ->
                                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                                        if (!isStoreSwitching) {
                                            bottomAjioTabLayout?.visibility = View.VISIBLE
                                            tabDivider?.visibility = View.VISIBLE
                                        }
                                    } else {
                                        animateFromBottom(layout)
                                    }
                                }
                                updateCartWishCount()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            //Do nothing
                        }
                    })
                    refreshNavigationView(null, null)
                }
            }
        } else {
            if (null != bottomLuxeTabLayout) {
                bottomLuxeTabLayout?.visibility = View.GONE
                tabDivider?.visibility = View.GONE
            }
            if (null != bottomAjioTabLayout && !isStoreSwitching) {
                bottomAjioTabLayout?.visibility = View.VISIBLE
                tabDivider?.visibility = View.VISIBLE
            }

            LuxeUtil.changeLuxeStatus(false)
            LuxeUtil.setLuxe(false, true)

            StoreUtils.setStoreAsAjio()
            bottomAjioTabLayout?.let {
                if (it.tabCount == 0) {
                    setupBottomTabs()
                }
            }
            updateCartWishCount()
            refreshNavigationView(null, null)
        }
        showCategoryFragment()
        IStoreType.reset()
    }

    override fun switchToFleek() {
        LuxeUtil.changeLuxeStatus(false)
        LuxeUtil.setLuxe(false, true)
        StoreUtils.setStoreAsAjiogram()
        fleekFromSwitchStore = true

        luxeTabSelectedListener.clearAllBackStack()
        ajioTabSelectedListener.clearAllBackStack()
        setHome(false)
    }

    private var luxeBarAsked = false

    override fun switchToLuxe(isAnimRequired: Boolean) {
        // Luxe's bar (asked for in onCreate only when the stored store is Luxe) once the store becomes Luxe.
        if (homeViewModel.luxeBottomNavigationData == null && !luxeBarAsked) homeViewModel.getLuxeBottomTabsData(isCmsBottomLuxeEnabled)
        luxeBarAsked = true
        if (isAnimRequired) {
            bottomAjioTabLayout?.let { ajioTabLayout ->
                if (null != bottomLuxeTabLayout) {
                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                        // No Custom Animation
                    } else {
                        if (!isStoreSwitching) {
                            bottomAjioTabLayout?.visible()
                        }
                    }

                    animateTabLayout(ajioTabLayout, object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            if (!isFinishing) {
                                switchTab(0)
                                if (null != bottomAjioTabLayout) {
                                    bottomAjioTabLayout?.visibility = View.GONE
                                    tabDivider?.visibility = View.GONE
                                }
                                ajioTabSelectedListener.clearAllBackStack()
                                StoreUtils.setStoreAsLuxe()
                                LuxeUtil.changeLuxeStatus(true)
                                LuxeUtil.setLuxe(true, true)
                                setHome(false)
                            }
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            if (!isFinishing) {
                                setupBottomTabs()
                                bottomLuxeTabLayout?.let { layout ->
                                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                                        if (!isStoreSwitching) {
                                            bottomLuxeTabLayout?.visibility = View.VISIBLE
                                            tabDivider?.visibility = View.VISIBLE
                                        }
                                    } else {
                                        animateFromBottom(layout)
                                    }
                                }
                                updateCartWishCount()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            //Do nothing
                        }
                    })
                    refreshLuxNavigationView(null)
                }
            }
        } else {
            bottomAjioTabLayout?.visibility = View.GONE
            tabDivider?.visibility = View.GONE
            if (!isStoreSwitching) {
                bottomLuxeTabLayout?.visibility = View.VISIBLE
                tabDivider?.visibility = View.VISIBLE
            }
            LuxeUtil.changeLuxeStatus(true)
            LuxeUtil.setLuxe(true, true)
            StoreUtils.setStoreAsLuxe()

            bottomLuxeTabLayout?.let {
                if (it.tabCount == 0) {
                    setupBottomTabs()
                }
            }
            updateCartWishCount()
            refreshLuxNavigationView(null)
        }
        showCategoryFragment()
        IStoreType.reset()
    }

    override fun switchToStreet(isAnimRequired: Boolean) {
        if (isAnimRequired) {
            bottomLuxeTabLayout?.let { ajioTabLayout ->
                if (null != bottomAjioTabLayout) {
                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                        // No Custom Animation
                    } else {
                        if (!isStoreSwitching) {
                            bottomLuxeTabLayout?.visible()
                        }
                    }

                    animateTabLayout(ajioTabLayout, object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            if (!isFinishing) {
                                switchTab(0)
                                if (null != bottomLuxeTabLayout) {
                                    bottomLuxeTabLayout?.visibility = View.GONE
                                    tabDivider?.visibility = View.GONE
                                }
                                luxeTabSelectedListener.clearAllBackStack()
                                LuxeUtil.changeLuxeStatus(false)
                                LuxeUtil.setLuxe(false, true)
                                StoreUtils.setStoreAsStreet()
                                setHome(false)
                            }
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            if (!isFinishing) {
                                setupBottomTabs()
                                bottomAjioTabLayout?.let { layout ->
                                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                                        if (!isStoreSwitching) {
                                            bottomAjioTabLayout?.visibility = View.VISIBLE
                                            tabDivider?.visibility = View.VISIBLE
                                        }
                                    } else {
                                        animateFromBottom(layout)
                                    }
                                }
                                updateCartWishCount()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            //Do nothing
                        }
                    })
                    refreshNavigationView(null, null)
                }
            }
        } else {
            if (null != bottomLuxeTabLayout) {
                bottomLuxeTabLayout?.visibility = View.GONE
                tabDivider?.visibility = View.GONE
            }
            if (null != bottomAjioTabLayout && !isStoreSwitching) {
                bottomAjioTabLayout?.visibility = View.VISIBLE
                tabDivider?.visibility = View.VISIBLE
            }

            LuxeUtil.changeLuxeStatus(false)
            LuxeUtil.setLuxe(false, true)

            StoreUtils.setStoreAsStreet()
            bottomAjioTabLayout?.let {
                if (it.tabCount == 0) {
                    setupBottomTabs()
                }
            }
            updateCartWishCount()
            refreshNavigationView(null, null)
        }
        showCategoryFragment()
        IStoreType.reset()
    }

    override fun switchingStoreNew(isSwitching: Boolean) {
        if (isSwitching) {
            bottomLuxeTabLayout?.visibility = View.GONE
            bottomAjioTabLayout?.visibility = View.GONE
            tabDivider?.visibility = View.GONE
            hideAllTabs()
        }
        isStoreSwitching = isSwitching
    }

    private fun refreshFragmentWithIntent(intent: Intent?) {
        val parentContainer: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (parentContainer !is ParentFragments) {
            return
        }

        val childFragment: Fragment? = parentContainer.childFragmentManager.findFragmentById(R.id.home_content)
        when (childFragment) {
            is NewMyAccountFragment -> {
                if (childFragment.isVisible) {
                    childFragment.updateProfileView(intent)
                }
            }
            is CartFragment -> {
                if (childFragment.isVisible) {
                    childFragment.cartListFragment?.loginSuccess()
                    childFragment.cartListFragment?.loadCartData(false)
                }
            }
            is AjioHomeFragment -> {
                if (childFragment.isVisible) {
                    childFragment.init()
                }
            }
        }
    }

    override fun toClosetScreen() {
        val bundle = Bundle()
        bundle.putBoolean("gotocloset", true)
        forceStart(this, bundle)
    }

    override fun toPdpFromDetail(productCode: String) {
        openProductPage(productCode, false)
    }

    fun checkFlashSale() {
        appPreferences.setPaymentProgress(false)
        if (ConfigManager.getInstance(this).configProvider.getBoolean("flash_sale_enabled")) {
            homeViewModel.mapperToFlashSale(appPreferences.getFlashTimeInfo())?.let { flashSaleInfo ->
                val currentTime = Calendar.getInstance(TimeZone.getTimeZone("IST")).timeInMillis
                if (flashSaleInfo.isSaleHappeningNow) {
                    val flashExtras = Intent(this, FSInitActivity::class.java)
                    val flashExtrasBundle = Bundle()
                    flashExtrasBundle.putParcelable("FSINITExtras", flashSaleInfo)
                    flashExtras.putExtra("FSINITExtras", flashExtrasBundle)
                    startActivity(flashExtras)
                } else {
                    val timerTime = flashSaleInfo.isInPreviewTimerRadar(
                        currentTime,
                        ConfigManager.getInstance(this).configProvider.getInt("flash_sale_navigation_timer_activation")
                    )
                    when {
                        timerTime < 0 -> {
                            //Do Nothing
                        }
                        timerTime == 0L -> {
                            val intent = Intent(this, FlashSaleBaseActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        }
                        countDownTimer == null -> {
                            var remainingTime = timerTime - Calendar.getInstance(TimeZone.getTimeZone("IST")).timeInMillis
                            // Counts down to the flash sale preview, then opens the flash sale screen
                            countDownTimer = object : CountDownTimer(remainingTime, 1000L) {
                                override fun onTick(millisUntilFinished: Long) {
                                    remainingTime = millisUntilFinished
                                }

                                override fun onFinish() {
                                    val intent = Intent(this@AjioHomeActivity, FlashSaleBaseActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                    finish()
                                }
                            }.start()
                        }
                        else -> {
                            //Do Nothing
                        }
                    }
                }
            }
        }
    }

    override fun updateCartWishCount() {
        val cartCount = appPreferences.getCartCount()
        cartCountView?.let {
            if (cartCount == 0) {
                if (ConfigManager.getInstance(AJIOApplication.context).configProvider.getBoolean("enable_highlight_empty_cart")) {
                    it.visibility = View.VISIBLE
                    it.text = cartCount.toString()
                    it.background = AppCompatResources.getDrawable(this, R.drawable.circular_default_cart_count_bg)
                } else {
                    it.visibility = View.GONE
                }
            } else {
                if (!LuxeUtil.isLuxeEnabled()) {
                    it.background = AppCompatResources.getDrawable(this, R.drawable.circulartextview_design_revamp)
                }
                it.visibility = View.VISIBLE
                if (cartCount > 9) {
                    it.text = UiUtils.fromHtml("9<sup>+</sup>")
                } else {
                    it.text = cartCount.toString()
                }
            }
        }
    }
    var pushGtmEvent: Boolean
        get() = mPushGtmEvent
        set(pushGtmEvent) {
            mPushGtmEvent = pushGtmEvent
        }
    var parentFragmentHolder: Fragment? = null

    var isShouldSetPrevious = true
    var isNeedTransition: Boolean
        get() = needTabTransition
        set(needTransition) {
            needTabTransition = needTransition
        }
    private var isTabChangePending = false
    var isFromDeepLink = false
    var isFleekFromSwitchStore = false
    var isInternalFleekDeepLink = false
    var shouldLaunchFleekHomeDirectly = false
    var isFromFloatingWidget = false
    var navBundle: Bundle? = null
    fun updateStatusBarColor(color: Int) { // Change status bar color in API 23 and onwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // Clear translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color

            // Light status bar appearance
            val decorView: View = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.apply {
                    WindowInsetsHelper.setLightStatusBars(this)
                }
            } else {
                window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    fun addParentFragment() {
        val parentFragments: ParentFragments = ParentFragments.newInstance()
        addFragment(parentFragments, AnalyticsHelper.makeTag("first_tab_tag", UiUtils.tabTagExt), true)
        parentFragmentHolder = parentFragments
    }

    fun handleDeepLinkIntent2(intent: Intent?) {
        addParentFragment()

        // handle plp links resolution
        var link = intent?.extras?.getString("BUNDLE_PLP_LINK")
        DeepLinkResolver.getInstance().setDeepLinkData(this, Uri.parse(link))
    }

    fun updateStoriesPager(storyId: String?) {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is ParentFragments) {
            val storyDetailFragment: Fragment? = fragment.childFragmentManager.findFragmentById(R.id.home_content)
            if (storyDetailFragment is StoriesDetailsFragment) {
                storyDetailFragment.updatePager(storyId)
            }
        }
    }

    fun showCancelReasonFragment(bundle: Bundle?) {
        val cartProductString = bundle?.getString("BUNDLE_CART_ORDER_STRING")
        val orderCode = bundle?.getString("order_code")
        val order = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SerializableReader.getCartOrder(it) as CartOrder?
            } else {
                it.getSerializable("cart order") as? CartOrder
            }
        }
        val mapGifts = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SerializableReader.getGiftItems(it) as HashMap<*, *>?
            } else {
                it.getSerializable("GIFTS_ITEMS_DATA") as? HashMap<*, *>
            }
        }
        val cancelReasonFragment: CancelReasonFragment = CancelReasonFragment.newInstance(cartProductString, orderCode, order, mapGifts)
        addChildFragment(parentFragmentHolder, cancelReasonFragment, true, "cancel_order_tag")
    }

    override fun addOrReplaceFragment(fragment: Fragment, isAddToBackStack: Boolean, tag: String) {
        addChildFragment(parentFragmentFromActivity, fragment, isAddToBackStack, tag)
    }

    override fun openProductPage(productCode: String?, isSearchRv: Boolean) {
        val pdpBundleData = PDPExtras.Builder()
            .productCode(productCode)
            .isSearchRv(isSearchRv)
            .build()
        val fragment: Fragment = NewProductDetailsFragment.newInstance(pdpBundleData)
        addChildFragment(parentFragmentFromActivity, fragment, true, "NewProductDetailsFragment")
    }

    fun setHomeBase(isForceHomeStop: Boolean = false) {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(
            AnalyticsHelper.makeTag(
                "first_tab_tag",
                UiUtils.tabTagExt
            )
        )
        if (fragment != null && fragment is ParentFragments) {
            val ajioHomeFragment: Fragment? = fragment.childFragmentManager.findFragmentById(R.id.home_content)
            if (ajioHomeFragment != null && ajioHomeFragment is AjioHomeFragment) {
                ajioHomeFragment.setHomebase(isForceHomeStop)
            }
        }
    }

    override fun onOfferDescriptionClick(url: String) {
        DeepLinkResolver.getInstance().setPageLink(this, url)
    }

    val parentFragmentFromActivity: Fragment?
        get() = parentFragmentHolder

    override fun getParentFragment(): Fragment? {
        return parentFragmentHolder
    }

    fun openProductPage(pdpExtras: PDPExtras) {
        val fragment: Fragment = NewProductDetailsFragment.newInstance(pdpExtras)
        addChildFragment(parentFragmentFromActivity, fragment, true, "NewProductDetailsFragment")
    }

    override fun backPressed() {
        onBackPressed()
    }

    override val storeInfoList: ArrayList<StoreInfo>? get() {
        val categoryFragment = categoryFragment
        return categoryFragment?.getStoreInfoList()
    }

    override val storeInfoHeaderTitle: String? get() {
        val categoryFragment = categoryFragment
        return categoryFragment?.getStoreInfoHeaderTitle()
    }

    override val storeInfoHeaderSubTitle: String? get() {
        val categoryFragment = categoryFragment
        return categoryFragment?.getStoreInfoHeaderSubTitle()
    }

    override fun observeSISData(): LiveData<Boolean>? {
        val categoryFragment = categoryFragment
        return categoryFragment?.observeSisData()
    }

    override fun checkForSisDisplayData() {
        val categoryFragment = categoryFragment
        categoryFragment?.checkForSisData()
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun isNewSwitchingStore(): Boolean {
        return isStoreSwitching
    }

    override fun disableAutoSignIn() {
        smartLockManager.disabelAutoSignIn()
    }

    override var isPriceDropCart: Boolean
        get() = isPriceDrop
        set(priceDrop) {
            isPriceDrop = priceDrop
        }

    override fun finishFromList() {
        onBackPressed()
    }

    override fun setPanCardData(pancard: Pancard?) {}
    override fun handleCartNavigation() {
        setSelectedTab(3)
    }

    override fun redirectCartActivity(isFromLuxe: Boolean) {
        handleCartNavigation()
    }

    // The action comes back as the login's request code, so the screen can resume it afterwards.
    override fun loginUser(action: Int) {
        startLogin("", action)
    }

    // The local video players listen for "media_stop_notification" and act on its action_type.
    private fun sendMessageToMediaPlayer(action: MediaAction) {
        val intent = Intent("media_stop_notification")
        intent.putExtra("action_type", action)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun redirectToHome() {
        ScreenOpener.launchHomeClear(this)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
    public override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override val drawerLayout: DrawerLayout? get() {
        return homeDrawerLayout
    }

    override fun getAjioTabAt(position: Int): TabLayout.Tab? {
        return getBottomAjioTabLayout()?.getTabAt(position)
    }

    override fun getLuxeTabAt(position: Int): TabLayout.Tab? {
        return getBottomLuxeTabLayout()?.getTabAt(position)
    }

    override fun getRevampTabDataAt(position: Int): CMSNavigation? {
        return if (navigationItems != null) navigationItems!![position] as CMSNavigation else null
    }

    override fun hideAppBarLayout() {
        super<Hilt_AjioHomeActivity>.hideAppBarLayout()
    }

    override fun isUserTypeApiCalled(): Boolean {
        return isCartLoading
    }

    override fun setUserTypeApiCalled(isCalled: Boolean) {
        isCartLoading = isCalled
    }

    override fun isUserTypeApiFailed(): Boolean {
        return isTabChangePending
    }

    override fun setUserTypeFailed(isFailed: Boolean) {
        isTabChangePending = isFailed
    }

    override fun getRefreshOrderList(): Boolean {
        return isLoginPending
    }

    override fun setRefreshOrderList(refreshOrderList: Boolean) {
        isLoginPending = refreshOrderList
    }

    fun getIsInterstitial(): Boolean {
        return false
    }

    fun setInterstitial(interstitial: Boolean) {}

    override fun startAjioCashLoader() {
        startLoader()
    }

    override fun hideAllTabs() {
        super<Hilt_AjioHomeActivity>.hideAllTabs()
    }

    override fun toHome() {
        forceStart(this)
    }

    override fun showNotificationMyAccountFragment(message: String?, contentDescription: String?) {
        super<Hilt_AjioHomeActivity>.showNotification(message, contentDescription)
    }

    override fun showNotificationActivityFragment(message: String?, contentDescription: String?) {
        super<Hilt_AjioHomeActivity>.showNotification(message, contentDescription)
    }

    override fun stopAjioCashLoader() {
        stopLoader()
    }

    override fun toHomeFromDetail() {
        forceStart(this)
    }

    override fun onFragmentBackPressed() {
        onBackPressed()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    fun loadHome() {
        val ajioTabLayout: TabLayout? = getBottomAjioTabLayout()
        if (ajioTabLayout != null) {
            val tab: TabLayout.Tab? = ajioTabLayout.getTabAt(0)
            tab?.select()
        }
    }

    override fun hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun showStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun openNavigationDrawer() {
        onDrawerMenuClick()
    }

    override fun hideSoftInput() {
        UiUtils.hideSoftinput(this)
    }

    override fun finishRolling() {
        popChildBackStackImmediate()
    }

    override fun popBackStackChildImmediate() {
        popChildBackStackImmediate()
    }

    override fun makeToolbarTheme(storeInfo: StoreInfo?, saveInfo: Boolean) {
        super<Hilt_AjioHomeActivity>.makeToolbarTheme(storeInfo, saveInfo)
    }

    // ---- members the screen's own code and its listeners call that were not written here

    /** The AJIO tab's icon and the cart count on the bottom bar, set once the bar is laid out. */
    var ajioTabImage: ImageView? = null
    var tabNotifCountView: TextView? = null

    /** The flash sale heart on the home bar: opens the deals while the sale is on. */
    private val flashSaleHeart: View by lazy { findViewById<View>(R.id.flash_sale_heart) }

    /** Whether the last tab change came from the user's tap (not from code). */
    var isUserTap = false

    fun setAjioImage(imageView: ImageView?) {
        ajioTabImage = imageView
    }

    fun setNotifCount(countView: TextView?) {
        tabNotifCountView = countView
    }

    /** The screen's toolbar becomes its action bar, with the drawer's toggle on it. */
    fun setActionBar() {
        ajioCustomToolbar = findViewById(R.id.toolbar)
        val toolbarView = ajioCustomToolbar ?: return
        setSupportActionBar(toolbarView)
        homeDrawerLayout?.let { drawer ->
            val toggle = ActionBarDrawerToggle(this, drawer, toolbarView, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
            drawer.addDrawerListener(toggle)
            toggle.syncState()
            drawerToggle = toggle
        }
    }

    override fun onDrawerMenuClick() {
        homeDrawerLayout?.openDrawer(GravityCompat.START)
    }

    /** The notification centre; its result comes back under request code 5. */
    fun startNotificationCenter() {
        startActivityForResult(Intent(this, NotificationCenterActivity::class.java), 5)
        try {
            ShortcutBadger.removeCount(AJIOApplication.getContext())
        } catch (e: Exception) {
            Timber.e(e)
        }
        appPreferences.setNotificationBadgeCount(0)
    }

    override fun refreshNavigationView(navigationParent: NavigationParent?, storeId: String?) {
        categoryFragment?.refreshCategories(navigationParent, storeId)
    }

    fun refreshLuxNavigationView(navigationParent: NavigationParent?) {
        categoryFragment?.refreshLuxCategories(navigationParent)
    }

    override fun setStoreInfo(storeInfo: StoreInfo?) {
        makeToolbarTheme(storeInfo, true)
    }

    override fun hideToolbar(toolbarAnimationListener: ToolbarAnimationListener?) {
        hideToolbar()
        toolbarAnimationListener?.onAnimationEnd()
    }

    override fun showToolbar(toolbarAnimationListener: ToolbarAnimationListener?) {
        showToolbar()
        toolbarAnimationListener?.onAnimationEnd()
    }

    override fun resetTitleBar() {
        resetTitlebar()
    }

    override fun showNotification(message: String?) {
        super<Hilt_AjioHomeActivity>.showNotification(message)
    }

    private fun showNotification(context: Context, message: String, duration: Int, contentDescription: String?) {
        CustomToast().showToastMessage(context, message, duration, contentDescription)
    }
}
