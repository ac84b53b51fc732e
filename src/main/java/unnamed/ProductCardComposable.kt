/*
 * Captures the fourteen values ProductCard needs and forwards them unchanged when invoked from
 * composition, so the card call can be held as an object and run later. Values are passed by
 * position in constructor order, so reordering either list changes which ProductCard parameter
 * gets which value.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductCard
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product

/**
 * Every field is fixed at construction, so showing different data needs a new instance.
 */
class ProductCardComposable(
    private val title: String,
    private val subtitle: String,
    private val imageUrl: String,
    private val brand: String,
    private val size: String,
    private val rating: Float,
    private val inStock: Boolean,
    private val available: Boolean,
    private val viewModel: NewOrderDetailsViewModel,
    private val product: Product,
    private val entry: CartEntry,
    private val order: CartOrder,
    private val item: SelectedOrderItem,
    private val selected: Boolean,
) {
    /**
     * The Composable annotation means this can only be called from a composable context.
     */
    @Composable
    operator fun invoke() {
        ProductCard(
            this.title,
            this.subtitle,
            this.imageUrl,
            this.brand,
            this.size,
            this.rating,
            this.inStock,
            this.available,
            this.viewModel,
            this.product,
            this.entry,
            this.order,
            this.item,
            this.selected,
        )
    }
}
