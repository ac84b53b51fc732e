/*
 * Function reference to readIfAbsent, bound to a JsonElementMarker, that takes a descriptor and an
 * element index. Invoke casts the bound receiver and forwards both arguments, so a receiver of any
 * other type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

class ReadIfAbsentReference(receiver: Any) :
    FunctionReferenceImpl(
        2, receiver, JsonElementMarker::class.java, "readIfAbsent",
        "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0
    ),
    Function2<SerialDescriptor, Int, Boolean> {
    override fun invoke(desc: SerialDescriptor, idx: Int): Boolean =
        (this.receiver as JsonElementMarker).readIfAbsent(desc, idx)
}
