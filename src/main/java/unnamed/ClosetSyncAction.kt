@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.services.data.Product.Product
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Syncs the given closet items and collects the resulting flow
 * (internal: its base SuspendLambda is internal to the standard library).
 */
internal class ClosetSyncAction(
    val closetItems: List<Any>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0
    /**
     * Each invoke builds a fresh instance through create, so separate launches never share label
     * state.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ClosetSyncAction).invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 0 starts the sync and collects it, and label 1 resumes after a suspended collect. A
     * failed result is rethrown in both.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Upstream errors from the sync flow go to ClosetSyncErrorHandler instead of
                // reaching the collector.
                // The closet store answers as an Rx source (the form its other callers use).
                val catch = ClosetDaoHelper.syncClosetData(closetItems.filterIsInstance<Product>()).toObservable()
                    .asCallbackFlow().catch(ClosetSyncErrorHandler(null))
                val collector = ClosetSyncCollector
                // Set before collect so a suspended collect resumes in branch 1.
                label = 1
                if (suspend { catch.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClosetSyncAction(closetItems, completion as Continuation<Any?>)
    }
}
