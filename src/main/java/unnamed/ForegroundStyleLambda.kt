/*
 * Creates a text foreground style from the SpanStyleKt value d on every invocation.
 */
package unnamed

import androidx.compose.ui.text.SpanStyleKt
import androidx.compose.ui.text.style.TextForegroundStyle

object ForegroundStyleLambda : () -> Any {

    override fun invoke(): Any {
        return TextForegroundStyle.Companion.from(SpanStyleKt.d)
    }
}
