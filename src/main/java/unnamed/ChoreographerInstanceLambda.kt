/*
 * A suspend lambda that returns the Choreographer for the thread it runs on. Its body never
 * suspends, so one call yields the result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ChoreographerInstanceLambda(continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        // invoke builds a fresh instance directly rather than through create, then runs the body
        // with Unit as the resumed value.
        return ChoreographerInstanceLambda(continuation as Continuation<Any?>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        // Choreographer is per thread, so the result depends on the dispatcher this runs on, and a
        // thread without a Looper fails here.
        return Choreographer.getInstance()
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ChoreographerInstanceLambda(continuation as Continuation<Any?>)
    }
}
