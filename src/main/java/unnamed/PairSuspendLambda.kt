/*
 * Wraps a two-argument function and its two captured arguments as a suspend lambda on a
 * CoroutineScope. Calling it ignores the scope and the resume value and returns whatever block
 * returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PairSuspendLambda(private val block: Function2<Any?, Any?, Any?>,
                                 private val first: Any?,
                                 private val second: Any?,

                                 completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A fresh copy bound to the given continuation is made and run at once.
        return (create(p1, p2) as PairSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return block.invoke(first, second)
    }
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps the same block and arguments, so each invocation gets its own
        // continuation instance.
        return PairSuspendLambda(block, first, second, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
