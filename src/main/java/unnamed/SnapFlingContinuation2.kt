package unnamed

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspended fling in [behavior]; the sign bit of the label marks a resumption.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SnapFlingContinuation2(
    @JvmField val behavior: SnapFlingBehavior,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var callback: Function1<*, *>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored before re-entry so the state machine can read it.
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-entry passes placeholder arguments. With the label flagged, the state is taken from
        // this continuation.
        return behavior.a(null, 0.0f, null, this)
    }
}
