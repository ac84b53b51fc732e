/*
 * Drag callback that adds each pointer change to the VelocityTracker and consumes the change. It
 * then stores the latest offset in the shared ref as its packed Long value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlin.jvm.internal.Ref

class VelocityTrackingLambda
    (
    private val tracker: VelocityTracker,
    private val lastPosition: Ref.LongRef
) : (PointerInputChange, Offset) -> Unit {
    override operator fun invoke(change: PointerInputChange, offset: Offset) {
        tracker.addPointerInputChange(change)
        change.consume()
        lastPosition.element = offset.packedValue
    }
}
