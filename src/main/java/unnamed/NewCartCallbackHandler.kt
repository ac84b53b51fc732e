/*
 * Handles a cart price-validation response for NewCartListFragment. A callback that passes
 * isValidDataCallback first dismisses the progress view, and only a SUCCESS status goes further. A
 * non-empty error code wins over everything else and triggers only the amount-mismatch handler.
 * Otherwise a refreshCart flag reloads the cart, and without that flag the cached cart takes the
 * new net payable and total saving before the screen is redrawn.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils

class NewCartCallbackHandler(val fragment: NewCartListFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(callback: DataCallback<*>) {
        if (AppUtils.instance.isValidDataCallback(callback)) {
            fragment.dismissProgressView()
            if (callback.status == DataCallback.SUCCESS) {
                val priceValidation = callback.data as PriceValidation?
                if (priceValidation?.error?.code?.isNotEmpty() == true) {
                    val priceValidation2 = callback.data as PriceValidation?
                    if (priceValidation2?.error?.code == "CART_AMOUNT_MISS_MATCH_EXCEPTION") {
                        fragment.handleCartAmountMismatch()
                    }
                } else if ((callback.data as PriceValidation?)?.priceSplitup?.refreshCart == true) {
                    fragment.loadCartData()
                } else {
                    val priceValidation3 = callback.data as PriceValidation?
                    priceValidation3?.priceSplitup?.let { priceSplitup ->
                        fragment.cartViewModel.getCart()?.netPayable = priceSplitup.netPayableAmount
                    }
                    val priceValidation4 = callback.data as PriceValidation?
                    priceValidation4?.totalSaving?.let { totalSaving ->
                        fragment.cartViewModel.getCart()?.totalSaving = totalSaving
                    }
                    // The redraw runs after both cart fields are written, even when neither field
                    // changed.
                    fragment.updateTotalSavings()
                    fragment.cartListAdapter?.notifyDataSetChanged()
                    fragment.priceTv.text = PriceFormattingUtils.getRsSymbolFormattedString(fragment.getNetPayable())
                }
            }
        }
    }
}
