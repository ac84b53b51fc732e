/*
 * Gives a mutable, bound property reference through which a ComposeViewAdapter's animation clock
 * can be read and replaced. The file-level suppressions let it reach the adapter's internal clock
 * accessor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the adapter's animation clock property
class ComposeViewClockReference(
  underlying: Any?
) : MutablePropertyReference0Impl(
  underlying,
  ComposeViewAdapter::class.java,
  "clock",
  "getClock\$ui_tooling_release()Landroidx/compose/ui/tooling/animation/PreviewAnimationClock;",
  0
) {
  /**
   * The receiver is the object passed in as underlying; anything but a ComposeViewAdapter makes
   * this cast throw.
   */
  override fun get(): Any? = (receiver as ComposeViewAdapter).clock

  /**
   * The value must be a non-null PreviewAnimationClock, or the cast throws.
   */
  override fun set(value: Any?) {
    (receiver as ComposeViewAdapter).clock = value as PreviewAnimationClock
  }
}
