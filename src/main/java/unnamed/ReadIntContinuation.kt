/*
 * Suspends until four bytes arrive, then reads them as an Int in byteOrder.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteOrder
import io.ktor.utils.io.readInt

internal suspend fun readIntValue(channel: ByteReadChannel, byteOrder: ByteOrder): Int = channel.readInt(byteOrder)
