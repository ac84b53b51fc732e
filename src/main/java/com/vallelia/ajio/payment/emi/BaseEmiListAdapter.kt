/*
 * Base RecyclerView adapter for EMI bank lists: it builds an EmiAdapterUtil, which registers the
 * price observer, keeps the clicked row index, and lets subclasses bind rows through setData.
 */
package com.vallelia.ajio.payment.emi

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo

abstract class BaseEmiListAdapter constructor(
    var data: List<PaymentInstrumentInfo>?,
    paymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?,
    peSharedViewModel: PESharedViewModel?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is clicked, and resetSelection restores this value.
     */
    var clickedPos = -1

    val emiAdapterUtil: EmiAdapterUtil = EmiAdapterUtil(paymentViewModel, lifecycleOwner, peSharedViewModel)

    open fun setData(info: PaymentInstrumentInfo?, viewHolder: RecyclerView.ViewHolder, pos: Int) {}

    fun resetSelection() {
        clickedPos = -1
        // Clears the old selection's cached offer and price first, because once the reference is
        // nulled it can no longer be cleared.
        emiAdapterUtil.resetLastPaymentInstrumentData()
        emiAdapterUtil.selectedPaymentInstrumentInfo = null
    }
}
