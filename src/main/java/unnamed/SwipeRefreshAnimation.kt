/*
 * Zero-argument suspend lambda that animates swipeRefreshState's animatable a to
 * adjustedDistancePulled and returns the animation's result. invoke builds a fresh instance
 * through create and runs it. invokeSuspend has two states. State 0 starts animateTo and returns
 * COROUTINE_SUSPENDED when the animation suspends. State 1 returns the result delivered on
 * resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class SwipeRefreshAnimation(
    @JvmField val swipeRefreshState: SwipeRefreshState,
    @JvmField val adjustedDistancePulled: Float,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting on animateTo. Any other value throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as SwipeRefreshAnimation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val animationResult: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // The animatable is read when the animation starts, not when the lambda is built.
                val animatable = swipeRefreshState.a
                val target = adjustedDistancePulled
                // Set before starting, so a resume after suspension takes the state 1 path rather
                // than starting again.
                label = 1
                // Runs the animation with this lambda as its completion
                val animate: suspend () -> Any? = { animatable.animateTo(target) }
                animationResult = animate.startCoroutineUninterceptedOrReturn(this)
                if (animationResult === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Rethrows a failure or cancellation of the animation; otherwise passes its result
            // through.
            1 -> animationResult = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return animationResult
    }

    /**
     * Copies both captured values into a new instance, so each run has its own label.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SwipeRefreshAnimation(swipeRefreshState, adjustedDistancePulled, completion as Continuation<Any?>)
}
