/*
 * Composable slot content that shows a fixed string, with id choosing the form. Id 0 draws a
 * material Text with a skip check. Any other id draws AppBarCoinBalance every time. p1 is ignored,
 * p2 is the Composer and p3 carries the change flags.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallelia.ajio.bonanza.composable.common.AppBarCoinBalance
import kotlin.jvm.internal.Lambda

public class TextSlotLambda(val text: String, val id: Int) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

   override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
      when (id) {
         0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Masking with 0x51 keeps bits 0, 4 and 6. The group is skipped only when bit 4 alone
            // remains and the composer is skipping: changed 16 or 18 both mask to 16 and can skip,
            // while 17 masks to 17 and recomposes.
            if ((changed and 0x51) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Trace start and end are each guarded by isTraceInProgress, so they stay paired
               // around the composable call.
               if (isTraceInProgress()) {
                  traceEventStart(-929149933, changed, -1, "androidx.compose.material.Snackbar.<anonymous>.<anonymous> (Snackbar.kt:167)")
               }
               // Only text is supplied; every other parameter gets a null or zero placeholder, and
               // the final mask is passed through as given.
               Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
               if (isTraceInProgress()) {
                  traceEventEnd()
               }
            }
         }
         else -> {
            // There is no skip check here, so AppBarCoinBalance is composed on every invocation.
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if (isTraceInProgress()) {
               traceEventStart(463512464, changed, -1, "com.vallelia.ajio.bonanza.composable.common.TopAppBarTitle.<anonymous>.<anonymous> (ToolbarView.kt:98)")
            }
            AppBarCoinBalance(text, composer, 0)
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
      }
   }
}
