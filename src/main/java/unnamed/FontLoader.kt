package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.compose.ui.text.font.ResourceFont

/**
 * Loads a [ResourceFont] through the context's resources.
 */
object FontLoader {
    /**
     * getFont needs API 26; this keeps the call out of callers' bodies.
     */
    @DoNotInline
    fun loadFont(context: Context, font: ResourceFont): Typeface =
        context.resources.getFont(font.resId)

    private val assetFonts = HashMap<String, Typeface>()

    /**
     * The typeface of a font file in the app's assets (fonts/<name>), kept once loaded; null when
     * there is no such font.
     */
    @JvmStatic
    @Synchronized
    fun load(context: Context, fontName: String?): Typeface? {
        if (fontName.isNullOrEmpty()) return null
        assetFonts[fontName]?.let { return it }
        return try {
            Typeface.createFromAsset(context.assets, "fonts/$fontName").also { assetFonts[fontName] = it }
        } catch (e: RuntimeException) {
            null
        }
    }
}
