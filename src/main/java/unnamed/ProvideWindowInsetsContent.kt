/*
 * Wraps accompanist's ProvideWindowInsets, passing through whether insets are consumed and whether
 * inset animations are tracked, so that content can read window insets.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun ProvideWindowInsetsContent(
    consumeInsets: Boolean,
    animationsEnabled: Boolean,
    content: @Composable () -> Unit
) {
    ProvideWindowInsets(
        consumeWindowInsets = consumeInsets,
        windowInsetsAnimationsEnabled = animationsEnabled,
        content = content
    )
}
