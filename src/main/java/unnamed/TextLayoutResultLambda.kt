/*
 * A callback that ignores every text layout result it receives.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object TextLayoutResultLambda : kotlin.Function1<TextLayoutResult, kotlin.Unit> {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}
