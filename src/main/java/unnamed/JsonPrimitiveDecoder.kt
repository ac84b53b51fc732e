/*
 * Decodes a single JSON element as a primitive. The constructor pushes one fixed tag, and element
 * lookups succeed only for that tag.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

private const val PRIMITIVE_TAG = "primitive"

class JsonPrimitiveDecoder(json: Json, private val element: JsonElement) : AbstractJsonTreeDecoder(json) {
    init {
        pushTag(PRIMITIVE_TAG)
    }

    /**
     * Compares with ===, so only the same string instance pushed in init matches.
     */
    override fun getCurrentElement(tag: String) = if (tag === PRIMITIVE_TAG) element else {
        throw IllegalArgumentException("This input can only handle primitives with '$PRIMITIVE_TAG' tag")
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor) = 0

    override fun currentObject() = element
}
