/*
 * Content of the download-invoice bottom sheet. When it cannot skip, it lays out a
 * BoxWithConstraints padded by 16dp and filling the width. Its inner content is a
 * DownloadInvoiceSheetBoxContent built from the same selected order and index reference. Trace
 * start and end calls bracket the layout only while a trace is in progress.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.services.data.Order.CartOrder
import kotlin.jvm.internal.Ref

class DownloadInvoiceSheetContent(
    private val selectedOrder: CartOrder?,
    private val indexRef: Ref.IntRef
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping leaves the sheet content composed earlier in place.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1298942201, changed, -1, "com.vallelia.ajio.myaccount.order.compose.composable.main.DownloadInvoiceBottomSheetView.<anonymous> (OrderDetailsPopups.kt:486)")
            }
            // indexRef is passed on as the same Ref object, so a value the inner content writes
            // into it is seen by every other holder of that Ref.
            BoxWithConstraintsKt.BoxWithConstraints(
                Modifier.padding(16.dp).fillMaxWidth(),
                null,
                false,
                ComposableLambdaKt.composableLambda(composer, -1535177871, true, DownloadInvoiceSheetBoxContent(selectedOrder, indexRef)),
                composer,
                3078,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
