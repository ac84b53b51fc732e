/*
 * Passes one upstream value and its collector to the transformLatest's transform, suspending until
 * it finishes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

public suspend fun <T, R> FlowTransformLatestLambda(transformLatest: ChannelFlowTransformLatest<T, R>,
  flowCollector: FlowCollector<R>, v: T): Unit = transformLatest.transform(flowCollector, v)
