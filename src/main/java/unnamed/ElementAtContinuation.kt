/*
 * Declares an empty class and a private helper that suspends until the channel yields the element
 * at the given index.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAt

class ElementAtContinuation {
}

private suspend fun <E> elementAtContinuation(
    channel: ReceiveChannel<E>,
    index: Int
): E {
    return channel.elementAt(index)
}
