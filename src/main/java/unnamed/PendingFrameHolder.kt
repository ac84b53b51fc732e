/*
 * Manages a pending-frame slot that holds null, a continuation or one of two marker objects from
 * RecomposerKt.
 */
package unnamed

import androidx.compose.runtime.RecomposerKt
import kotlin.coroutines.Continuation

class PendingFrameHolder {
  var pendingFrame: Any? = null

  /**
   * A stored continuation is returned once and replaced by marker b. Null becomes marker a and
   * yields null, either marker yields null unchanged, and any other value throws
   * IllegalStateException.
   */
  fun takeContinuation(): Continuation<*>? {
    val frame = pendingFrame
    return when {
      frame is Continuation<*> -> {
        pendingFrame = RecomposerKt.b
        frame
      }
      frame == RecomposerKt.a || frame == RecomposerKt.b ->
        null
      frame == null -> {
        pendingFrame = RecomposerKt.a
        null
      }
      else -> error("invalid pendingFrameContinuation $frame")
    }
  }
}
