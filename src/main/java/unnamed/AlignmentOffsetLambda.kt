package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

/** Offset of a box of the given size aligned within a zero-sized space. */
class AlignmentOffsetLambda(
    @JvmField val alignment: Alignment,
) : Lambda<IntOffset>(2), (IntSize, LayoutDirection) -> IntOffset {
    override fun invoke(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // IntSize.Zero is the content and size is the space, so Center in 100x40 gives (50, 20).
        return alignment.align(IntSize.Zero, size, layoutDirection)
    }
}
