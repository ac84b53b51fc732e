/*
 * Applies one fixed reset, chosen by currentStep, to the constraints of a single ConstrainScope's
 * id inside a ConstraintLayout State.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.State

class ConstraintClearAction(val constrainScope: ConstrainScope, val currentStep: Int) : kotlin.jvm.functions.Function1<State, kotlin.Unit> {

    override fun invoke(state: State) {
        // Any step other than 0 to 3, such as 4 or -1, sets alpha, scale, rotation, translation
        // and pivot to NaN.
        when (currentStep) {
        // Step 0 drops all constraints, step 1 only horizontal ones and step 2 only vertical ones.
        0 -> state.constraints(constrainScope.id).clear()
        1 -> state.constraints(constrainScope.id).clearHorizontal()
        2 -> state.constraints(constrainScope.id).clearVertical()
        3 -> {
            // Step 3 converts wrap content to the solver form for this state and applies it to
            // both width and height.
            val wrap = (androidx.constraintlayout.compose.Dimension.Companion.wrapContent as DimensionDescription).toSolverDimension(state)
            state.constraints(constrainScope.id).width(wrap).height(wrap)
        }
        else -> state.constraints(constrainScope.id).alpha(Float.NaN).scaleX(Float.NaN).scaleY(Float.NaN).rotationX(Float.NaN).rotationY(Float.NaN).rotationZ(Float.NaN).translationX(Float.NaN).translationY(Float.NaN).translationZ(Float.NaN).pivotX(Float.NaN).pivotY(Float.NaN)
        }
    }
}
