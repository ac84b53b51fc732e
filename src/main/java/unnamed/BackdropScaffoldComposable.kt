/*
 * Composable that passes each of its arguments unchanged, in the same order, to Material's
 * BackdropScaffold. Every parameter is therefore required here, even the ones the library gives
 * defaults.
 */
package unnamed

import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * The opt-in is required because BackdropScaffold and BackdropScaffoldState are marked
 * ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackdropScaffoldComposable(
    appBar: @Composable () -> Unit,
    backLayer: @Composable () -> Unit,
    frontLayer: @Composable () -> Unit,
    modifier: Modifier,
    scaffoldState: BackdropScaffoldState,
    gesturesEnabled: Boolean,
    peekHeight: Dp,
    headerHeight: Dp,
    persistentAppBar: Boolean,
    stickyFrontLayer: Boolean,
    backLayerBackgroundColor: Color,
    backLayerContentColor: Color,
    frontLayerShape: Shape,
    frontLayerElevation: Dp,
    frontLayerBackgroundColor: Color,
    frontLayerContentColor: Color,
    frontLayerScrimColor: Color,
    snackbarHost: @Composable (SnackbarHostState) -> Unit
) {
    // Arguments are positional, so their order must match BackdropScaffold's parameter list
    // exactly. Swapping two of the same type, such as the Color values, the Dp values or the three
    // content lambdas, would still compile but silently exchange them.
    BackdropScaffold(
        appBar,
        backLayer,
        frontLayer,
        modifier,
        scaffoldState,
        gesturesEnabled,
        peekHeight,
        headerHeight,
        persistentAppBar,
        stickyFrontLayer,
        backLayerBackgroundColor,
        backLayerContentColor,
        frontLayerShape,
        frontLayerElevation,
        frontLayerBackgroundColor,
        frontLayerContentColor,
        frontLayerScrimColor,
        snackbarHost
    );
}
