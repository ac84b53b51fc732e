/*
 * Holds coroutine state for a suspending call on Coil's EngineInterceptor. The fields keep values
 * across suspension points, and invokeSuspend resumes by calling interceptor.a again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.ComponentRegistry
import coil.EventListener
import coil.fetch.Fetcher
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EngineInterceptorContinuation(val interceptor: EngineInterceptor, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    // Values kept across suspension points of the interceptor call
    var savedInterceptor: EngineInterceptor? = null
    var components: ComponentRegistry? = null
    var request: ImageRequest? = null
    var mappedData: Any? = null
    var options: Options? = null
    var eventListener: EventListener? = null
    var fetcher: Fetcher? = null
    var index: Int = 0

    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the highest bit (Int.MIN_VALUE) and keeps the lower bits of labelBits, so the flag
        // and the stored label share one Int.
        this.labelBits = labelBits or Int.MIN_VALUE
        // All five value arguments are null; only this continuation is passed.
        return interceptor.a(null, null, null, null, null, this)
    }
}
