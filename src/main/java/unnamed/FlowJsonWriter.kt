/*
 * Streams a Flow as JSON into a byte channel. It holds the serializer and charset so that the
 * write can be started later with only the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import java.nio.charset.Charset

internal class FlowJsonWriter(
    private val jsonExtensions: KotlinxSerializationJsonExtensions,
    private val flow: Flow<*>,
    private val serializer: KSerializer<Any?>,
    private val charset: Charset,
) {
    suspend fun writeChannel(writeChannel: ByteWriteChannel) {
        jsonExtensions.serialize(flow, serializer, charset, writeChannel)
    }
}
