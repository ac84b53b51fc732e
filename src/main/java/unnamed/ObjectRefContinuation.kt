/*
 * Suspension frame for FlowFolder.fold that keeps an object ref and the latest outcome across
 * suspensions, with flags standing in as the state marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class ObjectRefContinuation(completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {
  var ref: Ref.ObjectRef<*>? = null
  var result: Result<Any?> = Result.success(null)
  var flags = 0

  // Resumes the suspended fold with this continuation as its saved state.
  override fun invokeSuspend(value: Result<Any?>): Any? {
    result = value
    // The sign bit tells fold it is being resumed, so it picks up this frame.
    flags = flags or Int.MIN_VALUE
    return FlowFolder.fold(null, null, null, this)
  }
}
