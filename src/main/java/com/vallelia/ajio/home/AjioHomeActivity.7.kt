package com.vallelia.ajio.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.TabSelectedListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.config.configlisteners.DodCacheBurstConfigListener
import com.vallelia.ajio.launch.config.configlisteners.FlashSaleConfigListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.notifications.NotificationCountUpdateHandler
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.search.data.SearchConfigInitializer
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.NavigationRevampUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.customImageLib.BottomTabImageLoader
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.BackStackChangeListener
import unnamed.BottomNavObserver
import unnamed.DeeplinkBundleReader
import unnamed.FlashSaleFlagObserver
import unnamed.HomeDataObserver
import unnamed.LuxeBottomNavObserver
import unnamed.ObserverAdapter
import unnamed.PendingActionObserver
import unnamed.StreetBottomNavObserver
import unnamed.UserProfileObserver

/**
 * Home screen activity that hosts the top-level fragments and the Ajio and Luxe bottom tab bars.
 * It implements each screen's callback interface so those fragments can route navigation back
 * through it.
 */
@AndroidEntryPoint
class AjioHomeActivity : Hilt_AjioHomeActivity(),
    NavigationMenuClickListener, OnFragmentInteractionListener,
    CouponFragmentInteractionListener, HomeNavigationListener,
    ActivityFragmentListener, ProductDetailListener,
    MyAcountFragmentsListener, AjioCashFragmentListener,
    SharedWithMeDetailListener,
    SWMLFragmentListener, ActionMode.Callback, OnNavigationClickListener,
    LuxBrandFragment.OnLuxBrandClickListener,
    ToolbarListener,
    TabListener,
    CartClosetListener,
    LoginListener,
    HomeListener, PLPListener, PageViewOperator, IActivityHomeCheckListener {

    private var parentFragment: Fragment? = null
    private var loaderView: AjioLoaderView? = null
    private var containerLayout: LinearLayout? = null
    private var actionModeTitleView: TextView? = null
    private var actionMode: ActionMode? = null
    private var deeplinkExtras: Bundle? = null
    /**
     * Set in onCreate from the launch flags, so a launch from recents can be told apart from a
     * fresh one.
     */
    private var deeplinkHandled = false
    private var sharedPreferences: SharedPreferences? = null
    private var isForceStart = false
    private var countDownTimer: CountDownTimer? = null
    private val mNotificationCountUpdateHandler = NotificationCountUpdateHandler()
    private val pendingActionLiveData = MutableLiveData<Any?>()
    private val ajioTabSelectedListener = TabSelectedListener(this)
    private val luxeTabSelectedListener = TabSelectedListener(this)
    /**
     * The defaults of true on these three flags only last until onCreate reads them from the CMS
     * config.
     */
    private var ajioUseNavigationItems = true
    private var isCmsBottomLuxeEnabled = true
    /**
     * Holds the CMS bottom-enabled flag for the street store, which is passed to
     * getStreetBottomTabsData.
     */
    private var isBackPressEnabled = true
    private val backStackChangedListener = BackStackChangeListener(this)
    private val loginNotifier = LoginNotifier(this)
    private val invalidRefreshTokenNotifier =
        InvalidRefreshTokenNotifier(this)

    // Create a Flash Sale Flag Observer to observe change in flag value
    private val flashSaleFlagObserver =
        FlashSaleFlagObserver(this)
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This state lives outside the activity, so it is cleared on every creation and set again
        // below only when the intent carries deeplinkData.
        NavigationRevampUtils.setInterstitialShown(false)
        setContentView(R.layout.home_revamp_layout)
        PerformanceTrace.stopAppLaunchHomeTrace()
        mNotificationCountUpdateHandler.notificationLiveData.observe(
            this,
            ObserverAdapter(18, HomeDataObserver(this, 2))
        )
        homeViewModel.bottomNavigationObservable.observe(
            this,
            ObserverAdapter(18, BottomNavObserver(this))
        )

        // Setting luxe bottom tabs data
        homeViewModel.luxeBottomNavigationObservable.observe(
            this,
            ObserverAdapter(18, LuxeBottomNavObserver(this))
        )

        homeViewModel.streetBottomNavigationObservable.observe(
            this,
            ObserverAdapter(18, StreetBottomNavObserver(this))
        )
        homeViewModel.userProfileObservable.observe(
            this,
            ObserverAdapter(18, UserProfileObserver(this))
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
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            invalidRefreshTokenNotifier,
            IntentFilter("invalid_refresh_token")
        )
        val intent = intent
        // A task relaunched from recents gets its original intent back, extras included. This flag
        // marks that case.
        deeplinkHandled = intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        if (intent?.extras != null) {
            deeplinkExtras = intent.extras
        }
        if (deeplinkExtras != null && deeplinkExtras!!.containsKey("deeplinkData")) {
            NavigationRevampUtils.setInterstitialShown(true)
        }
        val bundle = intent?.extras
        // This local shadows the field. The field is only written when the key is present, so an
        // absent key leaves it false.
        val isForceStart =
            intent != null && bundle != null && bundle.containsKey("is_force_start")
        if (isForceStart) {
            this.isForceStart = (if (intent != null && intent.extras != null) intent.getBooleanExtra(
                "is_force_start",
                false
            ) else false)!!
        }
        CMSConfigInitializer.initFromConfig(application)

        SearchConfigInitializer.initFromConfig(application)
        homeDrawerLayout = findViewById(R.id.drawer_layout)
        // The category drawer fragment is only set up when Fleek is off. Otherwise
        // categoryContainer is never assigned here.
        if (!StoreUtils.isFleekEnabled()) {
            categoryContainer = findViewById(R.id.nav_frg_container)
            showCategoryFragment()
        }
        containerLayout = findViewById(R.id.separator_line_container)
        setActionBar()

        ajioUseNavigationItems = CMSConfigInitializer.getCMSBottomEnabled()
        isCmsBottomLuxeEnabled = CMSConfigInitializer.getCMSBottomLuxeEnabled()
        isBackPressEnabled = CMSConfigInitializer.getCMSBottomEnabledForStreet()
        val ajioBottomTabLayout: TabLayout = findViewById(R.id.tabs)
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            // Under the new navigation master flag, selected tabs show no underline drawable.
            ajioBottomTabLayout.selectedTabIndicator = null
            ajioBottomTabLayout.setSelectedTabIndicatorColor(R.color.white)
        }
        setBottomAjioTabLayout(ajioBottomTabLayout)
        val luxeBottomTabLayout: TabLayout = findViewById(R.id.luxeBottomTab)
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            luxeBottomTabLayout.selectedTabIndicator = null
            luxeBottomTabLayout.setSelectedTabIndicatorColor(R.color.white)
        }
        setBottomLuxeTabLayout(luxeBottomTabLayout)
        tabDivider = findViewById(R.id.tab_divider)
        // Store type decides which bottom tab data is fetched. The result arrives through the
        // matching observer registered above: Luxe, Street, or the default Ajio one.
        if (StoreUtils.getStoreType() == StoreType.STORE_LUXE.storeId) {
            homeViewModel.getLuxeBottomTabsData(isCmsBottomLuxeEnabled)
        } else if (StoreUtils.getStoreType() == StoreType.STORE_STREET.storeId) {
            homeViewModel.getStreetBottomTabsData(isBackPressEnabled)
        } else {
            homeViewModel.getBottomTabsData(ajioUseNavigationItems)
        }
        setAjioImage(findViewById(R.id.icon_ajio_tab))
        setNotifCount(findViewById(R.id.count_cart_tab))
        loaderView = findViewById(R.id.ajio_loader_view)

        if (intent.hasExtra("OPTYPE")) {
            // 35 opens the order detail flow, 664 the product detail page
            when (intent.getIntExtra("OPTYPE", 0)) {
                35 -> if (UiUtils.getNewOrderDetailConfig()) {
                    // A missing extras bundle returns from onCreate itself, so none of the setup
                    // below runs in that case.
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
                        // The order number is taken from the same product_code value.
                        orderNo = productCode
                    }
                    // Defaults to an empty string when the key is absent.
                    var exchangeId: String? = ""
                    if (extras.containsKey("exchange_id")) {
                        exchangeId = extras.getString("exchange_id")
                    }
                    fromExchangeConfirmation = if (extras.containsKey("is_from_customer_care_page")) {
                        extras.getBoolean("is_from_customer_care_page")
                    } else {
                        false
                    }
                    // No entry number is ever passed from this path.
                    val entryNumber: String? = null
                    // A null or empty item code or product code falls back to the order list.
                    // ORDER_NO may then be null.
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
                        // Skips adding the fragment while the activity is finishing, so no
                        // transaction is committed on a closing activity.
                        if (!this.isFinishing) {
                            addChildFragment(parentFragment, fragment, true, "OrderSummaryFragment")
                        }
                    }
                } else {
                    addParentFragment()
                    val extras = intent.extras ?: return
                    val detailFragment = OrderListItemDetailFragment.newInstance(
                        extras.getString("product_code"), false, false, false
                    )
                    addChildFragment(parentFragment, detailFragment, true, "OrderListItemDetailFragment")
                }

                664 -> {
                    val extras = intent.extras ?: return
                    val productCode = extras.getString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY)
                    // Without a product code nothing is opened, and setHome is not called on this
                    // path.
                    if (productCode != null) {
                        addProductDetailsFragment(PDPExtras.Builder().productCode(productCode).build())
                    }
                }
            }
        } else if (intent.hasExtra("plp-coupon-bonanza")) {
            handleDeepLinkIntent2(intent)
        } else if (intent.hasExtra("/fleek")) {
            var fleek: String? = null
            if (intent.hasExtra("fleek-url")) {
                val extras = intent.extras
                if (extras != null) {
                    fleek = extras.getString("fleek-url")
                }
            }
            if (fleek != null) {
                addParentFragment()
                // This exact path opens search with an empty query. Any other value is resolved as
                // a page link.
                if (fleek == "/fleek-search") {
                    openSearchScreen("", "")
                } else {
                    DeepLinkResolver.getInstance().setPageLink(this, fleek, false, null, false)
                }
            }
        } else if (intent.hasExtra("ORDER_DETAILS_TO_CANCEL")) {
            addParentFragment()
            showCancelReasonFragment(intent.extras)
        } else {
            var invokeExtras = false
            if (deeplinkExtras != null && deeplinkExtras!!.containsKey("deeplinkData")) {
                var extraParcelable: Parcelable? = null
                // From Android 13 the data is read through the typed reader. Below that, the
                // untyped getParcelable result only counts if it is an Intent.
                extraParcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    DeeplinkBundleReader.getDeeplinkData(deeplinkExtras!!) as Parcelable?
                } else {
                    deeplinkExtras!!.getParcelable<Parcelable>("deeplinkData") as? Intent
                }
                // Home only receives the deeplink extras when a parcelable was actually found.
                invokeExtras = extraParcelable != null
            }
            setHome(true, invokeExtras)
            AnalyticsManager.getInstance().ct.pushCategorySelectionData()
        }
        // When the user is not online, stored credentials are retrieved instead. When the user is
        // online but the stored user params fail the check, the profile is fetched in the
        // background.
        if (!homeViewModel.isUserOnline) {
            smartLockManager.retreiveUser()
        } else if (!UserInformation.getInstance(application!!).checkUserParams()) {
            homeViewModel.getUserProfileBackground(
            )
        }
        if (UrlHelper.ISPREVIEW) {
            HomeCMSUtil.populateCMSPreviewInfo()
        }
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = AJIOApplication.getContext().getSharedPreferences("PREFERENCE_NAME", 0)
        supportFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        pendingActionLiveData.observe(
            this,
            ObserverAdapter(18, PendingActionObserver(this))
        )
        homeViewModel.sendClevertapEvent()

        // Give each process its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // setDataDirectorySuffix throws IllegalStateException once a WebView has been
            // initialized in this process. That case is swallowed, and the default data directory
            // stays in use.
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
     * The view is inflated with a null root because it has no parent until it is set as the action
     * mode's custom view.
     */
    @SuppressLint("InflateParams")
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_context_title, null)
        // This cast requires the root of layout_context_title to be a TextView.
        actionModeTitleView = view as TextView
        mode.customView = actionModeTitleView
        actionMode = mode
        // Returning true lets the action mode start. The mode is kept so its title view can be
        // updated later.
        return true
    }

    /**
     * Undoes the registrations made in onCreate and stops timers, handler callbacks and tab image
     * loading.
     */
    public override fun onDestroy() {
        super.onDestroy()
        saveNavigationRevampFlag()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        DodCacheBurstConfigListener.cancelTimer()
        handler!!.removeCallbacksAndMessages(null)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Nulling the field afterwards keeps a later destroy from unregistering it
        // twice.
        if (FlashSaleConfigListener.fsReceiver != null) {
            AJIOApplication.getContext().unregisterReceiver(FlashSaleConfigListener.fsReceiver)
            FlashSaleConfigListener.fsReceiver = null
        }
        DynamicFeatureHandler.getInstance(AJIOApplication.getContext()).destroyHandler()
        // Unregister login receivers
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(loginNotifier)
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(invalidRefreshTokenNotifier)
        // Both tab bars remove their selected-tab listeners here.
        if (bottomAjioTabLayout != null) {
            bottomAjioTabLayout?.removeOnTabSelectedListener(ajioTabSelectedListener)
        }
        if (bottomLuxeTabLayout != null) {
            bottomLuxeTabLayout!!.removeOnTabSelectedListener(luxeTabSelectedListener)
        }
        BottomTabImageLoader.disposeCompositeDisposable()
    }

    /**
     * Ending the contextual mode also clears the shared-with-me selection.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        stopSharedWithMeSelection()
    }

    override fun onDownloadConfirmation(
        splitInstallManager: SplitInstallManager?,
        splitInstallSessionState: SplitInstallSessionState?
    ) {
        // The confirmation dialog needs both the manager and the session state. If either is null,
        // nothing happens.
        if (splitInstallManager != null && splitInstallSessionState != null) {
            try {
                // The result of the dialog comes back to this activity under request code 37.
                splitInstallManager.startConfirmationDialogForResult(
                    splitInstallSessionState,
                    this,
                    37
                )
            } catch (e: Exception) {
                // A failure to launch the dialog is only logged. It is not retried here.
                Timber.e(e)
            }
        }
    }
}
