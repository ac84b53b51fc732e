/*
 * Receives from the channel until it closes, returning the last element, or null if none arrived.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastOrNull

internal suspend fun <T> ReceiveChannel<T>.hiddenLastOrNull(): T? = this.lastOrNull()
