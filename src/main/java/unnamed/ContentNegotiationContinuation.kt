/*
 * Resumption state for ContentNegotiation.convertResponse: invokeSuspend stores the incoming
 * result and re-enters convertResponse with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContentNegotiationContinuation(
    val negotiation: ContentNegotiation,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var resultState: Int = 0
    var savedResult: Any? = null
    var url: Url? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        // Sets the sign bit while keeping the lower bits of resultState intact.
        resultState = resultState or Int.MIN_VALUE
        return negotiation.convertResponse(null, null, null, null, null, this)
    }
}
