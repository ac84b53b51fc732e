/*
 * Suspend lambda that animates the modal sheet to the stored target at the stored velocity. It
 * does not read the scope it is given, and it runs in the caller's coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetAnimateSuspend(
    private val sheetState: ModalBottomSheetState,
    private val targetValue: ModalBottomSheetValue,
    private val velocity: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.animateTo(targetValue, velocity)
    }
}
