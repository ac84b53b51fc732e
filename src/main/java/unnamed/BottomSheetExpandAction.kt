/*
 * Suspending callback that expands the held bottom sheet state, returning once the expand call
 * returns.
 */
package unnamed

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class BottomSheetExpandAction(
    private val sheetState: BottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.expand()
    }
}
