/*
 * Turns a flow of subscription counts into a single START sharing command. The first positive
 * count sets the shared flag and emits START. Every count after that is ignored, as are counts of
 * zero or less before it. Counts 0, 2, 0, 1 give one START, on the 2.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class StartOnceCollector(
    private val started: Ref.BooleanRef,
    private val downstream: FlowCollector<SharingCommand>,
) : FlowCollector<Int> {

    suspend fun emitStartOnce(subscriptionCount: Int) {
        when {
            subscriptionCount <= 0 -> return // nothing to do
            started.element -> return // already started
        }
        // The flag is set before emitting, so a count that arrives during the downstream emit
        // cannot send a second START.
        started.element = true
        downstream.emit(SharingCommand.START)
    }

    override suspend fun emit(subscriptionCount: Int) = emitStartOnce(subscriptionCount)
}
