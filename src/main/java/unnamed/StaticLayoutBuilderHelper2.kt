/*
 * Static entry point, visible to Java, that forwards a StaticLayout.Builder flag to
 * StaticLayoutBuilderCalls.setBuilderFlag.
 */
package unnamed

import android.text.StaticLayout
import androidx.annotation.DoNotInline
import kotlin.jvm.JvmStatic

object StaticLayoutBuilderHelper {
    @JvmStatic
    @DoNotInline
    fun setBuilderFlag(builder: StaticLayout.Builder, flag: Boolean) {
        StaticLayoutBuilderCalls.setBuilderFlag(builder, flag)
    }
}
