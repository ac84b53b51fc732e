/*
 * Captures every argument of a Material Text call so the call can be replayed later as a
 * composable body that takes a Composer and an int. Invoking it passes the stored values straight
 * through, so each redraw shows the values captured when the object was created, not any newer
 * ones. Both changed-flag words go through updateChangedFlags, and the default-flag word is passed
 * unchanged.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import kotlin.jvm.internal.Lambda

/**
 * The last three int fields are flag words passed on to Text. The other fields are the Text
 * arguments, in the order Text takes them.
 */
class ComposableText(
    val text: String,
    val modifier: Modifier,
    val color: Color,
    val fontSize: TextUnit,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val onTextLayout: Function1<TextLayoutResult, Unit>,
    val style: TextStyle,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Redraws the text with the captured arguments when its scope recomposes.
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is not used. Instead, the lowest bit of the first flag word is
        // set with or 1 before updateChangedFlags, while the second word gets no extra bit.
        Text(
            text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style,
            composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1), defaultFlags
        )
    }
}
