/*
 * Places the children of a row or column after measuring. It hands the placement scope, the
 * earlier measure result and the measure scope's layout direction to the measurement helper's
 * placeHelper. The three values are captured when measuring and used only once placement runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.RowColumnMeasureHelperResult
import androidx.compose.foundation.layout.RowColumnMeasurementHelper
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class RowColumnPlacer(
    val `$measurementHelper`: RowColumnMeasurementHelper,
    val `$measureResult`: RowColumnMeasureHelperResult,
    val `$this_measure`: MeasureScope
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(it: Placeable.PlacementScope) {
        with(it) {
            // The third argument is fixed at 0 on every call.
            `$measurementHelper`.placeHelper(
                this,
                `$measureResult`,
                0,
                `$this_measure`.layoutDirection
            )
        }
    }
}
