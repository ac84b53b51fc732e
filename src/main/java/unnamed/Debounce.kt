/*
 * Builds the body of a debounce operator. A producer feeds upstream values into a channel, and a
 * loop selects between receiving the next value and a timeout on the value still pending. The
 * pending value lives in a Ref shared with both handlers. In that Ref, null means nothing is
 * pending, NULL stands for an upstream null, and DONE ends the loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalCoroutinesApi::class)

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * Collects [flow] and forwards its values to the downstream collector, dropping values that are
 * followed by a newer one within the timeout that [timeoutMillis] returns for them.
 */
fun debounceBlock(
    timeoutMillis: (Any?) -> Long,
    flow: Flow<Any?>,
): suspend CoroutineScope.(FlowCollector<Any?>) -> Unit = { downstream ->
    val values = produce<Any?>(block = DebounceProducer(flow, null) as suspend ProducerScope<Any?>.() -> Unit)
    val lastValue = Ref.ObjectRef<Any?>()
    while (lastValue.element !== DONE) {
        // A timeout is computed only while a value is pending. For example, a function that
        // returns 300 for every value lets a value through only if no newer one arrives within 300
        // ms.
        var timeout = 0L
        val pending = lastValue.element
        if (pending != null) {
            timeout = timeoutMillis(if (pending === NULL) null else pending)
            // A negative timeout throws IllegalArgumentException before anything is emitted.
            require(timeout >= 0L) { "Debounce timeout should not be negative" }
            // A zero timeout emits the pending value at once and clears it, so the select below
            // waits only on the channel.
            if (timeout == 0L) {
                val element = lastValue.element
                downstream.emit(if (element === NULL) null else element)
                lastValue.element = null
            }
        }
        select<Unit> {
            // The timeout clause is registered only while a value is still pending. Otherwise the
            // loop blocks on receiving alone.
            if (lastValue.element != null) {
                onTimeout(timeout, DebounceTimeoutHandler(null, lastValue, downstream) as suspend () -> Unit)
            }
            values.onReceiveCatching(
                DebounceReceiveHandler(null, lastValue, downstream) as suspend (ChannelResult<Any?>) -> Unit
            )
        }
    }
}
