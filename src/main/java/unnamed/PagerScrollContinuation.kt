// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.pager.PagerState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PagerScrollContinuation(
    val state: PagerState,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedPagerState: PagerState? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome is stored on this object before re-entering state.a, since that call
        // receives only this continuation, not the result itself.
        this.result = result
        // Flags the state machine that it is being resumed.
        label = label or Int.MIN_VALUE

        return state.a(this)
    }
}
