/*
 * Draws the given text at 12 sp in normal weight and the theme's nero colour, as content inside a
 * box with constraints.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_nero

internal class SlightDelayedDeliveryText(
    private val text: kotlin.String,
    title: kotlin.Int,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        Text(
            text = text,
            color = color_nero,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
