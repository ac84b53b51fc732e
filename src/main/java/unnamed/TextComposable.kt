/*
 * Restartable composition block that calls the material Text composable again with every argument
 * captured from an earlier call. Compose invokes it with a Composer when that text must recompose.
 * The captured change and default masks are passed back, so Text treats each parameter as it did
 * on the first call.
 */
package unnamed

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * `$$changed` and `$$changed1` carry the change flags for all the parameters across two ints, and
 * `$$default` is passed on unchanged.
 */
public class TextComposable(
    public val `$text`: AnnotatedString,
    public val `$modifier`: Modifier,
    public val `$color`: Color,
    public val `$fontSize`: TextUnit,
    public val `$fontStyle`: FontStyle?,
    public val `$fontWeight`: FontWeight?,
    public val `$fontFamily`: FontFamily?,
    public val `$letterSpacing`: TextUnit,
    public val `$textDecoration`: TextDecoration?,
    public val `$textAlign`: TextAlign?,
    public val `$lineHeight`: TextUnit,
    public val `$overflow`: TextOverflow,
    public val `$softWrap`: Boolean,
    public val `$maxLines`: Int,
    public val `$inlineContent`: Map<String, InlineTextContent>,
    public val `$onTextLayout`: Function1<TextLayoutResult, Unit>,
    public val `$style`: TextStyle,
    public val `$$changed`: Int,
    public val `$$changed1`: Int,
    public val `$$default`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The changedFlags argument goes unused; the flags come only from the captured masks.
   */
  public override operator fun invoke(composer: Composer, changedFlags: Int) {
    // OR-ing 1 sets bit 0 of the first mask, which Compose reads as a forced recomposition. Both
    // masks then go through updateChangedFlags before Text receives them.
    Text(
        `$text`,
        `$modifier`,
        `$color`,
        `$fontSize`,
        `$fontStyle`,
        `$fontWeight`,
        `$fontFamily`,
        `$letterSpacing`,
        `$textDecoration`,
        `$textAlign`,
        `$lineHeight`,
        `$overflow`,
        `$softWrap`,
        `$maxLines`,
        `$inlineContent`,
        `$onTextLayout`,
        `$style`,
        composer,
        updateChangedFlags(`$$changed` or 1),
        updateChangedFlags(`$$changed1`),
        `$$default`
        )
  }
}
