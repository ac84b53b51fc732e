/*
 * Positions already-measured children inside a box when run as a placement block. Each index pairs
 * the placeable with the measurable at the same position, and placeInBox places it using the
 * alignment, the measure scope's layout direction and the box size. The box size comes from the
 * two shared int refs, which are read at placement time, so values written to them after
 * construction still apply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.placeInBox
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class BoxLayoutPlacer(
    private val placeables: Array<Placeable?>,
    private val measurables: List<Measurable>,
    private val scope: MeasureScope,
    private val maxWidth: Ref.IntRef,
    private val maxHeight: Ref.IntRef,
    private val alignment: Alignment
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(layout: Placeable.PlacementScope): Unit {
        for (index in placeables.indices) {
            // Every slot must be filled by the time placement runs, or this cast fails on a null
            // entry.
            val placeable = placeables[index] as Placeable
            val measurable = measurables[index]
            layout.placeInBox(
                placeable, measurable, scope.layoutDirection,
                maxWidth.element, maxHeight.element, alignment
            )
        }
    }
}
