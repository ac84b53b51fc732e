/*
 * Copies every byte from one channel into a write channel and closes it when done.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose

internal class ByteChannelCopier(
    private val channel: ByteChannel,
    private val writeChannel: ByteWriteChannel
) {
    suspend operator fun invoke() {
        try {
            channel.copyAndClose(writeChannel)
        } catch (cause: Throwable) {
            channel.close(cause)
        }
    }
}
