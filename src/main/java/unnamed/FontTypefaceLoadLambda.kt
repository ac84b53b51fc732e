/*
 * Suspending callable that loads one font through the adapter's asyncTypefaceCache. It passes
 * runCached the font, the loader, true and a FontCacheLoadBlock built from the same font and
 * loader, and returns whatever runCached produces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader

class FontTypefaceLoadLambda(
    private val 
adapter: FontListFontFamilyTypefaceAdapter,
    private val 
font: Font,
    private val 
fontLoader: PlatformFontLoader
    ) {
    suspend operator fun invoke(): Any? {
        return adapter.asyncTypefaceCache.runCached(
            font, fontLoader, true,
            FontCacheLoadBlock(font, fontLoader, null)
        )
    }

}
