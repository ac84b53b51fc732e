/*
 * Emits the value held in ref downstream, turning the internal NULL marker back into a real null,
 * and then clears ref.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

suspend fun FlowCollector<Any?>.emitNullSafe(ref: Ref.ObjectRef<Any?>) {
        val value = ref.element;
        val finalValue = if (value === NULL) null else value
        emit(finalValue);
        ref.element = null;
    }
