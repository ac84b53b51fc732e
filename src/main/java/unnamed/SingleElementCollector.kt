/*
 * Stores a flow's single value in a shared holder. The holder must start as the internal NULL
 * marker, and a second emission throws IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class SingleElementCollector(@JvmField val holder: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        require(holder.element === NULL) { "Flow has more than one element" }
        holder.element = value
    }
}
