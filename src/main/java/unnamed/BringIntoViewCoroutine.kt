/*
 * When run, asks the modifier's parent to bring this modifier's laid-out node into view, with
 * block supplying the rectangle.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

class BringIntoViewCoroutine(
  private val modifier: RelocationResponderModifier,
  private val block: () -> Rect?,
) {
  suspend fun run() {
    val parent = modifier.parent
    val layoutCoordinates = modifier.layoutCoordinates
    // Without coordinates there is nothing to position yet, so the request is dropped.
    if (layoutCoordinates == null) {
      return
    }
    parent.bringChildIntoView(layoutCoordinates, block)
  }
}
