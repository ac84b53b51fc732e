/*
 * Defines a hand-built continuation for calling onPreFling of a nested scroll connection.
 * invokeSuspend records the resumed result, sets the sign bit of resultState and re-enters
 * onPreFling with this object as its continuation. The file-level suppressions allow the use of
 * the internal ContinuationImpl base.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [NestedScrollConnection.onPreFling] of [outer].
 */
class PreFlingContinuation(
    private val outer: NestedScrollConnection,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var velocity: Velocity = Velocity.Zero
    var result: Result<Any?> = Result.success(null)
    var resultState = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultState = this.resultState or Integer.MIN_VALUE
        // The bound reference is cast to a form with an explicit continuation parameter so that it
        // can be called directly.
        @Suppress("UNCHECKED_CAST")
        val onPreFling = outer::onPreFling as (Velocity, Continuation<Any?>) -> Any?
        return onPreFling(Velocity.Zero, this)
    }
}
