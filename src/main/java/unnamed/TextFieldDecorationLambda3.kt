/*
 * Composes a text field decoration whose text style blends from subtitle1 to caption by fraction,
 * with an optional color override.
 */
package unnamed

import androidx.compose.material.Decoration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.lerp

class TextFieldDecorationLambda3(
    private val fraction: Float,
    private val contentColor: Color,
    private val innerContent: @Composable () -> Unit,
    private val applyColor: Boolean,
    private val color: Color
) {
   @Composable
   operator fun invoke() {
      // A fraction of 0 gives subtitle1, 1 gives caption, and 0.5 gives a style halfway between
      // the two.
      var textStyle = lerp(
         MaterialTheme.typography.subtitle1,
         MaterialTheme.typography.caption,
         fraction
      )
      if (applyColor) {
         textStyle = textStyle.copy(color = color)
      }

      // The content color, the final style and the inner content all go to Decoration.
      Decoration(contentColor, textStyle, null, innerContent)
   }
}
