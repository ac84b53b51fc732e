/*
 * Holds the saved locals of HttpCallValidator's suspended response validation. When resumed,
 * invokeSuspend stores the outcome and re-enters validateResponse with this object, which carries
 * on from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that keeps the suspended state of the response validation and resumes it.
class ResponseValidationContinuation(
    @JvmField val validator: HttpCallValidator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var response: HttpResponse? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resume, so validateResponse reads its state
        // from this object instead of starting afresh.
        this.label = this.label or Int.MIN_VALUE
        return HttpCallValidator.`_access$validateResponse`(validator, null, this)
    }
}
