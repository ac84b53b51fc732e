package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase

// Waits until the given number of bytes is available and then hands out the readable packet.
class ByteChannelReadableAwaiter(val channel: ByteChannelSequentialBase) : suspend (Int) -> Any? {

    /**
     * Returns null when await reports that atLeast bytes cannot be supplied.
     */
    override suspend fun invoke(atLeast: Int): Any? {
        return if (channel.await(atLeast)) channel.readable else null
    }
}
