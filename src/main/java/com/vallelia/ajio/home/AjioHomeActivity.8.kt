package com.vallelia.ajio.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import androidx.fragment.app.Fragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.AnalyticsUtil
import com.vallelia.ajio.analytics.MyRewardsOption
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
import com.vallelia.ajio.launch.deeplink.handlers.GameZoneLinkHandler
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.address.fragment.AddressListFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.myaccount.profile.EditProfileFragment
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeListFragment
import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.web.game.MyRewardsWebActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject
import timber.log.Timber
import unnamed.UiHelpers
import unnamed.g5

@AndroidEntryPoint
class AjioHomeActivity :
    OldToolbarBottomBarActivity<ActivityHomeBinding>(),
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
     * The container that child pages are added to. While it is null, the branches that use ?.let
     * on it do nothing.
     */
    var parentFragment: Fragment? = null
    val fragmentNavManager = HomeFragmentNavManager(this)

    /**
     * Routes a request from a child page by page name, then by operation code. Branches are tried
     * top to bottom and only the first match runs, so the code-only branches for 35 and 66 near
     * the end are reached only when no page-name branch matched first. For example,
     * OrderListFragment.TAG with code 35 ends in that page's own inner when and does nothing.
     */
    override fun onFragmentInteraction(
        pageClassName: String?,
        operationCode: Int,
        operationRequirement: Bundle?
    ) {
        when {
            pageClassName.equals(NewMyAccountFragment.TAG, ignoreCase = true) -> {
                if (operationCode == 11) {
                    // sign out: both page name and page url must say so
                    val pageName = operationRequirement?.getString("page_name")
                    val pageUrl = operationRequirement?.getString("page_url")
                    // Both values must read "signout", ignoring case. A missing bundle or key
                    // gives null, the comparison is false, and nothing happens.
                    if ("signout".equals(pageName, ignoreCase = true) &&
                        "signout".equals(pageUrl, ignoreCase = true)
                    ) {
                        ScreenOpener.launchLoginActivity(this, "source - account", 6)
                        // The login screen is launched first, then the cart session is cleared.
                        clearCartSession()
                    }
                } else {
                    when (operationCode) {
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

                        // Unlike the other account pages, this one goes through
                        // addOrReplaceFragment on the activity rather than being added as a child
                        // of parentFragment.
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

                        // When offline, the referral amounts are kept on homeViewModel before
                        // login starts (request code 52), so they are still there after login
                        // returns. Missing keys give 0f.
                        42 -> if (homeViewModel.isUserOnline) {
                            var referralAmount = 0f
                            var referrerAmount = 0f
                            // With a null bundle both amounts stay 0f and the referral page still
                            // opens.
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
                                // Any failure, such as an unparsable config string or no
                                // "webUrlLink" key, ends up in the catch. It is only logged and no
                                // page opens.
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

                        122 -> {
                            addChildFragment(
                                parentFragment,
                                NewNotificationCenterActivityFragment.newInstance(),
                                true,
                                "NewNotificationCenterActivityFragment"
                            )
                            // A failure to clear the launcher badge is only logged. The stored
                            // badge count is still reset to 0 below.
                            try {
                                ShortcutBadger.removeCount(AJIOApplication.getContext())
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                            appPreferences.notificationBadgeCount = 0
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
                            // If the config value maps to no option, the mapper result is null,
                            // and both the URL end point and the title are passed on as null.
                            val mapperToMyRewardsOption: MyRewardsOption? = AnalyticsUtil.mapperToMyRewardsOption(ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("enable_my_rewards_status"))
                            val myRewardsUrl: String = UiHelpers.concat2(UrlHelper.getInstance().getBaseUrl(), mapperToMyRewardsOption?.getUrlEndPoint())
                            MyRewardsWebActivity.start(this, myRewardsUrl, 14, mapperToMyRewardsOption?.getTitle(), 45, true)
                        }
                    }
                    // Runs after every code other than 11, including codes that matched nothing in
                    // the when above and those that started an activity (57 and 4). Sign-out never
                    // gets this transition.
                    ActivityTransitionManager.getInstance().slideInOutLeft(this)
                }
            }

            // Only code 10 is handled for the home page; any other code from it does nothing.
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

            pageClassName.equals(EditProfileFragment.TAG, ignoreCase = true) -> popChildBackStackImmediate()

            pageClassName.equals("category_detail_link", ignoreCase = true) -> {
                val categoryId = operationRequirement?.getString("CORE_CATEGORY_ID")
                val categoryType = operationRequirement?.getString("CORE_CATEGORY_SCREEN_TYPE")
                // A null screen type compares unequal here, so neither landing-page branch runs.
                if (categoryType.equals(
                        "landingpage",
                        ignoreCase = true
                    )
                ) {
                    // A landing page is opened only with a non-null id that passes isNeededToShow.
                    // Otherwise the first tab is selected, unless it already is. A null tabLayout
                    // also leads to selecting it.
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
                    // A key that is absent yields a null item code, which the detail screens
                    // receive as is.
                    val clickedItemCode: String? = if (operationRequirement.containsKey("clicked_item_code")) {
                        operationRequirement.getString("clicked_item_code")
                    } else {
                        null
                    }

                    // This config flag picks between the order summary screen and the older item
                    // detail screen. The same choice is made for codes 3 and 35.
                    if (UiUtils.getNewOrderDetailConfig()) {

                        val orderSummaryFragment = OrderSummaryFragment.newInstance(
                            operationRequirement.getString("product_code"), clickedItemCode
                        )
                        // Adding a fragment is skipped while the activity is finishing.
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
                    // Missing values are turned into "", so the return details screen always
                    // receives non-null strings.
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
                        // A missing exchange_id key leaves "" here, but a key that is present with
                        // a null value gives null.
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
                        // This return leaves onFragmentInteraction entirely, so the debug toast
                        // after ?: runs only when operationRequirement is null, whatever value the
                        // lambda would otherwise produce.
                        return
                    } ?: DialogUtil.showShortToastDebug(
                        "OperationRequirement is Null",
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            "OperationRequirement is Null"
                        )
                    )
                }

                // 1230, 1231 and 12134 are handled only for OrderListFragment.TAG; the same codes
                // from other pages are ignored.
                1230 -> Companion.forceStart(this)
                1231 -> toClosetScreen()
                12134 -> onBackPressed()
            }

            // Both detail screens share one set of operation codes.
            pageClassName.equals("OrderListItemDetailFragment", ignoreCase = true) || pageClassName.equals(
                "OrderSummaryFragment",
                ignoreCase = true
            ) -> when (operationCode) {
                923 -> if (operationRequirement != null) {
                    val productCode = operationRequirement.getString("PRODUCT_CODE")
                    // Without PRODUCT_CODE nothing opens and no message is shown.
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
                        g5.x(operationRequirement) as ReturnOrderItemDetails?
                    } else {
                        @Suppress("DEPRECATION") operationRequirement.getSerializable(
                            "RETURN_ITEMS_DATA"
                        ) as? ReturnOrderItemDetails
                    }
                    // With no return details, ExReturnAddressActivity is not started and nothing
                    // is shown.
                    if (returnOrderItemDetails != null) {
                        // The delivery address is marked as default and its id copied into
                        // defaultAddressId. This changes the object read from the bundle before it
                        // is passed to ExReturnAddressActivity.
                        if (returnOrderItemDetails.deliveryAddress != null) {
                            returnOrderItemDetails.deliveryAddress.setDefaultAddress(true)
                            returnOrderItemDetails.defaultAddressId =
                                (returnOrderItemDetails.deliveryAddress.id)
                        }

                        val intent = Intent(this, ExReturnAddressActivity::class.java)
                        intent.putExtra("RETURN_ITEMS_DATA", returnOrderItemDetails)
                        val extras: HashMap<*, *>?
                        extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            g5.A(operationRequirement) as HashMap<*, *>?
                        } else {
                            @Suppress("DEPRECATION")
                            operationRequirement.getSerializable("GIFTS_ITEMS_DATA") as? HashMap<*, *>
                        }
                        // The gifts entry is put even when null, so the extra is always present
                        // under this key.
                        intent.putExtra("GIFTS_ITEMS_DATA", extras)
                        startActivity(intent)
                    }
                } else {
                    // Unlike the other branches, a null bundle here uses showLongToast rather than
                    // the debug toast.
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
                    // The order list is updated only if an OrderListFragment is found under
                    // OrderListFragment.TAG among parentFragment's children; otherwise nothing
                    // happens.
                    val orderListFragment =
                        parentFragment?.childFragmentManager?.findFragmentByTag(OrderListFragment.TAG) as? OrderListFragment
                    orderListFragment?.updateOrdersList(
                        operationRequirement.getFloat("RATING"),
                        operationRequirement.getString("BASE_PRODUCT_ID")
                    )
                }
            }

            // The isFinishing test is part of the match itself. While the activity is finishing, a
            // CancelReasonFragment request does not stop here; it falls through to the later
            // branches, so code 35 or 66 can still run.
            !isFinishing && pageClassName.equals(CancelReasonFragment.TAG, ignoreCase = true) -> {
                if (operationCode == CancelReasonFragment.GO_BACK_TO_ORDER_DETAIL) {
                    val fragmentManager = parentFragment?.childFragmentManager
                    // popBackStackImmediate throws IllegalStateException once the manager's state
                    // is saved, so the pop and the mode update are both skipped in that case.
                    if (fragmentManager != null && !fragmentManager.isStateSaved) {
                        fragmentManager.popBackStackImmediate()
                        val fragment =
                            fragmentManager.findFragmentById(R.id.home_content)
                        // After the pop, only an OrderListItemDetailFragment on top receives the
                        // order number; any other fragment there is left unchanged.
                        if (fragment is OrderListItemDetailFragment) {
                            fragment.setCurrentMode(operationRequirement?.getString("order_no"))
                        }
                    }
                }
            }

            pageClassName.equals("ZoomFragment", ignoreCase = true) -> if (operationCode == 2) {
                parentFragment?.childFragmentManager?.popBackStackImmediate()
            }

            // Unlike the branches above, this compares names with case-sensitive ==.
            pageClassName == "NewNotificationCenterActivityFragment" -> {
                if (operationRequirement != null) {
                    val intent = Intent()
                    val mUri =
                        Uri.parse(operationRequirement.getString("noti_uri"))
                    intent.data = mUri
                    // All entries of the request bundle are copied onto the intent, so the
                    // deep-link resolver sees them alongside the parsed URI.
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

            // The same rating update as code 927, keyed on the return-order page name instead of
            // an operation code.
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

            // Both the page name and code 929 must match. Other codes from this page fall through
            // to the code-only branches below.
            pageClassName == "AjioCashFragmentRefresh" && operationCode == 929 -> {
                addOrReplaceFragment(
                    AjioCashFragmentRefresh.newInstance(),
                    true,
                    "AjioCashFragmentRefresh"
                )
            }

            // Matches code 35 from any page name not handled above.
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
                        // A missing is_from_customer_care_page key counts as false.
                        val isFromCustomerCarePage = if (operationRequirement.containsKey("is_from_customer_care_page")) {
                            operationRequirement.getBoolean("is_from_customer_care_page")
                        } else {
                            false
                        }
                        // Both the item code and the order code are needed for the summary screen.
                        // If either is null or empty, the order list opens instead.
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
                            // This return leaves the method so no summary screen is built.
                            // productCode can still be null here, and is then stored as a null
                            // ORDER_NO.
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

            // The wallet is refreshed only if an AjioCashFragmentRefresh is found under that tag
            // among parentFragment's children.
            operationCode == 66 -> {
                val fragment =
                    parentFragment?.childFragmentManager?.findFragmentByTag(
                        "AjioCashFragmentRefresh"
                    ) as? AjioCashFragmentRefresh
                fragment?.getWalletDetails()
            }
        }
    }

}
