// TextFieldScrollerPosition is internal to the compose foundation library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

/**
 * Lets a text field scroll horizontally: when the content's intrinsic width doesn't fit, it is measured
 * with an unbounded maximum width and the modifier keeps at most the incoming maximum width.
 */
class HorizontalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResult?
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The intrinsic width is queried at the incoming max height to decide, before measuring,
        // whether the content fits.
        val maxIntrinsicWidth: Int = measurable.maxIntrinsicWidth(constraints.maxHeight)
        // If the intrinsic width is strictly below maxWidth, the constraints are used unchanged;
        // otherwise the max width becomes unbounded. For example, intrinsic 800 with maxWidth 300
        // measures with Integer.MAX_VALUE, and an intrinsic width equal to maxWidth also takes the
        // unbounded path.
        val placeable: Placeable = measurable.measure(if (maxIntrinsicWidth < constraints.maxWidth) constraints else constraints.copy(maxWidth = Integer.MAX_VALUE))
        // The modifier's width is the smaller of the content width and the incoming max, so
        // content 800 wide with max 300 gives 300, while the height follows the content.
        val min: Int = Math.min(placeable.width, constraints.maxWidth)
        // The placement block receives the full-size placeable and the reduced width min, together
        // with this measure scope.
        return layout(min, placeable.height, placementBlock = HorizontalScrollLayoutPlacement(this, this@HorizontalScrollLayoutModifier, placeable, min))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HorizontalScrollLayoutModifier) {
            return false
        }
        val horizontalScrollLayoutModifier = other as HorizontalScrollLayoutModifier
        // All four properties take part. The provider is a function object, so it compares through
        // its own equals.
        return this.scrollerPosition == horizontalScrollLayoutModifier.scrollerPosition && this.cursorOffset == horizontalScrollLayoutModifier.cursorOffset && this.transformedText == horizontalScrollLayoutModifier.transformedText && this.textLayoutResultProvider == horizontalScrollLayoutModifier.textLayoutResultProvider
    }

    override fun hashCode(): Int {
        // Folds the same four fields as equals with the multiplier 31, in declaration order,
        // keeping hashCode consistent with equality.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + ((Integer.hashCode(this.cursorOffset) + (this.scrollerPosition.hashCode() * 31)) * 31))) * 31
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')'
    }
}
