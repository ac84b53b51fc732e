/*
 * Runs a suspend block on a StateScopeWrapper built from the given state and the caller's
 * coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal object StateEffectCoroutine {
    suspend fun <T> CoroutineScope.stateEffectCoroutine(state: MutableState<T>, block: suspend StateScopeWrapper.() -> Unit) {
        block(StateScopeWrapper(state, coroutineContext))
    }
}
