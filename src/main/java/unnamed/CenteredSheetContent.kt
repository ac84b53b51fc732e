/*
 * Draws the given content inside a Box with a white, 12dp rounded-corner background. Because it
 * extends BoxWithConstraintsScope, it can only be called inside a BoxWithConstraints block.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BoxWithConstraintsScope.CenteredSheetContent(content: @Composable () -> Unit) {
    val modifier = Modifier
        .background(Color.White, RoundedCornerShape(12.dp))
        .clickable(
            enabled = false,
            onClick = {}
        )
    Box(modifier = modifier) {
        content()
    }
}
