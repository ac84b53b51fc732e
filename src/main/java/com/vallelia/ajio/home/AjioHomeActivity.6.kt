package com.vallelia.ajio.home

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ActionMode
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.videoPlayer.MediaAction
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber
import unnamed.AnalyticsHelper
import unnamed.HomeActivityRunnable

@AndroidEntryPoint
class AjioHomeActivity : Hilt_AjioHomeActivity(), NavigationMenuClickListener, OnFragmentInteractionListener,
    CouponFragmentInteractionListener, HomeNavigationListener, ActivityFragmentListener, ProductDetailListener,
    MyAcountFragmentsListener, AjioCashFragmentListener, SharedWithMeDetailListener, SWMLFragmentListener,
    ActionMode.Callback, OnNavigationClickListener, LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener,
    TabListener, CartClosetListener, LoginListener, HomeListener, PLPListener, PageViewOperator,
    IActivityHomeCheckListener {

    /**
     * Container whose child fragment manager receives pushed fragments; reset from R.id.content
     * after an activity-level back.
     */
    var parentFragment: Fragment? = null
    var sharedPreferences: SharedPreferences? = null
    val fragmentNavManager = HomeFragmentNavManager(this)
    var isBottomTabVisible = true
    val customEvents: NewCustomEventsRevamp
    val analyticsPageName: String?
    val analyticsPageType: String?
    lateinit var handler: Handler

    override fun onBenefitCalloutClick(url: String) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(url)) {
            return
        }
        DeepLinkResolver.getInstance()
            .setPageLink(this, url)
    }

    override fun onBrandPageSearchClick(storeId: String?) {
        val searchNewFragment = SearchFragmentRefresh.newInstance()
        // Without a store id the search fragment gets no arguments.
        if (storeId != null) {
            val bundle = Bundle()
            bundle.putString("STORE_ID", storeId)
            searchNewFragment.arguments = bundle
        }
        addChildFragment(parentFragment, searchNewFragment, true, "search_tag")
    }

    override fun onCMSCategoryClick(pageType: String?, cmsNavigation: CMSNavigation?, storeIdValue: String?) {
        // The runnable runs at least 250 ms later, after the navigation below has started.
        handler.postDelayed(HomeActivityRunnable(this, 4), 250)
        if (!TextUtils.isEmpty(cmsNavigation?.getUrl())) {
            DeepLinkResolver.getInstance()
                .setPageLinkWithEventName(this, cmsNavigation?.getUrl(), "nav")
        }
    }

    override fun onCategoryClick(pageType: String?, linkDetail: LinkDetail?, storeId: String?) {
        handler.postDelayed(HomeActivityRunnable(this, 2), 250)
        if (pageType != null && (pageType.equals("newin", true) || pageType.equals(
                "capsulenewinpage",
                true
            ))
        ) {
            // Capsule and new-in pages only record the capsule id and menu origin here, with no
            // fragment added.
            currentCapsuleId = linkDetail?.getUrl() ?: ""
            isFromMenu = true
        } else if (pageType != null && pageType.equals("capsulelandingpage", true)) {
            currentCapsuleId = linkDetail?.getUrl() ?: ""
            isFromMenu = true
        } else if ("landingpage".equals(pageType, true)) {
            if (isNeededToShow(linkDetail?.getUrl())) {
                val url: String? = linkDetail?.getUrl()
                // A luxe URL switches luxe status on before the landing fragment for it is built.
                if (!TextUtils.isEmpty(url) && url?.contains("luxe") == true && !LuxeUtil.isLuxeEnabled()) {
                    LuxeUtil.changeLuxeStatus(true)
                }
                val fragment = AjioHomeFragment.newInstance(url, null)
                // The URL doubles as the fragment tag, so a null URL gives a null tag.
                addChildFragment(parentFragment, fragment, true, url)
            }
        } else {
            if (pageType != null && (pageType.equals("productListPage", true) || pageType.equals(
                    "productGridPage",
                    true
                ))
            ) {
                fragmentNavManager.addPLPFragment(linkDetail, parentFragment, storeId)
            } else if (pageType != null && pageType.equals("storelandingpage", true)) {
                val url: String? = linkDetail?.getUrl()
                // An empty URL, or one need2ShowStoreLP rejects, falls back to the first tab.
                if (!TextUtils.isEmpty(url) && need2ShowStoreLP(url)) {
                    parentFragment?.let {
                        fragmentNavManager.addStoreLandingPageFragment(url ?: "", it)
                    }
                } else {
                    val tabLayout = getTabLayout()
                    // A null tab layout also compares unequal to 0, so setSelectedTab(0) still
                    // runs.
                    if (tabLayout?.selectedTabPosition != 0) {
                        setSelectedTab(0)
                    }
                }
            } else {
                // Any other page type goes to the deep link resolver; a null URL does nothing.
                linkDetail?.getUrl()?.let {
                    DeepLinkResolver.getInstance()
                        .setPageLink(mActivity, it)
                }
            }
        }
    }

    override fun onCategoryCloseClick() {
        // Media playback restarts when the menu closes.
        sendMessageToMediaPlayer(MediaAction.START)
        homeDrawerLayout?.closeDrawer(GravityCompat.START)
    }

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
     * Back is handled in a fixed order: a pending filter choice, then the drawer, then nested
     * fragments, and finally the activity itself.
     */
    override fun onBackPressed() {
        // check if filter is applied
        if (sharedPreferences != null && sharedPreferences?.getBoolean(
                "isFilterSelected",
                false
            ) == true
            && ConfigUtils.isApplyDiscardFilterEnabled
        ) {
            NewPlpFilterFragment.showFilterApplyDiscardBottomSheet(this)
            return
        }
        AjioImageLoader.getInstance().clearCompleteMemory()
        if (homeDrawerLayout != null && homeDrawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            // The category menu may consume back for its own inner levels; the drawer closes only
            // when it does not.
            if (categoryFragment != null && categoryFragment?.handleBackBtnPress() == true) {
                return
            }
            homeDrawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            // With one nested entry left, the activity finishes with a slide-out instead of
            // popping.
            if (nestedBackStackCount() == 1) {
                finish()
                ActivityTransitionManager.getInstance().slideInOutRight(this)
            } else {
                try {
                    var isKeypadDismissed = false
                    if (parentFragment != null) {
                        val fragment: Fragment? = parentFragment?.childFragmentManager?.findFragmentById(R.id.home_content)
                        if (fragment is onFragmentBackClickListener) {
                            // The fragment in home_content gets the first chance; true means it
                            // consumed the press.
                            isKeypadDismissed = (fragment as onFragmentBackClickListener).onBackClick()
                        }
                        val size: Int = parentFragment?.childFragmentManager?.backStackEntryCount ?: 0
                        // Popping needs more than one child entry and unsaved state, since
                        // popBackStackImmediate throws IllegalStateException after state is saved.
                        if (!isKeypadDismissed && size > 1 && fragment != null && !fragment.isStateSaved) {
                            parentFragment?.childFragmentManager?.popBackStackImmediate()
                            isKeypadDismissed = true
                        }
                    }
                    if (!isKeypadDismissed) {
                        super.onBackPressed()
                        isBottomTabVisible = false
                        if (nestedBackStackCount() == 1) {
                            setHomeBase(true)
                        }
                        setPrevious(0)
                        // The activity pop may change the fragment in R.id.content, so it is
                        // looked up again before further work.
                        parentFragment = supportFragmentManager.findFragmentById(R.id.content)
                        parentFragment?.let {
                            if (it.childFragmentManager.backStackEntryCount > 0) {
                                val tag =
                                    it.childFragmentManager.getBackStackEntryAt(0).name
                                val lastFragment = it.childFragmentManager.findFragmentByTag(tag)
                                // Offline, when the bottom child entry is the closet, one more
                                // activity pop moves past it.
                                if (!homeViewModel.isUserOnline() && lastFragment is NewClosetFragment) {
                                    super.onBackPressed()
                                    parentFragment = supportFragmentManager.findFragmentById(R.id.content)
                                }
                            }
                            // Keeps the selected bottom tab matching the parent fragment now
                            // shown.
                            selectTabByTag(it.tag)
                        }
                    }
                    if (nestedBackStackCount() == 1) {
                        setHomeBase(true)
                    }
                } catch (e: Exception) {
                    // Any failure while navigating back relaunches home with a cleared stack.
                    Timber.tag("handleBackButtonPress").e(e)
                    // clear all fragments and go to home
                    ScreenOpener.launchHomeClear(this)
                }
            }
        }
    }
}
