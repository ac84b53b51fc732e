/*
 * Returns a placement block that puts the child at x 0, centered vertically: a container of 100
 * and a child of 40 give y 30.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

fun VerticalCenterLayout(
    containerHeight: Int,
    placeable: Placeable
): Placeable.PlacementScope.() -> Unit {
    return {
        placeable.placeRelative(
            x = 0,
            y = (containerHeight - placeable.height) / 2
        )
    }
}
