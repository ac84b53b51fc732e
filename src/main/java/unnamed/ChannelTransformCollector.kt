/*
 * Receives one channel element, passes it with flowState through transform and emits the result
 * downstream; the suppression grants access to the coroutines library's internal NULL and
 * AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

suspend fun channelTransformCollector(
    channel: ReceiveChannel<Any?>,
    downstream: FlowCollector<Any?>,
    transform: suspend (Any?, Any?) -> Any?,
    flowState: Any?,
) {
    val result = channel.receiveCatching()
    if (!result.isFailure) {
        val value = result.getOrNull()
        // The channel carries the NULL surrogate in place of real nulls.
        downstream.emit(transform(flowState, if (value === NULL) null else value))
    } else {
        // A close without a cause yields null here, so AbortFlowException is thrown instead.
        val exception = result.exceptionOrNull()
            ?: AbortFlowException(downstream)
        throw exception
    }
}
