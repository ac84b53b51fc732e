@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.selects.select

/**
 * A sampling operator: [flow] is collected into a conflated channel and raced against a ticker
 * firing every [periodMillis]; the loop ends once the last value becomes DONE.
 */
class SampleFlowOperator(
    private val periodMillis: Long,
    private val flow: Flow<*>
) : suspend (CoroutineScope, FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, downstream: FlowCollector<Any?>) {
        // Capacity -1 is Channel.CONFLATED, so only the newest upstream value waits for the next
        // tick.
        val values = scope.produce<Any?>(capacity = -1, block = SampleValuesProducer(flow, null))
        // Both select clauses share this holder, and the loop exits once it holds DONE.
        val lastValue = Ref.ObjectRef<Any?>()
        val ticker = scope.fixedPeriodTicker(periodMillis)
        while (lastValue.element !== DONE) { // break the loop when both channels are closed
            // Each pass handles whichever comes first, a value or a tick.
            select<Unit> {
                values.onReceiveCatching(SampleValueReceiver(lastValue, ticker, null))
                ticker.onReceive(SampleTickReceiver(null, lastValue, downstream))
            }
        }
    }
}
