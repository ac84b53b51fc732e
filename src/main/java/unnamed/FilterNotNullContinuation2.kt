/*
 * Holds the suspended state of a filterNotNullTo call that copies the non-null elements of a
 * receive channel into a send channel. The fields keep the destination, source, iterator, last
 * result and step label across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.filterNotNullTo

class FilterNotNullToContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var destination: SendChannel<*>? = null

    @JvmField
    var source: ReceiveChannel<*>? = null

    @JvmField
    var iterator: ChannelIterator<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * On resume it stores the delivered value, marks the label and calls filterNotNullTo again
     * with this object as the continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call below as a resumption of the suspended copy.
        label = label or Int.MIN_VALUE
        val filter: suspend ReceiveChannel<Any?>.(SendChannel<Any>) -> SendChannel<Any> = ReceiveChannel<Any?>::filterNotNullTo
        // The null receiver and destination are placeholders, because the resumed call reads its
        // channels from the fields of this continuation.
        return (filter as Function3<ReceiveChannel<Any?>?, SendChannel<Any>?, Continuation<SendChannel<Any>>, Any?>).invoke(null, null, this)
    }
}
