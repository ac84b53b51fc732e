/*
 * Logs each throwable it receives at error level through Timber; the collector is ignored and
 * nothing is emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FlowErrorLogger7 : suspend (FlowCollector<*>, Throwable) -> Unit {
  override suspend fun invoke(flow: FlowCollector<*>, throwable: Throwable) {
    Timber.e(throwable)
  }
}
