@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.utils.io.ByteBufferChannel

// Re-enters the channel's suspending readInt.
public suspend fun readChannelInt(channel: ByteBufferChannel): Int = channel.readInt()
