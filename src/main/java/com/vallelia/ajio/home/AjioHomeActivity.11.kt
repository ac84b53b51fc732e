package com.vallelia.ajio.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ActionMode
import android.view.View
import androidx.fragment.app.Fragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.fleek.utils.IStoreType
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.fragment.StoreCoachMarkFragment
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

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
@Suppress("TooManyFunctions")
@AndroidEntryPoint
class AjioHomeActivity : AjioBaseActivity(), NavigationMenuClickListener, OnFragmentInteractionListener,
    CouponFragmentInteractionListener, HomeNavigationListener, ActivityFragmentListener, ProductDetailListener,
    MyAcountFragmentsListener, AjioCashFragmentListener, SharedWithMeDetailListener, SWMLFragmentListener,
    ActionMode.Callback, OnNavigationClickListener, LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener,
    TabListener, CartClosetListener, LoginListener, HomeListener, PLPListener, PageViewOperator,
    IActivityHomeCheckListener {


    private var loaderView: AjioLoaderView? = null
    var deeplinkExtras: Bundle? = null
    private var actionMode: ActionMode? = null
    private var deeplinkHandled = false
    private var fromDeepLink: Boolean = false

    private var parentFragment: Fragment? = null

    private var navigationItems: List<CMSNavigation>? = null


    /**
     * Builds the first tab's home screen. With setPref it first resets the stored core category to
     * the unisex home page from remote config, falling back to "/shop/ajio" when that value is
     * empty. With isFromFleekDeepLink, the Fleek branch opens the link carried in deeplinkExtras
     * instead of the default feed.
     */
    fun setHome(setPref: Boolean, isFromFleekDeepLink: Boolean) {

        if (setPref) {
            val unisexHomePageId = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
                .getString("unisex_home_page_id")
            val coreCategoryId = if (TextUtils.isEmpty(unisexHomePageId)) "/shop/ajio" else unisexHomePageId
            appPreferences.setCoreCategoryName("core")
            appPreferences.setCoreCategoryId(coreCategoryId)
            appPreferences.setCoreCategoryScreenType("HOME")
        }
        val bundle = Bundle()
        // The arguments are read back from preferences, so they hold either the values just
        // written or whatever was stored earlier.
        bundle.putString("CORE_CATEGORY_ID", appPreferences.getCoreCategoryId())
        bundle.putString(
            "CORE_CATEGORY_NAME",
            appPreferences.getCoreCategoryName()
        )
        addParentFragment()
        val coreCategoryScreenType = appPreferences.getCoreCategoryScreenType()
        fromDeepLink = isFromFleekDeepLink
        // A null result means the first tab's parent fragment is not in the fragment manager yet.
        val fragment = supportFragmentManager.findFragmentByTag(
            "first_tab_tag" + UiUtils.getTabTagExt()
        )
        if (fragment == null) {
            addParentFragment()
        }

        bundle.putBoolean("isStartOfApp", true)

        // The Fleek check comes before the screen-type checks, so when both flags are on the
        // stored screen type is ignored and the page is opened through DeepLinkResolver.
        if (ConfigUtils.isFleekMasterFlagEnabled() && IStoreType.isFleekEnabled()) {
            var testUrl: String? = "feed.store.example"
            if (isFromFleekDeepLink) {
                if (deeplinkExtras != null && (deeplinkExtras as Bundle).containsKey("deeplinkData")) {
                    // From API 33 (TIRAMISU) the typed getParcelable overload is used; older
                    // releases use the untyped call and a safe cast.
                    val deeplinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        deeplinkExtras?.getParcelable("deeplinkData", Intent::class.java)
                    } else {
                        deeplinkExtras?.getParcelable<Parcelable>("deeplinkData") as? Intent
                    }

                    // An Intent without a data URI keeps the default feed URL.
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
                    // The deep link is moved into the fragment arguments and removed from
                    // deeplinkExtras, so a later setHome call does not deliver it a second time.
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
            // A store landing page needs a category id; when none is stored, no child fragment is
            // added.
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

    /**
     * Only has an effect when the first tab is a ParentFragments whose home_content child is an
     * AjioHomeFragment.
     */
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
        // A null list makes this a no-op, but a position outside the list throws.
        val cmsNavigation = navigationItems?.get(position)
        cmsNavigation?.displayedUrl = displayUrl
    }

    /**
     * Maps post 1 to 4 onto the URL of a bottom tab. When the current bottom navigation has a
     * child with that URL, its tab is selected. Otherwise the URL is opened as a page link. post 0
     * always selects tab 0. Example: with children [home, newin, wishlist, cart], post 3 ("/cart")
     * gives pos 3; if tab 3 is already selected, positionCheck turns the result false and "/cart"
     * is opened through DeepLinkResolver instead.
     */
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
            // Luxe has its own navigation tree, so positions are counted in the tree that matches
            // the current mode.
            val navigationData = if (LuxeUtil.isLuxeEnabled()) homeViewModel.luxeBottomNavigationData
            else homeViewModel.bottomNavigationData

            result = findNavigationMenuChild(navigationData, possibleTabs, post)
            pos = findPos(navigationData, result, possibleTabs, post)
        }
        result = positionCheck(pos, result)
        if (!result) {
            DeepLinkResolver.getInstance().setPageLink(this@AjioHomeActivity, possibleTabs[post], false)
        } else {
            val tabLayout = tabLayout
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
            // The non-null assertion holds because result is true only when
            // findNavigationMenuChild found children on this same object.
            for (navigationMenu in navigationData!!.navigationNode.children) {
                if (navigationMenu.nodeurlLink.equals(possibleTabs[value], ignoreCase = true)) {
                    break
                }
                pos++
            }
        }
        return pos
    }

    /**
     * Returns false when pos is non-zero and already the selected tab, which sends the caller to
     * the page-link route. Position 0 is never rerouted.
     */
    private fun positionCheck(pos: Int, result: Boolean): Boolean {
        var result1 = result
        if (pos != 0 && tabLayout != null && tabLayout!!.selectedTabPosition == pos) {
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
        // Priority is Luxe, then Street, then AJIO; a store is skipped when its navigation data is
        // null, and if none has data the tabs are left as they are.
        if (LuxeUtil.isLuxeEnabled() && homeViewModel.luxeBottomNavigationData != null) {
            setupBottomNavigation(
                data = homeViewModel.luxeBottomNavigationData,
                storeId = StoreType.STORE_LUXE.storeId
            )
        } else if (StoreUtils.isStreetEnabled() && homeViewModel.streetBottomNavigationData != null) {
            setupBottomNavigation(
                data = homeViewModel.streetBottomNavigationData,
                storeId = StoreType.STORE_STREET.storeId
            )
        } else if (StoreUtils.isAjioEnabled() && homeViewModel.bottomNavigationData != null) {
            setupBottomNavigation(
                data = homeViewModel.bottomNavigationData,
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
        // Exactly one of the two bottom tab layouts is shown, picked by the current store type.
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
        super.showNotification(message, null)
    }

    override fun showLoginDialog(source: String, requestCode: Int) {
        if (!isFinishing) {
            ScreenOpener.launchLoginActivity(this, source, requestCode)
        }
    }

    override fun showNotification(msgToShow: String, isError: Boolean) {
        if (isError) {
            // The second argument is the accessibility text, formatted as an error or alert
            // message around msgToShow.
            super.showNotification(msgToShow, String.format(UiUtils.getString(R.string.acc_error_message), msgToShow))
        } else {
            super.showNotification(msgToShow, String.format(UiUtils.getString(R.string.acc_alert_message), msgToShow))
        }
    }

    override fun showStoreCoachMark(store: String, storeBSListener: StoreCoachMarkFragment.OnStoreBSListener?) {

        // With the new navigation the coach mark is never shown; only the preference is written.
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            AppPreferences(AJIOApplication.getContext()).setAjioStoreChangingCoachMark(3238)
            return
        }
        if (AppUtils.hideUTACoachMark()) {
            return
        }
        try {
            // Showing a dialog fragment while the activity is finishing or after its state is
            // saved can throw, so the show call is both guarded and wrapped; any failure is only
            // logged.
            if (!isFinishing && !isChangingConfigurations) {
                val fragment = StoreCoachMarkFragment.newInstance(
                    StoreUtils.getStoreType()
                )
                // The listener is set before show so the sheet has it from its first callback.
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
        // Unlike showLoginDialog, this launches even while the activity is finishing.
        ScreenOpener.launchLoginActivity(this, source, requestCode)
    }

    fun startSharedWithMe(bundle: Bundle) {
        val sharedWithMeDetailFragment = SharedWithMeDetailFragment.newInstance(bundle)
        // parentFragment is whatever setParentFragment last stored and may still be null here.
        addChildFragment(
            parentFragment,
            sharedWithMeDetailFragment, true, SharedWithMeDetailFragment.TAG
        )
    }

    override fun stopCab() {
        // An open action mode is closed first; the shared-with-me selection is stopped directly
        // only when there is no action mode.
        if (actionMode != null) {
            actionMode!!.finish()
        } else {
            stopSharedWithMeSelection()
        }
    }

    override fun stopLoader() {
        loaderView?.stopLoader()
    }

    override fun switchTab(tab: Int) {
        // Runs at most once per pair of flags: both are cleared before the tab is selected, so
        // another call does nothing until they are set again.
        if (previousTab && needTabTransition) {
            previousTab = false
            needTabTransition = false
            selectTabPosition(tab)
        }
    }
}
