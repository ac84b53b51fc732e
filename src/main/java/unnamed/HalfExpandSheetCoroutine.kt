@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.material.ModalBottomSheetState

/**
 * Expands the sheet half way.
 */
suspend fun ModalBottomSheetState.halfExpandSheet() {
	// Suspends until halfExpand returns.
	halfExpand()
}
