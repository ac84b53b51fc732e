/*
 * Suspends inside the pointer input scope to detect taps, passing onTap to MagnifierLambda with
 * kind 4.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCoroutine(
    val onTap: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = MagnifierLambda(onTap, 4))
    }
}
