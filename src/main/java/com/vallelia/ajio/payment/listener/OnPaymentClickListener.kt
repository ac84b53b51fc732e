/*
 * Callbacks the payment list uses to rebuild its rows, show or dismiss progress, refresh the order
 * summary and price validation, handle cash-on-delivery confirmation and update internal wallet
 * rows through their loading, error and data states.
 */
package com.vallelia.ajio.payment.listener

import android.widget.ToggleButton
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceValidation
import java.util.ArrayList

interface OnPaymentClickListener {

    /**
     * Rebuilds from the full row list; the ClickListener and PaymentViewModel are passed in with
     * each call rather than held by this interface.
     */
    fun refreshView(rvDataset: ArrayList<RvData>, clickListener: ClickListener, paymentViewModel: PaymentViewModel, includeJio: Boolean)

    fun addHowToFindUPIFragment()

    fun showProgressView()
    fun dismissProgressView()

    fun selectedView(togglebutton: ToggleButton?, type: Int)

    fun refreshOrderSummary(priceValidation: PriceValidation?)

    fun showManualUPIError()
    fun closeOpenPaymentView()

    fun setPriceValidation(priceValidation: PriceValidation?)

    fun showVerifyOTPBottomSheet()

    fun updateInternalWalletWithError(errorMessage: String)

    fun updateInternalWallet(data: PaymentInstrumentInfo?)

    fun updateInternalWalletsUI(isInternalWalletsReset: Boolean)

    /**
     * Marks the wallet at the given position as loading.
     */
    fun updateInternalWalletWithLoading(pos: Int)

    fun checkInternalWalletPayNowBtn()

    fun onClickCODConfirmed()

    fun onClickCODDismissed()

    val isPaymentFailed: Boolean
}
