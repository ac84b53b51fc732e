/*
 * Combines two Compose offsets: a base offset held in mutable state and one computed on each call
 * from a provider that takes a density, and returns their sum.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.Density

class CombinedOffsetLambda(
  private val density: Density,
  private val offsetProvider: State<(Density) -> Offset>,
  private val baseOffset: MutableState<Offset>
) : () -> Offset {
  override operator fun invoke(): Offset {
    val otherOffset = offsetProvider.value(density)
    val value = baseOffset.value
    // If either offset is unspecified, the result is Offset.Unspecified rather than a sum; for
    // example, (10, 5) with an unspecified provider offset gives Unspecified.
    return if (value.isSpecified && otherOffset.isSpecified) {
      value + otherOffset
    } else {
      Offset.Unspecified
    }
  }
}
