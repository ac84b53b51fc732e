/*
 * When run, it enters a pointer event scope and hands it a ScrollPointerEventBlock built from the
 * scroll config and state, with null as the third argument.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollConfig
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

class AwaitScrollGestureBlock(
    private val scrollConfig: ScrollConfig,
    private val state: State<*>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope(ScrollPointerEventBlock(scrollConfig, state, null))
    }
}
