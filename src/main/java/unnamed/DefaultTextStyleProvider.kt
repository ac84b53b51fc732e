/*
 * Supplies TextStyle.Default whenever it is invoked as a no-argument function.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DefaultTextStyleProvider : Lambda<TextStyle>(0), Function0<TextStyle> {

    override fun invoke(): TextStyle = TextStyle.Default
}
