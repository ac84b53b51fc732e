/*
 * Handles the result of the assured-gift request for the cart screen. When a valid callback
 * succeeds with gift data, it refreshes the list, records in AjioSingletonObjects whether a gift
 * applies, sets the fragment's visibility flag, fills the count text and shows the gift view. A
 * failure only clears that flag, and other statuses change nothing.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.AjioSingletonObjects
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.visible

internal class AssuredGiftCallback(
    private val fragment: NewCartListFragment
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val dataCallback = p0 as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            when (dataCallback!!.status) {
                DataCallback.SUCCESS -> {
                    val cartListItem = dataCallback.data as CartAssuredGiftModel?
                    if (cartListItem != null && cartListItem.gifts != null) {
                        fragment.refreshAdapterView(
                            fragment.cartListUIComponent?.getUiComponentList(fragment.isWishlistOnCartEnabled)!!
                        )
                        AjioSingletonObjects.hasAssuredGift =
                            (dataCallback.data as CartAssuredGiftModel?)?.hasGift!!
                        fragment.isAssuredGiftVisible = true
                        // The headline reads the global flag set just above, so that assignment
                        // must come first. When it is true, the text appends the amount CartUtils
                        // computes from the gifts.
                        val giftString = if (AjioSingletonObjects.hasAssuredGift) {
                            "You’re Getting Free Gifts ${
                                CartUtils.getEligibleGiftAmount(
                                    (dataCallback.data as CartAssuredGiftModel?)?.gifts
                                )
                            }!"
                        } else {
                            "Get Free Gifts with this order"
                        }
                        fragment.countTextView?.text = giftString
                        fragment.assuredGiftView?.visible()
                    }
                }
                DataCallback.FAILURE -> {
                    fragment.isAssuredGiftVisible = false
                }
                else -> {}
            }
        }
        return
    }
}
