/*
 * A pointer-input block that listens for tap gestures and sends presses and taps to two handler
 * objects built from the captured state. detectTapGestures handles one gesture after another, so
 * invoke keeps suspending while the pointer input stays active.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TapGestureSuspendLambda(
    private val enabled: Boolean,
    private val adjustTriggerTriggered: Float,
    private val showDetails: MutableState<*>,
    private val pressed: State<*>,
    private val coroutineScope: CoroutineScope,
    private val adjustTrigger: DraggableState,
    private val tapState: State<*>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        // The press handler gets the enabled flag, the trigger value and the details and pressed
        // states. The tap handler gets the coroutine scope, the draggable state, tapState and the
        // fixed value 9.
        pointerScope.detectTapGestures(
            onPress = SliderPressGestureHandler(enabled, adjustTriggerTriggered, showDetails, pressed),
            onTap = SwitchTabsNavigationBuilder(coroutineScope, adjustTrigger, 9, tapState)
        )
    }
}
