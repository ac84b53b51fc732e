// isSkipHalfExpanded is internal to compose-material
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

/**
 * Maps each sheet value to the sheet's top offset for a container of height sheetHeight, or to
 * null for that state.
 */
class BottomSheetAnchorLambda(private val sheetHeight: Float, private val sheetState: ModalBottomSheetState):
    (ModalBottomSheetValue, IntSize) -> Float?
{
    override fun invoke(value: ModalBottomSheetValue, size: IntSize): Float? {
        return when (value) {
            ModalBottomSheetValue.Hidden -> sheetHeight
            ModalBottomSheetValue.HalfExpanded -> {
                // The half-open state is dropped when the content is shorter than half the
                // container or half-expansion is skipped.
                if (size.height < sheetHeight / 2 || sheetState.isSkipHalfExpanded) {
                    null
                } else {
                    sheetHeight / 2f
                }
            }
            ModalBottomSheetValue.Expanded -> {
                // With a container height of 1000 and content 400 this gives 600, and content 1200
                // gives 0; empty content gives null.
                if (size.height == 0) null else max(0f, sheetHeight - size.height)
            }
        }
    }
}
