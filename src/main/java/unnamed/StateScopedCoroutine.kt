/*
 * Runs a suspend block with a StateScopeWrapper that pairs the given MutableState with the calling
 * coroutine's context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateScopedCoroutine(
    val launchBlock: suspend (StateScopeWrapper) -> Any?,
    val state: MutableState<*>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        launchBlock(StateScopeWrapper(state, scope.coroutineContext))
    }
}
