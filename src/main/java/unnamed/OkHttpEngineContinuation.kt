/*
 * Keeps the locals of a suspended OkHttpEngine.b call (engine, coroutine context, request data and
 * a date) across a suspension. When resumed, invokeSuspend stores the result, sets the sign bit of
 * label and calls engine.b with null arguments and itself as continuation, so b continues from
 * these saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package unnamed

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.util.date.GMTDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumption state of a suspending request method of [OkHttpEngine]. */
class OkHttpEngineContinuation(
    @JvmField val engine: OkHttpEngine,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedEngine: OkHttpEngine? = null
    @JvmField var savedContext: CoroutineContext? = null
    @JvmField var savedRequest: HttpRequestData? = null
    /**
     * The date is kept across suspension along with the request.
     */
    @JvmField var savedDate: GMTDate? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Low bits hold the resume point; the sign bit set in invokeSuspend marks the call as a
     * resumption.
     */
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the call as a resumption
        label = label or Int.MIN_VALUE
        return (engine::b as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, this)
    }
}
