/*
 * Composes a bottom sheet scaffold from stored slots and styling values when invoked. invoke reads
 * the sheet state once and passes it to BottomSheetScaffoldLayout together with the body, top bar,
 * snackbar and sheet slots. The sheet slot is built from BottomSheetContent using the stored
 * styling. A remembered lambda supplies the sheet's current offset.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldLayout
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Captured values are read on each invocation, and the snackbar slot always receives this
 * scaffold's own snackbarHostState.
 */
class BottomSheetScaffoldContent(
    val scaffoldState: BottomSheetScaffoldState,
    val sheetContent: @Composable () -> Unit,
    val bodyContent: @Composable (PaddingValues) -> Unit,
    val topBar: @Composable () -> Unit,
    val sheetPeekHeight: Dp,
    val sheetPeekSlot: Int,
    val contentFlags: Int,
    val sheetFlags: Int,
    val changedFlags: Int,
    val sheetGesturesEnabled: Boolean,
    val sheetElevation: Dp,
    val sheetShape: Shape,
    val sheetBorderWidth: Dp,
    val sheetBackgroundColor: Color,
    val sheetContentColor: Color,
    val floatingActionSlot: @Composable (PaddingValues) -> Unit,
    val snackbarSlot: @Composable (SnackbarHostState) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read once here and passed as the last argument of the layout call.
        val bottomSheetState = scaffoldState.bottomSheetState
        BottomSheetScaffoldLayout(
            sheetContent,
            bodyContent,
            {
                // Builds the sheet slot from the stored styling values, with floatingActionSlot as
                // its final argument.
                BottomSheetContent(
                    bottomSheetState = scaffoldState.bottomSheetState,
                    sheetPeekHeight = sheetPeekHeight,
                    sheetGesturesEnabled = sheetGesturesEnabled,
                    sheetElevation = sheetElevation,
                    sheetShape = sheetShape,
                    sheetBorderWidth = sheetBorderWidth,
                    sheetBackgroundColor = sheetBackgroundColor,
                    sheetContentColor = sheetContentColor,
                    floatingActionSlot
                )
            },
            topBar,
            { snackbarSlot(scaffoldState.snackbarHostState) },
            sheetPeekHeight,
            sheetPeekSlot,
            // the offset provider is kept across recompositions for the same scaffold state
            remember(scaffoldState) {
                {
                    // A non-finite offset such as NaN or infinity becomes 0f, while a finite value
                    // such as 120.5f passes through unchanged.
                    scaffoldState.bottomSheetState
                        .requireOffset()
                        .takeIf { it.isFinite() }
                        ?: 0f
                }
            },
            bottomSheetState
        )
    }
}
