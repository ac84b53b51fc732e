/*
 * Pointer-input block that starts a PointerMoveSuspend job on innerScope, then suspends in
 * detectTapGestures with a TapPressListener as the onTap handler.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapGestureHandler(val innerScope: CoroutineScope,val onTap:((Offset)->Unit)?,val pressed:MutableState<Boolean>,val onLongPress:((Offset)->Unit)?)
{
    suspend operator fun invoke(pointerInputScope:PointerInputScope)
    {
        // Launched first because detectTapGestures keeps suspending until cancelled, so code
        // placed after it would not run while gestures are tracked.
        innerScope.launch(block = PointerMoveSuspend(pointerInputScope=pointerInputScope,onTap=onTap,pressed=pressed))
        pointerInputScope.detectTapGestures(
            onTap = TapPressListener(pressed = pressed,onLongPress=onLongPress))
    }

}
