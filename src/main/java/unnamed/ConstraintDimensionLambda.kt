/*
 * Applies a dimension to the constraints for the scope's id in a ConstraintLayout state; axis 0
 * sets the height and any other value sets the width.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.State

class ConstraintDimensionLambda(
    private val scope: ConstrainScope,
    private val dimension: Dimension,
    private val axis: Int
) : (State) -> Unit {

    override fun invoke(state: State) {
        when (axis) {
            0 -> {
                // The dimension must be a DimensionDescription, and any other Dimension type
                // throws ClassCastException here.
                state.constraints(scope.id)
                    .height(
                        (dimension as DimensionDescription).toSolverDimension(state)
                    )
            }
            else -> {
                state.constraints(scope.id)
                    .width(
                        (dimension as DimensionDescription).toSolverDimension(state)
                    )
            }
        }
    }

}
