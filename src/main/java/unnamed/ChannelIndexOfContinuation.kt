/*
 * Holds the state of a suspended ReceiveChannel.indexOf search: the searched element, the running
 * index, the channel, its iterator and the latest resume result. When resumed, invokeSuspend
 * stores the result and flags label. It then calls indexOf again with null arguments and this
 * continuation, so the search depends on these fields to pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.indexOf

class ChannelIndexOfContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var element: Any? = null

    /**
     * The index is held in a Ref.IntRef so the counter stays mutable across suspensions.
     */
    @JvmField
    var index: Ref.IntRef? = null

    @JvmField
    var channel: ReceiveChannel<*>? = null

    @JvmField
    var iterator: ChannelIterator<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the call continues its state machine
        this.label = this.label or Int.MIN_VALUE
        return (ReceiveChannel<Any?>::indexOf as (ReceiveChannel<Any?>?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
