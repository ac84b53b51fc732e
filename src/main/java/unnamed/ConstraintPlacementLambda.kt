/*
 * Gives a constraint layout its placement step: invoking it passes the placement scope and stored
 * measurables to the measurer's performLayout, and both index branches make that same call.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementLambda(
    val measurer: Measurer,
    val measurables: List<Measurable>,
    val index: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (index) {
            0 -> measurer.performLayout(scope, measurables)
            else -> measurer.performLayout(scope, measurables)
        }
    }
}
