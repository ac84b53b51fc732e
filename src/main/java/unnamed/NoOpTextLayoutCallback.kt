/*
 * Text layout callback that ignores every result it receives.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutCallback : (TextLayoutResult) -> Unit  {
    override fun invoke( it: TextLayoutResult) { }
}
