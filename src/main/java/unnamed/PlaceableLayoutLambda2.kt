/*
 * A placement block that puts the captured Placeable at the origin, with placeRelative mirroring
 * the x position in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class PlaceableLayoutLambda2(@JvmField val placeable: Placeable) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val scope = p1 as Placeable.PlacementScope
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
