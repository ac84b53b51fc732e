/*
 * Renders one order line as a ProductCard inside a lazy list. It reads the product and cart entry
 * through shared refs, asks the view model for each display string, works out whether the entry
 * counts as cancelled and passes all of it, with the order objects, to ProductCard.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductCard
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.getEntryStatusBasedOnFlag
import kotlin.jvm.internal.Ref

/**
 * productDetail and product are Ref holders, and their current element is read each time invoke
 * composes, so the card shows whatever they hold at that moment.
 */
class OrderDetailsProductItem(
    val productDetail: Ref.ObjectRef<Product>,
    val viewModel: NewOrderDetailsViewModel,
    val subOrder: SelectedOrderItem,
    val product: Ref.ObjectRef<CartEntry>,
    val cartOrder: CartOrder,
    val showActionButtons: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val cartIcon = UiUtils.getCartIcon(productDetail.element)
        val brandName = viewModel.getBrandName(productDetail.element)
        val productName = viewModel.getProductName(productDetail.element)
        val sizeQtyText = viewModel.getSizeQtyText(subOrder)
        val productTotalPrice = viewModel.getProductTotalPrice(product.element)
        val productSavings = viewModel.getProductSavings(product.element, productDetail.element)
        val viewExchangeLabel = viewModel.viewExchangeLabel(subOrder)
        val cartEntry: CartEntry? = product.element
        // A null cart entry gives an empty status, which matches neither cancellation status, so
        // isCancelled ends up false.
        val entryStatus = cartEntry?.let { it.getEntryStatusBasedOnFlag() } ?: ""
        val isCancelled: Boolean
        // isCancelled is true when the entry status is CANCELLED or CANCELLATION_REQUESTED, compared
        // ignoring case. The second status is only computed when the first check fails.
        if (!"CANCELLED".equals(entryStatus, ignoreCase = true)) {
            val cartEntry2: CartEntry? = product.element
            val entryStatus2 = cartEntry2?.let { it.getEntryStatusBasedOnFlag() } ?: ""
            isCancelled = "CANCELLATION_REQUESTED".equals(entryStatus2, ignoreCase = true)
        } else {
            isCancelled = true
        }
        // The arguments are positional, so their order must match ProductCard's parameter order;
        // showActionButtons is passed through from the constructor unchanged.
        ProductCard(
            cartIcon, brandName, productName, sizeQtyText, productTotalPrice, productSavings, isCancelled,
            viewExchangeLabel, viewModel, productDetail.element, product.element, cartOrder, subOrder,
            showActionButtons
        )
    }
}
