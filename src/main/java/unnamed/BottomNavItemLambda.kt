/*
 * Holds every argument of a bottom navigation item so the item can be drawn later from a plain
 * object; invoke hands the captured values to BottomNavigationItem inside the saved RowScope, and
 * the object keeps no other state.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class BottomNavItemLambda(
    private val rowScope: RowScope,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: @Composable () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: @Composable () -> Unit,
    private val alwaysShowLabel: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val activeColor: Color,
    private val inactiveColor: Color
) {
    /** Recomposes the bottom navigation item with the captured arguments. */
    @Composable
    operator fun invoke() {
        // The RowScope is kept because BottomNavigationItem is an extension on it; arguments go
        // positionally, so their order must match its parameters.
        rowScope.BottomNavigationItem(
            selected,
            onClick,
            icon,
            modifier,
            enabled,
            label,
            alwaysShowLabel,
            interactionSource,
            activeColor,
            inactiveColor
        )
    }
}
