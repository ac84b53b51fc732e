package com.vallelia.ajio.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks
import com.vallelia.ajio.services.data.Cart.Pancard
import com.vallelia.ajio.services.data.sis.StoreInfo

/**
 * The base of the app's screens that host fragments under a toolbar and a bottom tab bar: it adds
 * fragments to the content area (or into a parent fragment), shows and hides the toolbar and
 * tabs, and keeps the toolbar's title for the fragment on top.
 *
 * In Kotlin so that toolbar and cartFragmentCallBack are properties: the home screen implements
 * them for Kotlin listener interfaces too, and a Kotlin property cannot override a Java getter.
 */
abstract class BaseActivity : Hilt_BaseActivity(), DynamicFeatureCallbacks {

    /** Interface for cart button click */
    interface CartFragmentCallBack {
        fun onButtonClick(whichtab: Int)

        /** The PAN details the cart asks for, handed over before the PAN step (5) is opened. */
        fun setPanCardData(pancard: Pancard?)
    }

    /** What a login prompt was opened for. */
    enum class REQUESTTYPE {
        CART_REQUEST, CLOSET_REQUEST, OTHERS
    }

    open var toolbar: AjioCustomToolbar? = null
    @JvmField protected var toolbarLayout: View? = null
    @JvmField protected var tabLayout: TabLayout? = null
    @JvmField protected var fragmentContainer: Int = R.id.content
    @JvmField protected var isToolbarAnimationRunning: Boolean = false
    @JvmField protected var isDeepLink: Boolean = false
    /** Cleared when a deep link opens a page, so that page sends no extra GTM event of its own. */
    @JvmField var mPushGtmEvent: Boolean = false
    open var cartFragmentCallBack: CartFragmentCallBack? = null
    /** The capsule (or new-in) page last opened from the menu or a link, and whether one of those opened it. */
    @JvmField var currentCapsuleId: String? = null
    @JvmField var isFromMenu: Boolean = false

    open fun getTabLayout(): TabLayout? = tabLayout

    open fun isToolbarAnimationRunning(): Boolean = isToolbarAnimationRunning

    open fun showToolbar() {
        toolbar?.visibility = View.VISIBLE
    }

    open fun hideToolbar() {
        toolbar?.visibility = View.GONE
    }

    /** Shows the whole toolbar area (toolbar and what sits with it). */
    open fun showToolbarlayout() {
        toolbarLayout?.visibility = View.VISIBLE
        showToolbar()
    }

    /** Hides the whole toolbar area (toolbar and what sits with it). */
    open fun hideToolbarLayout() {
        toolbarLayout?.visibility = View.GONE
        hideToolbar()
    }

    /** Shows the message; [contentDescription], when given, is what accessibility services announce. */
    open fun showNotification(message: String?, contentDescription: String?) {
        showNotification(message)
        if (!TextUtils.isEmpty(contentDescription) && !isFinishing) {
            window.decorView.announceForAccessibility(contentDescription)
        }
    }

    open fun showTabLayout() {
        showTabLayout(true)
    }

    open fun showTabLayout(show: Boolean) {
        tabLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun hideTabLayout() {
        showTabLayout(false)
    }

    open fun setSelectedTab(position: Int) {
        tabLayout?.getTabAt(position)?.select()
    }

    /**
     * Selects the tab; clearTabStack asks to drop the screens stacked in that tab, which only a
     * screen that keeps a stack per tab (the home screen) has.
     */
    open fun setSelectedTab(position: Int, clearTabStack: Boolean) {
        setSelectedTab(position)
    }

    /** Puts the back (or other) icon on the toolbar with [title]. */
    open fun showUpButton(showCustomNav: Boolean, navigationState: Int, iconId: Int, title: String?) {
        val toolbar = toolbar ?: return
        if (showCustomNav) {
            toolbar.setNavigationIcon(iconId)
        } else {
            toolbar.navigationIcon = null
        }
        toolbar.title = title
    }

    open fun resetTitlebar() {
        val toolbar = toolbar ?: return
        toolbar.title = null
        toolbar.subtitle = null
    }

    open fun setPLPItemName(name: String?) {
        setPLPItemName(name, null)
    }

    open fun setPLPItemName(name: String?, result: String?) {
        val toolbar = toolbar ?: return
        toolbar.title = name
        toolbar.subtitle = if (TextUtils.isEmpty(result)) null else result
    }

    /** The toolbar of a store (shop-in-shop) page: its title and subtitle. */
    open fun setSISToolbar(logoUrl: String?, title: String?, subTitle: String?) {
        setPLPItemName(title, subTitle)
    }

    /** Titles the toolbar after the fragment now on top. */
    open fun setToolbarState(targetFragment: Fragment?) {
        val toolbar = toolbar ?: return
        if (targetFragment == null) return
        toolbar.title = targetFragment.arguments?.getString("TITLE")
    }

    /** Updates the cart and wishlist counts on the toolbar; the home screen shows them. */
    open fun updateCartWishCount() {
    }

    /** Hands data from a category list to the screen; screens that show categories take it. */
    open fun sendData(data: Any?) {
    }

    /** Opens a product's page; the home screen hosts the product page. */
    open fun openProductPage(prodCode: String?) {
    }

    open fun isDeepLink(): Boolean = isDeepLink

    open fun setDeepLink(deepLink: Boolean) {
        isDeepLink = deepLink
    }

    open fun hideSoftinput() {
        val view = currentFocus ?: window.decorView
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the fragment at once: the screens look it up by its tag right after (home's setHome). */
    open fun addFragment(fragment: Fragment?, fragmentTag: String?, isAddToBackStack: Boolean) {
        addFragment(fragment, fragmentTag, isAddToBackStack, true)
    }

    open fun addFragment(fragment: Fragment?, fragmentTag: String?, isAddToBackStack: Boolean, commitImmediately: Boolean) {
        if (fragment == null) {
            throw RuntimeException("Fragment is null")
        }
        val fm = supportFragmentManager
        if (findViewById<View>(fragmentContainer) == null || fm.isStateSaved) return
        val transaction = fm.beginTransaction()
        transaction.replace(fragmentContainer, fragment, fragmentTag)
        if (isAddToBackStack) {
            transaction.addToBackStack(fragmentTag)
        }
        if (commitImmediately) {
            transaction.commit()
            fm.executePendingTransactions()
        } else {
            transaction.commit()
        }
    }

    /**
     * Puts [childFragment] inside [parentFragement] (the home tab's container), first bringing the
     * parent to the content area when it is not there.
     */
    open fun addChildFragment(parentFragement: Fragment?, childFragment: Fragment?, isAddToBackStack: Boolean, fragmentTag: String?) {
        if (parentFragement == null || childFragment == null) return
        if (!parentFragement.isAdded) {
            addFragment(parentFragement, "home_tag", true, true)
        }
        val root = parentFragement.view
        if (root == null || root.id == View.NO_ID || isDestroyed) return
        val transaction = parentFragement.childFragmentManager.beginTransaction()
        transaction.replace(root.id, childFragment, fragmentTag)
        if (isAddToBackStack) {
            transaction.addToBackStack(fragmentTag)
        }
        transaction.commit()
    }

    /** The fragment on top of the content area, or null. */
    open fun getCurrentFragment(): Fragment? {
        val fm = supportFragmentManager
        return fm.findFragmentById(fragmentContainer) ?: fm.fragments.lastOrNull()
    }

    /** The feature loader's progress is the screen's progress dialog (BaseSplitActivity). */
    override fun initProgress() = super<Hilt_BaseActivity>.initProgress()

    override fun showProgress(message: String?) = super<Hilt_BaseActivity>.showProgress(message)

    override fun dismissProgress() = super<Hilt_BaseActivity>.dismissProgress()

    /**
     * Opens a feature module's screen once the module is installed (DynamicFeatureCallbacks hosts
     * call this after their own handling): customer care here; other modules are opened by the
     * screens that host them.
     */
    override fun launchFeature(moduleName: String, bundle: Bundle?) {
        if (moduleName.equals(getString(R.string.feature_customercare), ignoreCase = true)) {
            openCustomerCare(bundle)
        }
    }

    /** Opens the My Rewards page; the home screen, which hosts it, overrides this. */
    open fun gotoMyRewards(myRewardsUrl: String?, requestCode: Int) {
    }

    /** Loads the user's profile for a deep link's page; the home screen overrides this. */
    open fun getUserProfileData(pageType: String?, urlLink: String?) {
    }

    /** Opens My Account at a deep link's page; the home screen overrides this. */
    open fun goToMyAccountPage(orderNo: String?, deepLinkId: Int, returnId: String?) {
    }

    /** Rebuilds the cart tab's stack from a result; the home screen overrides this. */
    open fun handleCartStack(data: Intent?) {
    }

    /** Closes a dialog shown over a tab when back is pressed; the home screen overrides this. */
    open fun dismissDialogBackPressed() {
    }

    /** The toolbar's menu icon: opens the navigation drawer when the screen has one. */
    open fun onDrawerMenuClick() {
        findViewById<DrawerLayout>(R.id.drawer_layout)?.openDrawer(GravityCompat.START)
    }

    /** Hands an activity result on to the fragment on top of the content area. */
    open fun fragmentOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    /** Hides the app bar: the whole toolbar area. */
    open fun hideAppBarLayout() {
        hideToolbarLayout()
    }

    /** Hides the bottom tabs. */
    open fun hideAllTabs() {
        hideTabLayout()
    }

    /**
     * Tints the toolbar's icons in the store's header icon colour, when the store gives a valid
     * one; saveInfo is for screens that keep the store for the ones opened after them.
     */
    open fun makeToolbarTheme(storeInfo: StoreInfo?, saveInfo: Boolean) {
        val toolbar = toolbar ?: return
        val headerIconColor = storeInfo?.headerIconColor
        if (TextUtils.isEmpty(headerIconColor)) return
        try {
            val color = Color.parseColor(headerIconColor)
            toolbar.navigationIcon?.setTint(color)
            toolbar.overflowIcon?.setTint(color)
        } catch (e: IllegalArgumentException) {
            // not a colour: the toolbar keeps its theme
        }
    }

    /**
     * Asks the user to confirm a large feature-module download; screens that host feature modules
     * (the home screen) override this.
     */
    override fun onDownloadConfirmation(splitInstallManager: SplitInstallManager?, splitInstallSessionState: SplitInstallSessionState?) {
    }
}
