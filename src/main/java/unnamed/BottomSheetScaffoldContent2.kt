/*
 * Forwards every parameter, unchanged and in declaration order, to Material's BottomSheetScaffold,
 * adding no defaults, state or logic of its own.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * ExperimentalMaterialApi is an opt-in marker, so annotating this function passes the opt-in
 * requirement on to every caller.
 */
@ExperimentalMaterialApi
@Composable
internal fun BottomSheetScaffoldContent2(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    scaffoldState: BottomSheetScaffoldState,
    topBar: (@Composable () -> Unit)?,
    snackbarHost: @Composable (SnackbarHostState) -> Unit,
    floatingActionButton: (@Composable () -> Unit)?,
    fabPosition: FabPosition,
    sheetGesturesEnabled: Boolean,
    sheetShape: Shape,
    sheetElevation: Dp,
    sheetBackgroundColor: Color,
    sheetContentColor: Color,
    sheetPeekHeight: Dp,
    drawerContent: (@Composable ColumnScope.() -> Unit)?,
    drawerGesturesEnabled: Boolean,
    drawerShape: Shape,
    drawerElevation: Dp,
    drawerBackgroundColor: Color,
    drawerContentColor: Color,
    drawerScrimColor: Color,
    backgroundColor: Color,
    contentColor: Color,
    content: @Composable (PaddingValues) -> Unit
) {
    // Arguments are positional, so their order must match BottomSheetScaffold's parameter list
    // exactly; swapping neighbours of the same type, such as the many Color or Dp values, would
    // still compile but bind them to the wrong parameters. Null topBar, floatingActionButton or
    // drawerContent is passed on as null, and content receives the scaffold's inner padding.
    BottomSheetScaffold(
        sheetContent,
        modifier,
        scaffoldState,
        topBar,
        snackbarHost,
        floatingActionButton,
        fabPosition,
        sheetGesturesEnabled,
        sheetShape,
        sheetElevation,
        sheetBackgroundColor,
        sheetContentColor,
        sheetPeekHeight,
        drawerContent,
        drawerGesturesEnabled,
        drawerShape,
        drawerElevation,
        drawerBackgroundColor,
        drawerContentColor,
        drawerScrimColor,
        backgroundColor,
        contentColor,
        content,
    )
}
