/*
 * Runs a tab row content lambda again with the stored tab positions. It skips when the flags and
 * composer allow it, and records trace events while tracing is on.
 */
package unnamed

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class ScrollableTabRowContent(
    val content: Function3<List<TabPosition>, Composer, Int, Unit>,
    val items: ArrayList<TabPosition>,
    val tabFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    230769237,
                    changed,
                    -1,
                    "androidx.compose.material.ScrollableTabRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:300)"
                )
            }
            // Shifts bits 16 to 18 of tabFlags down into bits 4 to 6, drops every other bit, then
            // sets bit 3; for example 0x10000 becomes 16, then 24.
            content(items, composer, (tabFlags shr 12) and 112 or 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
