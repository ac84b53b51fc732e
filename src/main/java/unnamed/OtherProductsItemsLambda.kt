/*
 * Fills a lazy list with one item per entry of a snapshot state list of products. Each item gets
 * the same composable body, built from the list, the coroutine scope, the view model, the order,
 * the list state and one shared counter. The content type comes from a helper holding the same
 * list, so types track the current entries. count is read when invoke runs, so the item count
 * follows the list size at each rebuild of the list content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.myaccount.order.compose.composable.main.OtherProductsDefaultContentType
import com.vallelia.ajio.myaccount.order.compose.composable.main.OtherProductsItemsContent
import com.vallelia.ajio.myaccount.order.compose.composable.main.OtherProductsItemsKey
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class OtherProductsItemsLambda(
    private val products: SnapshotStateList<*>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: NewOrderDetailsViewModel,
    private val cartOrder: CartOrder?,
    private val listState: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        // Shared counter handed to every item of the row
        val productToBeAdded = Ref.IntRef()
        it.items(
            count = products.size,
            key = null,
            contentType = OtherProductsItemsKey(OtherProductsDefaultContentType.INSTANCE, products),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                OtherProductsItemsContent(products, coroutineScope, viewModel, cartOrder, listState, productToBeAdded)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
