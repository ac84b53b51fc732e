/*
 * Draws a 32 dp tall cyan spacer; as an extension on LazyGridItemScope it can only be called
 * inside a lazy grid item's content, and its width is left to the incoming constraints.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyGridItemScope.CategoryGridSpacer() {
    Spacer(
        modifier = Modifier
            .height(32.dp)
            .background(Color.Cyan)
    )
}
