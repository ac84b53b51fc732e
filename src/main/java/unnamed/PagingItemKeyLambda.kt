/*
 * Maps a lazy list index to a paging item's content type or key. It uses peek, so lookups never
 * trigger page loads.
 */
package unnamed

import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.PagingPlaceholderContentType
import androidx.paging.compose.PagingPlaceholderKey

/** Variant 0 yields an item's content type, any other variant its key. */
internal class PagingItemKeyLambda(
    private val variant: Int,
    private val mapper: ((Any) -> Any)?,
    private val items: LazyPagingItems<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = when (variant) {
        // Without a mapper, every item gets a null content type. With a mapper, items not yet
        // loaded share PagingPlaceholderContentType.
        0 -> if (mapper == null) {
            null
        } else {
            val item = items.peek(index)
            if (item == null) PagingPlaceholderContentType else mapper.invoke(item)
        }
        else -> if (mapper == null) {
            // Placeholder keys are built from the index, so index 7 gives PagingPlaceholderKey(7)
            // and keys stay distinct until the item loads.
            PagingPlaceholderKey(index)
        } else {
            val item = items.peek(index)
            if (item == null) PagingPlaceholderKey(index) else mapper.invoke(item)
        }
    }
}
