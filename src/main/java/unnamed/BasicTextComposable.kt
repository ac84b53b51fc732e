/*
 * Holds every argument of one BasicText call so the text can be composed again later: invoking it
 * with a Composer repeats the same call with the stored values.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

internal class BasicTextComposable(
    private val text: String,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored. BasicText gets the stored changedFlags, with 1 ORed
     * in and passed through updateChangedFlags, plus the stored defaultFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {

        // Restarts the text with the captured arguments and flags
        BasicText(
            text,
            modifier,
            textStyle,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
