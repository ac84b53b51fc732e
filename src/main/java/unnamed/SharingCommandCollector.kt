/*
 * Maps a subscriber count to commands for a shared flow. Any subscriber starts sharing at once.
 * With no subscribers, it waits out the start timeout, then resets the replay cache.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/** Emits [SharingCommand]s depending on the current subscription count. */
internal class SharingCommandCollector(private val timeouts: SharingTimeouts) {
    suspend fun collect(downstream: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            downstream.emit(SharingCommand.START)
        } else {
            delay(timeouts.start)
            // When stop is zero, the STOP command and its wait are skipped, and the reset follows
            // the start delay directly.
            if (timeouts.stop > 0L) {
                downstream.emit(SharingCommand.STOP)
                delay(timeouts.stop)
            }
            downstream.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
