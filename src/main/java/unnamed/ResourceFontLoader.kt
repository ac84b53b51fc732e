/*
 * Returns a suspend block that loads a resource font into a Typeface using the given context.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.load
import kotlinx.coroutines.CoroutineScope

fun resourceFontLoader(font: ResourceFont, context: Context): suspend CoroutineScope.() -> Typeface = {
	font.load(context)
}
