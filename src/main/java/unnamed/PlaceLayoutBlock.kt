/*
 * Placement block that puts one placeable at an offset given in Dp. It converts x and y to whole
 * pixels with the measure scope's density, and offset.isRtl picks the placement mode.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class PlaceLayoutBlock(
    val offset: PlacementOffset,
    val placeable: Placeable,
    val measureScope: MeasureScope
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            with(measureScope) {
                // placeRelative mirrors x in right-to-left layouts, while place treats x as an
                // absolute left offset in every direction. Both use a zIndex of 0.
                if (offset.isRtl) {
                    placeable.placeRelative(
                        offset.x.roundToPx(),
                        offset.y.roundToPx(),
                        0.0f
                    )
                } else {
                    placeable.place(
                        offset.x.roundToPx(),
                        offset.y.roundToPx(),
                        0.0f
                    )
                }
            }
        }
    }
}
