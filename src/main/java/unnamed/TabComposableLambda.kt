/*
 * Captures every argument of a Material Tab call so the tab can be rendered later from a stored
 * object, with its composable invoke replaying them.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TabComposableLambda(private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val selectedContentColor: Color,
    private val unselectedContentColor: Color,
    private val content: @Composable ColumnScope.() -> Unit) {
    @Composable
   fun invoke() {
        // Arguments are passed by position, so their order must keep matching Tab's parameter
        // order from selected through content.
        Tab(selected,
            onClick,
            modifier,
            enabled,
            interactionSource,
            selectedContentColor,
            unselectedContentColor,
            content)
    }
}
