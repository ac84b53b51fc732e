/*
 * Draws a full-width divider, 8 dp tall and colored color_alice_blue, as one lazy list item. The
 * drawing is skipped when the composer reports nothing changed, and it is wrapped in trace events
 * when a trace is running. The object is a singleton, so every item that uses it shares the same
 * instance.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue

object CustomerReviewsDividerItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        // Only bits 0, 4 and 6 are tested. For example, intValue = 16 masks to 16 and may skip,
        // while 17 masks to 17 and always draws.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1372416874,
                    intValue,
                    -1,
                    "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-3.<anonymous> (CustomerAllReviews.kt:110)"
                )
            }
            // thickness and startIndent keep Divider's defaults
            composed(composer) {
            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(8.dp),
                color = color_alice_blue
            )
            }
            // Trace end is guarded on its own, checking isTraceInProgress again after the divider
            // is drawn.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

// Runs a composable body on the composer this compiled-form lambda was handed.
@Suppress("UNCHECKED_CAST")
private fun composed(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit).invoke(composer, 1)
