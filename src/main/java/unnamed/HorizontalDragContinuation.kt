/*
 * Suspension frame for a horizontal drag wait: it keeps the scope, pointer id ref, onDrag callback
 * and pointer scope between suspensions, and on resume stores the outcome and re-enters
 * horizontalDrag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class HorizontalDragContinuation(completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {
  var scope: AwaitPointerEventScope? = null
  var pointerIdRef: Ref.LongRef? = null
  var onDrag: Function1<*, *>? = null
  var pointerScope: AwaitPointerEventScope? = null
  var result: Result<Any?> = Result.success(null)
  var label = 0

  // Resumes the suspended horizontal drag with this continuation as its saved state.
  override fun invokeSuspend(value: Result<Any?>): Any? {
    result = value
    // The sign bit marks this frame as being resumed, so horizontalDrag reuses it rather than
    // starting a new frame.
    label = label or Int.MIN_VALUE
    // The null and zero arguments are placeholders; the real values come back from this frame's
    // saved fields.
    return DragGestureDetectorKt.horizontalDrag_jO51t88(null, 0L, null, this)
  }
}
