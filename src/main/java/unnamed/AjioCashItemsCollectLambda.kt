/*
 * Runs as a two-argument suspend block that reads the paged item flow from the fragment's
 * transferable view model and collects it with collectLatest. Each value goes to a
 * PagedListCollectAction bound to the same fragment. invoke builds a fresh instance through create
 * and starts it. invokeSuspend is a state machine whose label records whether the collection has
 * already been started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.vallelia.ajio.myaccount.ajiocash.fragment.ACTransferableFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class AjioCashItemsCollectLambda(
    @JvmField val fragment: ACTransferableFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as AjioCashItemsCollectLambda)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        when (label) {
            0 -> {
                result.throwOnFailure()
                val fragment = this.fragment
                val itemPagedList = ACTransferableFragment.`_access$getAjioCashTransferableVM`(fragment).itemPagedList
                // With no paged list the block ends at once and returns Unit.
                if (itemPagedList != null) {
                    val collector = PagedListCollectAction(fragment, null)
                    // The label is set before the call so that, if collectLatest suspends, the
                    // later resume enters branch 1 and only rethrows a failure instead of starting
                    // a second collection.
                    label = 1
                    if (FlowKt.collectLatest(itemPagedList, collector, this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AjioCashItemsCollectLambda(fragment, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
