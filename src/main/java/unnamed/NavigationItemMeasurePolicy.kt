/*
 * Finds the child whose layoutId is "icon" and measures it. When a label composable exists, it
 * also measures the "label" child. Placement then goes to Material's bottom navigation helpers or
 * navigation rail helpers, and animationProgress passes straight to the label-and-icon placement.
 */
package unnamed

import androidx.compose.material.placeIcon as placeBottomNavigationIcon
import androidx.compose.material.placeIcon as placeNavigationRailIcon
import androidx.compose.material.placeLabelAndIcon as placeBottomNavigationLabelAndIcon
import androidx.compose.material.placeLabelAndIcon as placeNavigationRailLabelAndIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * Lays out an item's "icon" and optional "label"; variant 0 places it as a bottom navigation
 * item, any other variant as a navigation rail item.
 */
open class NavigationItemMeasurePolicy(
    private val animationProgress: Float,
    private val variant: Int,
    private val label: @Composable (() -> Unit)?
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        for (element in measurables) {
            if (element.layoutId == "icon") {
                // The icon is measured with the incoming constraints as they are.
                val placeable = element.measure(constraints)
                val placeable2: Placeable? = if (label != null) {
                    // first throws if a label composable is set but no child has the layoutId
                    // "label".
                    val labelMeasurable = measurables.first { it.layoutId == "label" }
                    // minHeight is reset to 0 so the label may be shorter than the item, while the
                    // other bounds stay as given.
                    labelMeasurable.measure(constraints.copy(minHeight = 0))
                } else {
                    null
                }
                // Returns on the first "icon" child, so any later child with that id is never
                // measured.
                return when (variant) {
                    0 -> {
                        if (placeable2 == null) {
                            placeBottomNavigationIcon(placeable, constraints)
                        } else {
                            placeBottomNavigationLabelAndIcon(placeable2, placeable, constraints, animationProgress)
                        }
                    }
                    else -> {
                        if (placeable2 == null) {
                            placeNavigationRailIcon(placeable, constraints)
                        } else {
                            placeNavigationRailLabelAndIcon(placeable2, placeable, constraints, animationProgress)
                        }
                    }
                }
            }
        }
        // Reached only when no child has the layoutId "icon", and throws the same exception that
        // first with a predicate would throw.
        throw NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
