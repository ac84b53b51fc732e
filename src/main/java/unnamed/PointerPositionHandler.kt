/*
 * Runs the suspend block with target as its receiver and the pointer change's current position as
 * its argument.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class PointerPositionHandler(
    private val block: suspend CallbackFlowScope.(Offset) -> Unit,
    private val target: CallbackFlowScope,
    private val change: PointerInputChange
) {
    suspend fun handle() {
        block.invoke(target, change.position)
    }
}
