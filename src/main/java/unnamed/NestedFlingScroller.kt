/*
 * Moves scroll and fling input along one axis through the nested-scroll chain, an optional
 * overscroll effect and a scrollable state. Drag deltas go through scrollWithOverscroll, which
 * lets the parent pre-consume, scrolls the rest in the given ScrollScope and offers what is left
 * to the parent. onPostFling does the same for velocity, with onPreFling running this node's fling
 * behaviour inside a scroll block. The dispatcher is read from State on each call, so a replaced
 * dispatcher is picked up. Reversal is applied before talking to the state and undone on results,
 * so callers get values in screen direction.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/** Dispatches scroll and fling deltas along one axis through nested scrolling and overscroll. */
@OptIn(ExperimentalFoundationApi::class)
class NestedFlingScroller(
  val orientation: Orientation,
  val reverseDirection: Boolean,
  nestedScrollDispatcher: MutableState<NestedScrollDispatcher?>,
  val scrollableState: ScrollableState,
  val flingBehavior: FlingBehavior,
  val overscrollEffect: OverscrollEffect?,
) {
  /**
   * This is the constructor's MutableState exposed read-only, so its owner can still swap the
   * dispatcher.
   */
  val nestedScrollDispatcher: State<NestedScrollDispatcher?> = nestedScrollDispatcher
  /**
   * Set to true at the start of onPostFling and back to false after its dispatch returns.
   */
  val isFlinging: MutableState<Boolean> = mutableStateOf(false)

  fun scrollWithOverscroll(scope: ScrollScope, delta: Offset, source: NestedScrollSource): Offset {
    // Drops the off-axis component; for example, a horizontal scroller given (5, 8) works with (5,
    // 0).
    val singleAxisDelta =
      if (orientation == Orientation.Horizontal) delta.copy(y = 0f) else delta.copy(x = 0f)
    // Returns the total consumed by the parent's pre-scroll, this scroll and the parent's
    // post-scroll. With reverseDirection, an available 10 is scrolled as -10. If the state
    // consumes -6, consumed becomes 6, and the parent then sees 4 left over (assuming no
    // pre-consumption).
    val performScroll: (Offset) -> Offset = { available ->
      val posPreConsumed = nestedScrollDispatcher.value?.dispatchPreScroll(available, source) ?: Offset.Zero
      val axisLeftForConsumption = (available - posPreConsumed).toFloat()
      val consumedAxis =
        scope.scrollBy(if (reverseDirection) axisLeftForConsumption * -1 else axisLeftForConsumption)
      val consumed = (if (reverseDirection) consumedAxis * -1 else consumedAxis).toOffset()
      val posPostConsumed =
        nestedScrollDispatcher.value?.dispatchPostScroll(
          consumed,
          available - posPreConsumed - consumed,
          source,
        ) ?: Offset.Zero

      posPreConsumed + consumed + posPostConsumed
    }
    val effect = overscrollEffect
    // The effect is used only when the state can move in at least one direction; otherwise the
    // plain scroll runs without it.
    return if (effect != null && (scrollableState.canScrollForward || scrollableState.canScrollBackward)) {
      effect.applyToScroll(singleAxisDelta, source, performScroll)
    } else {
      performScroll(singleAxisDelta)
    }
  }

  /**
   * Dispatches a raw delta to [scrollableState] unless a scroll is already in progress. Returns the
   * amount consumed.
   */
  fun consumeScrollDelta(delta: Offset): Offset {
    // Returns zero while any scroll holds the state, so the raw delta is dropped rather than
    // queued.
    if (scrollableState.isScrollInProgress) {
      return Offset.Zero
    }

    val axis = delta.toFloat()

    // toFloat keeps only this axis; the sign is flipped into the state's direction here and
    // flipped back on the result.
    val singleAxisConsumed = scrollableState.dispatchRawDelta(if (reverseDirection) axis * -1 else axis)

    return (if (reverseDirection) singleAxisConsumed * -1 else singleAxisConsumed).toOffset()
  }

  /**
   * Flings the axis velocity inside a scroll block and returns the leftover velocity in the
   * matching axis of the input, so the other axis passes through unchanged.
   */
  suspend fun onPreFling(available: Velocity): Velocity {
    var result = available
    scrollableState.scroll {
      val axisAvailableVelocity = if (orientation == Orientation.Horizontal) available.x else available.y
      val leftAxisVelocity = with(flingBehavior) {
        performFling(if (reverseDirection) axisAvailableVelocity * -1 else axisAvailableVelocity)
      }
      val left = if (reverseDirection) leftAxisVelocity * -1 else leftAxisVelocity
      result = if (orientation == Orientation.Horizontal) result.copy(x = left) else result.copy(y = left)
    }
    return result
  }

  suspend fun onPostFling(available: Velocity) {
    // Marks the fling as active for observers of isFlinging while the whole dispatch below runs.
    isFlinging.value = true
    val singleAxisVelocity =
      if (orientation == Orientation.Horizontal) available.copy(y = 0f) else available.copy(x = 0f)

    // Steps run in this order: parent pre-fling, then this fling on what remains, then parent
    // post-fling. The velocity consumed in total is returned to the overscroll effect.
    val dispatchFling: suspend (Velocity) -> Velocity = { velocity ->
      val preConsumedVelocity = nestedScrollDispatcher.value?.dispatchPreFling(velocity) ?: Velocity.Zero
      val availableAfterPreFling = velocity - preConsumedVelocity
      val leftVelocity = onPreFling(availableAfterPreFling)
      val parentConsumedVelocity = nestedScrollDispatcher.value
        ?.dispatchPostFling(
          availableAfterPreFling - leftVelocity,
          leftVelocity,
        ) ?: Velocity.Zero
      velocity - (leftVelocity - parentConsumedVelocity)
    }

    val effect = overscrollEffect
    // dispatchFling reports total consumption. For example, velocity 100 with a parent pre-fling
    // of 20 leaves 80; if this fling leaves 30 and the parent post-fling takes 10, it returns 100
    // - (30 - 10) = 80.
    if (effect != null && (scrollableState.canScrollForward || scrollableState.canScrollBackward)) {
      effect.applyToFling(singleAxisVelocity, dispatchFling)
    } else {
      dispatchFling(singleAxisVelocity)
    }
    isFlinging.value = false
  }

  /**
   * Zero maps to Offset.Zero on either axis; any other value is placed on this scroller's axis, so
   * 7 on a vertical scroller becomes (0, 7).
   */
  fun Float.toOffset(): Offset =
    if (this == 0f) {
      Offset.Zero
    } else {
      if (orientation == Orientation.Horizontal) Offset(this, 0f) else Offset(0f, this)
    }

  /**
   * Reads only the component for this orientation and ignores the other one.
   */
  fun Offset.toFloat(): Float = if (orientation == Orientation.Horizontal) x else y

}
