/*
 * Keeps StaticLayout calls in separate static methods marked DoNotInline, so the optimizer leaves
 * them out of the callers. One method reads whether fallback line spacing is enabled. The other
 * builds a LineBreakConfig from the two style ints and sets it on a builder.
 */
package unnamed

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout
import androidx.annotation.DoNotInline

internal object StaticLayoutCompatHelper {
    @JvmStatic
    @DoNotInline
    fun isFallbackLineSpacingEnabled(layout: StaticLayout): Boolean {
        return layout.isFallbackLineSpacingEnabled
    }

    @JvmStatic
    @DoNotInline
    fun applyLineBreakConfig(
        builder: StaticLayout.Builder,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int,
    ) {
        val lineBreakConfig = LineBreakConfig.Builder()
            .setLineBreakStyle(lineBreakStyle)
            .setLineBreakWordStyle(lineBreakWordStyle)
            .build()
        builder.setLineBreakConfig(lineBreakConfig)
    }
}
