/*
 * Placement block that places the captured Placeable at offset 0, 0; placeRelative mirrors that
 * position in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

public class PlacementLayoutBlock(
    public val `$this_placeRelative`: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
  public override fun invoke(`$this$layout`: Placeable.PlacementScope) {
    with(`$this$layout`) {
      `$this_placeRelative`.placeRelative(0, 0)
    }
  }
}
