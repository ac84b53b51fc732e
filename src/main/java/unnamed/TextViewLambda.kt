/*
 * Composable body that calls TextView with the modifier, text and styling captured at
 * construction. The changedFlags it receives are not used.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.vallelia.ajio.pdprefresh.compose.TextView

class TextViewLambda(
    val modifier: Modifier,
    val text: String,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val letterSpacing: Long,
    val fontFamily: FontFamily?,
    val lineHeight: Long,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        TextView(
            modifier,
            text,
            fontSize,
            fontWeight,
            letterSpacing,
            fontFamily,
            lineHeight,
            composer,
            updateChangedFlags(changed or 0x1),
            changed1,
        )
    }
}
