/*
 * Text layout callback that ignores every TextLayoutResult it receives.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object TextLayoutResultIgnoreLambda : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Do nothing
    }
}
