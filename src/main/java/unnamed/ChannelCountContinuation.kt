/*
 * Suspends until the channel is closed and returns how many elements it received.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.count

public class ChannelCountContinuation(public val channel: ReceiveChannel<*>) {
    public suspend fun invokeSuspend(): Int {
        return channel.count();
    }

}
