/*
 * Supplies a placement lambda that places nothing.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyLayoutBlock {
    val layoutBlock: Placeable.PlacementScope.() -> Unit = {}
}
