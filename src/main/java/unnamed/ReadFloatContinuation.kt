/*
 * Holds the suspended state of ByteReadChannel.readFloat with a byte order: the order, the last
 * result and a label. invokeSuspend saves the result and calls readFloat again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteOrder
import io.ktor.utils.io.readFloat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadFloatContinuation(
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var byteOrder: ByteOrder? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result0: Result<Any?>): Any? {
    result = result0
    // Only bit 31 is set, so a label of 1 becomes 0x80000001 and keeps its low bits.
    label = label or (Integer.MIN_VALUE)
    // resumes readFloat(ByteOrder) with this continuation
    val readFloatWithOrder: suspend ByteReadChannel.(ByteOrder) -> Float = ByteReadChannel::readFloat
    return (readFloatWithOrder as (ByteReadChannel?, ByteOrder?, Continuation<Any?>) -> Any?)(null, null, this)
  } 
}
