/*
 * Suspends until two bytes are available, then returns them as a little-endian short.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readShortLittleEndian

class ReadShortContinuation2 {
    suspend fun run(channel: ByteReadChannel): Short {
        return channel.readShortLittleEndian()
    }
}
