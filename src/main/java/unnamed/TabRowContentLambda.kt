package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Compose group lambda that skips when possible and otherwise invokes [content]
 * with [tabs] and the shifted changed flags, wrapped in trace events.
 */
class TabRowContentLambda(
    private val content: (List<*>, Composer, Int) -> Unit,
    private val tabs: List<*>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skips only when the flag bits report no change and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are each guarded, so they stay paired while tracing is on.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1341594997, flags, -1,
                    "androidx.compose.material.TabRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:175)"
                )
            }
            // Moves three outer flag bits down by 9. For example, changed = 0x2000 gives 0x10, and
            // or-ing with 8 gives 0x18.
            content(tabs, composer, (changed shr 9) and 0x70 or 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
