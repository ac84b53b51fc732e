/*
 * Runs transform inside a flow, passes its errors to a catch handler, drops consecutive repeats
 * and writes each remaining value into the given MutableState through StateCollector.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// flow(transform).catch(...).distinctUntilChanged().flowOn(IO), collected into a MutableState
class FlowStateCollector(
    private val state: MutableState<Any?>,
    private val transform: suspend () -> Any
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Touches b_2 so its static initializer has run
        com.skydoves.landscapist.b_2.b
        // flowOn affects only upstream operators, so transform and distinctUntilChanged run on IO
        // while the state write stays on the caller's dispatcher.
        flow(
            FlowEmitAllSuspend(transform, null)
        )
            .catch(com.skydoves.landscapist.a_2(null))
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .collect(StateCollector(state, 7))
    }
}
