/*
 * Builds a composed modifier that limits a text field's height to a range given in lines. It
 * resolves the text style's defaults and typeface, measures placeholder text as one line and as
 * two lines, and takes the difference as the height each extra line adds. From these it derives
 * the minimum and maximum height, converted to Dp, and applies them with heightIn. Each derived
 * value is remembered and rebuilt only when its inputs change. Both return paths call
 * endReplaceableGroup, so a new exit path needs the same call.
 */
package unnamed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.HeightInLinesModifierKt
import androidx.compose.foundation.text.TextFieldDelegateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextStyleKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import kotlin.jvm.internal.Lambda

class HeightInLinesModifier(val minLines: Int,
    val maxLines: Int,
    val textStyle: TextStyle) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(composed: Modifier, composer: Composer, i: Int): Modifier {
        val i2 = ComposeHelpers.beginComposed(i, composed, "\$this\$composed", composer, 408240218)
        if (isTraceInProgress()) {
            traceEventStart(408240218,
                i2,
                -1,
                "androidx.compose.foundation.text.heightInLines.<anonymous> (HeightInLinesModifier.kt:58)")
        }
        // The line counts are validated before any of them is used in height arithmetic.
        HeightInLinesModifierKt.validateMinMaxLines(minLines, maxLines)
        val composed2: Modifier
        // The default range of 1 line to Int.MAX_VALUE lines imposes no limit, so no measuring
        // happens and a plain Modifier is returned.
        if (minLines == 1 && maxLines == Int.MAX_VALUE) {
            composed2 = Modifier.Companion
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
        }
        else {
            val density: Density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val resolver: FontFamily.Resolver = composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver())
            val layoutDirection: LayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            // The resolved style is rebuilt only when textStyle or the layout direction has
            // changed, or when nothing has been stored yet.
            composer.startReplaceableGroup(511388516)
            val changed: Boolean = composer.changed(textStyle) or composer.changed(layoutDirection)
            var obj: Any? = composer.rememberedValue()
            if (changed || obj === Composer.Companion.getEmpty()) {
                obj = TextStyleKt.resolveDefaults(textStyle, layoutDirection)
                composer.updateRememberedValue(obj)
            }
            composer.endReplaceableGroup()
            val resolvedStyle: TextStyle = obj as TextStyle
            composer.startReplaceableGroup(511388516)
            val fontChanged: Boolean = composer.changed(resolver) or composer.changed(resolvedStyle)
            var obj2: Any? = composer.rememberedValue()
            // Missing font properties fall back to Normal weight, Normal style and All synthesis
            // before the resolver is asked for a typeface.
            if (fontChanged || obj2 === Composer.Companion.getEmpty()) {
                val fontWeight: FontWeight? = resolvedStyle.getFontWeight()
                val fontStyle: FontStyle? = resolvedStyle.getFontStyle_4Lr2A7w()
                val fontSynthesis: FontSynthesis? = resolvedStyle.getFontSynthesis_ZQGJjVo()
                obj2 = resolver.resolve_DPcqOEQ(resolvedStyle.getFontFamily(),
                    fontWeight ?: FontWeight.Companion.getNormal(),
                    if (fontStyle != null) fontStyle.unbox_impl() else FontStyle.Companion.getNormal___LCdwA(),
                    if (fontSynthesis != null) fontSynthesis.unbox_impl() else FontSynthesis.Companion.getAll_GVVA2EU())
                composer.updateRememberedValue(obj2)
            }
            composer.endReplaceableGroup()
            // The resolver returns a State. Its current value is one of the keys below, so a
            // change in that value recomputes both measured heights.
            val typefaceResult: State<*> = obj2 as State<*>
            val objArr: Array<Any?> = arrayOf<Any?>(density,
                resolver,
                textStyle,
                layoutDirection,
                typefaceResult.value)
            composer.startReplaceableGroup(-568225417)
            var keysChanged = false
            val length: Int = objArr.size
            // The keys are combined with a non-short-circuit `or`, so composer.changed is called
            // for every key on every pass. This keeps the stored comparison values in step.
            for (index in 0 until length) {
                keysChanged = keysChanged or composer.changed(objArr[index])
            }
            obj = composer.rememberedValue()
            if (keysChanged || obj === Composer.Companion.getEmpty()) {
                // This is the pixel height of the placeholder text laid out as a single line.
                obj = IntSize.getHeight_impl(TextFieldDelegateKt.computeSizeForDefaultText(resolvedStyle,
                    density,
                    resolver,
                    TextFieldDelegateKt.getEmptyTextReplacement(),
                    1))
                composer.updateRememberedValue(obj)
            }
            composer.endReplaceableGroup()
            val singleLineHeight: Int = (obj as Number).toInt()
            val objArr2: Array<Any?> = arrayOf<Any?>(density,
                resolver,
                textStyle,
                layoutDirection,
                typefaceResult.value)
            composer.startReplaceableGroup(-568225417)
            var keysChanged2 = false
            val length2: Int = objArr2.size
            for (index in 0 until length2) {
                keysChanged2 = keysChanged2 or composer.changed(objArr2[index])
            }
            obj2 = composer.rememberedValue()
            if (keysChanged2 || obj2 === Composer.Companion.getEmpty()) {
                // The same placeholder is repeated on two lines joined by a newline, giving the
                // height of two lines.
                obj2 = IntSize.getHeight_impl(TextFieldDelegateKt.computeSizeForDefaultText(resolvedStyle,
                    density,
                    resolver,
                    TextFieldDelegateKt.getEmptyTextReplacement() + "\n"
                        + TextFieldDelegateKt.getEmptyTextReplacement(),
                    2))
                composer.updateRememberedValue(obj2)
            }
            composer.endReplaceableGroup()
            // Height each line beyond the first adds
            val extraLineHeight: Int = (obj2 as Number).toInt() - singleLineHeight
            val minHeight = if (minLines == 1) {
                Dp.Companion.getUnspecified_D9Ej5fM()
            }
            else {
                // For example, a one-line height of 20 px and a two-line height of 36 px give an
                // extra height of 16 px per line. With minLines 3, the minimum is 2 × 16 + 20 = 52
                // px, which is 26 dp at density 2.
                density.toDp_u2uoSUM((minLines - 1)
                        * extraLineHeight
                        + singleLineHeight)
            }
            // Int.MAX_VALUE lines leaves the maximum unspecified, just as minLines 1 leaves the
            // minimum unspecified.
            val maxHeight = if (maxLines == Int.MAX_VALUE) {
                Dp.Companion.getUnspecified_D9Ej5fM()
            }
            else {
                density.toDp_u2uoSUM((maxLines - 1)
                        * extraLineHeight
                        + singleLineHeight)
            }
            // Both bounds are applied through heightIn on a fresh Modifier, and that modifier is
            // what the composed block returns.
            composed2 = SizeKt.heightIn_VpY3zN4(Modifier.Companion,
                minHeight,
                maxHeight)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
        }
        return composed2
    }
}
