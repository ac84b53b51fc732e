/*
 * Moves a bottom sheet on request: kind 0 targets Expanded and any other kind targets Collapsed.
 * The move starts only if the sheet's swipeable state confirms that target value.
 */
package unnamed

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetSwipeLambda(private val kind: Int, private val sheetState: BottomSheetState, private val scope: CoroutineScope) :
    () -> Boolean {
    override fun invoke(): Boolean {
        when (kind) {
            0 -> if (sheetState.swipeableState.confirmValueChange(BottomSheetValue.Expanded)) {
                scope.launch { sheetState.expand() }
            }
            else -> if (sheetState.swipeableState.confirmValueChange(BottomSheetValue.Collapsed)) {
                scope.launch { sheetState.collapse() }
            }
        }
        // Returns true even when the change was refused, and the animation keeps running in the
        // scope after this returns.
        return true
    }
}
