package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

// Block that forwards every value of this flow to the given producer channel.
internal fun <T> Flow<T>.flowProducer(
        channel: ProducerScope<T>
    ): suspend CoroutineScope.() -> Unit = {
    collect { channel.send(it) }
}
