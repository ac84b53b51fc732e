/*
 * Callback contract through which return and refund order views pass user actions (link taps, bank
 * or IMPS transfers, reason popups, product and return/exchange navigation) to a host.
 * Implementers must supply every method.
 */
package com.vallelia.ajio.myaccount.order

import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Order.RtoResponseData

interface ReturnRefundClickListener {
    fun onLinkClicked(webLink: String?, code: ReturnRefundLinksEnum?)
    fun onOriginalOrderClicked()
    /**
     * isAjioWalletToBankTransferFlow defaults to false, so Kotlin callers may omit it.
     */
    fun onBankTransferClick(returnRequest: ReturnRequest, cartOrder: CartOrder, isAjioWalletToBankTransferFlow : Boolean = false)
    fun toImps(returnRequest: ReturnRequest, isFromRcsFlow: Boolean)
    fun showReasonPopup(rtoResponseData: RtoResponseData)
    fun toPDP(productId: String?, storeId: String?)
    fun onReturnExchange(consignment : Consignment, consignmentCode : String?, orderId : String?,shipmentPost: Int?)
}
