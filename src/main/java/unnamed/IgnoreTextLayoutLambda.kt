package unnamed

import androidx.compose.ui.text.TextLayoutResult

/**
 *  Singleton lambda that ignores the text layout result it is given.
 */
object IgnoreTextLayoutLambda : (TextLayoutResult) -> Unit {
    /**
     * One shared no-op instance; every layout result passed in is discarded.
     */
    override fun invoke(it: TextLayoutResult) {}
}
