/*
 * Maps a value in range to a pixel position through valueToPosition. It passes the minPx and maxPx
 * refs themselves, so their current values apply at each call.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class ScaleToOffsetFunction(
    private val range: ClosedFloatingPointRange<Float>,
    private val minPx: Ref.FloatRef,
    private val maxPx: Ref.FloatRef,
) : (Float) -> Float {
    override fun invoke(value: Float): Float = valueToPosition(value, minPx, maxPx, range)
}
