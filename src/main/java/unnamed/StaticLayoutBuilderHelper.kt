/*
 * Provides a static entry point that passes an integer setting to a StaticLayout.Builder through
 * StaticLayoutBuilderApi. @DoNotInline keeps R8 from inlining the method.
 */
package unnamed

import android.text.StaticLayout
import androidx.annotation.DoNotInline

sealed class StaticLayoutBuilderHelper {
    companion object {
        @DoNotInline
        @JvmStatic
        fun applyToBuilder(builder: StaticLayout.Builder, value: Int) {
            StaticLayoutBuilderApi.setBuilderValue(builder, value)
        }
    }
}
