/*
 * Collector for a transform-latest flow. jobRef holds the job of the last transform, and each
 * emitted value cancels that job and joins it before launching a transform for the new value. At
 * most one transform runs at once, and a slow one is cut off by newer values.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException

class LatestFlowCollector(
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val transform: ChannelFlowTransformLatest<Any?, Any?>,
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        jobRef.element?.let {
            it.cancel(ChildCancelledException())
            it.join()
        }
        // UNDISPATCHED runs the transform synchronously until its first suspension point.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transform.transform(collector, value)
        }
    }
}
