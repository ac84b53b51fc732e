/*
 * Accepts a TextLayoutResult and ignores it.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** TextLayoutResult sink (no-op). */
object TextLayoutResultNoOp : Function1<TextLayoutResult, Unit> {
    override fun invoke(it: TextLayoutResult) {}
}
