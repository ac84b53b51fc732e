/*
 * Draws the center of a swipe-refresh indicator in a full-size Box: while refreshing, an
 * indeterminate CircularProgressIndicator sized from sizing, and otherwise the static
 * refreshPainter image.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.CircularProgressPainter

class SwipeRefreshIndicatorContent(
    val sizing: SwipeRefreshIndicatorSizes,
    val indicatorColor: Color,
    val refreshPainter: CircularProgressPainter
) {

    @Composable
    operator fun invoke(refreshing: Boolean) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (refreshing) {
                // The spinner spans the whole arc plus its stroke: arcRadius 7.5 and strokeWidth
                // 2.5 give (7.5 + 2.5) * 2 = 20.dp, with the stroke drawn at 2.5.dp.
                val diameter = ((sizing.arcRadius + sizing.strokeWidth) * 2).dp
                CircularProgressIndicator(
                    modifier = Modifier.size(diameter),
                    color = indicatorColor,
                    strokeWidth = sizing.strokeWidth.dp
                )
            } else {
                Image(painter = refreshPainter, contentDescription = "Refreshing")
            }
        }
    }
}
