/*
 * Reads LazyListState visibility by kind. Kind 0 gives the first visible item index. Kind 1 gives
 * indices of the items visibleItems returns for 40f. Other kinds give the index of every entry in
 * the layout's visible items.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import com.vallelia.ajio.fleek.extension.visibleItems

class LazyListVisibleIndices(private val listState: LazyListState, private val kind: Int) : () -> Any? {

    fun visibleItemIndices(): List<Int> = when (kind) {
        1 -> {
            val itemsInfo = listState.visibleItems(40f)
            itemsInfo.map(LazyListItemInfo::index)
        }
        else -> {
            val itemsInfo = listState.layoutInfo.visibleItemsInfo
            val indices = itemsInfo.map(LazyListItemInfo::index)
            indices
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> listState.firstVisibleItemIndex
        1 -> visibleItemIndices()
        else -> visibleItemIndices()
    }

}
