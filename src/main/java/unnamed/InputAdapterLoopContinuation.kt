/*
 * Resumes the InputAdapter loop after it has suspended. It stores the resume value, sets the sign
 * bit of stateBits, and calls loop again with itself, so loop can read the saved fields and
 * continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.jvm.javaio.`InputAdapter$loop$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InputAdapterLoopContinuation(
  private val loopRunner: `InputAdapter$loop$1`,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  @JvmField var result: Any? = null

  /**
   * Besides the sign bit, the remaining bits are left for loop to read and change.
   */
  @JvmField var stateBits: Int = 0

  @JvmField var previousLoop: `InputAdapter$loop$1`? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit tells loop that it is being resumed with this continuation.
    stateBits = stateBits or Int.MIN_VALUE
    return loopRunner.loop(this)
  }
}
