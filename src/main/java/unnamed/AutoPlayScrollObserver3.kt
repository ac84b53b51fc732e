/*
 * Copies whether the lazy list is currently scrolling into the shared mutable state each time this
 * coroutine-scope extension runs.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class AutoPlayScrollObserver3(private val listState: LazyListState, private val scrollInProgressState: MutableState<Boolean>) {
    suspend operator fun CoroutineScope.invoke() {
        scrollInProgressState.value = listState.isScrollInProgress
    }
}
