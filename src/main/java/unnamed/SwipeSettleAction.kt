/*
 * Runs SwipeableV2State.settle with a given velocity as a coroutine body. invoke makes a fresh
 * copy through create, which carries over state and velocity, and starts it with a successful Unit
 * result. invokeSuspend uses label 0 to start settling and label 1 to finish after a suspended
 * settle resumes.
 */
package unnamed

import androidx.compose.material.SwipeableV2State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class SwipeSettleAction(
    val state: SwipeableV2State<*>,
    val velocity: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // label becomes 1 before settle starts, so a resume after suspension goes to
                // branch 1, which rethrows a failure or returns Unit.
                label = 1
                val settle = suspend { state.settle(velocity) }
                if (settle.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Any other label means this instance was resumed without first being started through
            // invoke.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SwipeSettleAction(state, velocity, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SwipeSettleAction).invokeSuspend(Result.success(Unit))
    }
}
