/*
 * Continuation frame that, on resumption, stores the result, sets the sign bit of stateBits and
 * calls a on pagingSource again with itself. owner and mutex are mutable slots kept on the frame
 * between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PagingMutexContinuation
constructor(
    private val pagingSource: androidx.paging.l,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var owner: androidx.paging.l? = null
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    var stateBits: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, so the lower bits of stateBits stay as they were.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return pagingSource.a(this)
    }
}
