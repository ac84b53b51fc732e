package com.vallelia.ajio.home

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
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmField

@AndroidEntryPoint
class AjioHomeActivity : BaseActivity(), NavigationMenuClickListener, OnFragmentInteractionListener,
    CouponFragmentInteractionListener,HomeNavigationListener,
    ActivityFragmentListener, ProductDetailListener, MyAcountFragmentsListener,
    AjioCashFragmentListener, SharedWithMeDetailListener, SWMLFragmentListener,
    ActionMode.Callback, OnNavigationClickListener, LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener,
    TabListener,
    CartClosetListener,
    LoginListener,
    HomeListener,
    PLPListener,
    PageViewOperator,
    IActivityHomeCheckListener {

    private val fragmentNavManager = HomeFragmentNavManager(this)

    private val notificationCountUpdateHandler = NotificationCountUpdateHandler()

    private val pendingActionLiveData = MutableLiveData<Any>()

    var parentFragment: Fragment? = null

    private val homeAppIndexing by lazy { HomeAppIndexing(this) }

    /**
     * Created on first access and scoped to this activity.
     */
    private val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * Separate instances are used, so the ajio and luxe tab bars do not share listener state.
     */
    val ajioTabSelectedListener = TabSelectedListener(this)
    val luxeTabSelectedListener = TabSelectedListener(this)
    private var loaderView: AjioLoaderView? = null
    private lateinit var containerLayout: LinearLayout
    private var actionModeTitleView: TextView? = null
    private var cartCountView: TextView? = null
    var actionMode: ActionMode? = null
    private var currentTabForCloset = 0
    var isBottomTabVisible: Boolean = true
    /**
     * Exposed as a plain field to Java callers. It starts at -1 until an index is assigned.
     */
    @JvmField
    var bottomTabDeepLinkIndex: Int = -1
    var ajioUseNavigationItems: Boolean = true
    var isCmsBottomLuxeEnabled: Boolean = true

    var navigationItems: List<Any>? = null

    private var isBackPressEnabled: Boolean = true

    var isLoginPending: Boolean = false
    var isCartLoading: Boolean = false

    var deeplinkExtras: Bundle? = null

    private var deeplinkHandled = false

    private var myAccountBundle: Bundle? = null

    private var pendingExtras: Bundle? = null

    private var isNotificationHandled = false

    private var sharedPreferences: SharedPreferences? = null

    private var isTabSetupDone = false
    private var isCartCountUpdated = false
    private var isInAppUpdateChecked = false
    private var isLuxeSwitched = false
    private var isHomeLoaded = false
    private var isBottomNavAnimated = false

    private var countDownTimer: CountDownTimer? = null

    /**
     * Opens the login screen first, then deletes the stored user information and clears the cart
     * session, so the cart badges read zero afterwards.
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
     * Resets both the stored count and the amount to zero and clears the session data before
     * refreshing the badges, so updateCartWishCount reads the cleared values.
     */
    private fun clearCartSession() {
        appPreferences.setCartCount(0)
        appPreferences.setCartAmount(0f)
        CartSessionData.clearData()
        updateCartWishCount()
    }

    /**
     * The cart and user data are cleared before the home screen is relaunched, so the new screen
     * never shows stale cart counts from the expired session.
     */
    private val invalidRefreshTokenNotifier = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clearCartSession()
            homeViewModel.deleteUserInformation()
            UiUtils.showToastMessage(UiUtils.getString(R.string.your_session_expired), Toast.LENGTH_LONG)
            ScreenOpener.launchHomeClear(this@AjioHomeActivity)
        }
    }

    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * Both values are read once when the activity is constructed, so they hold the previous screen
     * as it was at creation time, not at later events.
     */
    private val analyticsPageName: String? = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreen
    private val analyticsPageType: String? = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreenType

    /**
     * Every back stack change refreshes the cart and wishlist counts.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        updateCartWishCount()
    }

    val ga4Events = Ga4Events

    /**
     * The observed value must not be null, because flag!! throws on a null emission. True only
     * attaches the click handler and leaves visibility as it is; false hides the heart.
     */
    val flashSaleFlagObserver = Observer { flag: Boolean? ->
        if (flag!!) {
            flashSaleHeart.setOnClickListener { v: View? ->
                ScreenOpener.openDeals(
                    this@AjioHomeActivity,
                    Constants.FLASH_SALE_TAPPED
                )
                customEvents.trackCustomTapFlashSaleOnHomeScreenNavBar()
            }
        } else {
            flashSaleHeart.visibility = View.GONE
        }
    }

    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns early while finishing, so no animation is loaded for a closing activity. New
     * navigation uses a fade; otherwise the slide_in_top animation is used.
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
     * Only the first matching flag is acted on, in this order: wallet, closet, referral, then
     * Google Play. Null extras do nothing, and missing referral amounts default to 0f.
     */
    private fun checkExtraBundles() {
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
     * Nothing happens when parentFragment is null or the current content fragment does not
     * implement InAppUpdateListener.
     */
    private fun updateCurrentFragment(status: Int) {
        val fragment = parentFragment?.childFragmentManager?.findFragmentById(R.id.home_content)
        if (fragment is InAppUpdateListener) {
            fragment.onUpdateStatusChanges(status)
        }
    }

    /**
     * Writes the flag on every call so the stored preference always mirrors the current config,
     * whether true or false.
     */
    private fun updateNavigationRevampFlag() {
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(true)
        } else {
            AppPreferences(AJIOApplication.getContext()).setNavigationRevampMasterFlag(false)
        }
    }

    /**
     * This is a substring match, so the prefix may appear anywhere in the string.
     */
    private fun isAndroidResourceUri(uri: String): Boolean {
        return uri.contains("android.resource://")
    }

    /**
     * Credentials are saved only when both are non-empty. A null intent yields nulls and skips
     * saving. The cart is refreshed only for an online user.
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
     * The home base is reset only when the nested back stack holds exactly one entry. Tab cache
     * clearing happens only under new navigation, and only when the first tab holds an
     * AjioHomeFragment in home_content.
     */
    private fun clearHomeTabCache() {
        if (nestedBackStackCount == 1) {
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
     * Tags are compared case-insensitively, including the current tab tag suffix. "first" through
     * "fifth" map to positions 0 to 4. A null or unknown tag selects nothing.
     */
    private fun selectTabByTag(tag: String?) {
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
     * No fragment is installed while Fleek is enabled. The CMS fragment is used when the sidebar
     * flag for the current mode, luxe or non-luxe, is on. commitAllowingStateLoss lets this run
     * after state is saved, at the risk of the change being lost on restore.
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
        const val IS_FORCE_START = "is_force_start"
    }
}
