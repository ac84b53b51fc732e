package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

object StartCrossAxisAlignment : CrossAxisAlignment() {
  /**
   * Gives size in Ltr and 0 in Rtl; placeable and crossAxis do not affect the result.
   */
  override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable, crossAxis: Int): Int =
    if (layoutDirection == LayoutDirection.Ltr) {
      size
    } else {
      0
    }
}
