/*
 * Installs a handler that awaitEachGesture runs again for every gesture on the pointer input. That
 * handler is a TapGestureLambda2 built from the callbacks, the coroutine scope and a
 * CallbackFlowScope wrapping the same pointer input scope.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

suspend fun awaitEachGestureLambda2(
    scope: CoroutineScope,
    pointerInputScope: PointerInputScope,
    gestureHandler: Function3<*,*,*,*>,
    onFirstPress: Function1<*,*>,
    onGestureEnd: Function1<*,*>,
    onCancel: Function1<*,*>,
) = with(CallbackFlowScope(pointerInputScope)) {
    pointerInputScope.awaitEachGesture(
        TapGestureLambda2(
            scope,
            gestureHandler,
            onFirstPress,
            onGestureEnd,
            onCancel,
            this
        )
    )
}
