/*
 * Consumes the whole channel and returns the last index of element, or -1.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastIndexOf

class ChannelLastIndexContinuation {
    suspend fun run(receiveChannel: ReceiveChannel<Any?>, element: Any?): Int {
        return receiveChannel.lastIndexOf(element)
    }
}
