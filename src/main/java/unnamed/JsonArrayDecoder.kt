/*
 * Decodes a JsonArray element by element: decodeElementIndex hands out indices 0 to size minus 1
 * in order, elementName turns each index into its decimal string, and b maps that string back to
 * the element.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class JsonArrayDecoder(
    json: Json,
    private val array: JsonArray
) : k2(json) {

    private var currentIndex = -1
    private val size = array.size

    override fun e(): JsonElement = array

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        val i = currentIndex
        if (i < size - 1) {
            currentIndex = i + 1
            return currentIndex
        }
        // Returning -1 ends decoding; an empty array returns it on the first call.
        return -1
    }

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        return index.toString()
    }

    // Tags are the element indices written as decimal strings.
    override fun b(tag: String): JsonElement {
        return array[tag.toInt()]
    }
}
