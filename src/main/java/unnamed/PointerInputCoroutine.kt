/*
 * Stores the coroutine scope in the filter before running block with the filter as its receiver.
 * The order matters, because code in block can use that scope.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.pointerInputCoroutine(filter: SuspendingPointerInputFilter, block: suspend PointerInputScope.() -> Unit) {
    filter.coroutineScope = this;
    block.invoke(filter);
}
