package unnamed

import androidx.compose.ui.text.TextLayoutResult

/**
 * A single shared instance for callers that have no use for the text layout result.
 */
object EmptyTextLayoutCallback : (TextLayoutResult) -> Unit {
    // The layout result is ignored.
    override fun invoke(textLayoutResult: TextLayoutResult) = Unit
}
