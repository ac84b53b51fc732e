/*
 * Wraps a producer block so that a PagingChannelCloser for the same scope is registered to run
 * when the parent job completes, before the block starts.
 */
package unnamed

import androidx.paging.SimpleProducerScope
import kotlinx.coroutines.Job

fun <T> ProducerScopeBlock(
    parentCompletion: Job,
    block: suspend SimpleProducerScope<T>.() -> Unit,
): suspend SimpleProducerScope<T>.() -> Unit = {
    parentCompletion.invokeOnCompletion(PagingChannelCloser(this))
    block(this)
}
