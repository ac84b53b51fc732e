/*
 * Fills a lazy list with one item for each entry block that the view model reports for the
 * selected order item's returned or cancelled entries. The content type lambda and the item
 * content lambda are built from the same block list, so index lookups in both stay in step with
 * the item count. Clicks inside an item reach the caller through onItemClick.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.vallelia.ajio.myaccount.order.compose.composable.main.ReturnCancelledContentType
import com.vallelia.ajio.myaccount.order.compose.composable.main.ReturnCancelledContentTypeLambda
import com.vallelia.ajio.myaccount.order.compose.composable.main.ReturnCancelledItemLambda
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import kotlin.jvm.internal.Lambda

class ReturnCancelledLazyListLambda(
    val viewModel: NewOrderDetailsViewModel,
    val item: SelectedOrderItem,
    val content: ColumnScope,
    val onItemClick: () -> Unit
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    
    override fun invoke(lazyListScope: LazyListScope) {
        // The blocks are computed once per invocation and shared by the count, content type and
        // item content, so all three see the same list; an empty list emits no items.
        val entryBlocks = viewModel.checkReturnCancelledEntries(item)
        
        lazyListScope.items(
            count = entryBlocks.size,
            key = null,
            contentType = ReturnCancelledContentTypeLambda(
                ReturnCancelledContentType,
                entryBlocks
            ),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ReturnCancelledItemLambda(
                    entryBlocks,
                    content,
                    viewModel,
                    onItemClick
                )
            )
        )
    }
}
