/*
 * Builds the sub-descriptors for an enum. Each one is an object-kind descriptor whose name joins
 * serialName, a dot and the element's name. For example, serialName "Color" and element "RED" give
 * "Color.RED". The suppression allows use of the internal EnumDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor

internal class EnumSubDescriptorsProvider(
    private val count: Int,
    private val serialName: String,
    private val enumDescriptor: EnumDescriptor
) : () -> Array<SerialDescriptor> {
    /**
     * count must not exceed the enum descriptor's element count, or getElementName is asked for an
     * index it does not have.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Array<SerialDescriptor> {
        // One object descriptor per enum element
        return Array(count) { index ->
            buildSerialDescriptor("$serialName.${enumDescriptor.getElementName(index)}", StructureKind.OBJECT)
        }
    }
}
