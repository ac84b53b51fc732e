package com.vallelia.ajio.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ActionMode
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.model.CMSConfigInitializer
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
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.payment.activity.TermsAndConditionActivity
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.plp.PLPtoPDPConverter
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import com.vallelia.ajio.web.CustomWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AjioHomeActivity : Hilt_AjioHomeActivity(),
    NavigationMenuClickListener, OnFragmentInteractionListener, CouponFragmentInteractionListener,
    HomeNavigationListener, ActivityFragmentListener, ProductDetailListener,
    MyAcountFragmentsListener, AjioCashFragmentListener, SharedWithMeDetailListener,
    SWMLFragmentListener, ActionMode.Callback, OnNavigationClickListener,
    LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener, TabListener, CartClosetListener,
    LoginListener, HomeListener, PLPListener, PageViewOperator,
    IActivityHomeCheckListener {

    var actionModeTitleView: TextView? = null
    lateinit var customEvents: NewCustomEventsRevamp

    override fun openProductDetailsPage(
        clickedProduct: Product?,
        storeId: String?,
        isFromWishlist: Boolean?
    ) {
        // An empty or null storeId is derived from the product's catalogName, falling back to
        // catalog.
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
            val fragments = fm.fragments as ArrayList<Fragment>
            if (fragments.isNotEmpty()) {
                // Only the first child fragment is inspected. A store id is taken only when that
                // fragment is a product list.
                if (fragments.getOrNull(0) is NewProductListFragment) {
                    (fragments[0] as NewProductListFragment).storeId?.let {
                        pastStoreId = it
                    }
                }
            }
        }
        // Arguments are set only for a non-empty brandId. Otherwise the search opens with no
        // arguments and pastStoreId is dropped.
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
        CustomWebViewActivity.start(this, url, 5)
    }

    fun openTermsAndConditionsDeepLink(url: String?) {
        // A null url is ignored and no screen starts.
        if (url != null) {
            val intent = Intent(this, TermsAndConditionActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    override fun openClosetFromMenu() {
        // When the user is not online, a login dialog is shown and the closet is not opened.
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
        // Luxe takes precedence over Street when both are enabled.
        val bottomNavData = when {
            LuxeUtil.isLuxeEnabled() -> homeViewModel.getLuxeBottomNavigationData()
            StoreUtils.isStreetEnabled() -> homeViewModel.getStreetBottomNavigationData()
            else -> homeViewModel.bottomNavigationData
        }
        // The CMS flag decides which source gives the tab index. childDetails sequence is used as
        // is, while navigationNode position is shifted by one.
        if (CMSConfigInitializer.getCMSBottomEnabled()) {
            if (bottomNavData?.data != null && bottomNavData.data.childDetails != null) {
                pendingBundle = null
                bottomNavData.data.childDetails?.forEach {
                    val url = it.url ?: ""
                    if ("/my-account".contains(url)) {
                        // The bundle is stored before the tab is selected, so it is already in
                        // place when the selection is handled.
                        myAccountBundle = bundle
                        // A missing sequence gives -1. getTabAt(-1) returns null, so no tab is
                        // selected.
                        selectTabPosition(it.sequence ?: -1)
                    }
                }
            } else {
                pendingBundle = bundle
            }
        } else if (bottomNavData?.navigationNode != null && bottomNavData.navigationNode.children != null) {
            pendingBundle = null
            bottomNavData.navigationNode.children.forEach {
                if ("/my-account".contains(it.nodeurlLink)) {
                    myAccountBundle = bundle
                    // navigationNode positions start at 1, while tab indexes start at 0: position
                    // 1 selects tab 0.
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
        // If Luxe is enabled but its tab layout is null, nothing is selected. It does not fall
        // back to the other layout.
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
            // Formats with the default locale, e.g. 3 gives "3 Selected".
            it.text = String.format("%d Selected", count)
        }
    }

    /**
     * Sums the child back stack entries of each top-level fragment whose tag equals a back stack
     * entry name. Entries with no matching fragment add 0. On an exception the count gathered so
     * far is returned.
     */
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
        // The pop runs before counting, so the count reflects the stack after the pop. When
        // exactly one nested entry remains, the home base is restored.
        supportFragmentManager.popBackStackImmediate()
        val count = getNestedBackStackCount()
        if (count == 1) {
            setHomeBase()
        }
    }

    override fun recheckBottomBar() {
        // Both bottom layouts are rebuilt when either one is missing.
        if (bottomLuxeTabLayout == null || bottomAjioTabLayout == null) {
            setupBottomTabs()
        }
    }

    fun popChildBackStackImmediate() {
        // Does nothing while parentFragment is null.
        parentFragment?.childFragmentManager?.popBackStackImmediate()
    }

    fun handleDeepLinkIntent(intent: Intent?) {
        // Intents without extras are ignored.
        if (intent?.extras != null) {
            val extras = intent.extras
            val pdpExtra: PDPExtras? = if (extras != null) {
                // From API 33 the typed getSerializable is used. Older versions use the untyped
                // call with a safe cast, so a value of another type becomes null rather than
                // throwing.
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getSerializable("PDP_DATA", PDPExtras::class.java)
                } else {
                    extras.getSerializable("PDP_DATA") as? PDPExtras
                }
            } else {
                null
            }
            if (pdpExtra != null) {
                // A null tabType counts as 0. A cart-stack tabType wins over any pagetype.
                if ((pdpExtra.tabType ?: 0) == DataConstants.TAB_STACK_PARENT_TYPE_CART) {
                    handleCartStack(intent)
                } else if ("SHOW_CART" == pdpExtra.pagetype) {
                    // Null userTap and clearTabStack are both treated as false.
                    setUserTap(pdpExtra.userTap == true)
                    setSelectedTab(3, pdpExtra.clearTabStack ?: false)
                } else if ("SHOW_CLOSET" == pdpExtra.pagetype) {
                    setSelectedTab(2)
                } else if ("SHOW_LANDING_PAGE" == pdpExtra.pagetype) {
                    // The same url is the fragment's argument and its back stack tag.
                    val fragmentToAdd = AjioHomeFragment.newInstance(pdpExtra.url, null)
                    addChildFragment(
                        parentFragment,
                        fragmentToAdd,
                        true,
                        pdpExtra.url
                    )

                } else if ("SHOW_PLP_PAGE" == pdpExtra.pagetype) {
                    // The manual price filter is reset before the list fragment is built, so an
                    // earlier price range is not carried into this listing.
                    appPreferences.isManualPriceSelected = false
                    appPreferences.maxPrice = -1
                    appPreferences.minPrice = -1
                    val fragmentToAdd = ScreenOpener.getProductListFragment(PLPtoPDPConverter.fromPLPtoPDP(pdpExtra))
                    // Without a categoryId the list fragment is created but never added, so
                    // nothing opens.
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

    lateinit var analyticsPageType: String
    lateinit var analyticsPageName: String

    lateinit var handler: Handler

    /**
     * The container that the open* methods pass to addChildFragment.
     */
    var parentFragment: Fragment? = null

    // Set when the bottom navigation data is not available yet, cleared once it is
    var pendingBundle: Bundle? = null
    /**
     * Kept for the account screen once its tab is selected by openMyAccount.
     */
    var myAccountBundle: Bundle? = null

}
