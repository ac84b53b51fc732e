/*
 * Turns emitted values into a MutableStateFlow held in a shared Ref. The first emission creates
 * the flow and completes the deferred with it and the scope's job. Every later emission just
 * overwrites the flow's value.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlin.jvm.internal.Ref

class StateFlowCollector(
    private val flowRef: Ref.ObjectRef<MutableStateFlow<Any?>?>,
    private val scope: CoroutineScope,
    private val deferred: CompletableDeferred<JobStateFlow>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val flowRef = flowRef;
        // A null Ref element means no value has arrived yet.
        flowRef.element?.let { it.value = value } ?: run {
            // The first value creates the state flow and completes the deferred with it.
            val flow = MutableStateFlow(value)
            deferred.complete(JobStateFlow(flow, scope.coroutineContext.job))
            flowRef.element = flow
        }
    }
}
