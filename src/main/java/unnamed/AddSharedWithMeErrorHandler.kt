@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import timber.log.Timber

class AddSharedWithMeErrorHandler(@JvmField val viewModel: SharedWithMeViewModel, continuation: Continuation<Any?>?) :
    SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var throwable: Throwable? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only the throwable is kept; the first argument is ignored, and each call gets a fresh
        // handler.
        val handler = AddSharedWithMeErrorHandler(viewModel, o2 as Continuation<Any?>)
        handler.throwable = o1 as Throwable
        return handler.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val throwable = this.throwable
        Timber.e("SharedWithMeViewModel addSharedWithMe throwable: " + throwable)
        // The cause is only logged; observers get a failure carrying an empty DataError, not the
        // throwable.
        viewModel.sharedWithMeLiveData.setValue(DataCallback.onFailed(DataError()))
        return Unit
    }
}
