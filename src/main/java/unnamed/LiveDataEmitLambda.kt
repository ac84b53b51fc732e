/*
 * Runs as a two-state coroutine for LiveDataScopeImpl: label 0 is the first entry, and label 1 is
 * the resume after clearSource. invoke builds a fresh copy through create and starts it there, so
 * the instance it is called on keeps its own label and acts only as a factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.LiveDataScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspend block that clears the target's current source, then sets the value on it
class LiveDataEmitLambda(
    @JvmField val scope: LiveDataScopeImpl<Any?>,
    @JvmField val value: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as CoroutineScope, completion as Continuation<*>) as LiveDataEmitLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val scope = this.scope
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means this block was resumed in a state it never
                // enters.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val data = scope.target
            // label becomes 1 before clearSource starts, so if it suspends, the later resume goes
            // to the label-1 branch and goes straight on to set the value.
            this.label = 1
            @Suppress("UNCHECKED_CAST")
            val completion = this as Continuation<Unit>
            // If clearSource finishes without suspending, control falls through and sets the value
            // within this same call.
            if (data::clearSource.startCoroutineUninterceptedOrReturn(completion) === suspended) {
                return suspended
            }
        }
        scope.target.value = value
        return Unit
    }

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LiveDataEmitLambda(scope, value, completion as Continuation<Any?>)
    }
}
