/*
 * Continuation for a suspending SingleProcessDataStore call. invokeSuspend stores the result it
 * was resumed with in receivedValue, sets the top bit of label, and passes itself back to store.b.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$readAndInit$api$1`
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.Result

internal class SingleProcessDataStoreContinuation

    (
    val store: SingleProcessDataStore<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var dataStore: SingleProcessDataStore<Any>? = null
    var currentValue: Any? = null
    var serializer: Serializable? = null
    var previousValue: Any? = null
    var api: `SingleProcessDataStore$readAndInit$api$1`? = null

    var iterator: Iterator<*>? = null

    var receivedValue: Any? = null
    var label:Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
            this.receivedValue = p0
    // The OR keeps the lower label bits, so a label of 2 becomes 0x80000002.
    label = label or Int.MIN_VALUE
        return store.b(this)
        }

}
