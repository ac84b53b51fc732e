/*
 * Wraps a plain one-argument function as a two-argument suspend lambda whose second argument is
 * the continuation. Each invoke uses create to build a fresh copy that holds the argument in
 * value, then runs that copy at once. invokeSuspend rethrows a failed resume result; otherwise it
 * returns function(value) without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendFunction1Adapter(
    val function: Function1<Any?, Any?>,
    p1: Continuation<Any?>?
) : SuspendLambda(2, p1), Function2<Any?, Any?, Any?> {
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendFunction1Adapter).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(p1: Result<Any?>): Any? {
        p1.getOrThrow()
        return this.function.invoke(this.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return SuspendFunction1Adapter(function, p2 as Continuation<Any?>).apply { value = p1 }
    }
}
