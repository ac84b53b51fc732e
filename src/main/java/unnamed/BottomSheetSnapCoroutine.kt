/*
 * Moves a Material bottom sheet straight to a fixed target value, with no animation, when invoked
 * inside a coroutine; snapTo suspends, which is why invoke is suspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetSnapCoroutine(
    val state: BottomSheetState,
    val target: BottomSheetValue
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        state.snapTo(target)
    }
}
