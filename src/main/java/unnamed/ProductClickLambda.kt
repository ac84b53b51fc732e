/*
 * A click handler that forwards a product and its click settings to onProductClick, adding the
 * product's price formatted with its currency.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.compose.onProductClick
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.PriceFormattingUtils

class ProductClickLambda(
    public final val prod_: Product,
    public final val onCardClickAction: OnPLPProductClickListener,
    public final val shouldTriggerTracking: Boolean,
    public final val shouldCheckAndOpenPDP: Boolean,
    public final val positionInMasterList: Int
) : Function0<Unit> {

    /**
     * The price is formatted on each click from the product's current price, not when the lambda
     * is built.
     */
    override fun invoke() {
        onProductClick(
            prod_,
            onCardClickAction,
            shouldTriggerTracking,
            shouldCheckAndOpenPDP,
            positionInMasterList,
            PriceFormattingUtils.getPriceWithCurrency(prod_.getPrice())
        )
    }
}
