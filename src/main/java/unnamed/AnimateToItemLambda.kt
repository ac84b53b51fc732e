/*
 * Runs one step of an animated scroll to a lazy-list item on each frame of a Float animation whose
 * value is the distance scrolled so far. While the target item has no offset in the layout, it
 * scrolls by the gap between that value and the running total in scrolledTotal, and may jump
 * nearer when the target is far off. Once isScrollComplete holds, it snaps to the item at
 * scrollOffset and ends the animation. The Ref fields are shared with the builder of this callback
 * and carry state across frames.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyAnimateScrollScope
import kotlin.jvm.internal.Ref

/**
 * Animation frame callback that scrolls towards the item at [index] and snaps to it at
 * [scrollOffset] once it is reached.
 */
public class AnimateToItemLambda(
  private val lazyScope: LazyAnimateScrollScope,
  private val index: Int,
  private val targetDistance: Float,
  private val scrolledTotal: Ref.FloatRef,
  private val scrollScope: ScrollScope,
  private val isScrollInProgress: Ref.BooleanRef,
  private val backwardAnimation: Boolean,
  private val forwardThreshold: Float,
  private val knownCorrectIndex: Ref.IntRef,
  private val scrollOffset: Int,
  private val currentPositionState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
  override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
    var targetItemOffset: Int? = lazyScope.getTargetItemOffset(index)
    if (targetItemOffset == null) {
      // The animation value is clamped so it never passes targetDistance in its direction: with
      // targetDistance 500 and value 620, coercedCurrentValue is 500, and with scrolledTotal at
      // 300, delta is 200.
      val coercedCurrentValue: Float = if (targetDistance > 0) animationScope.value.coerceAtMost(
          targetDistance) else animationScope.value.coerceAtLeast(targetDistance)
      val delta: Float = coercedCurrentValue - scrolledTotal.element
      val consumed: Float = scrollScope.scrollBy(delta)
      targetItemOffset = lazyScope.getTargetItemOffset(index)
      // The frame counts as an intermediate step only while the target still has no offset after
      // this scroll and the scroll is not yet complete.
      val isLastScroll: Boolean = targetItemOffset == null && !isScrollComplete(backwardAnimation, lazyScope, index, scrollOffset)
      if (isLastScroll) {
        // When consumed differs from delta, the list could not scroll the full amount, so the
        // animation is cancelled and the scroll is marked finished.
        if (delta != consumed) {
          animationScope.cancelAnimation()
          isScrollInProgress.element = false
          return
        }
        scrolledTotal.element += delta
        // Cancels once the value passes forwardThreshold in the direction set by
        // backwardAnimation; the jump check below still runs this frame.
        val shouldStop: Boolean = if (backwardAnimation) animationScope.value > forwardThreshold else animationScope.value < -forwardThreshold
        if (shouldStop) {
          animationScope.cancelAnimation()
        }
        if (backwardAnimation) {
          // When knownCorrectIndex is at least 2, a target more than numOfItemsForTeleport items
          // away is jumped towards: index 100, lastVisibleItemIndex 20 and numOfItemsForTeleport
          // 50 give 80 > 50, so the list snaps to item 50 at offset 0.
          if (knownCorrectIndex.element >= 2 && index - lazyScope.lastVisibleItemIndex > lazyScope.numOfItemsForTeleport) {
            with(lazyScope) { scrollScope.snapToItem(index - lazyScope.numOfItemsForTeleport, 0) }
          }
        } else {
          if (knownCorrectIndex.element >= 2 && lazyScope.firstVisibleItemIndex - index > lazyScope.numOfItemsForTeleport) {
            with(lazyScope) { scrollScope.snapToItem(index + lazyScope.numOfItemsForTeleport, 0) }
          }
        }
      }
    }
    if (isScrollComplete(backwardAnimation, lazyScope, index, scrollOffset)) {
      with(lazyScope) { scrollScope.snapToItem(index, scrollOffset) }
      isScrollInProgress.element = false
      animationScope.cancelAnimation()
    } else {
      // When the target has an offset but the scroll is not complete, the frame ends by throwing
      // ItemOffsetChangedException with that offset and the current AnimationState.
      targetItemOffset?.let {
        throw ItemOffsetChangedException(it, currentPositionState.element)
      }
    }
  }
}
