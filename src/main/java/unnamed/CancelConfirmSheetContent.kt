/*
 * Composable that lays out the cancel-confirmation sheet in a BoxWithConstraints padded by 16 dp
 * and filling the width. It builds a CancelProductSheetContent from the items and callbacks and
 * invokes it to emit its content.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CancelConfirmSheetContent(
    items: ArrayList<OrderEntryData>,
    onConfirm: () -> Unit,
    sourceKey: Int,
    onDismiss: () -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        // The cast only widens the element type, and with erased generics it checks no elements at
        // runtime.
        CancelProductSheetContent(items as ArrayList<Any>, onConfirm, sourceKey, onDismiss)()
    }
}
