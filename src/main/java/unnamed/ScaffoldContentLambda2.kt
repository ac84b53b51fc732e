/*
 * Composable content that wraps a scaffold in a Surface using the given modifier, container color
 * and content color. Inside that surface it hands the top bar, body, bottom bar, snackbar host and
 * floating action button slots to ScaffoldBodyLambda and invokes it there. Their flags and the
 * scaffold state go along with them.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ScaffoldContentLambda2(
    val containerColor: Color,
    val contentColor: Color,
    val changedFlags: Int,
    val showBottomBar: Boolean,
    val topBarFlags: Int,
    val topBarContent: @Composable () -> Unit,
    val bodyContent: @Composable (PaddingValues) -> Unit,
    val bottomBarContent: @Composable () -> Unit,
    val snackbarHost: @Composable () -> Unit,
    val fabFlags: Int,
    val floatingActionButton: @Composable (SnackbarHostState) -> Unit,
    val scaffoldState: ScaffoldState,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(childModifier: Modifier) {
        Surface(modifier = childModifier, color = containerColor, contentColor = contentColor) {
            // The argument order differs from this class's field order: changedFlags is passed
            // after fabFlags, just before the floating action button.
            ScaffoldBodyLambda(
                showBottomBar,
                topBarFlags,
                topBarContent,
                bodyContent,
                bottomBarContent,
                snackbarHost,
                fabFlags,
                changedFlags,
                floatingActionButton,
                scaffoldState,
            )()
        }
    }
}
