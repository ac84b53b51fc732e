/*
 * Captures the arguments of the TextView composable so it can be re-run as a body that takes a
 * Composer and an int. Each invoke draws the captured text, color, modifier and font settings
 * again and ignores the incoming force value.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import com.vallelia.ajio.bonanza.composable.common.TextView

import kotlin.jvm.internal.Lambda

class TextViewComposable(
    val text: String,
    val color: Color,
    val modifier: Modifier,
    val fontWeight: FontWeight,
    val fontSize: TextUnit,
    val letterSpacing: TextUnit,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Only one flag word is passed, with its lowest bit set before updateChangedFlags, and no
     * default-flag word is given.
     */
    override fun invoke(composer: Composer, force: Int) {
        TextView(
            text,
            color,
            modifier,
            fontWeight,
            fontSize,
            letterSpacing,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
