/*
 * Reads transform events from a channel for as long as the scope is active. Each TransformStarted
 * opens a user-input transform on the state, run by a TransformEventBlock that shares the event
 * holder and the channel. An event that is not a start and arrives outside a transform is dropped.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.TransformEvent
import androidx.compose.foundation.gestures.TransformableState
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

class TransformEventCollector(
    private val eventChannel: Channel<TransformEvent>,
    private val transformableState: TransformableState,
) {
    suspend fun CoroutineScope.collect() {
        while (isActive) {
            // The event is kept in a Ref holder that is passed to the block, so the block and this
            // loop share one reference.
            val transformEvent = Ref.ObjectRef<TransformEvent>()
            transformEvent.element = eventChannel.receive()

            if (transformEvent.element is TransformEvent.TransformStarted) {
                // A CancellationException from transform, such as when a higher-priority mutation
                // takes over, is swallowed so the loop keeps reading; isActive still ends the loop
                // once the scope is cancelled.
                try {
                    transformableState.transform(MutatePriority.UserInput, TransformEventBlock(transformEvent, eventChannel, null))
                } catch (ignored: CancellationException) {
                }
            }
        }
    }
}
