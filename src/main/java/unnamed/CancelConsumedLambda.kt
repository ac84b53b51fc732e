/*
 * Adapts channel.cancelConsumed into a (Throwable?) -> Unit handler, and both mode branches make
 * the same call. The suppression lets this code reach that non-public coroutines function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

class CancelConsumedLambda(val channel: ReceiveChannel<*>, val mode: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> {
                channel.cancelConsumed(cause)
            }
            else -> {
                channel.cancelConsumed(cause)
            }
        }
    }

}
