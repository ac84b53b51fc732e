/*
 * Fills a lazy list with one item per entry of items, each drawn by CategoryItemContent with the
 * shared list, view model and holder, followed by one fixed trailing item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.home.category.revamp.compose.composable.`ComposableSingletons$AjioSubCategoryUiKt`
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import kotlin.jvm.internal.Ref

class CategoryLazyColumnBuilder(
    private val items: SnapshotStateList<Any>,
    private val viewModel: AjioCategoryViewModel,
    private val holder: Ref.ObjectRef<Any>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The count is read from items.size each time this builder runs, and the item lambda
        // receives only the index.
        scope.items(
            items.size,
            itemContent = composableLambdaInstance(
                -396071606, true, CategoryItemContent(items, viewModel, holder)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Added after the indexed items, so it is always the last entry in the list.
        scope.item(content = `ComposableSingletons$AjioSubCategoryUiKt`.lambda_1)
    }

}
