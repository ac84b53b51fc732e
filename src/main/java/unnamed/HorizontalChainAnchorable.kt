package unnamed

import androidx.constraintlayout.compose.BaseVerticalAnchorable
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.ConstraintReference

// kind 0 anchors to a horizontal chain helper of the id, kind 1 to the plain constraints of the id
class HorizontalChainAnchorable private constructor(
    tasks: ArrayList<(State) -> Unit>,
    val referenceId: Any,
    i: Int,
    val kind: Int
) : BaseVerticalAnchorable(tasks, i) {

    /**
     * Builds kind 0, so anchors resolve against the horizontal chain helper registered under
     * referenceId.
     */
    constructor(tasks: ArrayList<(State) -> Unit>, referenceId: Any, i: Int) : this(tasks, referenceId, i, 0)

    /**
     * Argument order differs from the other constructor only so the two overloads can be told
     * apart; builds kind 1.
     */
    constructor(referenceId: Any, i: Int, tasks: ArrayList<(State) -> Unit>) : this(tasks, referenceId, i, 1)

    override fun getConstraintReference(state: State): ConstraintReference {
        return when (kind) {
            // Every kind except 0 uses the plain constraints.
            0 -> state.helper(referenceId, androidx.constraintlayout.core.state.State.Helper.HORIZONTAL_CHAIN)
            else -> state.constraints(referenceId)
        }
    }
}
