/*
 * Bundles the inputs of one staggered grid measure pass. On construction it builds an item
 * measurer wired back to this object through a callback, then copies the state's lane info and
 * derives the lane count.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLaneInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class StaggeredGridMeasurer(
    val state: LazyStaggeredGridState,
    val itemProvider: LazyStaggeredGridItemProvider,
    val slotSizes: IntArray,
    val constraints: Long,
    val isVertical: Boolean,
    val measureScope: LazyLayoutMeasureScope,
    val mainAxisAvailableSize: Int,
    val contentOffset: Long,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val reverseLayout: Boolean,
    val mainAxisSpacing: Int,
    val laneSpacing: Int
) {
    val measurer: StaggeredGridItemMeasurer

    val laneInfo: LazyStaggeredGridLaneInfo

    val laneCount: Int

    init {
        // this is handed out before laneInfo and laneCount are assigned just below.
        measurer = StaggeredGridItemMeasurer(
            isVertical,
            itemProvider,
            measureScope,
            slotSizes,
            laneSpacing,
            MeasureContextCallback(this)
        )
        laneInfo = state.laneInfo
        // There is one lane per slot size, so three entries give three lanes.
        laneCount = slotSizes.size
    }

    // Start lane in the high 32 bits, end lane (exclusive) in the low 32 bits
    fun LazyStaggeredGridItemProvider.getSpanRange(itemIndex: Int, lane: Int): Long {
        val isFullSpan = spanProvider.isFullSpan(itemIndex)
        val span = if (isFullSpan) laneCount else 1
        val start = if (isFullSpan) 0 else lane
        // With 3 lanes, an item in lane 1 packs as start 1, end 2, while a full-span item packs as
        // start 0, end 3 whatever lane is passed.
        return ((span + start).toLong() and 0xffffffffL) or (start.toLong() shl 32)
    }
}
