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
}
