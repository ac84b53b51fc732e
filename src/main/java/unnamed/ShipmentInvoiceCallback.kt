/*
 * Handles a shipment invoice response for the order summary. On status 0 it writes the invoice to
 * a file through PDFCreator and adds the result to pdfResults. On status 1 it shows an error
 * toast.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PDFCreator
import com.vallelia.ajio.utility.UiUtils

class ShipmentInvoiceCallback(private val mOrderSummaryFragment: OrderSummaryFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(response: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(response)) {
            if (response.status == 0) {
                val data = PDFCreator(response.data as ShipmentInvoice, mOrderSummaryFragment).writeToFile()
                mOrderSummaryFragment.pdfResults.add(data)
            } else if (response.status == 1) {
                val dataError = response.error
                // A missing error or message gives an empty string, so the toast is still shown.
                val message = dataError?.errorMessage?.message ?: ""
                AppUtils2.showFormattedToast(arrayOf<Any?>(message), 1, UiUtils.getString(R.string.acc_error_message), "format(...)", message)
            }
        }
    }
}
