/*
 * Producer block that collects the wrapped flow into a ChannelSendCollector built from the
 * producer scope and mode 3.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal class CollectFlowProducer(
  val flow: Flow<Any?>
) : suspend (ProducerScope<Any?>) -> Unit {

  override suspend fun invoke(scope: ProducerScope<Any?>) {
    flow.collect(ChannelSendCollector(scope, 3))
  }
}
