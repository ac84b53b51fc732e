/*
 * Resolves a typeface request through FontFamilyResolverImpl in one of two ways chosen by mode and
 * returns the result as Any.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.c_2
import androidx.compose.ui.text.font.d_2

class FontTypefaceResolverLambda(
    private val resolver: FontFamilyResolverImpl,
    private val mode: Int
) : (TypefaceRequest) -> Any {

    override fun invoke(typefaceRequest: TypefaceRequest): Any {
        return when (mode) {

            // Mode 0 repeats the request with fontFamily cleared and returns the value of that
            // resolution.
            0 -> resolver.resolve(
                typefaceRequest.copy(
                    fontFamily = null
                )
            ).value

            else -> {
                // Other modes try resolver.d first and fall back to resolver.e only when it
                // returns null; if both return null, IllegalStateException is thrown.
                resolver.d.resolve(
                    typefaceRequest,
                    resolver.platformFontLoader,
                    c_2.e,
                    resolver.createDefaultTypeface
                )
                    ?: resolver.e.resolve(
                        typefaceRequest,
                        resolver.platformFontLoader,
                        d_2.e,
                        resolver.createDefaultTypeface
                    ) ?: throw IllegalStateException("Could not load font")
            }
        }
    }
}
