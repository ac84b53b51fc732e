/*
 * Builds a suspend block that copies a read channel into two write channels in chunks of up to
 * 4096 bytes, giving each target its own copy of every chunk.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.core.use
import kotlinx.coroutines.CoroutineScope

internal fun packetRelay(
    pipe: ByteReadChannel,
    relay1: ByteWriteChannel,
    relay2: ByteWriteChannel,
): suspend CoroutineScope.() -> Unit = {
    try {
        // Keep copying while the source is open and at least one target still accepts data
        while (!pipe.isClosedForRead && (!relay1.isClosedForWrite || !relay2.isClosedForWrite)) {
            pipe
                .readRemaining(4096L)
                .use {
                    try {
                        relay1.writePacket(it.copy())
                        relay2.writePacket(it.copy())
                    } catch (cause: Throwable) {
                        pipe.cancel(cause)
                        relay1.close(cause)
                        relay2.close(cause)
                    }
                }
        }
        // Rethrows the source's failure so the catch below closes both targets with it.
        pipe.closedCause?.let { throw it }
    } catch (cause: Throwable) {
        relay1.close(cause)
        relay2.close(cause)
    } finally {
        relay1.close()
        relay2.close()
    }
}
