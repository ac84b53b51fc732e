// save() and the Saver properties are internal to the Compose text library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * Turns a SpanStyle into a flat list of saved property values. It takes a SaverScope and the style
 * as a two-argument function, matching the save side of a receiver-style Saver.
 */
object SpanStyleSaver:Function2<SaverScope, SpanStyle, Any?> {
    override fun invoke(scope:SaverScope, spanStyle:SpanStyle):Any? {
        // The list has fourteen entries in a fixed order, from color first to shadow last, so code
        // rebuilding a SpanStyle from it must read each property from the same index. Properties
        // with their own Saver are converted through that Saver with scope: colors, text units,
        // weight, baseline shift, geometric transform, locales, decoration and shadow. fontStyle,
        // fontSynthesis, fontFeatureSettings and the constant -1 at index five go through the
        // one-argument save.
        val arr = ArrayList(
            listOf(
                save(spanStyle.color, Color.Saver,
                    scope),
                save(spanStyle.fontSize, TextUnit.Saver,
                    scope),
                save(spanStyle.fontWeight, FontWeight.Saver,
                    scope),
                save(spanStyle.fontStyle),
                save(spanStyle.fontSynthesis),
                save(-1),
                save(spanStyle.fontFeatureSettings),
                save(
                    spanStyle.letterSpacing,
                    TextUnit.Saver,
                    scope
                ),
                save(
                    spanStyle.baselineShift,
                    BaselineShift.Saver,
                    scope
                ),
                save(
                    spanStyle.textGeometricTransform,
                    TextGeometricTransform.Saver,
                    scope
                ),
                save(spanStyle.localeList, LocaleList.Saver,
                    scope),
                save(spanStyle.background, Color.Saver,
                    scope),
                save(
                    spanStyle.textDecoration,
                    TextDecoration.Saver,
                    scope
                ),
                save(spanStyle.shadow, Shadow.Saver, scope)
            )
        )
        // The list is returned as Any?, the result type that Function2 declares.
        return arr


    }


}
