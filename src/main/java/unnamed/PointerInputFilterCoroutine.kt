/*
 * Runs a pointer-input block with a SuspendingPointerInputFilter as receiver, after handing the
 * filter the coroutine scope it was given.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilter
import kotlinx.coroutines.CoroutineScope

class PointerInputFilterCoroutine(
    private val filter: SuspendingPointerInputFilter,
    private val block: suspend PointerInputScope.() -> Unit
) {
    suspend operator fun invoke(it: CoroutineScope) {
        // The assignment comes before block runs, so the filter already holds the scope when block
        // starts.
        filter.coroutineScope = it
        block(filter)
    }
}
