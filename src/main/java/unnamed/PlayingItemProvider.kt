/*
 * When invoked, picks a playing-item helper for the list by kind and returns that helper's result.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.vallelia.ajio.fleek.ui.common.playingItemBrandsPage
import com.vallelia.ajio.fleek.ui.common.playingItemExploreBrands
import com.vallelia.ajio.fleek.ui.common.playingItemExploreBrandsList
import com.vallelia.ajio.fleek.ui.common.playingItemFeed

class PlayingItemProvider(private val listState: LazyListState, private val items: SnapshotStateList<Any?>?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind){
            // Kinds 0 and 2 need a non-null items list and throw NullPointerException otherwise.
            // Any kind other than 0, 1 or 2, for example 7, falls to the explore-brands helper.
            0 -> playingItemFeed(listState, items!!)
            1 -> playingItemBrandsPage(listState, items)
            2 -> playingItemExploreBrandsList(listState, items!!)
            else -> playingItemExploreBrands(listState, items)
        }
    }
}
