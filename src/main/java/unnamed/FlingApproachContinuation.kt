/*
 * Holds the suspended state of the snapping approach call and re-enters that call when resumed.
 * The provider and density fields keep values across suspension points, and label records where
 * execution continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.approach
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending fling approach; resumes it with the stored state. */
internal class FlingApproachContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var snapLayoutInfoProvider: SnapLayoutInfoProvider? = null
    var density: Density? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as already resumed, so the suspending
        // function reuses it instead of wrapping a new one.
        label = label or Int.MIN_VALUE
        // Re-enters approach with this continuation and returns whatever it yields, which may be
        // the suspension marker.
        return approach(null, 0.0f, 0.0f, null, null, null, null, this)
    }
}
