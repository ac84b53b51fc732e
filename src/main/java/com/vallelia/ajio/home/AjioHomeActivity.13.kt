package com.vallelia.ajio.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.Ga4Events
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.fleek.stories.screen.main.StoriesDetailsFragment
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.home.viewmodel.HomeViewModel
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.services.data.Cart.Pancard
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmOverloads
import unnamed.AnalyticsHelper
import unnamed.SerializableReader
import unnamed.WindowInsetsHelper

@AndroidEntryPoint
class AjioHomeActivity : Hilt_AjioHomeActivity(), NavigationMenuClickListener, OnFragmentInteractionListener, CouponFragmentInteractionListener, HomeNavigationListener, ActivityFragmentListener, ProductDetailListener, MyAcountFragmentsListener, AjioCashFragmentListener, SharedWithMeDetailListener, SWMLFragmentListener, ActionMode.Callback, OnNavigationClickListener, LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener, TabListener, CartClosetListener, LoginListener, HomeListener, PLPListener, PageViewOperator, IActivityHomeCheckListener {
    val homeViewModel by viewModels<HomeViewModel>()

    var currentTabForCloset: Int = 0
    var pushGtmEvent: Boolean
        get() = mPushGtmEvent
        set(pushGtmEvent) {
            mPushGtmEvent = pushGtmEvent
        }

    val ga4Events: Ga4Events

    // Observes the flash sale flag
    private val flashSaleFlagObserver: Observer<Boolean>

    lateinit var handler: Handler
    var parentFragmentHolder: Fragment? = null
    var navigationItems: List<*>? = null

    var isShouldSetPrevious = true
    var isNeedTransition: Boolean
        get() = needTabTransition
        set(needTransition) {
            needTabTransition = needTransition
        }
    private var isLoginPending = false
    private var isCartLoading = false
    private var isTabChangePending = false
    private var isStoreSwitching = false
    var isFromDeepLink = false
    var isFleekFromSwitchStore = false
    var isInternalFleekDeepLink = false
    var shouldLaunchFleekHomeDirectly = false
    var isFromFloatingWidget = false
    var navBundle: Bundle? = null
    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
     * needed for statusBarColor to take effect. Below API 23 the whole method does nothing.
     */
    fun updateStatusBarColor(color: Int) { // Change status bar color in API 23 and onwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // Clear translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color

            // Light status bar appearance
            val decorView: View = window.decorView
            // On API 23–29 this value is overwritten in the else branch below. On API 30+ it stays
            // and the insets controller is also set.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.apply {
                    WindowInsetsHelper.setLightStatusBars(this)
                }
            } else {
                // From API 26 the navigation bar is also given dark icons. On API 23–25 only the
                // status bar is.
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
        // This tag must match the one setHomeBase builds, or setHomeBase will not find the parent.
        addFragment(parentFragments, AnalyticsHelper.makeTag("first_tab_tag", UiUtils.tabTagExt), true)
        parentFragmentHolder = parentFragments
    }

    /**
     * Adds the parent container first, so parentFragmentHolder is set before the PLP link is
     * resolved.
     */
    fun handleDeepLinkIntent2(intent: Intent?) {
        addParentFragment()

        // handle plp links resolution
        var link = intent?.extras?.getString("BUNDLE_PLP_LINK")
        DeepLinkResolver.getInstance().setDeepLinkData(this, Uri.parse(link))
    }

    fun updateStoriesPager(storyId: String?) {
        // Only acts when the fragment in R.id.content is a ParentFragments whose home_content
        // child is a StoriesDetailsFragment. Otherwise it does nothing.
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
            // Below API 33 a value of another type under the key gives null. The API 33 path casts
            // with `as`, which passes null through but throws on another type.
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
        // A null bundle passes null for every argument.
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
        // Same tag as addParentFragment, so this finds nothing before the parent is added.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(
            AnalyticsHelper.makeTag(
                "first_tab_tag",
                UiUtils.tabTagExt
            )
        )
        // Does nothing unless the home tab currently shows AjioHomeFragment in home_content.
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

    /**
     * Null until addParentFragment has run. Every child-fragment add in this class goes through
     * this holder.
     */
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

    override fun getStoreInfoList(): ArrayList<StoreInfo>? {
        val categoryFragment = categoryFragment
        return categoryFragment?.storeInfoList
    }

    override fun getStoreInfoHeaderTitle(): String? {
        val categoryFragment = categoryFragment
        return categoryFragment?.storeInfoHeaderTitle
    }

    override fun getStoreInfoHeaderSubTitle(): String? {
        val categoryFragment = categoryFragment
        return categoryFragment?.storeInfoHeaderSubTitle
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

    override fun isPriceDropCart(): Boolean {
        return isPriceDrop
    }

    override fun setPriceDropCart(priceDrop: Boolean) {
        isPriceDrop = priceDrop
    }

    override fun finishFromList() {
        onBackPressed()
    }

    override fun setPanCardData(pancard: Pancard?) {}
    override fun handleCartNavigation() {
        setSelectedTab(3)
    }

    override fun redirectToHome() {
        ScreenOpener.launchHomeClear(this)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
    /**
     * Returning true tells the framework the action mode should be updated.
     */
    public override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun getDrawerLayout(): DrawerLayout? {
        return homeDrawerLayout
    }

    override fun getAjioTabAt(position: Int): TabLayout.Tab? {
        return getBottomAjioTabLayout()?.getTabAt(position)
    }

    override fun getLuxeTabAt(position: Int): TabLayout.Tab? {
        return getBottomLuxeTabLayout()?.getTabAt(position)
    }

    override fun getRevampTabDataAt(position: Int): CMSNavigation? {
        // Returns null only when navigationItems is unset. A position out of range throws, and so
        // does an element that is not a CMSNavigation.
        return if (navigationItems != null) navigationItems!![position] as CMSNavigation else null
    }

    override fun hideAppBarLayout() {
        super.hideAppBarLayout()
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
        super.hideAllTabs()
    }

    /**
     * Clears the whole task and starts a fresh home activity, so every screen above it is
     * finished.
     */
    override fun toHome() {
        forceStart(this)
    }

    override fun showNotificationMyAccountFragment(message: String?, contentDescription: String?) {
        super.showNotification(message, contentDescription)
    }

    override fun showNotificationActivityFragment(message: String?, contentDescription: String?) {
        super.showNotification(message, contentDescription)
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

    /**
     * Returning false reports that no action item click is handled here.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    fun loadHome() {
        // Does nothing if the bottom tab layout or its first tab is absent.
        val ajioTabLayout: TabLayout? = getBottomAjioTabLayout()
        if (ajioTabLayout != null) {
            val tab: TabLayout.Tab? = ajioTabLayout.getTabAt(0)
            tab?.select()
        }
    }

    override fun hideStatusBar() {
        // The mask limits the change to FLAG_FULLSCREEN, so the other window flags are kept.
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

    /**
     * Pops the child back stack immediately, not on the next frame.
     */
    override fun finishRolling() {
        popChildBackStackImmediate()
    }

    override fun popBackStackChildImmediate() {
        popChildBackStackImmediate()
    }

    override fun makeToolbarTheme(storeInfo: StoreInfo?, saveInfo: Boolean) {
        super.makeToolbarTheme(storeInfo, saveInfo)
    }

    companion object {
        /**
         * Also generates start(Context) for Java callers.
         */
        @JvmOverloads
        fun start(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, AjioHomeActivity::class.java).apply {
                // A null bundle adds no extras.
                bundle?.let { putExtras(it) }
            }
            context.startActivity(intent)
        }

        /**
         * CLEAR_TASK only works together with NEW_TASK. It finishes every activity in the task
         * before this one starts.
         */
        fun forceStart(context: Context) {
            val intent = Intent(context, AjioHomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("is_force_start", true)
            }
            context.startActivity(intent)
        }

        /**
         * Unlike the one-argument overload, this sets no task flags, so the existing back stack is
         * kept.
         */
        fun forceStart(context: Context, bundle: Bundle?) {
            val intent = Intent(context, AjioHomeActivity::class.java)
            // A null bundle is replaced by a new one. A passed bundle is changed in place and
            // still holds is_force_start afterwards.
            val extras = bundle ?: Bundle()
            extras.putBoolean("is_force_start", true)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
