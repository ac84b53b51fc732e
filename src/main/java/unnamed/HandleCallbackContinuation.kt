/*
 * Holds the suspended state of OrderDetailsLoaderCollector.handleCallback. On resume it keeps the
 * result, sets the sign bit of label and calls handleCallback on owner again, with a null callback
 * and itself as the continuation.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleCallbackContinuation(
    val owner: OrderDetailsLoaderCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var delegate: OrderDetailsLoaderCollector? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.handleCallback(null as DataCallback<*>?, this)
    }
}
