/*
 * Suspend lambda run on a PointerInputScope that loops awaitEachGesture over an
 * EdgeEffectGestureBlock bound to effect. invoke creates a fresh instance through create, which
 * stores the scope, and then starts it. invokeSuspend is a two-state machine. State 0 starts the
 * gesture loop and returns COROUTINE_SUSPENDED when the loop suspends. State 1 takes the loop's
 * outcome when this continuation is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class EdgeEffectGestureHandler(
    @JvmField val effect: AndroidEdgeEffectOverscrollEffect,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet started and 1 means waiting on the gesture loop. Any other value throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set only by create, and cast to PointerInputScope in state 0.
     */
    @JvmField
    var pointerScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as PointerInputScope, p2 as Continuation<*>) as EdgeEffectGestureHandler)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure delivered at start instead of beginning the gesture loop.
                result.getOrThrow()
                val scope = pointerScope as PointerInputScope
                val gestureBlock =
                    EdgeEffectGestureBlock(effect, null) as suspend AwaitPointerEventScope.() -> Unit
                // The label must change before the loop starts, so a later resume enters state 1
                // and does not start a second loop.
                label = 1
                // Runs the gesture loop with this lambda as its completion
                val awaitGestures: suspend PointerInputScope.() -> Unit = { awaitEachGesture(gestureBlock) }
                if (awaitGestures.startCoroutineUninterceptedOrReturn(scope, this) === suspended) {
                    return suspended
                }
            }
            // Rethrows any exception that ended the gesture loop; otherwise the lambda completes
            // with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Each call builds a separate instance, so every run has its own label and scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = EdgeEffectGestureHandler(effect, completion as Continuation<Any?>)
        handler.pointerScope = value
        return handler
    }
}
