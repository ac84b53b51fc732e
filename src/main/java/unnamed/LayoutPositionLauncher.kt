/*
 * Starts two concurrent coroutines on the given scope that act on the same BringIntoViewModifier,
 * one using the layout coordinates and calculateRect, the other using calculateLocalRect.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class LayoutPositionLauncher(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewState: BringIntoViewModifier,
    private val bounds: LayoutCoordinates,
    private val calculateRect: Function0<Rect>,
    private val calculateLocalRect: Function0<Rect>
) {
    public suspend fun launchBlocks(): Job {
        coroutineScope.launch(
            block = BringIntoViewSuspendLambda(bringIntoViewState, bounds, calculateRect, null)
        )
        // Only the second launch's Job is returned, so cancelling it leaves the first coroutine
        // running.
        return coroutineScope.launch(
            block = BringIntoViewCoroutine(bringIntoViewState, calculateLocalRect, null)
        )
    }
}
