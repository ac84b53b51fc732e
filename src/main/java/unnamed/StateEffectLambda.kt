/*
 * Runs a suspending block with a StateScopeWrapper receiver built from the given state and the
 * calling scope's coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class StateEffectLambda(
    private val block: suspend StateScopeWrapper.() -> Unit,
    private val state: MutableState<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val wrapper = StateScopeWrapper(state, scope.coroutineContext)
        block(wrapper)
    }
}
