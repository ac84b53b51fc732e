/*
 * Renders a bottom sheet scaffold's body either on its own or inside a modal drawer, depending on
 * whether drawer content was supplied. The drawer's open or closed state comes from
 * scaffoldState.drawerState, and the styling fields are passed to ModalDrawer unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Body of a bottom sheet scaffold, wrapped in a modal drawer when [drawerContent] is set.
 */
@OptIn(ExperimentalMaterialApi::class)
class BottomSheetScaffoldContent(
    val drawerContent: (@Composable ColumnScope.() -> Unit)?,
    val bodyContent: @Composable () -> Unit,
    val scaffoldState: BottomSheetScaffoldState,
    val gesturesEnabled: Boolean,
    val drawerShape: Shape,
    val drawerElevation: Dp,
    val drawerBackgroundColor: Color,
    val drawerContentColor: Color,
    val scrimColor: Color
) {
    @Composable
    operator fun invoke() {
        // With no drawer content, gesturesEnabled and all the drawer styling fields are ignored,
        // and no drawer is composed.
        if (drawerContent == null) {
            bodyContent()
        } else {
            // bodyContent becomes the drawer's content slot, so the body lies beneath the drawer
            // and its scrim.
            ModalDrawer(
                drawerContent = drawerContent,
                drawerState = scaffoldState.drawerState,
                gesturesEnabled = gesturesEnabled,
                drawerShape = drawerShape,
                drawerElevation = drawerElevation,
                drawerBackgroundColor = drawerBackgroundColor,
                drawerContentColor = drawerContentColor,
                scrimColor = scrimColor,
                content = bodyContent
            )
        }
    }
}
