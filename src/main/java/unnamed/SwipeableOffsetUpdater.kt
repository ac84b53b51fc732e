/*
 * Writes each new offset into both the swipeable state and the shared float reference, and records
 * the velocity as lastVelocity.
 */
package unnamed

import androidx.compose.material.SwipeableV2State
import kotlin.jvm.internal.Ref

class SwipeableOffsetUpdater(
    private val swipeableState: SwipeableV2State<*>,
    private val offsetRef: Ref.FloatRef,
) : (Float, Float) -> Unit {
    override fun invoke(offset: Float, velocity: Float) {
        swipeableState.offset = offset
        offsetRef.element = offset
        swipeableState.lastVelocity = velocity
    }
}
