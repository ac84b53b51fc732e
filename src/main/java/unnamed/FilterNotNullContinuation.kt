/*
 * Holds the suspended state of a filterNotNullTo call over a channel: destination, channel,
 * iterator, last result and label. When it is resumed, invokeSuspend saves the result and calls
 * filterNotNullTo again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.filterNotNullTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilterNotNullContinuation(
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var destination: MutableCollection<Any?>? = null
  var channel: ReceiveChannel<Any?>? = null
  var iterator: ChannelIterator<Any?>? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result0: Result<Any?>): Any? {
    result = result0
    // OR with Integer.MIN_VALUE sets only bit 31, so a label of 2 keeps its low bits and is marked
    // as a resumption.
    label = label or (Integer.MIN_VALUE)
    // resumes filterNotNullTo() with this continuation
    val filterNotNullToCollection: suspend ReceiveChannel<Any?>.(MutableCollection<Any>) -> MutableCollection<Any> =
      ReceiveChannel<Any?>::filterNotNullTo
    return (filterNotNullToCollection as (ReceiveChannel<*>?, MutableCollection<*>?, Continuation<Any?>) -> Any?)(null, null, this)
  }
}
