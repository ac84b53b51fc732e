/*
 * Holds the suspended state of a SpendHistoryDataSource.load call. When resumed, it stores the
 * result, marks the label and calls load again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.vallelia.ajio.myaccount.ajiocash.datasource.SpendHistoryDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SpendHistoryLoadContinuation(private val source: SpendHistoryDataSource, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // value is Result's raw contents, which hold either the success value or the failure
        // wrapper.
        this.result = result.value
        // The sign bit flags this as a resumed call so that load continues from the stored label.
        label = label or Integer.MIN_VALUE
        // Re-enters load with this continuation; the params are not read when resuming
        return (SpendHistoryDataSource::load as (SpendHistoryDataSource, Any?, Continuation<Any?>) -> Any?)(source, null, this)
    }
}
