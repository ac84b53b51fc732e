/*
 * Continuation for a suspend call on pagingSource. When resumed, it stores the result and sets the
 * sign bit of label, then passes itself back to pagingSource.a with a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import androidx.paging.e1

class PagingSourceContinuation(@JvmField val pagingSource: e1, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var source: e1? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return pagingSource.a(null, this)
    }
}
