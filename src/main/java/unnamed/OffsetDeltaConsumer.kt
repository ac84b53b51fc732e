/*
 * Lambda that subtracts each delta from a shared offset and reports the new total: with 10 stored,
 * a delta of 3 reports 7.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OffsetDeltaConsumer(
    private val offsetRef: Ref.FloatRef,
    private val onOffsetChanged: (Float) -> Unit,
) : (Float) -> Unit {
    override fun invoke(offsetDelta: Float) {
        offsetRef.element -= offsetDelta
        onOffsetChanged(offsetRef.element)
    }
}
