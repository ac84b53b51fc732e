/*
 * Suspend lambda that asks FleekViewModel to post its seen status. invoke binds a fresh copy to
 * the given continuation and runs its body at once. The body has no suspension point: it rethrows
 * a failed resume result and then calls postSeenApiStatus.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FleekSeenStatusLambda(continuation: Continuation<Any?>?, @JvmField val viewModel: FleekViewModel) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as FleekSeenStatusLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        viewModel.postSeenApiStatus()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FleekSeenStatusLambda(completion as Continuation<Any?>, viewModel)
    }
}
