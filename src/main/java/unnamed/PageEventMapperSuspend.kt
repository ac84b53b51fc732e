/*
 * A suspend lambda that maps a PageEvent through a PageEventTransformLambda wrapping transform,
 * and returns the mapped event. invoke makes a fresh copy through create and starts it, so each
 * call runs its own state machine from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.PageEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PageEventMapLambda(@JvmField val event: PageEvent<*>, @JvmField val transform: Function1<*, *>?, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as PageEventMapLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        var outcome: Any? = result.value
        // Label 1 means map suspended and this is its resumption: the result is checked for
        // failure and returned as is. Any other nonzero label is an illegal resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val mapper = PageEventTransformLambda(transform, null)
            // The label is set before calling map, so a later resume takes the label-1 path.
            label = 1
            outcome = event.map(mapper, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PageEventMapLambda(event, transform, completion as Continuation<Any?>)
    }
}
