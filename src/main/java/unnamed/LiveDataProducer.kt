/*
 * Feeds a LiveData into a producer channel. An observer bound to the producer scope is registered
 * on the main dispatcher. The producer then suspends until the channel closes, and at that point
 * an ObserverRemovalAction removes that same observer.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class LiveDataProducer(val liveData: LiveData<*>) : suspend (ProducerScope<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val observer = ChannelObserver(scope, 0)
        // The observer is registered on the main thread.
        withContext(
            Dispatchers.Main.immediate,
            ObserveOnMain(liveData, observer, null) as suspend CoroutineScope.() -> Any?
        )
        // Without awaitClose the producer would finish and close the channel right after
        // registering the observer.
        scope.awaitClose(ObserverRemovalAction(liveData, observer, 22) as () -> Unit)
    }
}
