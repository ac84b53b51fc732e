/*
 * Closes the paging producer scope whenever called, whatever the completion cause.
 */
package unnamed

import androidx.paging.SimpleProducerScope

class PagingChannelCloser(private val scope: SimpleProducerScope<*>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        scope.close()
    }
}
