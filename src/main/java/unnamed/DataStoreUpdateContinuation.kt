/*
 * Holds the suspended state of SingleProcessDataStore's update handling between resumptions.
 * updateValue, dataStore and deferred carry values across a suspension point, and label records
 * where to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableDeferred

// Continuation of the data store's update handling: records the result, marks itself resumed and re-enters it.
class DataStoreUpdateContinuation(
    val store: SingleProcessDataStore<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var updateValue: Any? = null
    var dataStore: SingleProcessDataStore<*>? = null
    var deferred: CompletableDeferred<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit is what lets handleUpdate tell a resume apart from a fresh call, so
        // it reuses this object instead of allocating a new continuation.
        label = label or Int.MIN_VALUE
        return SingleProcessDataStore.`_access$handleUpdate`(store, null, this)
    }
}
