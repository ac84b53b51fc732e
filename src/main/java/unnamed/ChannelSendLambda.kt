/*
 * Sends one element to a channel, suspending until the channel accepts it.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

class ChannelSendLambda(
    private val channel: SendChannel<Any>,
    private val element: Any
) {

    suspend operator fun invoke() = channel.send(element)
}
