// detectMoves is internal to the foundation module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.detectMoves
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Pointer-input coroutine body that runs detectMoves on the Main pass. It passes a MoveHandler
 * built from moveRef, onMove and state.
 */
class PointerMoveSuspend(
    val scope: PointerInputScope,
    val onMove: (Any?) -> Unit,
    val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A fresh holder is created on each invocation, so a restarted block starts with a null
        // element and nothing carried over from an earlier run.
        val moveRef = Ref.ObjectRef<Any?>()
        scope.detectMoves(PointerEventPass.Main, MoveHandler(moveRef, onMove, state))
    }

}
