/*
 * Wraps a ModalBottomSheetLayout call as a function taking a Composer, so the layout can be run
 * later with every argument fixed at construction. Each stored value maps one to one onto a layout
 * parameter, with shape, elevation and the two colours going to the sheet-prefixed ones; content
 * is the screen drawn behind the sheet and sheetContent fills the sheet itself.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/**
 * The opt-in is needed because ModalBottomSheetLayout and ModalBottomSheetState are marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
class ModalBottomSheetLambda(
    val sheetContent: @Composable ColumnScope.() -> Unit,
    val modifier: Modifier,
    val sheetState: ModalBottomSheetState,
    val shape: Shape,
    val sheetElevation: Dp,
    val backgroundColor: Color,
    val contentColor: Color,
    val scrimColor: Color,
    val content: @Composable () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: with changedFlags 6 the body receives 7; bits already set are kept and only the
        // lowest is added.
        val body: @Composable () -> Unit = {
            ModalBottomSheetLayout(
                sheetContent = sheetContent,
                modifier = modifier,
                sheetState = sheetState,
                sheetShape = shape,
                sheetElevation = sheetElevation,
                sheetBackgroundColor = backgroundColor,
                sheetContentColor = contentColor,
                scrimColor = scrimColor,
                content = content
            )
        }
        // The lowest changed bit forces the layout to recompose
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changedFlags or 1)
    }
}
