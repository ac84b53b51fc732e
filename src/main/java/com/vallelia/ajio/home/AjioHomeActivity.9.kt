package com.vallelia.ajio.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.ActionMode
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.TabSelectedListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment
import com.vallelia.ajio.notifications.NotificationCountUpdateHandler
import com.vallelia.ajio.pdp.PDPUtils
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.MenuUtil
import com.vallelia.ajio.utility.NavigationRevampUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.videoPlayer.MediaAction
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsHelper
import unnamed.ConfigHelpers
import unnamed.DeeplinkExtras
import unnamed.HomeActivityRunnable

@AndroidEntryPoint
class AjioHomeActivity : BaseNavigationHamActivity(), NavigationMenuClickListener,
    OnFragmentInteractionListener, CouponFragmentInteractionListener, HomeNavigationListener,
    ActivityFragmentListener, ProductDetailListener, MyAcountFragmentsListener, AjioCashFragmentListener,
    SharedWithMeDetailListener, SWMLFragmentListener, ActionMode.Callback, OnNavigationClickListener,
    LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener, TabListener, CartClosetListener, LoginListener,
    HomeListener, PLPListener, PageViewOperator, IActivityHomeCheckListener {

    var parentFragment: Fragment? = null
    val notificationCountUpdateHandler = NotificationCountUpdateHandler()
    val homeAppIndexing: HomeAppIndexing by lazy { HomeAppIndexing(this) }
    /**
     * There is one listener per mode, and LuxeUtil.isLuxeEnabled() picks which one is used.
     */
    val ajioTabSelectedListener = TabSelectedListener(this)
    val luxeTabSelectedListener = TabSelectedListener(this)
    val customEvents: NewCustomEventsRevamp = NewCustomEventsRevamp()
    val analyticsPageName: String = ""
    val analyticsPageType: String = ""

    override fun onHomeClick() {
        sendMessageToMediaPlayer(MediaAction.START)
        if (LuxeUtil.isLuxeEnabled()) {
            luxeTabSelectedListener.clearAllExceptHome()
        } else {
            ajioTabSelectedListener.clearAllExceptHome()
        }
        // The position stays -1 when the current mode has no tab layout. Since -1 is not 0, tab 0
        // is then selected as long as needTabTransition is set.
        var selectedTabPosition = -1
        if (LuxeUtil.isLuxeEnabled() && bottomLuxeTabLayout != null) {
            bottomLuxeTabLayout?.let { selectedTabPosition = it.selectedTabPosition }
        } else if (!LuxeUtil.isLuxeEnabled() && bottomAjioTabLayout != null) {
            bottomAjioTabLayout?.let { selectedTabPosition = it.selectedTabPosition }
        }
        if (selectedTabPosition != 0 && needTabTransition) {
            // The flag is reset before switching, so the transition happens once until something
            // sets it again.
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
        // Both code and detailsURL must be non-null. The code is only checked, never used.
        productPromotion.code?.let { code ->
            productPromotion.detailsURL?.let {
                val firebaseLinks = Bundle()
                val isFirebaseCoupon = ConfigUtils.isAdsDisabledonCoupon()
                firebaseLinks.putBoolean("is_firebase_coupon_enabled", isFirebaseCoupon)
                firebaseLinks.putBoolean("isFromCouponScreen", true)
                // trim { it <= ' ' } strips leading and trailing spaces and control characters.
                DeepLinkResolver.getInstance().setPageLink(this, productPromotion.detailsURL?.trim { it <= ' ' }, firebaseLinks)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the first chance at the item. When it consumes it, nothing below
        // runs.
        drawerToggle?.let {
            if (it.onOptionsItemSelected(item)) {
                return true
            }
        }
        // MenuUtil sees every item that the toggle did not consume, before the id checks below.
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
                            // Only the first matching case applies. A list screen in slot 0 passes
                            // its store id; otherwise a detail screen in slot 1 passes its brand.
                            // getOrNull avoids an index error when there is only one child.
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
                                // Both brand id and brand name must be non-empty, or the search
                                // opens without arguments.
                                productDetailsFragment.brandID.takeIf { it.isNotEmpty() }?.let { brandID ->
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

            // Returning false leaves the item unhandled and skips closing the drawer.
            R.id.closet_menu_pdp -> {
                return false
            }


            R.id.closet_menu -> {
                openClosetFromMenu()
            }

            android.R.id.home -> {
                // The stack is only popped when it holds more than one entry, so the last entry
                // always stays.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                }
            }

            R.id.cart -> {
                handleCartNavigation()
            }
        }
        // Every other id, including unknown ones, closes the drawer and is reported as consumed.
        homeDrawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onNavLogoClick() {
        // The runnable is posted 400 ms after the close, and only when the drawer was open. With
        // the drawer closed, a logo click does nothing.
        if (homeDrawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            homeDrawerLayout?.closeDrawer(GravityCompat.START)
            homeDrawerLayout?.postDelayed(HomeActivityRunnable(this, 3), 400)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // OPTYPE values other than 667 and 35 do nothing here apart from the super call.
        if (intent.hasExtra("OPTYPE")) {
            when (intent.getIntExtra("OPTYPE", 0)) {
                667 -> {
                    // Clearing the stored intent keeps onResume from acting on the old extras
                    // again.
                    setIntent(null)
                    setSelectedTab(0)
                }

                35 -> {
                    if (UiUtils.getNewOrderDetailConfig()) {
                        // Returning here also skips super.onNewIntent at the end of this method.
                        // The same applies at the extras check in the else branch.
                        val bundle: Bundle = intent.extras ?: return
                        var iorderNo: String? = null
                        if (bundle.containsKey("clicked_item_code")) {
                            iorderNo = bundle.getString("clicked_item_code")
                        }
                        var orderSubscriptionId: String? = null
                        // exchangeId defaults to "" when the key is absent. It can still become
                        // null if the key maps to null.
                        var exchangeId: String? = ""
                        if (bundle.containsKey("product_code"))
                            orderSubscriptionId = bundle.getString("product_code")
                        if (bundle.containsKey("exchange_id"))
                            exchangeId = bundle.getString("exchange_id")
                        var isFromCustomerCarePage = false
                        if (bundle.containsKey("is_from_customer_care_page"))
                            isFromCustomerCarePage = bundle.getBoolean("is_from_customer_care_page")
                        // If either value is missing, this falls back to the order list. For
                        // example, with clicked_item_code "X" and no product_code, ORDER_NO is put
                        // as null.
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
            // A missing amount defaults to 0f.
            val referFragment = ReferralFragment.newInstance(
                intent.getFloatExtra("REFEREE_EARN_AMOUNT", 0f),
                intent.getFloatExtra("REFERRER_EARN_AMOUNT", 0f)
            )
            addChildFragment(parentFragment, referFragment, true, "ReferralFragment")
        } else if (intent.hasExtra("deeplinkData")) {
            // Above API 33 the extra is read through DeeplinkExtras. Below that, the untyped
            // getParcelableExtra is cast with as?, so an extra that is not an Intent gives null
            // and no link is resolved.
            val finalIntent: Intent? = if (Build.VERSION.SDK_INT > 33) {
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
                // This is a plain substring test on the raw link, made before the scheme swap, so
                // "/p/" anywhere in the link counts.
                PDPUtils.setFromPDPDeeplink(deepLinkData.contains("/p/"))
                if (deepLinkData.contains("ajioapps")) {
                    deepLinkData = deepLinkData.replace("ajioapps", "https")
                }
                if (deepLinkData.contains("linkCohort")) {
                    val uriIntent = Uri.parse(deepLinkData)
                    // getQueryParameter returns null when linkCohort appears in the link but not
                    // as a query key, and that null is stored as is.
                    val cohortLinkID: String? = uriIntent.getQueryParameter("linkCohort")
                    if (ConfigUtils.isCohortLinkEnabled()) {
                        UserInformation.getInstance(this).cohortLinkData = cohortLinkID
                        // The guest cohort is only overwritten when it is empty or when it was not
                        // taken from the customer API.
                        if (UserInformation.getInstance(this).cohortDataForGuestAjioStoreUser.isEmpty() ||
                            UserInformation.getInstance(this).isAjioStoreGuestCohortValueFromCustomerApi == false
                        ) {
                            UserInformation.getInstance(this).setCohortDataForGuestAjioStoreUser(cohortLinkID, false)
                        }
                    }
                }

                when {
                    // Checks run in order and the first match wins. Each home link resets the luxe
                    // flag and clears that mode's back stack before recreate() rebuilds the
                    // activity.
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
            // The stored intent is cleared, so the price_drop_data check in onResume reads
            // nothing. The flags are set here from the new intent instead.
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
        saveNavigationRevampFlag()
        lifecycle.removeObserver(notificationCountUpdateHandler)
        lifecycle.removeObserver(homeAppIndexing)
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarColor(UiUtils.getColor(R.color.accent_color_11))
        checkFlashSale()
        // While this config is on, both cohort fields are emptied on every resume.
        if (ConfigUtils.isResetLinkCohortData()) {
            UserInformation.getInstance(this).setCohortDataForGuestAjioStoreUser("", false)
            UserInformation.getInstance(this).cohortLinkData = ""
        }
        // Observers are removed in onPause and re-added here, so they only watch while the
        // activity is resumed. addObserver replays events up to the current state, so each one
        // catches up to RESUMED.
        lifecycle.addObserver(notificationCountUpdateHandler)
        lifecycle.addObserver(homeAppIndexing)
        val intent = intent
        if (intent != null) {
            // The manual app-open event is only sent when the intent carries no data URI.
            if (intent.data == null) {
                FirebaseEvents.getInstance().sendManualAppOpenEvent()
            }
            val enabled = intent.getBooleanExtra("price_drop_data", false)
            if (enabled) {
                isPriceDrop = true
                isDeepLink = true
            }
        }
        // The intent is dropped after use, so a later resume neither resends the app-open event
        // nor sets the price drop flags again.
        this.intent = null
        if (ConfigHelpers.isFlagEnabled(AJIOApplication, ConfigManager, "ajio_wallet_onboarding_control")) {
            Handler(Looper.getMainLooper()).postDelayed(HomeActivityRunnable(this, 1), 300)
        }
    }

    /**
     * The platform only invokes this two-argument overload for activities with persistableMode
     * persistAcrossReboots. onPause and onStop save the flag as well.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        saveNavigationRevampFlag()
    }

    override fun onStop() {
        super.onStop()
        saveNavigationRevampFlag()
    }

}
