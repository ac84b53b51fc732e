/*
 * Text layout callback that ignores every layout result it receives.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutLambda : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {}
}
