/*
 * Paints a shimmer placeholder: a dark diagonal gradient whose lighter band sweeps across the
 * element once per second. The sweep is sized from the element's measured bounds, which are fed
 * back into state after layout.
 */
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.vallelia.ajio.fleek.ui.theme.fleekLightBlackColor

internal fun Modifier.shimmerEffect(): Modifier = composed {
    // Size starts at zero, so the sweep range is empty until onGloballyPositioned stores the
    // measured size.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition()
    // For a width of 300, the offset runs from -600 to 600 over 1000 ms and then restarts. The
    // gradient spans from the offset to the offset plus 300, so the band enters from off the left
    // edge and leaves past the right edge.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(1000)
        )
    )

    background(
        brush = Brush.linearGradient(
            colors = listOf(
                fleekLightBlackColor,
                Color(0xFF272A2E),
                fleekLightBlackColor,
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    )
        .onGloballyPositioned {
            // Writing the measured size into state triggers recomposition, which updates the
            // animation range and the gradient end.
            size = it.size
        }
}
