/*
 * Measures a constraint-based layout. measurer.performMeasure runs constraintSet with
 * optimizationLevel against the incoming constraints, measurables and layout direction. The layout
 * then takes the resulting width and height, and placement is handed to ConstraintPlacementLambda
 * over the same measurer and measurables.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    @JvmField val measurer: Measurer,
    @JvmField val constraintSet: LayoutConstraintSet,
    @JvmField val optimizationLevel: Int,
    @JvmField val stateTrigger: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val performMeasure = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel, this)
        // Reading the state makes this measurement observe its changes
        stateTrigger.value
        // The size comes from performMeasure's result rather than directly from the incoming
        // constraints.
        return layout(performMeasure.width, performMeasure.height, placementBlock = ConstraintPlacementLambda(measurer, measurables, 0))
    }
}
