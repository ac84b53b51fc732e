/*
 * Chooses a material selection transition by kind: 0 for bottom navigation, 1 for navigation rail
 * and any other value for tabs. Each receives both colors and the selected flag.
 */
package unnamed

import androidx.compose.material.BottomNavigationTransition
import androidx.compose.material.NavigationRailTransition
import androidx.compose.material.TabTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TransitionLambda(
    val colorFrom: Long,
    val colorTo: Long,
    val selected: Boolean,
    val transition: Function<Unit>,
    val flags: Int,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> BottomNavigationTransition(
                Color(colorFrom.toULong()), Color(colorTo.toULong()), selected,
                transition as @Composable (Float) -> Unit
            )
            // Kinds 0 and 1 cast the transition to a composable taking a Float, while the tab
            // branch casts it to one taking nothing.
            1 -> NavigationRailTransition(
                Color(colorFrom.toULong()), Color(colorTo.toULong()), selected,
                transition as @Composable (Float) -> Unit
            )
            else -> TabTransition(
                Color(colorFrom.toULong()), Color(colorTo.toULong()), selected,
                transition as @Composable () -> Unit
            )
        }
    }
}
