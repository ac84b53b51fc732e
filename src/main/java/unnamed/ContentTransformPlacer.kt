/*
 * Places the wrapped placeable at the layout origin (0, 0), using the transform's target content
 * z-index as its drawing order.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.ui.layout.Placeable

class ContentTransformPlacer(
    private val placeable: Placeable,
    private val contentTransform: ContentTransform
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val zIndex = contentTransform.targetContentZIndex
        with(scope) {
            placeable.place(0, 0, zIndex)
        }
    }
}
