/*
 * Offset callback that ignores the offset it receives. Only when animate is true does it call the
 * function currently held in state, and both kind branches take that same path.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class OffsetPressLambda (private val animate: Boolean,
                         private val state: State<() -> Unit>, private val kind: Int ) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        when (kind) {
            0 -> handleOffset(p1)
            else -> handleOffset(p1)
        }
    }
    private fun handleOffset(offset: Offset){
        if (animate) {
            state.value.invoke()
        }
    }

}
