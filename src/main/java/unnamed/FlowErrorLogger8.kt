/*
 * Three-argument suspend lambda that logs its second argument through Timber.e and completes with
 * Unit. The first argument is ignored, and the third is the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import timber.log.Timber

class FlowErrorLogger8(continuation: Continuation<Any?>?) : SuspendLambda(3, continuation),
    Function3<Any?, Any?, Any?, Any?> {

    @JvmField
    var error: Throwable? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A new instance per call holds that call's error, so concurrent uses do not share the
        // field.
        val logger = FlowErrorLogger8(p3 as Continuation<Any?>)
        logger.error = p2 as Throwable?
        return logger.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        Timber.e(error)
        return Unit
    }
}
