/*
 * Placement block that puts one placeable at the origin of its parent, drawing it with a layer.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

public class PlaceWithLayerBlock(val placeable: Placeable, val owner: q70) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

   override fun invoke(scope: Placeable.PlacementScope) {
      with(scope) {
         // The layer block is taken from owner.k at each invocation.
         placeable.placeWithLayer(0, 0, layerBlock = owner.k)
      }
   }
}
