/*
 * Hides the back layer of a Material BackdropScaffold from a coroutine. invoke makes a new
 * instance through create, bound to the same BackdropScaffoldState, and runs invokeSuspend, which
 * calls conceal once. The label field tells invokeSuspend whether it is starting (0) or resuming
 * after conceal suspended (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material.BackdropScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class BackdropConcealSuspendLambda(
    @JvmField val backdropState: BackdropScaffoldState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as BackdropConcealSuspendLambda)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before conceal so that a resume lands in branch 1, which only rethrows a
                // failure passed to the resume and then returns Unit.
                label = 1
                if (backdropState.conceal(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BackdropConcealSuspendLambda(backdropState, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
