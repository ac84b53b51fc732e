/*
 * Builds the measure result for a lazy layout: it adds fixed offsets to the content extents,
 * clamps each dimension into the incoming constraints, and reports that size with the caller's
 * placement block.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class LazyLayoutPlacementFunction(
  private val scope: LazyLayoutMeasureScope,
  private val constraints: Constraints,
  private val xOffset: Int,
  private val yOffset: Int,
) : (Int, Int, Placeable.PlacementScope.() -> Unit) -> MeasureResult {
  override fun invoke(
    x: Int,
    y: Int,
    placement: Placeable.PlacementScope.() -> Unit
  ): MeasureResult {
    // Clamping keeps the size within [min, max]; for example, x 300 plus xOffset 20 under a max
    // width of 280 gives 280.
    val width = constraints.constrainWidth(x + xOffset)
    val height = constraints.constrainHeight(y + yOffset)
    // No alignment lines are reported.
    return scope.layout(width, height, emptyMap(), placement)
  }
}
