/*
 * Holds interceptReceiveLegacy's suspended state: a pipeline context, the latest resume result and
 * a label. Each resume stores the result, flags the label and re-enters that function with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cache.HttpCacheLegacyKt
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpCacheInterceptContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var pipelineContext: PipelineContext<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    // Resumes interceptReceiveLegacy with this continuation.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells interceptReceiveLegacy to reuse this continuation's saved state.
        this.label = this.label or Int.MIN_VALUE
        return HttpCacheLegacyKt.interceptReceiveLegacy(null, null, null, null, this)
    }
}
