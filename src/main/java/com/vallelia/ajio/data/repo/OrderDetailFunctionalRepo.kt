package com.vallelia.ajio.data.repo

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Order.CancelledRefundDetails
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.RefundDetails
import java.util.Locale

/**
 * Builds the rows of the order detail list (OrderDetailAdapter's view types) from an order, and
 * answers the refund and payment-mode questions its rows ask.
 */
object OrderDetailFunctionalRepo {

    /** The list position of the clicked item's shipment, for the detail screen to scroll to. */
    var scrollPosition = 0

    /** How many shipments the last built list holds. */
    var consignmentSize = 0

    /** The refund details of the order's cancelled products, as last loaded. */
    var cancelledRefundDetails: CancelledRefundDetails? = null

    /**
     * Rows in order: confirmed entries (5), one row per entry of each shipment (6) followed by one
     * per entry of each of its returns (8), cancelled
     * entries (10), then the address (2), amount (3) and order summary (4) rows and, outside the
     * return flow, continue shopping (11); spacers (no view type) between the groups.
     * [clickedItemCode] marks the shipment whose position is kept in [scrollPosition].
     */
    fun getOrderDetailList(
        cartOrder: CartOrder?,
        clickedItemCode: String?,
        enableDelayTrackbar: Boolean,
        showSummary: Boolean,
        isFromNewReturnFlow: Boolean
    ): ArrayList<OrderDetailData> {
        val items = ArrayList<OrderDetailData>()
        scrollPosition = 0
        consignmentSize = 0
        cartOrder ?: return items
        cartOrder.confirmedEntries?.forEachIndexed { index, lineItem ->
            lineItem.listPosition = index
            items.add(OrderDetailData(5, lineItem, cartOrder, enableDelayTrackbar))
        }
        val consignments = cartOrder.consignmentsData ?: emptyList()
        consignmentSize = consignments.size
        consignments.forEachIndexed { shipment, consignment ->
            if (items.isNotEmpty()) items.add(OrderDetailData(null, null, cartOrder, null))
            consignment.entries?.forEachIndexed { index, entry ->
                entry.listPosition = index
                entry.shipmentPosition = shipment
                if (clickedItemCode != null && clickedItemCode == entry.product?.code && scrollPosition == 0) {
                    scrollPosition = items.size
                }
                items.add(OrderDetailData(6, entry, cartOrder, consignment))
            }
            consignment.returnRequests?.forEach { returnRequest ->
                returnRequest.returnEntries?.forEachIndexed { index, lineItem ->
                    lineItem.listPosition = index
                    items.add(OrderDetailData(8, lineItem, cartOrder, returnRequest))
                }
            }
        }
        cartOrder.cancelledEntries?.forEachIndexed { index, lineItem ->
            if (index == 0 && items.isNotEmpty()) items.add(OrderDetailData(null, null, cartOrder, null))
            lineItem.listPosition = index
            items.add(OrderDetailData(10, lineItem, cartOrder, null))
        }
        if (showSummary) {
            items.add(OrderDetailData(null, null, cartOrder, null))
            cartOrder.deliveryAddress?.let { items.add(OrderDetailData(2, it, cartOrder, null)) }
            items.add(OrderDetailData(3, cartOrder, cartOrder, cartOrder.totalItems.toString()))
            items.add(OrderDetailData(4, cartOrder, cartOrder, null))
        }
        if (!isFromNewReturnFlow) items.add(OrderDetailData(11, null, cartOrder, null))
        return items
    }

    /** The order's payment mode code. */
    fun getPaymentMode(cartOrder: CartOrder?): String? = cartOrder?.paymentCode

    /** The refund details loaded for the cancelled product [productCode]; null when none. */
    fun getCancelledRefundDetailInfo(entry: OrderDetailLineItem?, productCode: String?): RefundDetails? {
        if (entry == null || productCode.isNullOrEmpty()) return null
        return cancelledRefundDetails?.data?.refundsDetail?.firstOrNull { it.productCode == productCode }
    }

    /** The icon of a refund's mode of payment; null when the mode has none. */
    fun getDisplayIconForMop(mop: String?): Int? = when (mop?.uppercase(Locale.ROOT)) {
        "AJIO_CASH" -> R.drawable.ic_ajio_cash
        "BANK", "BANK_TRANSFER", "IMPS", "NEFT" -> R.drawable.bank_transfer
        else -> null
    }

    /** A refund's mode of payment as shown: "AJIO_CASH" reads "Ajio Cash". */
    fun getDisplayNameForMop(mop: String?): String? =
        mop?.split('_')?.joinToString(" ") { part ->
            part.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
        }
}
