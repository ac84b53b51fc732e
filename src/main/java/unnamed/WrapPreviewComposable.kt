/*
 * Composable that renders the given content wrapped in Inspectable, passing the adapter's f.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.Inspectable

class WrapPreviewComposable(
    val adapter: ComposeViewAdapter,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Inspectable(adapter.f, content)
    }
}
