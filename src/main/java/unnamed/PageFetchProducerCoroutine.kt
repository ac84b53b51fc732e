/*
 * Feeds page events from a PageFetcherSnapshot into a producer scope by collecting the snapshot's
 * channel with a PageEventCollector bound to that scope.
 */
package unnamed

import androidx.paging.PageFetcherSnapshot
import androidx.paging.SimpleProducerScope
import kotlinx.coroutines.flow.consumeAsFlow

class PageFetchProducerCoroutine(
  private val snapshot: PageFetcherSnapshot<*, *>,
  private val scope: SimpleProducerScope<Any>,
) {
  suspend fun run() {
    val channel = snapshot.j
    // consumeAsFlow allows only one collection, so run must not be called twice.
    val flow = channel.consumeAsFlow()
    val collector = PageEventCollector(scope, 1)
    flow.collect(collector)
  }
}
