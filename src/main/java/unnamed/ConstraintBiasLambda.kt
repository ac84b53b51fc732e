/*
 * Applies one float value to a constrained widget, and type selects what it sets: type 3 sets
 * vertical bias, 2 horizontal bias, 1 horizontal chain weight, 0 alpha, and any other value
 * vertical chain weight. Every branch except 0 casts its argument to State and looks up the
 * constraints by the scope's id. Type 0 casts its argument to ConstraintReference, so an argument
 * of the wrong kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.compose.Visibility
import androidx.constraintlayout.core.state.ConstraintReference

class ConstraintBiasLambda(
    val constrainScope: ConstrainScope,
    val bias: Float,
    val type: Int
) : ((Any) -> Unit) {

    /**
     * Takes the bias first and fixes type at 2, so it builds a horizontal bias setter.
     */
    constructor (bias: Float, constrainScope: ConstrainScope) : this(constrainScope, bias, 2)

    override fun invoke(it: Any) {

        when (type) {
            3 -> {
                val state = it as State
                state.constraints(constrainScope.id).verticalBias(bias)
            }
            2 -> {
                val state = it as State
                // In right-to-left layouts the bias is mirrored, so 0.3 becomes 0.7.
                state.constraints(constrainScope.id).horizontalBias(
                    if (state.layoutDirection == LayoutDirection.Rtl) (1f - bias) else bias
                )
            }
            1 -> {
                val state = it as State
                state.constraints(constrainScope.id).setHorizontalChainWeight(bias)
            }
            0 -> {
                val state = it as ConstraintReference
                // Alpha is left unchanged while the scope is marked Invisible.
                if (constrainScope.visibility != Visibility.Invisible) {
                    state.alpha(bias)
                }
            }

            else -> {
                val state = it as State
                state.constraints(constrainScope.id).setVerticalChainWeight(bias)
            }
        }
    }
}
