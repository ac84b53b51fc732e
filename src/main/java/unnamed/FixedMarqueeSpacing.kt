/*
 * Marquee spacing that ignores both widths and always returns the fixed Dp spacing rounded to
 * pixels.
 */
package unnamed

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class FixedMarqueeSpacing(val spacing: Dp) : MarqueeSpacing {

  override fun Density.calculateSpacing(contentWidth: Int, containerWidth: Int): Int {
    return spacing.roundToPx()
  }
}
