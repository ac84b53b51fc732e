/*
 * Composable wrapper that draws either a TabRowDefaults divider or an indicator with the given
 * modifier, thickness and color, chosen by kind.
 */
package unnamed

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class TabRowComposable(val defaults: TabRowDefaults, val modifier: Modifier, val thickness: Dp, val color: Color, val kind: Int) {
    @Composable
    fun invoke() {
        // A kind of 0 draws Divider, and any other value falls through to Indicator.
        when (kind) {
            0 -> defaults.Divider(modifier, thickness, color)
            else -> defaults.Indicator(modifier, thickness, color)
        }
    }
}
