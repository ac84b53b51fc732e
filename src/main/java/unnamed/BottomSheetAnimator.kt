/*
 * Suspends until the given bottom sheet state finishes animating to the target value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue

suspend fun BottomSheetAnimator(sheetState: BottomSheetState, targetValue: BottomSheetValue) {
    sheetState.animateTo(targetValue)
}
