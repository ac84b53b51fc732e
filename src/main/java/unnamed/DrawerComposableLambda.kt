/*
 * Draws either a Material bottom drawer or a modal drawer from one set of captured arguments, and
 * kind chooses which at composition time. Both branches receive the same content, shape, elevation
 * and colours, and only the state type differs.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * drawerState is typed Any so one class can hold either state kind. It must be a BottomDrawerState
 * when kind is 0 and a DrawerState otherwise, or the cast in invoke throws ClassCastException.
 */
class DrawerComposableLambda(
    private val drawerContent: @Composable ColumnScope.() -> Unit,
    private val modifier: Modifier,
    private val drawerState: Any,
    private val gesturesEnabled: Boolean,
    private val shape: Shape,
    private val elevation: Dp,
    private val drawerBackgroundColor: Color,
    private val drawerContentColor: Color,
    private val scrimColor: Color,
    private val content: @Composable () -> Unit,
    private val kind: Int,
) {
    /**
     * It must be called from a composable context, since both drawers are composables.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // Only kind 0 selects the bottom drawer, and every other value, negatives included,
            // falls through to ModalDrawer.
            0 -> BottomDrawer(
                drawerContent = drawerContent,
                modifier = modifier,
                drawerState = drawerState as BottomDrawerState,
                gesturesEnabled = gesturesEnabled,
                drawerShape = shape,
                drawerElevation = elevation,
                drawerBackgroundColor = drawerBackgroundColor,
                drawerContentColor = drawerContentColor,
                scrimColor = scrimColor,
                content = content,
            )
            else -> ModalDrawer(
                drawerContent = drawerContent,
                modifier = modifier,
                drawerState = drawerState as DrawerState,
                gesturesEnabled = gesturesEnabled,
                drawerShape = shape,
                drawerElevation = elevation,
                drawerBackgroundColor = drawerBackgroundColor,
                drawerContentColor = drawerContentColor,
                scrimColor = scrimColor,
                content = content,
            )
        }
    }
}
