/*
 * Continuation for a suspending Flow.count call. It has a counter slot and a label, and it stores
 * the value it was resumed with before calling count again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

@Suppress("UNCHECKED_CAST")
internal class FlowCountContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var counter: Ref.IntRef? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit and keeps the lower bits, so a label of 1
        // becomes 0x80000001.
        label = label or Int.MIN_VALUE
        // Calls count in its JVM form, with a null flow and this continuation.
        val countFunction: suspend Flow<Any?>.() -> Int = Flow<Any?>::count
        return (countFunction as (Flow<Any?>?, Continuation<Int>) -> Any?)(null, this)
    }
}
