/*
 * Builds the content of a BoxWithConstraints for one group of order products: a header row with a
 * styled label at the start and a download-invoice link at the end, and below it a horizontally
 * scrolling product list. The link's click handler is built from showShipmentLabel, scope,
 * activity, orderCode and invoiceCode, and the product row from products and showShipmentLabel.
 * showShipmentLabel therefore decides the label wording, the link colour and what those two
 * helpers receive.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.bonanza.ui.theme.color_perilous_50_alpha
import com.vallelia.ajio.utility.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * Everything the content needs arrives as constructor values; itemCount is only shown as text, and
 * products is untyped and handed straight to ProductListLazyRowItems.
 */
class DownloadInvoiceProductsLambda(
    val itemCount: Int,
    val showShipmentLabel: Boolean,
    val shipmentNumber: String,
    val scope: CoroutineScope,
    val activity: Activity,
    val orderCode: String,
    val invoiceCode: String,
    val products: List<*>
) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed value is not forwarded; the body is always run with 0.
        val body: @Composable () -> Unit = {
            Column {
                // download invoice
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Example: with itemCount 2 the label is the shipment string, a space, "2" and
                    // three trailing spaces, before the separate space appended below.
                    var numberItem = stringResource(R.string.shipment) + " " + itemCount+"   "
                    // Without the shipment label the whole text, count included, becomes a fixed
                    // sentence; shipmentNumber is still appended after it.
                    if (!showShipmentLabel) {
                        numberItem = "Other products in the order"
                    }
                    // The two spans share colour and size and differ only in weight: the label is
                    // bold, the shipment number normal.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = color_nero,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(numberItem)
                            }
                            // This space lies outside both styled spans, so it takes the Text's
                            // default style.
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = color_nero,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(shipmentNumber)
                            }
                        }
                    )
                    // A new click handler is built on each composition from the invoice data. The
                    // link uses the 50-alpha colour only when the shipment label is hidden and the
                    // talkback check returns false; otherwise it uses the full colour.
                    Text(
                        text = stringResource(R.string.download_invoice),

                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable(onClick = DownloadInvoiceClick(showShipmentLabel, scope, activity, orderCode, invoiceCode)),
                        color = if (!showShipmentLabel && !AppUtils.getInstance().checkIfTalkbackServiceEnabled()) color_perilous_50_alpha else color_perilous,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // products list
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    content = ProductListLazyRowItems(products, showShipmentLabel)
                )
            }
        }
        // Runs the content with the composer handed in by BoxWithConstraints
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
