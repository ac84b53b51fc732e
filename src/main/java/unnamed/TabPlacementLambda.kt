/*
 * Places a tab's text and icon in a placement scope. With both present it delegates to
 * placeTextAndIcon using the tab size and start paddings. With only one present it places that one
 * through placeTextOrIcon using the tab height. With neither, nothing is placed.
 */
package unnamed

import androidx.compose.material.placeTextAndIcon
import androidx.compose.material.placeTextOrIcon
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class TabPlacementLambda(
    private val textPlaceable: Placeable?,
    private val iconPlaceable: Placeable?,
    private val measureScope: MeasureScope,
    private val tabWidth: Int,
    private val tabHeight: Int,
    private val startTextPadding: Int?,
    private val startIconPadding: Int?,
): (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when {
            // Both start paddings must be non-null in this case, or the !! throws.
            textPlaceable != null && iconPlaceable != null ->
                scope.placeTextAndIcon(
                    measureScope,
                    textPlaceable,
                    iconPlaceable,
                    tabWidth,
                    tabHeight,
                    startTextPadding!!,
                    startIconPadding!!,
                )

            textPlaceable != null ->
                scope.placeTextOrIcon(textPlaceable, tabHeight)

            iconPlaceable != null ->
                scope.placeTextOrIcon(iconPlaceable, tabHeight)
        }
    }
}
