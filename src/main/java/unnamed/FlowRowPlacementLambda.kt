/*
 * Places the flow row's measured items in order, taking each one's cross-axis offset from
 * crossAxisPositions at the same index. It also passes the layout direction so right-to-left
 * layouts are mirrored.
 */
package unnamed

import androidx.compose.foundation.layout.FlowResult
import androidx.compose.foundation.layout.RowColumnMeasurementHelper
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class FlowRowPlacementLambda(val result: FlowResult, val helper: RowColumnMeasurementHelper, val crossAxisPositions: IntArray, val measureScope: MeasureScope) : (Placeable.PlacementScope)->Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        result.items.forEachIndexed { index, placeable ->
            helper.placeHelper(scope, placeable, crossAxisPositions[index], measureScope.layoutDirection)
        }
    }
}
