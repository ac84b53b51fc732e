/*
 * Turns a tap callback into a pointer-input block that passes every gesture to a
 * TapGestureContinuation built from onTap.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class AwaitEachGestureLambda(
    private val onTap: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(value: PointerInputScope) {
        value.awaitEachGesture(TapGestureContinuation(onTap))
    }
}
