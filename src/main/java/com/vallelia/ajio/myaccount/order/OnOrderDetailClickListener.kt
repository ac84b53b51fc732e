/*
 * Callbacks an order detail screen raises for user actions such as cancelling, returning or
 * exchanging, opening links, invoices and refunds, marking delivery and navigating. Implementers
 * must supply every abstract method. The two default methods take nullable arguments and do
 * nothing when a required one is null. Otherwise they forward to onShowRefundBreakUpClick or
 * onBankTransferClick, so callers can pass possibly missing data straight through.
 */
package com.vallelia.ajio.myaccount.order

import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.ExchangeRequestFailed
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp

import java.util.ArrayList

interface OnOrderDetailClickListener {

    fun onCancelItemClick(orderDetailData: OrderDetailData)

    fun onReturnExchange(consignment: Consignment, shipmentPosition: Int)

    /**
     * When a caller omits source, it is 9, and that value reaches the implementer unchanged.
     */
    fun onWebLink(webLink: String, source: Int? = 9)

    fun onViewDetailsClick()

    fun onDeliveryAddressClick()

    fun onNeedHelpClick(cartOrder: CartOrder?)

    fun onNavigateToAjioWallet()

    fun onFindPacketIdLinkClicked()

    fun onWhatsThisClick(conFee: ConvenienceFeePriceSplitUp)

    /**
     * The flag defaults to false, so callers pass it only when they need true.
     */
    fun onBankTransferClick(returnRequest: ReturnRequest, cartOrder: CartOrder, isAjioWalletToBankTransferFlow: Boolean = false)

    fun toPDP(productId: String?)

    fun onViewExchangeFailedClick(returnRequests: ArrayList<ExchangeRequestFailed>)

    fun onViewExchangeOrderClick(orderId: String)

    fun onDownloadInvoiceClick(shipmentCode: String?)

    fun onNavigateToReturnDetails(returnId: String?)

    fun onContinueShoppingClick()

    /**
     * This overload and the next share a name, and Kotlin chooses by argument type: a String
     * shipment code here, an Int position below.
     */
    fun onMarkAsDeliveredClick(shipmentCode: String)

    fun onMarkAsDeliveredClick(shipmentPosition: Int)

    fun onShowRefundBreakUpClick(returnRequest: ReturnRequest)

    /** The view-refund-details link of a return: its refund breakup, when the request is known. */
    fun onViewRefundDetailsClick(returnRequest: ReturnRequest?) {
        if (returnRequest != null) onShowRefundBreakUpClick(returnRequest)
    }

    /** The transfer-to-bank link of a return: the transfer flow starts when both the request and the order are known. */
    fun onTransferToBankClick(cartOrder: CartOrder?, returnRequest: ReturnRequest?, isAjioWalletToBankTransferFlow: Boolean) {
        // The null check is needed because onBankTransferClick takes non-null types; if either
        // argument is missing, the click is silently ignored.
        if (returnRequest != null && cartOrder != null) {
            onBankTransferClick(returnRequest, cartOrder, isAjioWalletToBankTransferFlow)
        }
    }
}
