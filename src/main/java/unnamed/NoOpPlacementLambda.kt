/*
 * A placement block that places nothing, shared through a single instance so callers can reuse it.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class NoOpPlacementLambda : (Placeable.PlacementScope) -> Unit {
  override operator fun invoke(scope: Placeable.PlacementScope) {
  }

  companion object {
    @JvmField
    val instance: (Placeable.PlacementScope) -> Unit = NoOpPlacementLambda()
  }
}
