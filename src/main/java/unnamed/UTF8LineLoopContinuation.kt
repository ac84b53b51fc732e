/*
 * Holds the saved state of the suspending UTF-8 line decode loop between suspensions: the output,
 * the handlers, the shared Ref counters and flags, and stateLabel. Each resume stores the result
 * and sets the sign bit of stateBits. It then calls decodeUTF8LineLoopSuspend again with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.core.internal.decodeUTF8LineLoopSuspend
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class UTF8LineLoopContinuation(completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var output: Appendable? = null
    var bodyHandler: Function2<*, *, *>? = null
    var segmentHandler: Function1<*, *>? = null
    var indexRef: Ref.IntRef? = null
    var countRef: Ref.IntRef? = null
    var firstFlagRef: Ref.BooleanRef? = null
    var secondFlagRef: Ref.BooleanRef? = null
    var stateLabel: Int = 0
    var result: Any? = null
    var stateBits: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the Result wrapper itself, not its unwrapped value or exception.
        this.result = result
        // The sign bit marks the continuation as being resumed
        this.stateBits = this.stateBits or Int.MIN_VALUE;
        return (::decodeUTF8LineLoopSuspend as Function5<Any?, Int, Any?, Any?, Continuation<Any?>, Any?>)(null, 0, null, null, this);
    }
}
