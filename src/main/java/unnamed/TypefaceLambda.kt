/*
 * Resolves a typeface through the paragraph's font family resolver. The value is returned right
 * away when the result is immutable.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/** A [Function4] that resolves the typeface for a font family, weight, style and synthesis. */
class TypefaceLambda(public val paragraphIntrinsics: AndroidParagraphIntrinsics) :
    Function4<FontFamily?, FontWeight, FontStyle, FontSynthesis, Typeface> {
    override fun invoke(
        family: FontFamily?,
        weight: FontWeight,
        style: FontStyle,
        synthesis: FontSynthesis,
    ): Typeface {
        val result: State<Any> =
            paragraphIntrinsics.fontFamilyResolver.resolve(family, weight, style, synthesis)
        // A result that can still change is wrapped in ChainedStateChangeCheck together with the
        // previous value of j, then stored back into j. Each mutable result wraps the one before
        // it, and the tracker's initial value is returned.
        if (result !is TypefaceResult.Immutable) {
            val tracker = ChainedStateChangeCheck(result, paragraphIntrinsics.j)
            paragraphIntrinsics.j = tracker
            return tracker.initialValue as Typeface
        }
        return result.value as Typeface
    }
}
