/*
 * Maps a numeric value to a slider position through RangeSliderBoxContent, reading the shared
 * start and end references on each call.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScaleToOffsetReference internal constructor(
    private val range: ClosedFloatingPointRange<Float>,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef) : (Number) -> Float {

    override fun invoke(value: Number) : Float =
        RangeSliderBoxContent.valueToPosition(value.toFloat(), startRef, endRef, range)

}
