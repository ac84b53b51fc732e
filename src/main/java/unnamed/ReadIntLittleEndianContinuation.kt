/*
 * Continuation for readIntLittleEndian that stores the resume result and calls that function again
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ChannelLittleEndianKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ReadIntLittleEndianContinuation(`$completion`: Continuation<Any?>?) : ContinuationImpl(`$completion`){
  public var result: Any? = null
  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit in label lets the re-entered function treat the call as a resume, not a new
    // read.
    label = label or kotlin.Int.MIN_VALUE
    return ChannelLittleEndianKt.readIntLittleEndian(null, this)
  }
}
