/*
 * Applies a span style's font settings to a range of a spannable by resolving a typeface through
 * typefaceProvider and attaching it as a typeface span.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class TypefaceSpanStyler(
    private val spannable: Spannable,
    private val typefaceProvider: Function4<FontFamily?, FontWeight, FontStyle, FontSynthesis, Typeface>
) : Function3<SpanStyle, Int, Int, Unit> {
    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val fontFamily = spanStyle.fontFamily
        // Missing weight and style default to Normal and missing synthesis to All; a null font
        // family is passed on unchanged.
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal
        val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
        val typeface =
            typefaceProvider(fontFamily, fontWeight, fontStyle, fontSynthesis)
        // Exclusive-exclusive flags keep text inserted at start or end outside the span.
        spannable.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
