/*
 * Suspends while the given modal bottom sheet state expands.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.material.ModalBottomSheetState

open class ModalBottomSheetExpand(private val state: ModalBottomSheetState) {
    suspend fun expand() {
        state.expand()
    }
}
