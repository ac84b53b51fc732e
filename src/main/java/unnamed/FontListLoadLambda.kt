/*
 * Suspending callable that hands the stored font to the loader's loadWithTimeoutOrNull and returns
 * its result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font

public class FontListLoadLambda(private val loader: AsyncFontListLoader, private val font: Font) {
    suspend operator fun invoke(): Any? = loader.loadWithTimeoutOrNull(font)
}
