/*
 * Resumes a suspended PausableMonotonicFrameClock.withFrameNanos call. invokeSuspend stores the
 * incoming result, marks label, and calls withFrameNanos again on the same clock with this object
 * as the continuation. The saved fields carry the call's state between suspension and resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.PausableMonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes PausableMonotonicFrameClock.withFrameNanos after it has suspended.
internal class ClockFrameContinuation(
    private val frameClock: PausableMonotonicFrameClock,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * lateinit, so reading savedClock or savedBlock before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var savedClock: PausableMonotonicFrameClock
    lateinit var savedBlock: Function1<*, *>
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Only the sign bit is set and the lower bits are kept. For example, label 1 becomes
        // -2147483647.
        label = label or Integer.MIN_VALUE
        // Re-enters withFrameNanos with this continuation; the frame block comes from the saved state.
        val withFrameNanos: suspend PausableMonotonicFrameClock.((Long) -> Any?) -> Any? =
            PausableMonotonicFrameClock::withFrameNanos
        // The frame block argument is null; the block is taken from savedBlock instead.
        return (withFrameNanos as (PausableMonotonicFrameClock, Any?, Continuation<Any?>) -> Any?)(frameClock, null, this)
    }
}
