/*
 * Draws the body of an invoice sheet for one order: a bold 16sp title, a smaller 12sp note, then a
 * full-width lazy list of the order's items. The list rows come from orderItemsLazyContent, which
 * receives the order and the shared index reference held by this object.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.services.data.Order.CartOrder
import kotlin.jvm.internal.Ref

/**
 * selectedIndex is an IntRef, so this object and whoever built it share one mutable index rather
 * than separate values.
 */
internal class InvoiceSheetLambda(
    private val cartOrder: CartOrder,
    private val selectedIndex: Ref.IntRef
) {
    /**
     * The BoxWithConstraintsScope argument is not read, so the layout ignores the sheet's
     * constraints.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.download_invoice),
                color = color_nero,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.invoice_available_only_after_product_delivery),
                modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                color = color_nero,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ){
                // The LazyColumn only supplies full width and a 16dp gap between rows; the rows
                // themselves come from this call.
                orderItemsLazyContent(cartOrder, selectedIndex)
            }
        }
    }
}
