package com.vallelia.ajio.cart.cartlist.util

import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.utility.AppUtils

import java.util.ArrayList

/**
 * Builds the rows of the cart list from the view model's cart, in the order the screen shows them.
 * Rows are UiCartComponents carrying the type code CartListAdapter picks the holder by, and the
 * cart's in-stock entries themselves (type 10).
 */
class CartListUIComponent(private val cartViewModel: NewCartViewModel) {

    fun getUiComponentList(isClosetVisible: Boolean): ArrayList<Any> {
        val rows = ArrayList<Any>()
        val cart = cartViewModel.cart ?: return rows

        if (!cart.freeDeliveryBannerUrl.isNullOrEmpty()) {
            rows.add(UiCartComponent(1, cart.freeDeliveryBannerUrl))
        }
        // entries restored into the cart: out of stock, low stock, merged from another cart
        if (!cart.oosCartEntries.isNullOrEmpty()) rows.add(UiCartComponent(3, null))
        if (!cart.lowStockCartEntries.isNullOrEmpty()) rows.add(UiCartComponent(4, null))
        if (!cart.mergedCartEntries.isNullOrEmpty()) rows.add(UiCartComponent(5, null))
        if (cart.deliveryAddress != null) rows.add(UiCartComponent(20, null))

        val oosCodes = cartViewModel.oosInventoryProduct.mapNotNull { it.product?.code }.toHashSet()
        if (cartViewModel.oosInventoryProduct.isNotEmpty()) rows.add(UiCartComponent(13, null))
        val entries: List<CartEntry> = cart.entries?.filter { it.product?.code !in oosCodes } ?: emptyList()
        if (!cartViewModel.priceDroppedDismissed && entries.any { (it.priceDrop ?: 0) > 0 }) {
            rows.add(UiCartComponent(11, null))
        }
        rows.addAll(entries)

        if (!cart.gwpGiftEntries.isNullOrEmpty()) rows.add(UiCartComponent(23, null))
        if (cartViewModel.cartAssuredGiftData?.hasGift == true) rows.add(UiCartComponent(17, null))
        rows.add(UiCartComponent(6, null))
        // the wallet points the bag earns, once known: right after the total (where handleDisplayEarnPointCallback puts it)
        val earn = cartViewModel.cartEarnPointData
        if (earn.eligibleEarnAmount > 0f || earn.additionalPurchaseAmount > 0f) rows.add(UiCartComponent(12, null))

        // the internal wallets, under their title; a cart that needs an OTP first asks for it
        val wallets = cart.internalWallets
        if (AppUtils.isCartAPIInternalWalletEnabled() && !wallets.isNullOrEmpty()) {
            rows.add(UiCartComponent(2, null))
            if (cart.isOtpValidationRequired) {
                rows.add(UiCartComponent(28, null))
            } else {
                for (wallet in wallets) {
                    val zeroBalance = wallet.amount <= 0f && wallet.multipleWalletEnabledAmount <= 0f
                    val holder = InternalWalletDataHolder(wallet, wallet.paymentInstrumentDisabled == true,
                        wallet.zeroViewTitle, wallet.zeroViewInfo)
                    rows.add(UiCartComponent(if (zeroBalance) 33 else 31, null, holder))
                }
            }
        }

        rows.add(UiCartComponent(9, null))
        if (cart.convenienceFee?.rvp != null) rows.add(UiCartComponent(22, null))
        if (cartViewModel.exRetPolicyData?.cartExchangeReturnPolicyFlag == true) rows.add(UiCartComponent(18, null))
        rows.add(UiCartComponent(14, null))
        if (isClosetVisible && !cartViewModel.productsList?.products.isNullOrEmpty()) rows.add(UiCartComponent(15, null))
        return rows
    }
}
