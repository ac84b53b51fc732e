/*
 * Feeds a flow's values to a collector while applying a timeout to each wait for the next value. A
 * rendezvous buffer makes the upstream producer hand over one value at a time. Each handler
 * decides whether collection goes on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)

package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

suspend fun <T> CoroutineScope.collectWithTimeout(
    internalCollector: FlowCollector<T>,
    timeout: Duration,
    flow: Flow<T>
) {
    // A zero or negative timeout fails before the flow is started.
    if (timeout <= Duration.ZERO) {
        throw TimeoutCancellationException("Timed out immediately")
    }

    val channel = flow.buffer(Channel.RENDEZVOUS).produceIn(this)

    // Keeps selecting between the next value and the timeout until a branch returns false.
    while (true) {
        val keepCollecting = select {
            channel.onReceiveCatching { result -> emitReceived(internalCollector, result) }
            val currentTimeout = timeout
            // The timer restarts on every pass, so it bounds the gap between values, not the whole
            // run. With a timeout of 1s and values every 0.5s, the timeout never fires.
            onTimeout(timeout) { onTimedOut(currentTimeout) }
        }
        if (!keepCollecting) return
    }
}
