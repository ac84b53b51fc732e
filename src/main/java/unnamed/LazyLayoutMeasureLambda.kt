/*
 * Layout callback for a lazy layout measure pass: it grows the given content size by a fixed extra
 * width and height, clamps both to the child constraints, and lays out with no alignment lines
 * using the given placement block.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

public class LazyLayoutMeasureLambda(
  private val measureScope: LazyLayoutMeasureScope,
  private val childConstraints: Constraints,
  private val extraWidth: Int,
  private val extraHeight: Int,
) : (Int, Int, (Placeable.PlacementScope) -> Unit) -> MeasureResult {
  override fun invoke(
    width: Int,
    height: Int,
    placement: (Placeable.PlacementScope) -> Unit,
  ): MeasureResult {
    // For example, width 300 plus extraWidth 32 gives 332, which a maxWidth of 320 clamps to 320.
    return measureScope.layout(childConstraints.constrainWidth(width + extraWidth), childConstraints.constrainHeight(height + extraHeight),
        emptyMap(), placement)
  }
}
