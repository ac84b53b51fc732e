package unnamed

import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

// Sheet offset for each state; null when the expanded sheet is no taller than the collapsed one.
class SpacerSizeLambda(val height: Int, val fraction: Float) :
    (BottomSheetValue, IntSize) -> Float? {
    override fun invoke(value: BottomSheetValue, size: IntSize): Float? {
        return when (value) {
            // Example: height 800, fraction 120.4 gives 679.6.
            BottomSheetValue.Collapsed -> height - fraction
            BottomSheetValue.Expanded ->
                if (size.height == fraction.roundToInt()) null
                else height.toFloat() - size.height
        }
    }
}
