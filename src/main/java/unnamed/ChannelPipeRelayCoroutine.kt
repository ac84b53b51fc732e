/*
 * Fans one byte stream out to two channels: each read of up to 4096 bytes is copied once per
 * output and written by two concurrent coroutines, and both writes finish before the next read.
 * Any failure cancels the input and both outputs with the same cause.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Copies every chunk read from input into both channels, then closes them.
private suspend fun CoroutineScope.relayChannelPipes(input: ByteReadChannel, c0: ByteChannel, c1: ByteChannel) {
    try {
        while (!input.isClosedForRead) {
            val packet = input.readRemaining(4096)
            packet.use {
                listOf(
                    async { c0.writePacket(packet.copy()) },
                    async { c1.writePacket(packet.copy()) }
                ).awaitAll()
            }
        }
        // Rethrows the input's close cause so that a failed input takes the cancel path.
        input.closedCause?.let { throw it }
    } catch (ioe: Throwable) {
        try {
            input.cancel(ioe)
            c0.cancel(ioe)
            c1.cancel(ioe)
        } catch (fault: Throwable) {
            c0.close()
            c1.close()
            throw fault
        }
    }

    c0.close()
    c1.close()
}
