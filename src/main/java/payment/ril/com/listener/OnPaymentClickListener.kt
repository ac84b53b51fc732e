/*
 * Contract for a payment screen's host. It rebuilds the list from RvData items with a click
 * listener and view model, and shows or hides progress. It also receives price validation, marks a
 * selected toggle by position, closes the open payment view and shows the OTP sheet.
 */
package payment.ril.com.listener

import android.widget.ToggleButton
import payment.ril.com.model.PriceValidation
import com.vallelia.ajio.payment.view.RvData
import payment.ril.com.ui.viewmodel.PaymentViewModel

interface OnPaymentClickListener {
    fun refreshView(
        dataset: ArrayList<RvData>,
        clickListener: ClickListener,
        isPaddingRequired: Boolean,
        paymentViewModel: PaymentViewModel
    )

    fun showProgressView()
    fun dismissProgressView()
    fun setPriceValidation(priceValidation: PriceValidation?)
    fun selectedView(view: ToggleButton?, pos: Int)
    fun refreshOrderSummary(priceValidation: PriceValidation?)
    fun closeOpenPaymentView()
    fun showVerifyOTPBottomSheet()
}
