package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

object StartCrossAxisAlignment : CrossAxisAlignment() {
  /**
   * Gives 0 in Ltr and size in Rtl; placeable and crossAxis do not affect the result.
   */
  override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable, crossAxis: Int): Int =
    if (layoutDirection == LayoutDirection.Ltr) {
      0
    } else {
      size
    }
}
