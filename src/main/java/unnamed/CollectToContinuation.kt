/*
 * Continuation for a suspending CallbackChannelFlow.collectTo: when resumed it records the result,
 * sets the sign bit of label, and calls collectTo again with itself, passing null as the first
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ProducerScope

class CollectToContinuation(
    private val outer: CallbackChannelFlow<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    lateinit var producerScope: ProducerScope<*>
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return outer.collectTo(null, this)
    }
}
