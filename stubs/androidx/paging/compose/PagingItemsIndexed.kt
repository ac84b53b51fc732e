// Stands in for paging-compose 1.0's LazyListScope.itemsIndexed(LazyPagingItems) (gone from the served
// paging-compose 3.x, which has only itemKey/itemContentType): one row per loaded index, the item
// (null while its page loads) handed to the row with its index.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit
) {
    this.items(
        count = items.itemCount,
        key = if (key == null) null else { index: Int -> items.peek(index)?.let { key(index, it) } ?: index }
    ) { index ->
        itemContent(index, items[index])
    }
}
