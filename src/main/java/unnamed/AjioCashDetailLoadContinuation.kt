/*
 * Resumes a suspended AjioCashDetailDataSource.load call: invokeSuspend stores the incoming
 * result, sets the sign bit of label, and re-enters load with a null first argument and this
 * continuation.
 */
package unnamed

import com.vallelia.ajio.myaccount.ajiocash.datasource.AjioCashDetailDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AjioCashDetailLoadContinuation(
    val source: AjioCashDetailDataSource,
    cont: Continuation<Any?>
) : ContinuationImpl(cont) {
    var label: Int = 0

    var result: Any? = null

    var spilledInt: Int = 0

    override fun invokeSuspend(param: Result<Any?>): Any? {
        result = param
        // marks the pending load call as being resumed
        label = label or Int.MIN_VALUE
        return source.load(null, this)
    }
}
