/*
 * A callback that ignores every text layout result, shared through the static EMPTY instance.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

class EmptyTextLayoutCallback2 : (TextLayoutResult)->Unit{
    override fun invoke(p1: TextLayoutResult) = Unit
    companion object {
        @JvmField
        val EMPTY = EmptyTextLayoutCallback2()
    }
}
