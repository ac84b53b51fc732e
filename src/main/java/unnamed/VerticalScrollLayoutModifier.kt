/*
 * Lets text taller than its box scroll: the child is measured with unbounded height, the layout
 * height is capped at the incoming maxHeight, and VerticalScrollPlacement places the child within
 * that height.
 */
package unnamed

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

data class VerticalScrollLayoutModifier(
	val scrollerPosition: TextFieldScrollerPosition,
	val cursorOffset: Int,
	val transformedText: TransformedText,
	val textLayoutResultProvider: () -> TextLayoutResult?
) : LayoutModifier {
   override fun MeasureScope.measure(
   		measurable: Measurable,
   		constraints: Constraints
   	): MeasureResult {
   		val placeable = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))
   		// For example, an 800 px child under a maxHeight of 300 gets a 300 px layout, while a 120
   		// px child keeps 120.
   		val height = min(placeable.height, constraints.maxHeight)
   		return layout(
   			placeable.width,
   			height,
   			placementBlock = VerticalScrollPlacement(this, this@VerticalScrollLayoutModifier, placeable, height)
   		)
   	}
}
