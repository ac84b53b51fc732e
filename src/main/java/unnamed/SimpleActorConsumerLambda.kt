/*
 * Drains an actor's message channel, passing each message to the actor's consumer until the
 * pending-count counter reaches zero.
 */
package unnamed

import androidx.datastore.core.SimpleActor
import kotlinx.coroutines.ensureActive

internal class SimpleActorConsumerLambda<T>(
    private val actor: SimpleActor<T>
) {
    suspend fun run() {
        // check throws IllegalStateException unless d is above zero when the loop starts.
        check(actor.d.get() > 0)
        // Consume queued messages until the pending count drops to zero.
        while (true) {
            // Stops with a cancellation exception once scope a is no longer active.
            actor.a.ensureActive()
            val consumeMessage = actor.b
            val message = actor.c.receive()
            consumeMessage(message)
            // Returns only when this decrement brings d to exactly zero.
            if (actor.d.decrementAndGet() == 0) {
                return
            }
        }
    }
}
