/*
 * Sends each pointer change's horizontal movement, along with the shared first-flag, to the
 * callback the State holds at that moment. With reverse set the sign flips, so a delta of 5
 * arrives as -5.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref

class DragDeltaHandler internal constructor(
    private val callbackState: State<(Boolean, Float) -> Unit>,
    private val isFirst: Ref.BooleanRef,
    private val reverse: Boolean) : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) {
        callbackState.value.invoke(isFirst.element, change.positionChange().x.run {
            if (reverse) -this
            else this
        })
    }

}
