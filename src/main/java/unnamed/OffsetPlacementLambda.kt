/*
 * Places the measured placeable at the sum of the two offsets. For example, offset (10, 5) plus
 * extraOffset (3, 2) places it at (13, 7).
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

class OffsetPlacementLambda(private val placeable: Placeable, private val offset: IntOffset, private val extraOffset: IntOffset) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(offset.x + extraOffset.x, extraOffset.y + offset.y)
        }
    }
}
