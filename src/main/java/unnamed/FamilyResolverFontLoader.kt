/*
 * Adapts the Font.ResourceLoader interface to a FontFamily.Resolver: load wraps the single font in
 * its own family and returns the value the resolver gives for the font's weight and style. The
 * companion holds a shared map and a lock object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.platform.createSynchronizedObject

/**
 * Loads a [Font] through a [FontFamily.Resolver] for callers of the [Font.ResourceLoader] API.
 */
internal class FamilyResolverFontLoader(val resolver: FontFamily.Resolver) : Font.ResourceLoader {
    companion object {
        var cache: MutableMap<Any, Any> = LinkedHashMap()

        val lock = createSynchronizedObject()
    }

    override fun load(font: Font): Any =
        resolver.resolve(
            font.toFontFamily(),
            font.weight,
            font.style
        ).value
}
