/*
 * Moves a modal bottom sheet to a fixed target value with snapTo, which jumps there without
 * animating, so snap must be called from a coroutine.
 */
package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

class ModalBottomSheetSnapCoroutine @OptIn(ExperimentalMaterialApi::class) constructor(private val state: ModalBottomSheetState, private val value: ModalBottomSheetValue) {
    // snapTo is internal to the material module
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @OptIn(ExperimentalMaterialApi::class)
    suspend fun snap(){
        state.snapTo(value)
    }
}
