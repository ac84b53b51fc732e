package com.vallelia.ajio.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ActionMode
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.TabSelectedListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.deeplink.handlers.GameLinkHandler
import com.vallelia.ajio.launch.deeplink.handlers.JioEngageLinkHandler
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.plp.filters.FilterProductData
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import com.vallelia.ajio.viewmodel.StoreLPViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import timber.log.Timber
import unnamed.AnalyticsHelper
import unnamed.BundleHelper
import unnamed.EventConfigHelper

@AndroidEntryPoint
class AjioHomeActivity : Hilt_AjioHomeActivity(), NavigationMenuClickListener,
    OnFragmentInteractionListener, CouponFragmentInteractionListener, HomeNavigationListener,
    ActivityFragmentListener, ProductDetailListener, MyAcountFragmentsListener,
    AjioCashFragmentListener, SharedWithMeDetailListener, SWMLFragmentListener,
    ActionMode.Callback, OnNavigationClickListener, LuxBrandFragment.OnLuxBrandClickListener,
    ToolbarListener, TabListener, CartClosetListener,
    LoginListener, HomeListener, PLPListener, PageViewOperator, IActivityHomeCheckListener {

    var parentFragment: Fragment? = null
    var containerLayout: LinearLayout? = null
    var currentTabForCloset: Int = 0
    val ajioTabSelectedListener: TabSelectedListener =
        TabSelectedListener(this)
    val luxeTabSelectedListener: TabSelectedListener =
        TabSelectedListener(this)
    lateinit var analyticsPageName: String
    lateinit var analyticsPageType: String
    lateinit var customEvents: NewCustomEventsRevamp

    override fun handleCartStack(data: Intent?) {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        // Acts only when the cart is the visible child of the parent fragment and an intent came
        // back.
        if (fragment is ParentFragments &&
            fragment.childFragmentManager.findFragmentById(R.id.home_content) is CartFragment &&
            data != null
        ) {
            val bundle: Bundle? = data.extras
            if (bundle != null) {
                // A SHOW_PLP_PAGE extra takes precedence over PDP_DATA.
                if (bundle.containsKey("SHOW_PLP_PAGE")) {
                    val pLPLink = data.getStringExtra("SHOW_PLP_PAGE")
                    DeepLinkResolver.getInstance().setPageLink(mActivity, pLPLink)
                } else if (bundle.containsKey("PDP_DATA")) {
                    // The typed getSerializable is only available from API 33
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        BundleHelper.getPdpExtras(bundle)
                    } else {
                        bundle.getSerializable("PDP_DATA") as? PDPExtras
                    }
                    val pDPExtras = serializable as PDPExtras?
                    if (pDPExtras != null) {
                        val patchType: String? = pDPExtras.getPagetype()
                        // For product extras, the link opens only when their page type equals
                        // SHOW_PLP_PAGE ignoring case. A null page type or null extras does
                        // nothing.
                        if (patchType != null && patchType.equals("SHOW_PLP_PAGE", true)) {
                            DeepLinkResolver.getInstance().setPageLink(mActivity, pDPExtras.getUrl())
                        }
                    }
                }
            }
        }
    }

    override fun handleToolbarSeparator(isShow: Boolean) {
        if (containerLayout != null && containerLayout != null) {
            if (isShow) {
                containerLayout!!.visibility = View.VISIBLE
            } else {
                containerLayout!!.visibility = View.GONE
            }
        }
    }

    override fun hideTabs() {
        hideToolbarLayout()
        showTabLayout(false)
    }

    override fun hideToolbarLayout() {
        // The separator under the toolbar is hidden together with the toolbar.
        super.hideToolbarLayout()
        handleToolbarSeparator(false)
    }

    override fun initCab() {
        // The action mode starts even when no selection follows. Selection starts only when the
        // shared-with-me detail screen is the visible child.
        startActionMode(this)
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is ParentFragments) {
            val f: Fragment? = (fragment as ParentFragments)
                .childFragmentManager.findFragmentById(R.id.home_content)
            if (f is SharedWithMeDetailFragment) {
                f.startSelection()
            }
        }
    }

    /**
     * Returns false only when the top of the parent's child back stack is an AjioHomeFragment
     * whose page id is non-empty and equals url ignoring case. Every other case returns true,
     * including a null parentFragment or an IllegalStateException.
     */
    fun isNeededToShow(url: String?, isFromNewCategory: Boolean): Boolean {
        var `is`: Boolean = true
        try {
            if (parentFragment != null) {
                val fragmentManager: FragmentManager? =
                    parentFragment!!.childFragmentManager
                val stackCount: Int = fragmentManager!!.backStackEntryCount
                if (stackCount > 0) {
                    val backentry: FragmentManager.BackStackEntry? =
                        fragmentManager.getBackStackEntryAt(stackCount - 1)
                    // The top fragment is looked up using the back-stack entry name as its tag, so
                    // it is found only if it was added with a matching tag and name.
                    val fragment: Fragment? =
                        fragmentManager.findFragmentByTag(backentry!!.name)
                    if (fragment is AjioHomeFragment) {
                        // For new-category navigation, the page id is updated from url before it
                        // is compared.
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

    public override fun launchFeature(name: String, bundle: Bundle?) {
        super.launchFeature(name, bundle)
    }

    override fun launchPlp(data: Intent?) {
        val value: Int? =
            if (data != null) data.getIntExtra(DataConstants.TAB_TYPE, 0) else null
        // Only a tab type equal to the cart stack type is forwarded to the cart handling.
        if (value != null && value == DataConstants.TAB_STACK_PARENT_TYPE_CART) {
            handleCartStack(data)
        }
    }

    override fun navigateToPlpFromPDP(url: String) {
        DeepLinkResolver.getInstance().setPageLink(mActivity, url)
    }

    /**
     * Same rule as isNeededToShow, but for a StoreLandingPageFragment on top. An empty store page
     * id never matches, so the store page is shown.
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
                        if (!TextUtils.isEmpty(storeLPViewModel.getStorePageId()) &&
                            storeLPViewModel.getStorePageId()!!.equals(url, true)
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
        // This runs before the child fragment is consulted, so a cancelled result for this request
        // marks the soft update as declined and logs the event even if the fragment then consumes
        // the result.
        if (requestCode == 51 &&
            resultCode == Activity.RESULT_CANCELED
        ) {
            AppSoftUpdateInfo.setPressedNoThanks(true)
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
        val handledByCurrentFragment: Boolean = if (childFragment is FragmentActivityResultListener) {
            childFragment.onFragmentActivityResult(
                requestCode,
                resultCode,
                data
            )
        } else {
            false
        }
        // The visible child of the parent fragment gets first claim on every result. When it
        // reports the result as handled, none of the branches below run and super.onActivityResult
        // is never reached.
        if (handledByCurrentFragment) {
            return
        }
        // Selects the first tab and returns at once, so the request-code branches, the later
        // checks for requests 50, 60 and 14, and the super call are all skipped.
        if (resultCode == 667) {
            setSelectedTab(0)
            return
        }
        // Result codes are tested before request codes, so a 1230 or 1231 result selects tab 0 or
        // 2 whatever the request was, and the login branches below do not run.
        if (resultCode == 1230) {
            setSelectedTab(0)
        } else if (resultCode == 1231) {
            setSelectedTab(2)
        } else if (requestCode == 52 &&
            resultCode == Activity.RESULT_OK
        ) {
            handleLoginIntent(data)
            refreshFragmentWithIntent(data)
            if (homeViewModel.isUserOnline()) {
                val referralFragment: Fragment = ReferralFragment.newInstance(
                    homeViewModel.getReferralAmount(),
                    homeViewModel.getReferrerAmount()
                )
                // After login for this request, the referral screen is pushed only if the user is
                // now online, using the amounts held by the view model.
                addChildFragment(
                    parentFragment,
                    referralFragment,
                    true,
                    "ReferralFragment"
                )
            }
        } else if (requestCode == 55 &&
            resultCode == Activity.RESULT_OK
        ) {
            handleLoginIntent(data)
            refreshFragmentWithIntent(data)
            val closetFragment: Fragment = NewClosetFragment.newInstance()
            val bundle: Bundle = Bundle()
            // Tells the closet screen it was opened from the cart flow.
            bundle.putBoolean("FROM_CART", true)
            closetFragment.setArguments(bundle)
            addChildFragment(parentFragment, closetFragment, true, "")
            EventConfigHelper.pushGtmEvent(
                AnalyticsManager.Companion,
                AnalyticsManager.getInstance().getGtmEvents(),
                "Header Click", "Closet Button"
            )
        } else if (requestCode == 54 &&
            resultCode == Activity.RESULT_OK
        ) {
            handleLoginIntent(data)
            refreshFragmentWithIntent(data)
            val bundle: Bundle? = homeViewModel.getOrderDeeplinkBundle()
            if (bundle != null) {
                // The account screen opens only when the view model holds an order deeplink
                // bundle.
                openMyAccount(bundle)
            }
        } else if ((requestCode == 7 || requestCode == 6) &&
            resultCode == Activity.RESULT_OK
        ) {
            // The tab is restored only when both flags are set. The previous-tab flag is cleared
            // so the restore happens once for this result.
            if (getPreviousTab() && getNeedTabTransition()) {
                setPreviousTab(false)
                setNeedTabTransition(true)
                val bottomTabLayout: TabLayout? = getTabLayout()
                val tab: TabLayout.Tab? =
                    if (bottomTabLayout != null) bottomTabLayout!!.getTabAt(
                        currentTabForCloset
                    ) else null
                // Selecting a tab that is already selected would not fire onTabSelected, so the
                // listener is called directly. Otherwise selecting the position triggers it
                // through the normal callback.
                if (tab != null && tab!!.isSelected()) {
                    if (LuxeUtil.isLuxeEnabled()) {
                        val tabLayout: TabLayout? = getBottomAjioTabLayout()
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
            if (data != null && data.hasExtra("GAME_URL") &&
                !TextUtils.isEmpty(data.getStringExtra("GAME_URL"))
            ) {
                val enableGame: Boolean =
                    EventConfigHelper.isConfigFlagEnabled(
                        AJIOApplication.Companion,
                        ConfigManager.Companion,
                        "enable_gamification"
                    )
                // The extra was checked as present and non-empty above, so toString here never
                // yields the text "null".
                val postLoginUrl: String = data.getStringExtra("GAME_URL").toString()
                // Links containing /jio-engage use their own handler and every other game URL goes
                // to GameLinkHandler. The config flag is read once and passed to either one.
                if (postLoginUrl.contains("/jio-engage")) {
                    JioEngageLinkHandler(this).handleLink(postLoginUrl, enableGame)
                } else {
                    GameLinkHandler(this).handleLink(postLoginUrl, enableGame)
                }
            }

            clearHomeTabCache()
        } else if (requestCode == 6) {
            val f: Fragment? = getSupportFragmentManager().findFragmentById(R.id.content)
            if (f is ParentFragments) {
                val homeContent: Fragment? =
                    (f as ParentFragments).childFragmentManager.findFragmentById(R.id.home_content)
                if (homeContent is AjioHomeFragment) {
                    if (homeContent.isVisible) {
                        homeContent.init()
                    }
                }
            }
            // Returns to the previous tab after refreshing the home fragment, but the refresh
            // happens only if it is visible.
            switchTab(getPrevious())
            clearHomeTabCache()
        } else if (resultCode == 5) {
            val f: Fragment? = getSupportFragmentManager().findFragmentById(R.id.content)
            if (f is ParentFragments) {
                val homeContent: Fragment? =
                    (f as ParentFragments).childFragmentManager.findFragmentById(R.id.home_content)
                if (homeContent is NewMyAccountFragment) {
                    homeContent.getProfile()
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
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
                    // User information and the cart session are cleared whether or not a message
                    // came back. The login screen opens only when the message extra exists, with
                    // an empty message if its value is null.
                    homeViewModel.deleteUserInformation()
                    clearCartSession()
                }
            }
        } else if (requestCode != 43 && requestCode != 45) {
            if (requestCode == 48) {
                if (resultCode == 44 && data != null &&
                    !TextUtils.isEmpty(data.getStringExtra("PLP_URL"))
                ) {
                    DeepLinkResolver.getInstance()
                        .setPageLink(this, data.getStringExtra("PLP_URL"))
                }
            } else {
                FilterProductData.getInstance().clearData()
            }
        } else if (resultCode == 44 && data != null &&
            !TextUtils.isEmpty(data.getStringExtra("PLP_URL"))
        ) {
            DeepLinkResolver.getInstance()
                .setPageLink(this, data.getStringExtra("PLP_URL"))
        }
        // This check is separate from the chain above, so it still runs after any branch that did
        // not return early.
        if (requestCode == 50) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("PLP_LINK") &&
                !TextUtils.isEmpty(data.getStringExtra("PLP_LINK"))
            ) {
                DeepLinkResolver.getInstance()
                    .setPageLink(this, data.getStringExtra("PLP_LINK"))
            } else {
                val f: Fragment? = getSupportFragmentManager().findFragmentById(R.id.content)
                if (f is ParentFragments) {
                    val homeContent: Fragment? =
                        (f as ParentFragments).childFragmentManager.findFragmentById(R.id.home_content)
                    if (homeContent is AjioHomeFragment) {
                        if (homeContent.isVisible) {
                            homeContent.init()
                        }
                    }
                }
            }
        } else if (requestCode == 60 && data != null) {
            val defaultLink: String? = data.getStringExtra("onboarding_link_url")
            DeepLinkResolver.getInstance().setPageLink(this@AjioHomeActivity, defaultLink)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 14) {
            Timber.d("onActivityResult : LAUNCH_PAYMENT_SCREEN")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is NewProductDetailsFragment) {
            // Opening product details hides both bottom tab layouts and the divider. This method
            // never makes them visible again.
            getBottomAjioTabLayout()?.setVisibility(View.GONE)
            getBottomLuxeTabLayout()?.setVisibility(View.GONE)
            getTabDivider()?.setVisibility(View.GONE)
        }
    }
}
