/*
 * Holds every argument of a Material Scaffold call as a field, so the call can be made later from
 * invoke. Each call uses the values fixed at construction.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * drawerContent is the one nullable parameter, so a null drawer passes straight into Scaffold.
 */
class ScaffoldContentLambda(
    private val modifier: Modifier,
    private val scaffoldState: ScaffoldState,
    private val topBar: @Composable () -> Unit,
    private val bottomBar: @Composable () -> Unit,
    private val snackbarHost: @Composable (SnackbarHostState) -> Unit,
    private val floatingActionButton: @Composable () -> Unit,
    private val floatingActionButtonPosition: FabPosition,
    private val floatingActionButtonDocked: Boolean,
    private val drawerContent: (@Composable ColumnScope.() -> Unit)?,
    private val drawerGesturesEnabled: Boolean,
    private val drawerShape: Shape,
    private val drawerElevation: Dp,
    private val drawerBackgroundColor: Color,
    private val drawerContentColor: Color,
    private val drawerScrimColor: Color,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val content: @Composable (PaddingValues) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so this list must follow Scaffold's parameter order.
        // Swapping slots of the same type still compiles but changes the result, for example
        // topBar and bottomBar, or any of the five Color values.
        Scaffold(
            modifier,
            scaffoldState,
            topBar,
            bottomBar,
            snackbarHost,
            floatingActionButton,
            floatingActionButtonPosition,
            floatingActionButtonDocked,
            drawerContent,
            drawerGesturesEnabled,
            drawerShape,
            drawerElevation,
            drawerBackgroundColor,
            drawerContentColor,
            drawerScrimColor,
            backgroundColor,
            contentColor,
            content
        )
    }
}
