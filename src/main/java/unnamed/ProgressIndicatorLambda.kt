package unnamed

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * Holds every argument of a determinate CircularProgressIndicator and draws it when invoked during
 * composition. Progress and styling go through unchanged, in the order the indicator takes them.
 */
class ProgressIndicatorLambda(
    val progress: Float,
    val modifier: Modifier,
    val color: Color,
    val strokeWidth: Dp,
    val trackColor: Color,
    val strokeCap: StrokeCap,
) {
    @Composable
    operator fun invoke() {
        CircularProgressIndicator(progress, modifier, color, strokeWidth, trackColor, strokeCap)
    }
}
