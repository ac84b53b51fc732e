/*
 * Renders DownloadInvoiceProducts with the arguments unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.DownloadInvoiceProducts

@Composable
fun DownloadInvoiceComposable(variant: Int, text: String, products: List<Any>, count: Int, label: String, flag: Boolean) {
    // Both branches make the same call, so variant has no effect on what is shown.
    when (variant) {
        0 -> DownloadInvoiceProducts(text, products, count, label, flag)
        else -> DownloadInvoiceProducts(text, products, count, label, flag)
    }
}
