/*
 * Suspends until the channel yields its first element, then returns it.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.first

internal suspend fun firstOfChannel(channel: ReceiveChannel<Any?>): Any? = channel.first()
