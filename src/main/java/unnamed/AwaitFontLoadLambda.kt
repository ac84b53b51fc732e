/*
 * Suspends until the font list loader's platform font loader finishes loading this one font, then
 * returns whatever that load produced.
 */
package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font

class AwaitFontLoadLambda(private val fontListLoader: AsyncFontListLoader, private val font: Font) {
    suspend operator fun invoke(): Any? {
        val loader = fontListLoader.platformFontLoader
        return loader.awaitLoad(font)
    }
}
