/*
 * Holds the suspended state of logResponseBody, keeping label, result, the body StringBuilder and
 * the charset across suspensions; on resume, invokeSuspend stores the result and re-enters
 * logResponseBody with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.logging.logResponseBody
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LogResponseBodyContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var label: Int = 0

    internal var result: Any? = null

    internal var body: StringBuilder? = null

    internal var charset: Charset? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit on label marks the re-entry as a resumption of this continuation.
        this.label = this.label or Int.MIN_VALUE
        return logResponseBody(null, null, null, this)
    }
}
