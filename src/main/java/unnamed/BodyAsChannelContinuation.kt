/*
 * Resumes a suspended bodyAsChannel call: on resumption it saves the outcome, flags the label and
 * calls bodyAsChannel again with itself, so the call continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BodyAsChannelContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this continuation as resuming rather than starting a fresh
        // call.
        label = label or Int.MIN_VALUE
        // Re-enters bodyAsChannel with this continuation; the receiver is not read when resuming.
        @Suppress("UNCHECKED_CAST")
        val bodyAsChannel = HttpResponse::bodyAsChannel as (HttpResponse?, Continuation<Any?>) -> Any?
        return bodyAsChannel(null, this)
    }
}
