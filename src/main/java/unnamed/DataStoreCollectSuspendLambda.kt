/*
 * Emits data for a SingleProcessDataStore collector. It takes the current value of the store's h
 * and offers a Read message to j unless that value is a DataState. It then drops leading values of
 * h with StaleStatePredicate, maps them, and passes the result to the collector through emitAll.
 * create stores the collector argument so invokeSuspend can read it on the first pass, and label
 * records whether emitAll has been started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$data$1$invokeSuspend$$inlined$map$1`
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class DataStoreCollectSuspendLambda(
    @JvmField val store: SingleProcessDataStore<*>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var collector: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as DataStoreCollectSuspendLambda)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collector = this.collector as FlowCollector<*>?
                val store = this.store
                // The value is read once and used both for the Read check and for the dropWhile
                // predicate, so both decisions rest on the same snapshot.
                val value = store.h.value as DataStoreState?
                // Ask for a read unless the current state already holds data
                if (value !is DataState) {
                    store.j.offer(SingleProcessDataStore.Message.Read(value))
                }
                val flow = FlowKt.dropWhile(store.h, StaleStatePredicate(value, null))
                val mapped = `SingleProcessDataStore$data$1$invokeSuspend$$inlined$map$1`(flow)
                // Set before emitAll so that a resume after suspension takes branch 1 and only
                // rethrows a failure.
                label = 1
                if (FlowKt.emitAll(collector, mapped, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = DataStoreCollectSuspendLambda(store, completion as Continuation<Any?>)
        lambda.collector = value
        return lambda as Continuation<Unit>
    }
}
