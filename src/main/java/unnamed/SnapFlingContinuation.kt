@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SnapFlingBehavior.performFling: on resume it calls performFling again with itself,
// the sign bit set in state making that call continue the suspended fling
class SnapFlingContinuation(private val behavior: SnapFlingBehavior, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Without the sign bit, performFling would treat this call as a fresh fling rather than a
        // resumption.
        state = state or Int.MIN_VALUE
        return try {
            // The method is looked up by reflection on each resume. A suspended-marker return
            // tells the caller the fling suspended again.
            SnapFlingBehavior::class.java.getMethod(
                "performFling",
                ScrollScope::class.java,
                Float::class.javaPrimitiveType,
                Function1::class.java,
                Continuation::class.java
            ).invoke(behavior, null, 0f, null, this)
        } catch (e: InvocationTargetException) {
            // Unwrapped so the caller sees the exception performFling threw, not the reflection
            // wrapper.
            throw e.targetException
        }
    }
}
