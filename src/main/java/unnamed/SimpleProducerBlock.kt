/*
 * Wraps this coroutine scope and the channel in a simple producer scope, then runs the block with
 * that scope as receiver.
 */
package unnamed

import androidx.paging.SimpleProducerScope
import androidx.paging.SimpleProducerScopeImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

suspend fun <T> CoroutineScope.SimpleProducerBlock(
    channel: Channel<T>,
    block: suspend SimpleProducerScope<T>.() -> Unit
) = SimpleProducerScopeImpl(
    this,
    channel
).block()
