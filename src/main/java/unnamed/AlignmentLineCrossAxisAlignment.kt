/*
 * Places a child on the cross axis at the position reported for it by the wrapped alignment line
 * provider. In right-to-left layouts the offset is measured back from the far edge.
 */
package unnamed

import androidx.compose.foundation.layout.AlignmentLineProvider
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

internal class AlignmentLineCrossAxisAlignment(
    private val alignmentLineProvider: AlignmentLineProvider,
) : CrossAxisAlignment() {
    /**
     * Reports the alignment as relative, consistent with align reading layoutDirection.
     */
    override val isRelative: Boolean
        get() = true

    override fun calculateAlignmentLinePosition(placeable: Placeable): Int? {
        return alignmentLineProvider.calculateAlignmentLinePosition(placeable)
    }

    override fun align(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        placeableSize: Int,
    ): Int {
        val linePosition = alignmentLineProvider.calculateAlignmentLinePosition(placeable)
        var offset = 0
        if (linePosition != Int.MIN_VALUE) {
            // The offset is the distance from the line to the child's end. For placeableSize 40
            // and linePosition 10, lineOffset is 30, so LTR gives 30 and RTL with size 100 gives
            // 70.
            val lineOffset = placeableSize - linePosition
            offset = if (layoutDirection == LayoutDirection.Rtl) {
                size - lineOffset
            } else {
                lineOffset
            }
        }
        val result = offset
        return result
    }
}
