package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.ReturnRefundClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.utility.PriceFormattingUtils
import kotlin.jvm.internal.Ref
import unnamed.BankClickListener
import unnamed.MultiActionClickListener

/**
 * The refund amount card of a return: the amount with its header and message, the link to the
 * refund's break-up and, for refunds that go to the AJIO wallet, the transfer to a bank account.
 */
class ReturnRefundAmountHolder(itemView: View, val returnRefundClickListener: ReturnRefundClickListener?) :
    BaseReturnRefundHolder(itemView) {

    /** The same listener, under the name the click handlers read. */
    val clickListener: ReturnRefundClickListener?
        get() = returnRefundClickListener

    private val amountView: TextView? = itemView.findViewById(R.id.tv_total_refund_amount)
    private val messageView: TextView? = itemView.findViewById(R.id.tv_refund_msg_defult)
    private val breakupView: TextView? = itemView.findViewById(R.id.tv_refund_breakup)
    private val bankTransferView: View? = itemView.findViewById(R.id.bank_transfer_details_layout)

    override fun setData(data: Any?, position: Int, any: Any?) {
        val orderDetailData = data as? OrderDetailData
        val returnRequest = (any as? ReturnRequest) ?: (orderDetailData?.data as? ReturnRequest) ?: return
        val section = returnRequest.refundAmountSection
        amountView?.text = PriceFormattingUtils.getRsSymbolFormattedString(section?.refundAmount ?: 0f)
        messageView?.text = section?.message ?: returnRequest.refundInfoMesage
        breakupView?.setOnClickListener(BankClickListener(this, returnRequest, 5))
        val cartOrder: CartOrder? = orderDetailData?.cartOrder
        if (cartOrder != null) {
            val isWalletFlow = Ref.BooleanRef()
            isWalletFlow.element = true
            bankTransferView?.visibility = View.VISIBLE
            bankTransferView?.setOnClickListener(MultiActionClickListener(7, this, returnRequest, cartOrder, isWalletFlow))
        } else {
            bankTransferView?.visibility = View.GONE
        }
    }
}
