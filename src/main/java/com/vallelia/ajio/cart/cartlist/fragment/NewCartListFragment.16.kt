package com.vallelia.ajio.cart.cartlist.fragment

import android.app.Application
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import unnamed.ConfigFlagUtils

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener,
    AjioSavingsDoneClickListener,
    View.OnClickListener, FragmentTitlesInterface, IStackFragment,
    WishlistCartCallback, CartItemsCallback,
    OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener,
    SimilarPopListener,
    CartInternalWalletListener, BannerClickListner {

    var cartGAEventsUtil: CartGAEventsUtil? = null

    /**
     * This View holds the total savings text
     */
    var highlightOfferTextView: TextView? = null
    lateinit var bottomBtnLayout: View
    var layoutHighlightOffer: RelativeLayout? = null
    var toolbar: Toolbar? = null
    var selectedProduct: ProductOptionVariant? = null

    lateinit var tabListener: TabListener
    lateinit var loginListener: LoginListener
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var cartClosetListener: CartClosetListener
    lateinit var plpListener: PLPListener
    lateinit var productDetailListener: ProductDetailListener

    lateinit var cartViewModel: NewCartViewModel
    val eCommerceEvents = NewEEcommerceEventsRevamp.getInstance()
    val customEvents = NewCustomEventsRevamp.getInstance()

    var checkoutSourceName: String? = null
    var checkoutSourceId: String? = null
    /**
     * The first read must happen while the fragment has a context, because casting a null context
     * fails; after that the value is cached.
     */
    val mApplication: Application by lazy { context?.applicationContext as Application }

    /**
     * When isUserOnline() is false, the login dialog is shown and the method returns before any
     * analytics or step change; cartReloadPending is set first so it is already true when the
     * dialog appears.
     */
    fun proceedToCheckout() {
        if (!isUserOnline()) {
            cartReloadPending = true
            loginListener.showLoginDialog("source - cart", 6)
            return
        }
        var orderTotal = 0.0
        var voucherCode = "NA"

        // The checkout-initiated analytics fire only for a cart with entries, while the GA and
        // e-commerce events below fire for any non-null cart, even an empty one.
        if (!cartViewModel.getCart()?.getEntries().isNullOrEmpty()) {
            if (ConfigManager.getInstance(mApplication).configProvider
                .getString("experimentEvents").contains("proceed_to_shipping_ab")
            ) {
                FirebaseEvents.getInstance()
                    .proceedToShippingAb(cartViewModel.getCart()?.getEntries()?.size ?: 0)
            }
            val itemsCount = cartViewModel.getCart()?.getEntries()?.size
            val proceedButtonPayload = "Item count in bag : $itemsCount"
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "Proceed to Single page checkout",
                proceedButtonPayload,
                "bag screen"
            )
            val data = HashMap<String, Any>()
            data["order_total"] = if (cartViewModel.getCart()?.getTotalPrice()
                    ?.getValue().isNullOrEmpty()
            ) {
                0.0
            } else {
                cartViewModel.getCart()!!.getTotalPrice()!!.getValue()!!.toDouble()
            }
            // This is "Y" whenever the voucher list is non-null, regardless of how many vouchers
            // it holds.
            data["coupon_applied"] =
                if (cartViewModel.getCart()?.getAppliedVouchers() == null) "N" else "Y"
            data["promo_applied"] =
                if (cartViewModel.getCart()?.getAppliedProductPromotions() == null) "N" else "Y"
            putCartItemsInMap(data)
            AnalyticsManager.getInstance().ct.checkoutInitiated(
                AnalyticsData.Builder().eventMap(data).build()
            )
        }
        // Only the first applied voucher's code is reported; a null or empty code stays "NA".
        if (cartViewModel.getCart()?.getAppliedVouchers() != null) {
            voucherCode = if (cartViewModel.getCart()?.getAppliedVouchers()
                    ?.get(0)?.getVoucherCode().isNullOrEmpty()
            ) {
                "NA"
            } else {
                cartViewModel.getCart()!!.getAppliedVouchers()[0].getVoucherCode()
            }
        }

        if (!cartViewModel.getCart()?.getTotalPrice()?.getValue().isNullOrEmpty()) {
            orderTotal =
                cartViewModel.getCart()!!.getTotalPrice()!!.getValue()!!.toDouble()
        }
        if (getCart() != null) {
            cartGAEventsUtil?.sendConfirmOrderEvent()
            cartGAEventsUtil?.addSelectedProductForRatingsGA()
            GAEcommerceEvents.sendCheckoutOptions(
                checkoutStep = 2, optionName = "Proceed To Checkout",
                data = getCart()?.getEntries(),
                screenName = "bag screen",
                pageTypeForGoogleAnalytics = "checkout_progress",
                promoCode = cartViewModel.getCart()?.getAppliedVouchers()
            )
            eCommerceEvents.pushEECheckoutStep1(
                getCart()?.getEntries(), eCommerceEvents.eE_BEGIN_CHECKOUT,
                orderTotal,
                voucherCode, "bag screen", checkoutSourceName, "bag screen", checkoutSourceId
            )
        }

        eCommerceEvents.setPreviousScreenData("bag screen", "bag screen")
        sendScreenBreakupEvent()
        // Carts that need a PAN card go to step 5 with the PAN card data
        var checkOutStep = 2
        if (ConfigUtils.isPanCardCollectionEnabled()) {
            if (cartViewModel.getCart()?.getPancard()?.isPanRequired == true) {
                // The PAN card data is passed before onButtonClick(5) so it is already set when
                // step 5 is requested.
                cartClosetListener.getCartFragmentCallBack()?.setPanCardData(
                    cartViewModel.getCart()?.getPancard()
                )
                checkOutStep = 5
            }
        }
        // The step is 2 unless PAN collection is enabled and the cart says a PAN is required.
        cartClosetListener.getCartFragmentCallBack()?.onButtonClick(checkOutStep)
    }

    override fun updateCart(qty: Int, cartEntry: CartEntry?, productSelect: ProductOptionVariant?) {
        selectedProduct = productSelect
        // Without an entry number and a product code the update is skipped with no loader;
        // selectedProduct is still replaced.
        if (cartEntry?.getEntryNumber() != null && !selectedProduct?.getCode().isNullOrEmpty()) {
            // The requested quantity is stored before the network call so it is available when the
            // result arrives.
            cartViewModel.setQuantityToBeUpdated(qty)
            showLoader()
            cartViewModel.updateItemCountForProduct(
                qty,
                cartEntry.getEntryNumber()!!, selectedProduct?.getCode()!!
            )
        }
    }

    var cartReloadPending = false

    fun showToast(message: String?, type: String?) {
        if (!message.isNullOrEmpty() && context != null) {
            activityFragmentListener.showToastNotification(
                requireContext(),
                message,
                1, type
            )
        }
    }

    /**
     * Shows the total savings banner when the cart has savings;
     * the savings event is sent only once
     */
    var hasPendingCartUpdate = false
    fun updateTotalSavings() {
        if (ConfigFlagUtils.isFlagEnabled(
                AJIOApplication.Companion,
                ConfigManager.Companion,
                "showTotalHighlightedSavings"
            )
        ) {
            var totalSavings = 0f
            if (!cartViewModel.getCart()?.getTotalSaving()?.getValue().isNullOrEmpty()) {
                totalSavings =
                    Utility.parseFloatValue(cartViewModel.getCart()?.getTotalSaving()?.getValue())
            }
            // Savings of zero or less hide the banner.
            if (totalSavings > 0) {
                layoutHighlightOffer?.visible()
                // With the decimal-hiding experiment, 149.6 is shown as a rupee amount of 150;
                // otherwise the float is formatted as is.
                val totalSavingsStr = if (ConfigUtils.getCartHideDecimalExperiment()) {
                    PriceFormattingUtils.getRsSymbolFormattedString(
                        totalSavings.roundToInt()
                    )
                } else {
                    PriceFormattingUtils.getRsSymbolFormattedString(totalSavings)
                }
                val highlightOfferTextViewStr = String.format(
                    "%s%s",
                    UiUtils.getString(R.string.total_saving_bold),
                    totalSavingsStr
                )
                highlightOfferTextView?.text = highlightOfferTextViewStr
                layoutHighlightOffer?.contentDescription =
                    "${layoutHighlightOffer?.context?.resources?.getString(R.string.total_saving_regular)} $highlightOfferTextViewStr"
                // The flag makes sure repeated refreshes with savings send the event a single
                // time.
                if (!hasPendingCartUpdate){
                    hasPendingCartUpdate = true
                    cartGAEventsUtil?.triggerEventForNonCartSavings()
                }

            } else layoutHighlightOffer?.gone()
        }
    }

    fun hideBottomButton() {
        // This can run before bottomBtnLayout is assigned, and reading an unassigned lateinit
        // would throw.
        if (this::bottomBtnLayout.isInitialized) {
            bottomBtnLayout.visibility = View.GONE
        }
    }

    /**
     * This is true only when the parent is a CartFragment whose child back stack has "cart_list"
     * on top; an empty stack gives false.
     */
    fun isCartListOnTop(): Boolean {
        if (parentFragment is CartFragment) {
            val cartFragmentManager = (parentFragment as CartFragment).childFragmentManager
            val backStackEntryCount = cartFragmentManager.backStackEntryCount
            if (backStackEntryCount > 0) {
                val backStackEntry = cartFragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
                return "cart_list" == backStackEntry.name
            }
        }
        return false
    }

    fun isClosetOnTop(): Boolean {
        if (activity?.isFinishing == true) {
            return false
        }
        activity?.let {
            val manager = it.supportFragmentManager
            val backStackEntryCount = manager.backStackEntryCount
            // At least two activity back stack entries are needed, and the top one must be named
            // "CLOSET".
            if (backStackEntryCount > 1) {
                val hopefullyClosetScreen = manager.getBackStackEntryAt(backStackEntryCount - 1)
                return hopefullyClosetScreen.name != null && "CLOSET" == hopefullyClosetScreen.name
            }
        }
        return false
    }

    override fun callBulkDelete(isClickedRemoveAll: Boolean) {
        // Only the SKUs from getOOSInventoryProduct() are passed for removal, and the flag tells
        // whether "remove all" was tapped.
        removeAllCartItems(CartUtils.getCartSkusIds(getOOSInventoryProduct()), isClickedRemoveAll)
    }
}
