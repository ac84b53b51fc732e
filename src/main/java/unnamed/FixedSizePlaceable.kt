/*
 * A Placeable whose measured size is fixed at construction; every alignment line is reported as
 * unspecified and placing it does nothing.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class FixedSizePlaceable(width: Int, height: Int, val value: Int): Placeable() {

    init {
        // Placeable derives its width and height from measuredSize, so this sets both.
        this.measuredSize = IntSize(width, height)
    }

    override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified
    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
    }
}
