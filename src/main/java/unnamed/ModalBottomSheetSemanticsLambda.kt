/*
 * Acts as one callable for two bottom-sheet jobs, chosen by a mode fixed at construction. Mode 0
 * adds accessibility actions to a semantics receiver, and any other mode launches
 * ModalBottomSheetSnapCoroutine in the scope for the target value passed in. Suppressing
 * visibility errors lets it read swipeableState and hasHalfExpandedState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Lambda

class ModalBottomSheetSemanticsLambda private constructor(
    val `$arity`: Int,
    val `$state`: ModalBottomSheetState,
    val `$scope`: CoroutineScope
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Parameter order alone picks the mode: state first gives 0, and scope first gives 1.
     */
    constructor(modalBottomSheetState: ModalBottomSheetState, coroutineScope: CoroutineScope) : this(0, modalBottomSheetState, coroutineScope)

    constructor(coroutineScope: CoroutineScope, modalBottomSheetState: ModalBottomSheetState) : this(1, modalBottomSheetState, coroutineScope)

    // Mode 0 adds the sheet's semantics actions; any other mode launches a coroutine for the given target value.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (`$arity`) {
            0 -> {
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                if (`$state`.isVisible) {
                    semanticsPropertyReceiver.dismiss(action = ModalBottomSheetActionLambda(`$state`, `$scope`, 1))
                    // Expand is offered only from half-expanded; otherwise collapse is added only
                    // when that state exists, so an expanded sheet without it gets dismiss alone.
                    if (`$state`.swipeableState.currentValue === ModalBottomSheetValue.HalfExpanded) {
                        semanticsPropertyReceiver.expand(action = ModalBottomSheetActionLambda(`$state`, `$scope`, 2))
                    } else if (`$state`.hasHalfExpandedState) {
                        semanticsPropertyReceiver.collapse(action = ModalBottomSheetActionLambda(`$state`, `$scope`, 3))
                    }
                }
            }
            else -> {
                // The argument must be a ModalBottomSheetValue, or the cast throws.
                `$scope`.launch(block = ModalBottomSheetSnapCoroutine(`$state`, obj as ModalBottomSheetValue, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
