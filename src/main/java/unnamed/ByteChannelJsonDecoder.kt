@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package unnamed

import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

class ByteChannelJsonDecoder(private val json: Json, private val channel: ByteReadChannel, private val typeInfo: TypeInfo) {
    // Reads the channel as a blocking stream and lazily decodes it as a sequence of the type argument's values
    @OptIn(ExperimentalSerializationApi::class)
    fun decode(): Sequence<Any?> {
        // Reads from this stream block the calling thread until the channel supplies bytes, so
        // decoding waits on the network.
        val stream = channel.toInputStream()
        // typeInfo is the collection type; its type argument is the type of each decoded value.
        val typeArg = typeInfo.argumentTypeInfo()
        val serializer = json.serializersModule.serializerForTypeInfo(typeArg)
        // Values are decoded only as the sequence is iterated, and the sequence can be iterated
        // only once.
        return json.decodeToSequence(stream, serializer)
    }
}
