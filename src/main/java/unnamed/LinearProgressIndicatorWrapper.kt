/*
 * Draws an indeterminate Material linear progress bar, passing the caller's modifier and both
 * colors straight through.
 */
package unnamed

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LinearProgressIndicatorWrapper (
    modifier: Modifier,
    progressColor: Color,
    backgroundColor: Color
) {
    LinearProgressIndicator(
        modifier = modifier, color = progressColor,
        backgroundColor = backgroundColor
    )
}
