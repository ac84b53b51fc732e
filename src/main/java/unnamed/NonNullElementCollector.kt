/*
 * Returns the element unchanged, or throws IllegalArgumentException naming the channel if it is
 * null.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

suspend fun collectNonNullElement(element: Any?, channel: ReceiveChannel<*>): Any {
    return element ?: throw IllegalArgumentException("null element found in $channel.")
}
