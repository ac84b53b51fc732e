/*
 * Places one measured child inside a maximum box. It hands the leftover width and height, together
 * with the measure scope's layout direction, to the owner's alignment callback and places the
 * child at the position that callback returns.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

/**
 * Places [placeable] at the position the owner's alignment callback computes for the free space.
 */
class PlaceAlignedLambda(
    @JvmField val owner: AlignmentModifier,
    @JvmField val maxWidth: Int,
    @JvmField val placeable: Placeable,
    @JvmField val maxHeight: Int,
    @JvmField val scope: MeasureScope
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val alignmentCallback = owner.alignmentCallback
        val placeable = this.placeable
        val width = placeable.width
        // Free space is the maximum minus the child's size: maxWidth 100 with width 40 gives 60,
        // and it goes negative when the child is larger.
        val position = alignmentCallback.invoke(
            IntSize(maxWidth - width, maxHeight - placeable.height),
            scope.layoutDirection
        )
        with(placementScope) {
            placeable.place(position)
        }
    }
}
