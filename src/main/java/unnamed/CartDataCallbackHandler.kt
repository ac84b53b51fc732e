/*
 * Handles the result of a cart fetch for NewCartListFragment, and only for callbacks that AppUtils
 * accepts as valid. Status 0 is success and status 1 is failure; any other status does nothing. On
 * success it enables swipe, copies restored products onto the cart, runs the coupon and pricing
 * checks, sets and reports the cart value limit state, then passes the cart to handleCartSuccess.
 * On failure it hides loaders, clears both closet stacks and routes the error through
 * checkIfCartError and checkIfLoginRequired before it falls back to an error toast.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CartDataCallbackHandler(
    val fragment: NewCartListFragment
) : Lambda<Unit>(1), Function1<DataCallback<*>?, Unit> {

    public override fun invoke(cartCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(cartCallback)) {
            if (cartCallback!!.status == 0) {
                this.fragment.isSwipeEnabled = true
                var cart: Cart? = cartCallback.data as Cart?
                val restoredProducts = this.fragment.restoredProducts
                if (!restoredProducts.isNullOrEmpty() && (cart != null)) {
                    cart.restoredProducts = this.fragment.restoredProducts
                }



                this.fragment.observeCouponSelection(cart)

                this.fragment.checkPricingError(cart)
                // When PAN card collection is enabled the error comes from cartValueLimitNew,
                // otherwise from cartValueLimit. A null cart gives a null error.
                val error = if (ConfigUtils.isPanCardCollectionEnabled()) {cart?.cartValueLimitNew} else {cart?.cartValueLimit}

                // Calling equals on a null String? against a non-null string returns false, so a
                // null error or null type or reason clears the limit flag.
                if (error?.type.equals("CommerceCartModificationError", true)
                    && error?.reason.equals("MAX_CART_VALUE_LIMIT", true)){

                    this.fragment.cartViewModel.setCartValueLimitExceeded(true)

                    val error_message = String.format(
                        UiUtils.getString(R.string.acc_error_message),
                        *arrayOf<Any?>(error?.errorMessage)
                    )

                    this.fragment.showToast(error?.errorMessage, error_message)
                } else{
                    this.fragment.cartViewModel.setCartValueLimitExceeded(false)
                }

                this.fragment.handleCartSuccess(cart)

            } else if (cartCallback.status == 1) {
                this.fragment.hideLoaders()
                this.fragment.closetStack.clear()
                this.fragment.closetEntryStack.clear()
                if (!this.fragment.checkIfCartError(cartCallback.error)) {
                    if (!this.fragment.checkIfLoginRequired(cartCallback.error)) {
                        this.fragment.displayErrorToast(cartCallback)
                    }
                } else {
                    this.fragment.getNewCartId()
                }
            }
        }
    }
}
