/*
 * Turns one order into a flat list of rows for a ListView: for each shipment its line items
 * followed by the items of its return requests, then the confirmed items, then the cancelled
 * items, and last an order summary row and a delivery address row. getCount adds these sizes up
 * and caches the total. getItem walks the lists in that same order to wrap the item at a position
 * in a GenericOrderDetail with a numeric row type. getView binds that type through a recycled
 * ItemHolder and then fills the shared product block. Every tap goes to one click listener, which
 * picks the action from the view id, label text and tags and forwards it to the externally set
 * OnOrderDetailClickListener.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.GenericOrderDetail
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.DateUtils
import java.util.Locale

/**
 * The order passed in is the only data source, and its lists are read into fields once, during
 * construction.
 */
class NewOrderDetailAdapter(orderDetailsCartOrder: CartOrder) : BaseAdapter() {
    /**
     * Every forwarded click goes through a safe call, so taps do nothing until
     * setOnOrderDetailClickListener has been called.
     */
    private var onOrderDetailClickListener: OnOrderDetailClickListener? = null
    private var isNewPaymentMode: Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("android_enablePaymentEngine")

    /**
     * Cached row count, with -1 meaning not yet computed. It is filled on the first getCount and
     * is not reset anywhere in this class, so later changes to the order's lists do not change the
     * count. getItem also reads it to place the last two rows.
     */
    private var mCount: Int = -1
    private val cartOrder: CartOrder = orderDetailsCartOrder
    /**
     * Assigned in init from the order and passed to the shipment tracker of each shipment header
     * row.
     */
    private var deliveryModeValue: String?
    private var mConsignments: List<Consignment>? = cartOrder.consignmentsData
    private var mConfirmedEntries: List<OrderDetailLineItem>? = cartOrder.confirmedEntries
    private var mCancelEntries: List<OrderDetailLineItem>? = cartOrder.cancelledEntries
    /**
     * Format pattern that receives the already formatted two-decimal amount through String.format
     * in getView.
     */
    private val rupeeString: String = UiUtils.getString(R.string.rupee_formatted_string)
    /**
     * Guards the one-time savings calculation in viewForOrderSummary; it is public, so a caller
     * can set it back to false to make it run again.
     */
    var isCartOrderCalculated: Boolean = false
    private var isConfirmed: Boolean = false
    /**
     * Read once when the adapter is built; when false, delivered shipments get no invoice button.
     */
    val isDownloadInvoiceEnabled =
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("android_download_invoice")

    /**
     * Read from remote config on every product row bind, not cached, so a changed flag takes
     * effect on the next getView.
     */
    private fun isDropAtStoreEnable() =
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("android_dropAtStoreEnable")

    init {
        isNewPaymentMode =
            ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
                .getBoolean("android_enablePaymentEngine")
        deliveryModeValue = cartOrder.deliveryModeValue
        isConfirmed = mConsignments == null
    }

    /**
     * True when itemPos is the last index of the shipment's entries; for example, with 3 entries
     * only itemPos 2 matches. Rows that match carry the return, exchange or mark-as-delivered
     * block. A null consignment list, a null consignment or null entries give false. An
     * out-of-range shipmentPos throws, because get is called directly.
     */
    private fun isLastLineItemInShipment(itemPos: Int, shipmentPos: Int): Boolean {
        val consignment = mConsignments?.get(shipmentPos)
        consignment?.let {
            val entries = consignment.entries
            if (entries != null && (itemPos + 1) == entries.size) {
                return true
            }
        }
        return false
    }

    /**
     * Prefers the base product code, then the product's own code. Only ids longer than one
     * character are forwarded, so a missing code (which becomes "") never opens a product page.
     */
    private fun openPDP(product: Product) {
        val productId = if (!product.baseProduct.isNullOrEmpty()) {
            product.baseProduct
        } else {
            if (!product.code.isNullOrEmpty()) product.code else ""
        }
        if (productId != null && productId.length > 1) {
            onOrderDetailClickListener?.toPDP(productId)
        }
    }

    /**
     * Shared by all rows. Each branch reads data that the bind methods stored on the view: a plain
     * tag plus, for analytics, a second tag keyed by the view's own id holding the shipment
     * status. A branch cast fails if the matching bind did not set those tags.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            // The product name tag is set in getView only when the entry has a product.
            R.id.item_name -> {
                if (v.tag is Product) {
                    openPDP(v.tag as Product)
                }
            }

            // The same view acts as a retry-payment button or a return/exchange button. The choice
            // depends only on whether its label equals the retry_payment string.
            R.id.lnodi_tv_return_exchange -> {
                if ((v as AjioTextView).text == v.getContext().getString(R.string.retry_payment)) {
                    onOrderDetailClickListener?.onRetryPayment()
                } else {
                    // The plain tag is the shipment index set by the consignment bind methods. It
                    // is used to pick the consignment passed to the return/exchange callback.
                    val shipmentPos = v.tag as Int
                    mConsignments?.let {
                        val consignment = it[shipmentPos]
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Order Details",
                            "Return/Exchange items, status - " + consignment.shipmentStatus,
                            "order details screen")
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Store Returns",
                            "Return/Exchange button clicked", "order details screen")
                        onOrderDetailClickListener?.onReturnExchange(consignment, shipmentPos)
                    }
                }
            }

            // Two labels share this view. "Return Info" opens the order's return info URL when it
            // is not empty. Any other label is the mark-as-delivered prompt, whose tag is the
            // shipment index.
            R.id.lnodi_tv_mark_as_delivered_2 -> {
                // Exact, case-sensitive match with the text set in the delivered branch of the
                // consignment bind methods.
                if ((v as AjioTextView).text == "Return Info") {
                    if (!TextUtils.isEmpty(cartOrder.returnInfoUrl)) {
                        onOrderDetailClickListener?.onWebLink(cartOrder.returnInfoUrl)
                    }
                } else {
                    // The keyed tag holds the consignment status code, set only on the
                    // mark-as-delivered path; that is why this cast is done only in this branch.
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Order Details",
                        "Mark as Delivered, Item status - " +
                                v.getTag(R.id.lnodi_tv_mark_as_delivered_2) as String,
                        "order details screen")
                    onOrderDetailClickListener?.onMarkAsDeliveredClick(v.tag as Int)
                }
            }

            // The plain tag is the carrier URL. It is set only when the URL is not empty, so a
            // null tag means there is no link and no event is sent.
            R.id.lnodi_tv_track_shipment_3pl -> {
                val url = v.tag
                if (url != null) {
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Order Details",
                        "Track 3PL status - " +
                                v.getTag(R.id.lnodi_tv_track_shipment_3pl) as String,
                        "order details screen")
                    onOrderDetailClickListener?.onWebLink(url as String)
                }
            }

            // The invoice button carries the consignment code as its plain tag and the shipment
            // status as the keyed tag. The order code and shipment code are passed together to the
            // download callback.
            R.id.lnodi_tv_invoice -> {
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Order Details",
                    "Download Invoice, Item status - " +
                            v.getTag(R.id.lnodi_tv_invoice) as String,
                    "order details screen")
                val shipmentCode = (v as AjioTextView).tag.toString()
                onOrderDetailClickListener?.run {
                    onDownloadInvoice(cartOrder.code, shipmentCode)
                }
            }

            // The action is chosen by the label text, compared case-insensitively, and each label
            // expects a different tag type: "cancel item" takes the row's GenericOrderDetail,
            // "Re-order this item" takes a Product, and "view exchange order" takes an order code
            // String. Any other label does nothing.
            R.id.lnodi_tv_line_item_action -> {
                val cancelItem = v as AjioTextView
                if (cancelItem.text.toString()
                        .equals("cancel item", ignoreCase = true)
                ) {
                    onOrderDetailClickListener?.onLineItemCancel(cancelItem.tag as GenericOrderDetail<Any>)
                } else if (cancelItem.text.toString()
                        .equals("Re-order this item", ignoreCase = true)
                ) {
                    if (cancelItem.tag is Product) {
                        AnalyticsManager.getInstance().gtmEvents
                            .pushButtonTapEvent("Order Details",
                                "Reorder this item, status - Cancelled",
                                "order details screen")
                        openPDP(cancelItem.tag as Product)
                    }
                } else if (cancelItem.text.toString()
                        .equals("view exchange order",
                            ignoreCase = true)
                ) {
                    onOrderDetailClickListener?.loadOrderDetails(cancelItem.tag as String)
                }
            }
        }
    }

    /**
     * Binds the header row of a shipment. The same row also shows that shipment's first entry,
     * because getView later fills the product block from entries[0]. Before filling the header it
     * makes the title, sub-titles and shipping block visible. Every optional part is then set to
     * VISIBLE or GONE explicitly, so a recycled view keeps nothing from its previous row.
     */
    private fun viewForConsignment(
        holder: ItemHolder, detail: GenericOrderDetail<Any>,
    ) {
        val consignment = detail.data as Consignment
        holder.layoutShipmentDelayedTitle.setVisibility(View.VISIBLE)
        holder.spaceWhiteDivider.setVisibility(View.VISIBLE)
        holder.layoutTitle.setVisibility(View.VISIBLE)
        holder.tvTitle.setVisibility(View.VISIBLE)
        holder.tvSubTitleTopLeft.setVisibility(View.VISIBLE)
        holder.tvSubTitleBottomLeft.setVisibility(View.VISIBLE)
        // With no delivery date the line is hidden rather than left with stale text.
        val strDeliveryDate = consignment.deliveryDate
        if (strDeliveryDate != null) {
            holder.tvSubTitleBottomLeft
                .setText("Delivered on " +
                        DateUtils.formatDate(strDeliveryDate))
        } else {
            holder.tvSubTitleBottomLeft.setVisibility(View.GONE)
        }
        holder.vLineItemDivider.setVisibility(View.INVISIBLE)
        holder.layoutShippingInfo.setVisibility(View.VISIBLE)

        // A delivered shipment shows no tracker, only the optional invoice button. Any other
        // status shows the tracker only when there is at least one tracking step.
        if (!TextUtils.isEmpty(consignment.shipmentStatus) && consignment.shipmentStatus.equals("delivered",
                ignoreCase = true) == true
        ) {
            holder.layoutShipmentTrack.setVisibility(View.GONE)
            if (isDownloadInvoiceEnabled) {
                holder.tvDownloadInvoice.setVisibility(View.VISIBLE)
                holder.tvDownloadInvoice.setTag(consignment.code)
                holder.tvDownloadInvoice.setTag(R.id
                    .lnodi_tv_invoice, consignment.shipmentStatus)
                holder.tvDownloadInvoice.setOnClickListener(clickListener)
            } else {
                holder.tvDownloadInvoice.setVisibility(View.GONE)
            }
        } else {
            holder.tvDownloadInvoice.setVisibility(View.GONE)
            if (consignment.trackingShipment != null && consignment.trackingShipment.size > 0)
                run {
                    holder.layoutShipmentTrack.setShipmentTracking(consignment.trackingShipment,
                        consignment.expectedDeliveryDate,
                        consignment.eddUpper,
                        cartOrder.created,
                        deliveryModeValue,
                        consignment.pickupByDate)
                    holder.layoutShipmentTrack.setVisibility(View.VISIBLE)
                }
            else holder.layoutShipmentTrack.setVisibility(View.GONE)
        }

        holder.tvShippingTitle.setVisibility(View.VISIBLE)
        holder.tvShipmentCustomerName.setVisibility(View.VISIBLE)
        holder.tvShipmentAddress.setVisibility(View.GONE)

        // Only the first shipment's header skips the grey separator above it.
        if (detail.shipmentPos == 0) {
            holder.vGreyPatch.setVisibility(View.GONE)
        } else {
            holder.vGreyPatch.setVisibility(View.VISIBLE)
        }
        val shipmentMessage = consignment.shipmentMessage
        if (shipmentMessage != null) {
            holder.layoutShipmentDelayed.setVisibility(View.VISIBLE)
            holder.tvShipmentDelayedMsg.setText(shipmentMessage)
        } else {
            holder.layoutShipmentDelayed.setVisibility(View.GONE)
        }

        // Made visible first and then hidden when there is no carrier URL, so the final state
        // depends only on this consignment.
        holder.tvShipment3plTracking.setVisibility(View.VISIBLE)
        if (!TextUtils.isEmpty(consignment.carrierUrl)) {
            holder.tvShipment3plTracking.setTag(consignment.carrierUrl)
            holder.tvShipment3plTracking.setTag(R.id
                .lnodi_tv_track_shipment_3pl, consignment.shipmentStatus)
            holder.tvShipment3plTracking.setOnClickListener(clickListener)
        } else {
            holder.tvShipment3plTracking.setVisibility(View.GONE)
        }
        // The shipment status is lower-cased with a fixed English locale, so the comparisons below
        // do not depend on the device language. The Cancel Item action appears for packed,
        // shipped, out for delivery, delivery delayed, or any status containing "arriving", and
        // never on exchange orders. Example: "Arriving Today" becomes "arriving today" and shows
        // the action.
        val shipmentStatus =
            cartOrder.consignmentsData[detail.shipmentPos].shipmentStatus
                .lowercase(Locale.ENGLISH)
        if ((shipmentStatus == "packed" || shipmentStatus == "shipped" ||
                    shipmentStatus == "out for delivery" || shipmentStatus == "delivery delayed" ||
                    shipmentStatus.contains("arriving")) &&
            !cartOrder.isExchangeOrder
        ) {
            holder.layoutLineItemAction.setVisibility(View.VISIBLE)
            holder.tvLineItemEDD.setVisibility(View.GONE)
            holder.tvLineItemAction.setVisibility(View.VISIBLE)
            holder.tvLineItemAction
                .setText("Cancel Item")
            holder.tvLineItemAction.setTag(detail)
            holder.tvLineItemAction.setOnClickListener(clickListener)
        } else {
            holder.layoutLineItemAction.setVisibility(View.GONE)
        }
        holder.tvSubTitleTopRight.setVisibility(View.GONE)
        holder.tvTitleRight.setVisibility(View.GONE)
        holder.layoutItemRefund.setVisibility(View.GONE)
        holder.tvImageStatus.setVisibility(View.GONE)
        holder.billViewOrderSummary.visibility = View.GONE
        holder.layoutProductInfo.setVisibility(View.GONE)
        holder.deliveryAddress.setVisibility(View.GONE)

        // The return block appears only on the last row of a shipment. For a shipment with one
        // entry, that last row is this header row, since its itemPos is 0 and the size is 1.
        if (isLastLineItemInShipment(detail.itemPos, detail.shipmentPos)) {
            // Three cases, in priority order. A returnable shipment gets the return items button.
            // Otherwise an in-transit status code (underscore form, read from status) gets the
            // "already received" prompt. Otherwise a display status (read from shipmentStatus) of
            // delivered gets "window closed" with a Return Info link. Anything else hides both
            // blocks.
            if (consignment.isReturnableExchangeable) {
                holder.layoutReturnExchange.setVisibility(View.VISIBLE)
                holder.tvReturnExchange
                    .setText(holder.tvReturnExchange.getContext()
                        .getString(R.string.returnitems))
                holder.tvReturnExchange.setTag(detail.shipmentPos)
                holder.tvReturnExchange.setOnClickListener(clickListener)
                holder.layoutMarkAsDelivered.setVisibility(View.GONE)
            } else {

                val consignmentStatus = consignment.status.lowercase(Locale.ENGLISH)
                val consignmentList: List<String> = listOf("shipped",
                    "out_for_delivery",
                    "delivery_attempted",
                    "shipment_confiscated",
                    "shipment_damaged",
                    "shipment_on_hold",
                    "shipment_problem",
                    "shipment_delayed",
                    "delivery_reshceduled")

                if (consignmentStatus in consignmentList) {
                    holder.layoutReturnExchange.setVisibility(View.GONE)
                    holder.tvMarkAsDelivered1.setText("Already received these items?")
                    holder.tvMarkAsDelivered2.setText("Would you like to return / exchange ?")
                    holder.tvMarkAsDelivered2.setTag(detail.shipmentPos)
                    holder.tvMarkAsDelivered2.setTag(R.id.
                    lnodi_tv_mark_as_delivered_2,
                        consignment.status)
                    holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                    holder.layoutMarkAsDelivered.setVisibility(View.VISIBLE)
                } else {
                    val orderStatus = consignment.shipmentStatus.lowercase(Locale.ENGLISH)
                    if (orderStatus == "delivered") {
                        holder.layoutReturnExchange.setVisibility(View.GONE)
                        holder.tvMarkAsDelivered1.setText("Return / Exchange window closed")
                        holder.tvMarkAsDelivered2.setText("Return Info")
                        holder.tvMarkAsDelivered2.setTag(detail.shipmentPos)
                        holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                        holder.layoutMarkAsDelivered.setVisibility(View.VISIBLE)
                    } else {
                        holder.layoutReturnExchange.setVisibility(View.GONE)
                        holder.layoutMarkAsDelivered.setVisibility(View.GONE)
                    }
                }
            }
        } else {
            holder.layoutReturnExchange.setVisibility(View.GONE)
            holder.layoutMarkAsDelivered.setVisibility(View.GONE)
        }

        // -1 marks the counts as not yet computed, so both are calculated on the first bind and
        // reused on later binds.
        if (consignment.returnExchangeCount == -1 || consignment.cumulativeEntriesCount == -1) {
            consignment.calculateReturnExchangeCount()
            consignment.calculateCumulativeEntriesCount()
        }

        // Example: 2 cumulative entries and 1 returned or exchanged, for the first of 2 shipments,
        // gives "Shipment 1/2- 3 items" followed by returnExchangeCountMsg. Only a total of
        // exactly 1 uses the singular.
        val totalItems =
            consignment.cumulativeEntriesCount + consignment.returnExchangeCount
        val strItemCount: String = if (totalItems == 1) {
            "1 item"
        } else {
            "$totalItems items"
        }
        holder.tvSubTitleTopLeft
            .setText("Shipment " + (detail.shipmentPos + 1) + '/' + mConsignments!!.size +
                    "- " + strItemCount + consignment.returnExchangeCountMsg)
        holder.tvTitle.setText(consignment.shipmentStatus)
        holder.tvShippingTitle.setText("Shipping to")

        // The last name gets a leading space even when the first name is missing, so that case
        // yields " " plus the last name. A null address leaves the name empty.
        val sbCustomerName: java.lang.StringBuilder = java.lang.StringBuilder()
        val customerAddress = consignment.shippingAddress
        if (customerAddress != null) {
            val firstName = customerAddress.firstName
            if (firstName != null && !firstName.isEmpty()) {
                sbCustomerName.append(firstName)
            }
            val lastName = customerAddress.lastName
            if (lastName != null && !lastName.isEmpty()) {
                sbCustomerName.append(" ")
                sbCustomerName.append(lastName)
            }
        }
        holder.tvShipmentCustomerName.setText(sbCustomerName)
    }

    /**
     * Binds a non-first entry of a shipment. It hides every header-only part and repeats the
     * Cancel Item rule and the last-row return logic of viewForConsignment. It reads the
     * consignment from cartOrder.consignmentsData by shipmentPos rather than receiving it.
     */
    private fun viewForConsignmentLineItem(
        holder: ItemHolder, detail: GenericOrderDetail<Any>,
    ) {
        holder.vGreyPatch.setVisibility(View.GONE)
        holder.spaceWhiteDivider.setVisibility(View.GONE)
        holder.layoutShipmentDelayedTitle.setVisibility(View.GONE)
        holder.layoutTitle.setVisibility(View.GONE)
        holder.layoutShippingInfo.setVisibility(View.GONE)
        holder.layoutItemRefund.setVisibility(View.GONE)
        holder.tvImageStatus.setVisibility(View.GONE)
        holder.billViewOrderSummary.visibility = View.GONE
        holder.layoutProductInfo.setVisibility(View.GONE)
        holder.deliveryAddress.setVisibility(View.GONE)
        val shipmentStatus =
            cartOrder.consignmentsData[detail.shipmentPos].shipmentStatus
                .lowercase(Locale.ENGLISH)
        if ((shipmentStatus == "packed" || shipmentStatus == "shipped" ||
                    shipmentStatus == "out for delivery" || shipmentStatus == "delivery delayed" ||
                    shipmentStatus.contains("arriving")) &&
            !cartOrder.isExchangeOrder
        ) {
            holder.layoutLineItemAction.setVisibility(View.VISIBLE)
            holder.tvLineItemEDD.setVisibility(View.GONE)
            holder.tvLineItemAction.setVisibility(View.VISIBLE)
            holder.tvLineItemAction
                .setText("Cancel Item")
            holder.tvLineItemAction.setTag(detail)
            holder.tvLineItemAction.setOnClickListener(clickListener)
        } else {
            holder.layoutLineItemAction.setVisibility(View.GONE)
        }
        // The divider is shown here but set INVISIBLE on header rows, which separates the items
        // inside a shipment.
        holder.vLineItemDivider.setVisibility(View.VISIBLE)
        if (isLastLineItemInShipment(detail.itemPos, detail.shipmentPos)) {
            val consignmentStatus = cartOrder.consignmentsData[detail.shipmentPos].shipmentStatus
            val consignmentOrderStatus = cartOrder.consignmentsData[detail.shipmentPos].status
            // Same three-way choice as the header: returnable first, then in-transit status codes,
            // then a delivered display status.
            if (cartOrder.consignmentsData[detail.shipmentPos].isReturnableExchangeable) {
                holder.layoutReturnExchange.setVisibility(View.VISIBLE)
                holder.tvReturnExchange
                    .setText(UiUtils.getString(R.string.returnitems))
                holder.tvReturnExchange.setTag(detail.shipmentPos)
                holder.tvReturnExchange.setOnClickListener(clickListener)
                holder.layoutMarkAsDelivered.setVisibility(View.GONE)
            } else {
                // The lowercase underscore code is only used for matching; the keyed tag keeps the
                // original status value for the analytics event.
                val status = consignmentOrderStatus.lowercase(Locale.ENGLISH)
                val statusList: List<String> = listOf(
                    "shipped",
                    "out_for_delivery",
                    "delivery_attempted",
                    "shipment_confiscated",
                    "shipment_damaged",
                    "shipment_on_hold",
                    "shipment_problem",
                    "shipment_delayed",
                    "delivery_reshceduled"
                )
                if (status in statusList) {
                    holder.layoutReturnExchange.setVisibility(View.GONE)
                    holder.tvMarkAsDelivered1.setText("Already received these items?")
                    holder.tvMarkAsDelivered2.setText("Would you like to return / exchange ?")
                    holder.tvMarkAsDelivered2.setTag(detail.shipmentPos)
                    holder.tvMarkAsDelivered2.setTag(R.id
                        .lnodi_tv_mark_as_delivered_2,
                        consignmentOrderStatus)
                    holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                    holder.layoutMarkAsDelivered.setVisibility(View.VISIBLE)
                } else {
                    val shipStatus = consignmentStatus.lowercase(Locale.ENGLISH)
                    if (shipStatus == "delivered") {
                        holder.layoutReturnExchange.setVisibility(View.GONE)
                        holder.tvMarkAsDelivered1.setText("Return / Exchange window closed")
                        holder.tvMarkAsDelivered2.setText("Return Info")
                        holder.tvMarkAsDelivered2.setTag(detail.shipmentPos)
                        holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                        holder.layoutMarkAsDelivered.setVisibility(View.VISIBLE)
                    } else {
                        holder.layoutReturnExchange.setVisibility(View.GONE)
                        holder.layoutMarkAsDelivered.setVisibility(View.GONE)
                    }
                }
            }
        } else {
            holder.layoutReturnExchange.setVisibility(View.GONE)
            holder.layoutMarkAsDelivered.setVisibility(View.GONE)
        }
    }

    /**
     * Binds the final row. It hides every order and product section and shows only the delivery
     * address view below a grey separator.
     */
    private fun viewForDeliveryAddress(
        holder: ItemHolder, detail: GenericOrderDetail<Any>,
    ) {
        holder.layoutMarkAsDelivered.setVisibility(View.GONE)
        holder.layoutShipmentDelayed.setVisibility(View.GONE)
        holder.layoutShippingInfo.setVisibility(View.GONE)
        holder.layoutTitle.setVisibility(View.GONE)
        holder.vLineItemDivider.setVisibility(View.GONE)
        holder.layoutProductInfo.setVisibility(View.GONE)
        holder.layoutReturnExchange.setVisibility(View.GONE)
        holder.billViewOrderSummary.visibility = View.GONE
        holder.vGreyPatch.setVisibility(View.VISIBLE)
        holder.spaceWhiteDivider.setVisibility(View.GONE)
        holder.deliveryAddress.setVisibility(View.VISIBLE)
        // Writes the order's delivery mode onto its address object before setData, so the address
        // view receives both together. This modifies the shared order data on each bind.
        cartOrder.deliveryAddress.deliveryModeValue = cartOrder.deliveryModeValue
        holder.deliveryAddress.setData(cartOrder.deliveryAddress)
    }

    /**
     * Binds the second-to-last row, which shows the bill summary for the whole order.
     */
    private fun viewForOrderSummary(
        holder: ItemHolder, detail: GenericOrderDetail<Any>,
    ) {
        holder.layoutMarkAsDelivered.setVisibility(View.GONE)
        holder.layoutShipmentDelayed.setVisibility(View.GONE)
        holder.layoutShippingInfo.setVisibility(View.GONE)
        holder.layoutTitle.setVisibility(View.GONE)
        holder.vLineItemDivider.setVisibility(View.GONE)
        holder.layoutProductInfo.setVisibility(View.GONE)
        holder.layoutReturnExchange.setVisibility(View.GONE)
        holder.deliveryAddress.setVisibility(View.GONE)
        holder.vGreyPatch.setVisibility(View.VISIBLE)
        holder.spaceWhiteDivider.setVisibility(View.GONE)
        holder.billViewOrderSummary.visibility = View.VISIBLE
        // getView can bind this row many times as rows recycle. The flag makes setTotalSavings run
        // only once while it stays false.
        if (!isCartOrderCalculated) {
            cartOrder.let {
                AppUtils.getInstance().setTotalSavings(it)
                isCartOrderCalculated = true
            }
        }
        holder.billViewOrderSummary.configureOrder(cartOrder)
    }

    /**
     * Rows = confirmed entries + every consignment's entries + every return entry of every return
     * request + cancelled entries + 2. Null lists add nothing. Example: one shipment with 2
     * entries and one return request with 3 entries, plus 1 cancelled item, gives 2+3+1+2 = 8.
     */
    override fun getCount() = if (mCount != -1) {
        mCount
    } else {
        var count = 0
        mConfirmedEntries?.let {
            count += it.size
        }
        mConsignments?.let {
            it.forEach { consignment ->
                consignment.entries?.let { entries ->
                    count += entries.size
                }
                consignment.returnRequests?.let { returnRequests ->
                    if (returnRequests.size > 0) {
                        returnRequests.forEach { returnRequest ->
                            returnRequest.returnEntries?.let { entries ->
                                if (entries.isNotEmpty()) count += entries.size
                            }
                        }
                    }
                }
            }
        }
        mCancelEntries?.let {
            count += it.size
        }
        // two extra rows: order summary and delivery address
        mCount = count + 2
        mCount
    }

    /**
     * Walks the lists in display order, taking away each list's size from index until the index
     * falls inside one. With the 8-row example from getCount: 0 is the shipment header (type 6), 1
     * is entry 1 (type 7), 2 is the return request (type 8), 3 and 4 are return entries (type 9),
     * 5 is the cancelled item (type 10), 6 is the summary (type 4) and 7 is the address (type 2).
     */
    override fun getItem(position: Int): Any {
        var index = position
        mConsignments?.let {
            for (consignmentPos in it.indices) {
                val consignment = it[consignmentPos]
                val entries = consignment.entries
                if (entries != null && entries.size > 0) {
                    if (index < entries.size) {
                        // Index 0 wraps the consignment itself, which makes it a header row. Later
                        // indices wrap the single entry. Both record itemPos and shipmentPos,
                        // which the bind methods use for lookups.
                        return if (index == 0) {
                            GenericOrderDetail(6,
                                consignment,
                                index,
                                consignmentPos,
                                position,
                                entries.size)
                        } else {
                            GenericOrderDetail(7,
                                entries[index],
                                index,
                                consignmentPos,
                                position,
                                entries.size)
                        }
                    } else {
                        index -= entries.size
                    }
                }

                // Return requests follow the entries of the same consignment, so one shipment's
                // return rows come before the next shipment's rows.
                val returnRequests = consignment.returnRequests
                if (returnRequests != null && returnRequests.size > 0) {
                    for (returnRequestPos in returnRequests.indices) {
                        val returnRequest = returnRequests[returnRequestPos]
                        val returnEntries = returnRequest.returnEntries
                        if (returnEntries != null && returnEntries.size > 0) {
                            if (index < returnEntries.size) {
                                // As with consignments, the first return entry's row carries the
                                // whole ReturnRequest. The extra returnRequestPos argument records
                                // which request of the shipment this is.
                                return if (index == 0) {
                                    GenericOrderDetail(8,
                                        returnRequest,
                                        index,
                                        consignmentPos,
                                        position,
                                        returnRequestPos,
                                        returnEntries.size)
                                } else {
                                    GenericOrderDetail(9,
                                        returnEntries[index],
                                        index,
                                        consignmentPos,
                                        position,
                                        returnRequestPos,
                                        returnEntries.size)
                                }
                            } else {
                                index -= returnEntries.size
                            }
                        }
                    }
                }
            }
        }

        // Confirmed and cancelled entries are wrapped without a shipment index, using the shorter
        // constructor.
        mConfirmedEntries?.let {
            if (index < it.size) {
                return GenericOrderDetail(5,
                    it[index],
                    index,
                    position,
                    it.size)
            } else {
                index -= it.size
            }
        }

        mCancelEntries?.let {
            if (index < it.size) {
                return GenericOrderDetail(10,
                    it[index],
                    index,
                    position,
                    it.size)
            } else {
                it.size
            }
        }
        // The last two rows are matched by absolute position against the cached mCount, not by the
        // remaining index. getCount must therefore have run first; with mCount still -1, neither
        // check can match.
        if (position == mCount - 2) {
            return GenericOrderDetail(4, cartOrder, -1, -1, position, mCount)
        } else if (position == mCount - 1) {
            return GenericOrderDetail(2, "NothingRequired", -1, -1, position, mCount)
        }
        // A position not matched by any branch returns a plain Object, and getView's cast to
        // GenericOrderDetail would then fail.
        return Object()
    }

    /**
     * The position itself serves as the id, so ids are not stable if rows move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Uses the view-holder pattern: a holder is created with each new view and stored in its tag,
     * and recycled views get their holder back from the tag. The type-specific binder runs first,
     * and the shared product block for item rows is filled after it.
     */
    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup?,
    ): View {
        LoggingUtils.d("NewOrderDetailAdapter",
            "Total Items $count :: Current Pos $position")
        val view: View
        val holder: ItemHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.layout_new_order_detail_item, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        // Inline row types 6, 7, 4 and 2 are bound by this class; types 5, 8, 9 and 10 are bound
        // by ItemHolder methods. Any other type matches no branch and binds nothing type-specific.
        val detail = getItem(position) as GenericOrderDetail<Any>
        LoggingUtils.d("NewOrderDetailAdapter",
            "Current Pos $position :: Item Type ${detail.type}")
        // Reset on every bind because recycled views may still have it visible from another row.
        holder.viewReturnOnHold.setVisibility(View.GONE)
        when (detail.type) {
            6 -> viewForConsignment(holder, detail)
            7 -> viewForConsignmentLineItem(holder, detail)
            5 -> holder.viewForConfirmedLineItem(cartOrder,
                detail,
                clickListener,
                mConfirmedEntries)

            8 -> holder.viewForReturn(cartOrder, detail, mConsignments, clickListener)
            9 -> holder.viewForReturnLineItem(cartOrder, detail, clickListener)
            10 -> holder.viewForCancelledLineItem(detail, clickListener)
            4 -> viewForOrderSummary(holder, detail)
            2 -> viewForDeliveryAddress(holder, detail)
        }

        // Every item-carrying row type shows the product block; only the summary and address rows
        // hide it.
        if (detail.type == 5 || detail.type == 6 || detail.type == 7 || detail.type == 10 || detail.type == 8 || detail.type == 9) {
            holder.layoutProductInfo.setVisibility(View.VISIBLE)
            var amount: String? = null
            var orderEntry: CartEntry? = null
            // Starts as true so that row types which never set it keep the drop-at-store label
            // hidden.
            var isDropAtStoreAvailable: Boolean? = true
            val data = detail.data

            // Header rows read price, drop-at-store flag and order entry from the shipment's first
            // entry, matching the entry they display.
            if (data is Consignment) {
                amount = data.entries[0].amount
                isDropAtStoreAvailable = data.entries[0].isDropAtStoreAvailable
                orderEntry = data.entries[0].orderEntry
            } else when (detail.type) {
                8 -> {
                    (data as ReturnRequest).run {
                        amount = returnEntries[0].amount
                        orderEntry = returnEntries[0].entry
                    }
                }

                9 -> {
                    val lineItem = data as OrderDetailLineItem
                    amount = lineItem.amount
                    orderEntry = lineItem.entry
                }

                // Type 7 re-reads the same entry from the consignment list by shipment and item
                // index to get its amount and flag. A null result leaves the flag null, and a null
                // flag shows the label when the feature is on.
                7 -> {
                    amount =
                        mConsignments!![detail.shipmentPos].entries[detail.itemPos]?.amount
                    isDropAtStoreAvailable = mConsignments!![detail.shipmentPos].entries[detail.itemPos]?.isDropAtStoreAvailable
                    orderEntry = (data as CartEntry).orderEntry

                }

                5 -> {
                    (data as OrderDetailLineItem).run {
                        amount = data.amount
                        orderEntry = data.entry
                    }
                }


                else -> {
                    data as OrderDetailLineItem
                    with(data) {
                        amount = data.amount
                        orderEntry = data.entry
                    }
                }
            }
            // The label appears only when the feature flag is on and the entry is not marked
            // available for drop at store.
            if (isDropAtStoreEnable()){
                if (isDropAtStoreAvailable == true) {
                    holder.run {
                        dropAtStoreLbl.visibility = View.GONE
                    }
                } else {
                    holder.run {
                        dropAtStoreLbl.visibility = View.VISIBLE
                    }
                }
            }else{
                holder.dropAtStoreLbl.visibility = View.GONE
            }

            // Exchange orders are tagged on the image and lose their line actions. Confirmed rows
            // (type 5) hide only the action text; other rows hide the whole action layout.
            if (cartOrder.isExchangeOrder) {
                holder.run {
                    tvImageStatus.text = "Exchange Order"
                    tvImageStatus.visibility = View.VISIBLE
                    if (detail.type == 5) {
                        tvLineItemAction.visibility = View.GONE
                    } else {
                        layoutLineItemAction.visibility = View.GONE
                    }
                }
            }
            // Example: amount "1299" formats as "1299.00" and is then inserted into
            // rupee_formatted_string. A null or empty amount leaves the price empty.
            holder.tvProductPrice.text = amount?.takeIf { it.isNotEmpty() }?.let { String.format(rupeeString, String.format("%.2f",
                it.toFloat())) } ?: ""
            // Everything in this block is skipped when the entry or its product is null. In that
            // case name, tags and image keep whatever the recycled view held.
            orderEntry?.apply {
                val product = product
                if (product != null) {
                    // Same id fallback as openPDP. The image click passes the id to toPDP without
                    // the length check that the name click goes through.
                    val productId: String? = if (!product.baseProduct.isNullOrEmpty()) {
                        product.baseProduct
                    } else {
                        if (!product.code.isNullOrEmpty()) product.code else ""
                    }
                    holder.run {
                        ivProductImage.setOnClickListener(CustomClickListener(productId))
                        tvProductName.tag = product
                        tvProductName.setOnClickListener(clickListener)
                        tvProductName.text =
                            if (!TextUtils.isEmpty(product.name)) product.name else ""
                    }

                    val imageList: MutableList<ProductImage>? = product.images

                    if (imageList != null) {
                        // Uses the first image whose format is cartIcon and type is PRIMARY, both
                        // compared case-insensitively. If none matches, no image load is started.
                        val productImage: ProductImage? = imageList.find { image ->
                            (image.format.equals("cartIcon", true) && image.imageType.equals("PRIMARY",
                                true))
                        }
                        if (productImage != null) {
                            AjioImageLoader.getInstance()
                                .loadOrderImage(UrlHelper.getInstance().getImageUrl(productImage.url),
                                    holder.ivProductImage)
                        }
                    }
                }
            }
            // Size and quantity are set on every item row, and both helpers also handle a missing
            // entry.
            setSize(holder, orderEntry)
            setQty(holder, detail)

            // Cancelled rows are drawn at half opacity. Other rows are set back to full opacity
            // explicitly because views are recycled.
            if (detail.type == 10) {
                holder.ivProductImage.alpha = 0.5f
                holder.vDataLayout.alpha = 0.5f
            } else {
                holder.ivProductImage.alpha = 1f
                holder.vDataLayout.alpha = 1f
            }
        } else {
            holder.layoutProductInfo.setVisibility(View.GONE)
        }
        return view
    }

    /**
     * Finds the base option whose variant type equals the size_variant_option string, then the
     * selected qualifier named by size_variant_name. The last match wins. The shown size is empty
     * when no option or qualifier matches or when the entry or product is null.
     */
    private fun setSize(holder: ItemHolder, cartEntry: CartEntry?) {
        var value = ""
        val product: Product? = cartEntry?.product
        val productOptionsList =
            if (cartEntry == null || product == null) null else product.baseOptions
        if (productOptionsList != null) {
            for (productOption in productOptionsList) {
                if (productOption.variantType ==
                    UiUtils.getString(R.string.size_variant_option)
                ) {
                    val productOptionVariants: List<ProductOptionVariant>? = productOption.selected?.variantOptionQualifiers
                    if (productOptionVariants != null) {
                        for (productOptionVariant in productOptionVariants) {
                            if (productOptionVariant.name != null
                                && productOptionVariant.name ==
                                UiUtils.getString(
                                    R.string.size_variant_name)
                            ) {
                                value = productOptionVariant.value

                                value = value ?: ""

                            }
                        }
                    }
                }
            }
        }
        // The size value is trimmed before it is shown.
        holder.tvSize.text = value.trim()
    }

    /**
     * Reads the quantity according to the row's data type. Header rows read the entry at itemPos,
     * which is 0 for them, so their first entry's quantity is used.
     */
    private fun setQty(
        holder: ItemHolder, item: GenericOrderDetail<Any>,
    ) {
        val data = item.data
        val qty: Int = when (data) {
            is OrderDetailLineItem -> {
                data.lineItemQty
            }

            is Consignment -> {
                (data.entries[item.itemPos] as CartEntry).quantity
            }

            is CartEntry -> {
                data.quantity
            }

            is ReturnRequest -> {
                (data.returnEntries[item.itemPos] as OrderDetailLineItem).lineItemQty
            }

            else -> {
                -1
            }
        }
        // Quantities of 1 or less, including the -1 used for unknown data, hide both the header
        // and the value. For example, 3 is shown as "3".
        if (qty <= 1) {
            holder.tvQuantityHeader.visibility = View.GONE
            holder.tvQuantity.visibility = View.GONE
        } else {
            holder.tvQuantityHeader.visibility = View.VISIBLE
            holder.tvQuantity.text = "" + qty
            holder.tvQuantity.visibility = View.VISIBLE
        }
    }

    /**
     * Must be called before the user can act on any row. Until then, every forwarding call finds
     * the listener null and does nothing.
     */
    fun setOnOrderDetailClickListener(onOrderDetailClickListener: OnOrderDetailClickListener) {
        this.onOrderDetailClickListener = onOrderDetailClickListener
    }

    /**
     * Set on the product image in getView. It calls toPDP with whatever id the row computed,
     * including an empty one.
     */
    private inner class CustomClickListener(val productId: String?) : View.OnClickListener {
        override fun onClick(v: View) {
            onOrderDetailClickListener?.toPDP(productId)
        }
    }
}
