/*
 * Composable that applies MdcTheme to content. It reads colours, typography and shapes from the
 * given Context's theme as the flags allow, and can set text colours and the default font family.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme

class MdcThemeLambda(
    val context: Context,
    val readColors: Boolean,
    val readTypography: Boolean,
    val readShapes: Boolean,
    val setTextColors: Boolean,
    val setDefaultFontFamily: Boolean,
    val content: @Composable () -> Unit,
    val changed: Int,
    val defaults: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments go by position in MdcTheme's order: the context, then the five flags, then the
        // content.
        MdcTheme(
            context, readColors, readTypography, readShapes, setTextColors, setDefaultFontFamily, content
        )
    }
}
