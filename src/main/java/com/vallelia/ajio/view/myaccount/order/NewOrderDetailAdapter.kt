/*
 * Feeds a list view with the rows of one order's detail screen. It flattens the order's
 * consignments (each with its entries and return requests), confirmed entries and cancelled
 * entries into one position space, then adds two trailing rows for the bill summary and the
 * delivery address. getCount sizes that space once and caches it, and getItem maps a position back
 * to a typed GenericOrderDetail by walking the blocks in display order. getView inflates one
 * shared layout, lets a viewFor* method per row type switch its sections on or off, then fills a
 * common product block with image, name, price, size and quantity. Taps go through one shared
 * listener, which picks the action from view id, button text and tag and forwards it to the
 * OnOrderDetailClickListener set by the screen.
 */
package com.vallelia.ajio.view.myaccount.order

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.glide.GlideAssist
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartAndOrder
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.GTMUtil
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import java.util.Locale

/**
 * Rows are recycled through convertView, so each viewFor* method sets the visibility of the
 * sections its row type uses. The CartOrder passed in is held for the adapter's life, and its
 * three lists are captured once at construction.
 */
class NewOrderDetailAdapter(context: Context, orderDetailsCartOrder: CartOrder) : BaseAdapter() {

    /**
     * Receives every user action. All calls go through ?., so taps made before
     * setOnOrderDetailClickListener is called do nothing.
     */
    private var onOrderDetailClickListener: OnOrderDetailClickListener? = null

    private val mContext = context
    /**
     * Format pattern for prices. Callers pass it an amount already formatted to two decimals, so
     * "1299" is inserted as "1299.00".
     */
    private val rupeeString = context.getString(R.string.rupee_formatted_string)
    /**
     * The three lists that make up the order's rows. Any of them may be null, and a null list adds
     * no rows.
     */
    private var mConsignments = orderDetailsCartOrder.consignmentsData
    private var mConfirmedEntries = orderDetailsCartOrder.confirmedEntries
    private var mCancelEntries = orderDetailsCartOrder.cancelledEntries
    private val cartOrder: CartOrder = orderDetailsCartOrder
    /**
     * -1 means not yet counted. getCount fills this once, and getItem compares against it to find
     * the last two rows.
     */
    private var mCount: Int = -1
    private var isConfirmed: Boolean = mConsignments == null
    /**
     * Guards the one-time total-savings calculation in viewForOrderSummary, because getView runs
     * again each time the summary row scrolls back into view.
     */
    private var isCartOrderCalculated = false
    /**
     * Read from Firebase Remote Config once at construction, so a changed flag only affects
     * adapters created afterwards.
     */
    private val isDownloadInvoiceEnabled = AJIOApplication.getContext().firebaseRemoteConfig.getBoolean("android_download_invoice")

    fun setOnOrderDetailClickListener(onOrderDetailClickListener: OnOrderDetailClickListener) {
        this.onOrderDetailClickListener = onOrderDetailClickListener
    }

    /**
     * Counts one row per confirmed entry, per consignment entry, per return entry of each return
     * request and per cancelled entry, plus 2. The first row of each consignment and each return
     * request is its header and also shows that block's first product, so headers add no rows of
     * their own. Example: consignments with 3 and 1 entries, a 2-entry return request on the
     * first, and 1 cancelled entry give 3+1+2+1+2 = 9. The result is cached in mCount, which
     * nothing in this class resets.
     */
    override fun getCount(): Int {
        if (mCount == -1) {
            var totalSize = 0
            mConfirmedEntries?.let {
                totalSize += it.size
            }
            mConsignments?.let {
                it.forEach { consignment ->
                    consignment.entries?.let {
                        totalSize += it.size
                    }
                    consignment.returnRequests?.let {
                        if (it.size > 0) {
                            it.forEach { returnRequest ->
                                returnRequest.returnEntries?.let {
                                    if (it.size > 0) {
                                        totalSize += it.size
                                    }
                                }
                            }
                        }
                    }
                }
            }
            mCancelEntries?.let {
                totalSize += it.size
            }
            // The two fixed rows: order summary at mCount-2 and delivery address at mCount-1.
            totalSize += 2
            mCount = totalSize
        }
        return mCount
    }

    /**
     * Walks the blocks in display order: for each consignment its entries and then its return
     * requests, then confirmed entries, then cancelled entries. It subtracts each block's size
     * from shipmentPos until the position falls inside one. Offset 0 gives the header type
     * carrying the whole Consignment or ReturnRequest; higher offsets give a single line item.
     * Trace with the 9-row example: 0 CONSIGNMENT, 1–2 its line items, 3 RETURN (3-3=0), 4
     * RETURN_LINE_ITEM, 5 second CONSIGNMENT (5-3-2=0), 6 CANCEL_LINE_ITEM, 7 ORDER_SUMMARY, 8
     * DELIVERY_ADDRESS.
     */
    override fun getItem(position: Int): Any {
        // running offset of the position inside the current block
        var shipmentPos = position
        mConsignments?.let {
            for ((itemPosition, value) in it.withIndex()) {
                // A consignment with no entries adds no consignment rows, but its return requests
                // are still walked below.
                if (value.entries != null && value.entries.isNotEmpty()) {
                    if (shipmentPos < value.entries.size) {
                        // The third argument is the offset inside this consignment's entries and
                        // the fourth is the consignment's index. getView reads them back as
                        // item.itemPos and item.shipmentPos to find the entry again.
                        if (shipmentPos == 0) {
                            return GenericOrderDetail("CONSIGNMENT", value, shipmentPos, itemPosition, position, value.entries.size)
                        } else {
                            return GenericOrderDetail("CONSIGNMENT_LINE_ITEM", value.entries.get(shipmentPos), shipmentPos, itemPosition, position, value.entries.size)
                        }
                    } else {
                        shipmentPos -= value.entries.size
                    }
                }
                // Return requests follow their consignment's entries in list order. A request with
                // null or empty returnEntries adds no rows.
                if (value.returnRequests != null && value.returnRequests.size > 0) {
                    for ((returnItemPos, returnRequest) in value.returnRequests.withIndex()) {
                        if (returnRequest.returnEntries != null && returnRequest.returnEntries.size > 0) {
                            if (shipmentPos < returnRequest.returnEntries.size) {
                                if (shipmentPos == 0) {
                                    // returnItemPos is passed so the views can find this request
                                    // again in the consignment's returnRequests.
                                    return GenericOrderDetail("RETURN", returnRequest, shipmentPos, itemPosition, position, returnItemPos, returnRequest.returnEntries.size)
                                } else {
                                    return GenericOrderDetail("RETURN_LINE_ITEM", returnRequest.returnEntries.get(shipmentPos), shipmentPos, itemPosition, position, returnItemPos, returnRequest.returnEntries.size)
                                }
                            } else {
                                shipmentPos -= returnRequest.returnEntries.size
                            }
                        }
                    }
                }
            }
        }
        // Confirmed and then cancelled items come after all consignment rows. These variants carry
        // no consignment index.
        mConfirmedEntries?.let {
            if (shipmentPos < it.size) {
                return GenericOrderDetail("CONFIRMED_LINE_ITEM", it.get(shipmentPos), shipmentPos, position, it.size)
            } else {
                shipmentPos -= it.size
            }
        }
        mCancelEntries?.let {
            if (shipmentPos < it.size) {
                return GenericOrderDetail("CANCEL_LINE_ITEM", it.get(shipmentPos), shipmentPos, position, it.size)
            } else {
                shipmentPos -= it.size
            }
        }
        // Reached only once the position lies past every block. It relies on mCount already being
        // filled by getCount, which getView's first log line calls.
        if (position == mCount - 2) {
            return GenericOrderDetail("ORDER_SUMMARY", cartOrder, -1, -1, position, mCount)
        } else if (position == mCount - 1) {
            return GenericOrderDetail("DELIVERY_ADDRESS", "NothingRequired", -1, -1, position, mCount)
        }
        // Positions outside 0 until mCount have no row and get a plain Object.
        return Object()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView and its ItemHolder when given, takes the row type from getItem, and lets
     * the matching viewFor* method set the section layout. The shared product block runs after
     * that dispatch, so its settings override what the viewFor* method chose: product info
     * visible, the exchange-order changes and the alpha.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Besides logging, this getCount call fills mCount before getItem needs it.
        LoggingUtils.d("NewOrderDetailAdapter", "Total Items ${getCount()} :: Current Pos $position")
        var retVal: View? = convertView
        val holder: ItemHolder
        if (convertView == null) {
            retVal = LayoutInflater.from(mContext).inflate(R.layout.layout_new_order_detail_item, parent, false)
            holder = ItemHolder(retVal)
            retVal.tag = holder
        } else {
            // A recycled row carries its holder in the tag, so the layout is not inflated again.
            holder = retVal!!.tag as ItemHolder
        }

        // The cast holds for every position below mCount, since each of those gets a
        // GenericOrderDetail.
        val item = getItem(position) as GenericOrderDetail<*>
        LoggingUtils.d("NewOrderDetailAdapter", "Current Pos $position :: Item Type ${item.type}")

        when (item.type) {
            "CONSIGNMENT" -> viewForConsignment(holder, item)
            "CONSIGNMENT_LINE_ITEM" -> viewForConsignmentLineItem(holder, item)
            "CONFIRMED_LINE_ITEM" -> viewForConfirmedLineItem(holder, item)
            "ORDER_SUMMARY" -> viewForOrderSummary(holder, item)
            "DELIVERY_ADDRESS" -> viewForDeliveryAddress(holder, item)
            "RETURN" -> viewForReturn(holder, item)
            "RETURN_LINE_ITEM" -> viewForReturnLineItem(holder, item)
            "CANCEL_LINE_ITEM" -> viewForCancelledLineItem(holder, item)
        }

        // Every row type except the summary and address rows shows a product. Header rows
        // (CONSIGNMENT, RETURN) show the first entry of their block.
        if (item.type == "CONFIRMED_LINE_ITEM" || item.type == "CONSIGNMENT"
                || item.type == "CONSIGNMENT_LINE_ITEM" || item.type == "CANCEL_LINE_ITEM" || item.type == "RETURN" || item.type == "RETURN_LINE_ITEM") {
            holder.layoutProductInfo.visibility = View.VISIBLE

            var cartEntry: CartEntry
            var price: String? = null
            // Consignment data means the consignment header row. Every other product row carries a
            // ReturnRequest, a CartEntry or an OrderDetailLineItem.
            if ((item.data as? Consignment) == null) {
                // A return header shows the request's first return entry, which getItem never
                // emits as a RETURN_LINE_ITEM.
                if (item.type == "RETURN") {
                    price = (item.data as ReturnRequest).returnEntries[0].amount
                    cartEntry = (item.data as ReturnRequest).returnEntries[0].entry
                } else if (item.type == "RETURN_LINE_ITEM") {
                    price = (item.data as OrderDetailLineItem).amount
                    cartEntry = (item.data as OrderDetailLineItem).entry
                } else if (item.type == "CONSIGNMENT_LINE_ITEM") {
                    // Reads the amount from the consignment entry reached through the row's
                    // shipmentPos and itemPos. The CartEntry for the product comes from the row's
                    // own data.
                    val consignment = mConsignments!!.get(item.shipmentPos)
                    val entry = consignment?.entries!!.get(item.itemPos)
                    price = entry?.amount
                    cartEntry = (item.data as CartEntry).orderEntry
                } else {
                    price = (item.data as OrderDetailLineItem).amount
                    cartEntry = (item.data as OrderDetailLineItem).entry
                }
            } else {
                price = (item.data as Consignment).entries[0].amount
                cartEntry = (item.data as Consignment).entries[0].orderEntry
            }
            // For exchange orders every product row gets an Exchange Order badge and loses its
            // action. Confirmed rows hide only the action text view; other rows hide the whole
            // action layout. This runs after viewFor*, so it overrides the Cancel Item action set
            // there.
            if (cartOrder.isExchangeOrder) {
                holder.tvImageStatus.text = "Exchange Order"
                holder.tvImageStatus.visibility = View.VISIBLE
                if (item.type == "CONFIRMED_LINE_ITEM") {
                    holder.tvLineItemAction.visibility = View.GONE
                } else {
                    holder.layoutLineItemAction.visibility = View.GONE
                }
            }

            // A null or empty price leaves the text blank. Otherwise the amount string must parse
            // as a float, e.g. "999.5" is shown as 999.50 inside the rupee pattern.
            holder.tvProductPrice.text = if (price != null && price.isNotEmpty()) String.format(rupeeString, String.format("%.2f", price.toFloat())) else ""

            // baseProduct is preferred over code for navigation, with an empty id as the last
            // fallback.
            var productID: String? = ""
            cartEntry.product?.let {
                productID = if (!cartEntry.product.baseProduct.isNullOrEmpty()) {
                    cartEntry.product.baseProduct
                } else if (!cartEntry.product.code.isNullOrEmpty()) {
                    cartEntry.product.code
                } else {
                    ""
                }
                // A new listener on each bind captures this row's id, so a recycled image view
                // opens the product now shown.
                holder.ivProductImage.setOnClickListener(CustomClickListener(productID!!))

                // The Product itself is the tag that the shared listener reads when the name is
                // tapped.
                holder.tvProductName.tag = cartEntry.product
                holder.tvProductName.setOnClickListener(clickListener)
                holder.tvProductName.text = if (TextUtils.isEmpty(cartEntry.product.name)) "" else cartEntry.product.name

                val images = cartEntry.product?.images
                if (images != null) {
                    // Loads the first image whose format is cartIcon and whose type is PRIMARY,
                    // both compared case-insensitively. If none matches, no load starts on this
                    // bind.
                    for (productImage in images) {
                        if (productImage.format.equals("cartIcon", ignoreCase = true)
                                && productImage.imageType.equals("PRIMARY", ignoreCase = true)) {
                            GlideAssist.getInstance().loadOrderImage(mContext,
                                    UrlHelper.getImageUrl(productImage.getUrl()), holder.ivProductImage as ImageView)
                            break
                        }
                    }
                }
            }
            setSize(holder, cartEntry);
            setQty(holder, item)
            // Cancelled rows are dimmed to half opacity. Setting 1f on other rows undoes the
            // dimming a recycled view may carry.
            holder.ivProductImage.setAlpha(if (item.type == "CANCEL_LINE_ITEM") 0.5f else 1f)
            holder.vDataLayout.setAlpha(if (item.type == "CANCEL_LINE_ITEM") 0.5f else 1f)
        } else {
            // Summary and address rows have no product block.
            holder.layoutProductInfo.visibility = View.GONE
        }
        return retVal!!
    }

    /**
     * Sets up a consignment header row: status title, shipment counter, delivery date, tracking or
     * invoice link, delay banner, carrier link, cancel action, shipping name and the
     * return/exchange or mark-as-delivered prompt. It hides the summary, address and refund
     * sections that other row types use. The prompt appears here only when
     * isLastLineItemInShipment holds for this row, which for a header at entry 0 means a one-entry
     * consignment.
     */
    private fun viewForConsignment(holder: ItemHolder, item: GenericOrderDetail<*>) {
        val data = (item.data as Consignment)
        holder.layoutShipmentDelayedTitle.visibility = View.VISIBLE
        holder.spaceWhiteDivider.visibility = View.VISIBLE

        holder.layoutTitle.visibility = View.VISIBLE
        holder.tvTitle.visibility = View.VISIBLE
        holder.tvSubTitleTopLeft.visibility = View.VISIBLE
        data.deliveryDate?.let {
            holder.tvSubTitleBottomLeft.text = "Delivered on " + Utility.getDeliveryDate(it)
            holder.tvSubTitleBottomLeft.visibility = View.VISIBLE
        } ?: run {
            holder.tvSubTitleBottomLeft.visibility = View.GONE
        }

        holder.vLineItemDivider.visibility = View.INVISIBLE
        holder.layoutShippingInfo.visibility = View.VISIBLE

        // A delivered shipment swaps live tracking for an invoice link when remote config allows
        // it. The tag carries the consignment code for the download, and the secondary tag carries
        // the status for analytics.
        if (!TextUtils.isEmpty(data.shipmentStatus) && data.shipmentStatus.equals("delivered", ignoreCase = true)) {
            holder.layoutShipmentTrack.visibility = View.GONE
            if (isDownloadInvoiceEnabled) {
                holder.tvDownloadInvoice.visibility = View.VISIBLE
                holder.tvDownloadInvoice.tag = data.code
                holder.tvDownloadInvoice.setTag(R.id.lnodi_tv_invoice, data.shipmentStatus)
                holder.tvDownloadInvoice.setOnClickListener(clickListener)
            } else
                holder.tvDownloadInvoice.visibility = View.GONE
        } else {
            holder.tvDownloadInvoice.visibility = View.GONE
            // The tracking timeline needs at least one tracking event. It also receives the
            // expected delivery date, the upper bound and the order's creation time.
            if (data.trackingShipment != null && data.trackingShipment.size > 0) {
                holder.layoutShipmentTrack.setShipmentTracking(
                        data.trackingShipment,
                        data.expectedDeliveryDate,
                        data.eddUpper, cartOrder.created)
                holder.layoutShipmentTrack.visibility = View.VISIBLE
            } else {
                holder.layoutShipmentTrack.visibility = View.GONE
            }
        }

        holder.tvShippingTitle.visibility = View.VISIBLE
        holder.tvShipmentCustomerName.visibility = View.VISIBLE
        holder.tvShipmentAddress.visibility = View.GONE

        // The grey separator is hidden above the first consignment only.
        if (item.shipmentPos == 0) {
            holder.vGreyPatch.visibility = View.GONE
        } else {
            holder.vGreyPatch.visibility = View.VISIBLE
        }

        // A non-null shipment message opens the delay banner with that text.
        data.shipmentMessage?.let {
            holder.layoutShipmentDelayed.visibility = View.VISIBLE
            holder.tvShipmentDelayedMsg.text = data.shipmentMessage
        } ?: run {
            holder.layoutShipmentDelayed.visibility = View.GONE
        }
        // A non-empty carrier URL turns on the third-party tracking link, with the URL as tag.
        if (!TextUtils.isEmpty(data.carrierUrl)) {
            holder.tvShipment3plTracking.visibility = View.VISIBLE
            holder.tvShipment3plTracking.tag = data.carrierUrl
            holder.tvShipment3plTracking.setTag(R.id.lnodi_tv_track_shipment_3pl, data.shipmentStatus)
            holder.tvShipment3plTracking.setOnClickListener(clickListener)
        } else {
            holder.tvShipment3plTracking.visibility = View.GONE
        }

        // Cancel is offered while the shipment status text is packed, shipped, out for delivery or
        // delivery delayed, or starts with "arriving", and never for exchange orders. The text is
        // lower-cased with an English locale so the device locale cannot change the match. The row
        // itself is the tag, so the cancel callback receives the whole GenericOrderDetail.
        val shipmentStatusString = cartOrder.consignmentsData[item.shipmentPos].shipmentStatus
        val shipmentStatusLowerCase = shipmentStatusString.toLowerCase(Locale.ENGLISH)
        if ((shipmentStatusLowerCase == "packed" || shipmentStatusLowerCase == "shipped"
                        || shipmentStatusLowerCase == "out for delivery" || shipmentStatusLowerCase == "delivery delayed"
                        || shipmentStatusLowerCase.startsWith("arriving")) && !cartOrder.isExchangeOrder) {
            holder.tvLineItemEDD.visibility = View.GONE
            holder.tvLineItemAction.visibility = View.VISIBLE
            holder.tvLineItemAction.text = "Cancel Item"
            holder.tvLineItemAction.tag = item
            holder.tvLineItemAction.setOnClickListener(clickListener)
            holder.layoutLineItemAction.visibility = View.VISIBLE
        } else {
            holder.layoutLineItemAction.visibility = View.GONE
        }

        holder.layoutTitleRight.visibility = View.GONE
        holder.layoutItemRefund.visibility = View.GONE
        holder.tvImageStatus.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.GONE
        holder.layoutProductInfo.visibility = View.GONE
        holder.deliveryAddress.visibility = View.GONE

        // Return/exchange takes priority over mark-as-delivered. A returnable or exchangeable
        // consignment shows the return button with the consignment index as tag. Otherwise an
        // in-transit status code offers mark as delivered, a delivered shipment shows the
        // closed-window note with a Return Info link, and any other status shows neither.
        if (isLastLineItemInShipment(item.itemPos, item.shipmentPos)) {
            if (data.isReturnableExchangeable) {
                holder.layoutReturnExchange.visibility = View.VISIBLE
                holder.tvReturnExchange.text = mContext.resources.getString(R.string.returnitems)
                holder.tvReturnExchange.tag = item.shipmentPos
                holder.tvReturnExchange.setOnClickListener(clickListener)
                holder.layoutMarkAsDelivered.visibility = View.GONE
            } else {
                // This check uses the underscored status code field, not the shipmentStatus
                // display text compared in the other branches.
                if (data.status.toLowerCase(Locale.ENGLISH) in listOf("shipped",
                                "out_for_delivery",
                                "delivery_attempted",
                                "shipment_confiscated",
                                "shipment_damaged",
                                "shipment_on_hold",
                                "shipment_problem",
                                "shipment_delayed",
                                "delivery_reshceduled")) {
                    holder.layoutReturnExchange.visibility = View.GONE
                    holder.tvMarkAsDelivered1.text = "Already received these items?"
                    holder.tvMarkAsDelivered2.text = "Would you like to return / exchange ?"
                    holder.tvMarkAsDelivered2.tag = item.shipmentPos
                    holder.tvMarkAsDelivered2.setTag(R.id.lnodi_tv_mark_as_delivered_2, data.status)
                    holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                    holder.layoutMarkAsDelivered.visibility = View.VISIBLE

                } else if (data.shipmentStatus.toLowerCase(Locale.ENGLISH) == "delivered") {
                    holder.layoutReturnExchange.visibility = View.GONE
                    holder.tvMarkAsDelivered1.text = "Return / Exchange window closed"
                    holder.tvMarkAsDelivered2.text = "Return Info"
                    holder.tvMarkAsDelivered2.tag = item.shipmentPos
                    holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                    holder.layoutMarkAsDelivered.visibility = View.VISIBLE
                } else {
                    holder.layoutReturnExchange.visibility = View.GONE
                    holder.layoutMarkAsDelivered.visibility = View.GONE
                }
            }
        } else {
            holder.layoutReturnExchange.visibility = View.GONE
            holder.layoutMarkAsDelivered.visibility = View.GONE
        }

        // The counts are computed lazily. -1 in either means not yet calculated, and both are
        // recomputed together.
        if (data.returnExchangeCount == -1 || data.cumulativeEntriesCount == -1) {
            data.calculateReturnExchangeCount()
            data.calculateCumulativeEntriesCount()
        }

        val count: Int = data.cumulativeEntriesCount + data.returnExchangeCount

        // Example: cumulativeEntriesCount 2 and returnExchangeCount 1 on the first of three
        // consignments give "Shipment 1/3- 3 items", followed by the consignment's count message.
        val itemString: String = if (count == 1) "1 item" else "$count items"

        holder.tvSubTitleTopLeft.text = "Shipment ${item.shipmentPos + 1}/${mConsignments!!.size}- $itemString${data.returnExchangeCountMsg}"
        holder.tvTitle.text = data.shipmentStatus

        holder.tvShippingTitle.text = "Shipping to"
        // Builds the first name, then adds a space and the last name only when the last name is
        // present. With no shipping address the text is empty.
        holder.tvShipmentCustomerName.text = data.getShippingAddress()?.run {
            return@run StringBuilder().apply {
                val fName = data.shippingAddress.firstName
                if (fName != null && fName.isNotEmpty()) {
                    append(fName)
                }
                val lName = data.shippingAddress.lastName
                if (lName != null && lName.isNotEmpty()) {
                    append(" ")
                    append(lName)
                }
            }
        } ?: ""

    }

    /**
     * The first confirmed row (itemPos 0) carries the section title. The title is Exchange
     * Confirmed, else Confirmed, else Payment Unsuccessful, in that priority. Later rows show only
     * a thin divider. Cancel and the estimated delivery range appear only for paid orders.
     */
    private fun viewForConfirmedLineItem(holder: ItemHolder, item: GenericOrderDetail<*>) {
        if (item.itemPos == 0) {
            // No grey patch when listItemPos is 0.
            holder.vGreyPatch.visibility = if (item.listItemPos == 0) View.GONE else View.VISIBLE
            holder.tvTitle.text = if (cartOrder.isExchangeOrder) "Exchange Confirmed" else if (cartOrder.isPaymentSuccessful) "Confirmed" else "Payment Unsuccessful"
            holder.spaceWhiteDivider.visibility = View.VISIBLE
            holder.layoutTitle.visibility = View.VISIBLE
            holder.tvTitle.visibility = View.VISIBLE
            holder.vLineItemDivider.visibility = View.INVISIBLE
        } else {
            holder.layoutTitle.visibility = View.GONE
            holder.vLineItemDivider.visibility = View.VISIBLE
            holder.vGreyPatch.visibility = View.GONE
        }


        // The white spacer stays only when listItemPos is 0, even on the title row.
        if (item.listItemPos != 0) holder.spaceWhiteDivider.visibility = View.GONE

        if (cartOrder.isPaymentSuccessful) {
            holder.tvImageStatus.visibility = View.GONE
            holder.tvLineItemAction.text = "Cancel Item"
            holder.tvLineItemAction.tag = item
            holder.tvLineItemAction.setOnClickListener(clickListener)
            holder.tvLineItemAction.visibility = View.VISIBLE
            val lineItem = item.data as OrderDetailLineItem
            // Both bounds are needed. If either is missing, the estimate is hidden.
            if (lineItem.eddLower != null && lineItem.eddUpper != null) {
                val edL = Utility.getDayMonth(lineItem.eddLower)
                val edU = Utility.getDayMonth(lineItem.eddUpper)
                val edString = "Estimated delivery : $edL - $edU"
                holder.tvLineItemEDD.text = edString
                holder.tvLineItemEDD.visibility = View.VISIBLE
            } else {
                holder.tvLineItemEDD.visibility = View.GONE
            }
            holder.layoutLineItemAction.visibility = View.VISIBLE
        } else {
            holder.layoutLineItemAction.visibility = View.GONE
            holder.tvImageStatus.visibility = View.GONE
        }

        holder.tvSubTitleTopLeft.visibility = View.GONE
        holder.tvSubTitleBottomLeft.visibility = View.GONE
        holder.layoutTitleRight.visibility = View.GONE
        holder.tvDownloadInvoice.visibility = View.GONE
        holder.layoutShipmentDelayed.visibility = View.GONE
        holder.layoutShippingInfo.visibility = View.GONE
        holder.layoutItemRefund.visibility = View.GONE
        holder.layoutMarkAsDelivered.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.GONE
        holder.layoutProductInfo.visibility = View.GONE

        // Retry payment goes on the last confirmed row only. The listener tells it apart from the
        // return button in the same view by its text. mConfirmedEntries is non-null here because
        // confirmed rows exist only when it is.
        if (!cartOrder.isPaymentSuccessful && cartOrder.isRetryPayment) {
            if (item.itemPos == mConfirmedEntries?.size!! - 1) {
                holder.tvReturnExchange.text = mContext.resources.getString(R.string.retry_payment)
                holder.tvReturnExchange.setOnClickListener(clickListener)
                holder.layoutReturnExchange.visibility = View.VISIBLE
            } else {
                holder.layoutReturnExchange.visibility = View.GONE
            }
        } else {
            holder.layoutReturnExchange.visibility = View.GONE
        }

        holder.deliveryAddress.visibility = View.GONE
    }

    /**
     * Lays out a non-first entry of a consignment: no title or shipping block, a divider above,
     * and the same cancel rule as the header. The consignment's last entry also gets the
     * return/exchange or mark-as-delivered prompt. Consignment data is read from
     * cartOrder.consignmentsData by the row's shipmentPos; this is the same list mConsignments was
     * taken from.
     */
    private fun viewForConsignmentLineItem(holder: ItemHolder, item: GenericOrderDetail<*>) {
        holder.vGreyPatch.visibility = View.GONE
        holder.spaceWhiteDivider.visibility = View.GONE
        holder.layoutShipmentDelayedTitle.visibility = View.GONE
        holder.layoutTitle.visibility = View.GONE
        holder.layoutShippingInfo.visibility = View.GONE
        holder.layoutItemRefund.visibility = View.GONE
        holder.tvImageStatus.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.GONE
        holder.layoutProductInfo.visibility = View.GONE
        holder.deliveryAddress.visibility = View.GONE

        val shipmentStatusString = cartOrder.consignmentsData[item.shipmentPos].shipmentStatus
        val shipmentStatusLowerCase = shipmentStatusString.toLowerCase(Locale.ENGLISH)
        if ((shipmentStatusLowerCase == "packed" || shipmentStatusLowerCase == "shipped"
                        || shipmentStatusLowerCase == "out for delivery" || shipmentStatusLowerCase == "delivery delayed"
                        || shipmentStatusLowerCase.startsWith("arriving")) && !cartOrder.isExchangeOrder) {
            holder.tvLineItemEDD.visibility = View.GONE
            holder.tvLineItemAction.visibility = View.VISIBLE
            holder.tvLineItemAction.text = "Cancel Item"
            holder.tvLineItemAction.tag = item
            holder.tvLineItemAction.setOnClickListener(clickListener)
            holder.layoutLineItemAction.visibility = View.VISIBLE
        } else {
            holder.layoutLineItemAction.visibility = View.GONE
        }

        holder.vLineItemDivider.visibility = View.VISIBLE
        if (isLastLineItemInShipment(item.itemPos, item.shipmentPos)) {
            val shipmentStatus = cartOrder.consignmentsData[item.shipmentPos].shipmentStatus
            val status = cartOrder.consignmentsData[item.shipmentPos].status
            val value = cartOrder.consignmentsData[item.shipmentPos]
            if (value.isReturnableExchangeable) {
                holder.layoutReturnExchange.visibility = View.VISIBLE
                holder.tvReturnExchange.text = mContext.resources.getString(R.string.returnitems)
                holder.tvReturnExchange.tag = item.shipmentPos
                holder.tvReturnExchange.setOnClickListener(clickListener)
                holder.layoutMarkAsDelivered.visibility = View.GONE
            } else {
                if (status.toLowerCase(Locale.ENGLISH) in listOf("shipped",
                                "out_for_delivery",
                                "delivery_attempted",
                                "shipment_confiscated",
                                "shipment_damaged",
                                "shipment_on_hold",
                                "shipment_problem",
                                "shipment_delayed",
                                "delivery_reshceduled")) {
                    holder.layoutReturnExchange.visibility = View.GONE
                    holder.tvMarkAsDelivered1.text = "Already received these items?"
                    holder.tvMarkAsDelivered2.text = "Would you like to return / exchange ?"
                    holder.tvMarkAsDelivered2.tag = item.shipmentPos
                    holder.tvMarkAsDelivered2.setTag(R.id.lnodi_tv_mark_as_delivered_2, status)
                    holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                    holder.layoutMarkAsDelivered.visibility = View.VISIBLE

                } else if (shipmentStatus.toLowerCase(Locale.ENGLISH) == "delivered") {
                    holder.layoutReturnExchange.visibility = View.GONE
                    holder.tvMarkAsDelivered1.text = "Return / Exchange window closed"
                    holder.tvMarkAsDelivered2.text = "Return Info"
                    holder.tvMarkAsDelivered2.tag = item.shipmentPos
                    holder.tvMarkAsDelivered2.setOnClickListener(clickListener)
                    holder.layoutMarkAsDelivered.visibility = View.VISIBLE
                } else {
                    holder.layoutReturnExchange.visibility = View.GONE
                    holder.layoutMarkAsDelivered.visibility = View.GONE
                }
            }
        } else {
            holder.layoutReturnExchange.visibility = View.GONE
            holder.layoutMarkAsDelivered.visibility = View.GONE
        }
    }

    /**
     * Lays out a non-first entry of a return request. Refund message and amount appear as a block
     * when either is present. For returns tied to an exchange order, it adds the return status
     * badge and a View Exchange Order action tagged with that order's id.
     */
    private fun viewForReturnLineItem(holder: ItemHolder, item: GenericOrderDetail<*>) {
        holder.spaceWhiteDivider.visibility = View.VISIBLE
        holder.vLineItemDivider.visibility = View.VISIBLE
        holder.vGreyPatch.visibility = View.GONE
        holder.layoutTitle.visibility = View.GONE
        holder.layoutShippingInfo.visibility = View.GONE
        holder.tvShippingTitle.visibility = View.GONE
        holder.tvShipmentCustomerName.visibility = View.GONE
        holder.tvShipmentAddress.visibility = View.GONE
        holder.tvShipment3plTracking.visibility = View.GONE
        holder.layoutShipmentTrack.visibility = View.GONE
        holder.layoutLineItemAction.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.GONE
        holder.deliveryAddress.visibility = View.GONE
        holder.layoutMarkAsDelivered.visibility = View.GONE
        holder.layoutReturnExchange.visibility = View.GONE
        holder.layoutShipmentDelayed.visibility = View.GONE

        val details = item.data as OrderDetailLineItem
        var showRefund = false
        if (TextUtils.isEmpty(details.message)) {
            holder.tvItemRefundMessage.visibility = View.GONE
        } else {
            holder.tvItemRefundMessage.text = details.message
            holder.tvItemRefundMessage.visibility = View.VISIBLE
            showRefund = true
        }
        // When non-empty, the amount must parse as a float for the two-decimal formatting.
        if (TextUtils.isEmpty(details.amount)) {
            holder.tvItemRefundAmount.visibility = View.GONE
            holder.tvItemRefundAmountHeader.visibility = View.GONE
        } else {
            holder.tvItemRefundAmount.text = String.format(rupeeString, String.format("%.2f", details.amount.toFloat()))
            holder.tvItemRefundAmount.visibility = View.VISIBLE
            holder.tvItemRefundAmountHeader.visibility = View.VISIBLE
            showRefund = true
        }

        if (showRefund)
            holder.layoutItemRefund.visibility = View.VISIBLE
        else
            holder.layoutItemRefund.visibility = View.GONE

        // Finds the request again through the consignment index and the returnBlockPos carried by
        // the row.
        val consignment = cartOrder.consignmentsData[item.shipmentPos]
        val returnRequest = consignment?.returnRequests?.get(item.returnBlockPos)
        if (returnRequest?.exchangeOrderID != null) {
            holder.tvImageStatus.text = returnRequest.returnStatus
            holder.tvImageStatus.visibility = View.VISIBLE

            holder.tvLineItemAction.text = "View Exchange Order"
            holder.tvLineItemAction.tag = returnRequest.exchangeOrderID
            holder.tvLineItemAction.setOnClickListener(clickListener)
            holder.tvLineItemEDD.visibility = View.GONE
            holder.layoutLineItemAction.visibility = View.VISIBLE
        } else {
            holder.layoutLineItemAction.visibility = View.GONE
            holder.tvImageStatus.visibility = View.GONE
        }
    }

    /**
     * One listener serves every tappable view. It branches on view id and, where one view serves
     * several actions, on the view's current text, so labels set in the viewFor* methods must
     * match the strings compared here. Each branch expects the tag type its viewFor* method
     * stored.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // The tag holds the consignment code and the secondary tag holds its status; both are
            // set in viewForConsignment.
            R.id.lnodi_tv_invoice -> {
                GTMUtil.pushButtonTapEvent("Order Details", "Download Invoice, Item status - ${view.getTag(R.id.lnodi_tv_invoice) as String}","Order Details Screen")
                val orderId = (view as AjioTextView).tag.toString()
                onOrderDetailClickListener?.onDownloadInvoice(cartOrder.code, orderId)
            }

            R.id.lnodi_tv_return_exchange -> {
                val textView = view as AjioTextView
                // Retry payment and return/exchange share this view. Only the return case carries
                // a consignment index as tag.
                if (textView.text == mContext.resources.getString(R.string.retry_payment)) {
                    onOrderDetailClickListener?.onRetryPayment()
                } else {
                    val shipmentPos = view.tag as Int
                    mConsignments?.let { list ->
                        val mConsignment = list.get(shipmentPos)
                        GTMUtil.pushButtonTapEvent("Order Details", "Return/Exchange items, status - ${mConsignment.shipmentStatus}","Order Details Screen")
                        onOrderDetailClickListener?.onReturnExchange(mConsignment, shipmentPos)
                    }
                }
            }

            R.id.lnodi_tv_mark_as_delivered_2 -> {
                val textView = view as AjioTextView
                // Return Info opens the order's return info URL when one is set. The other label
                // is the mark-as-delivered prompt, whose tag is the consignment index and whose
                // secondary tag is the status.
                if (textView.text == "Return Info") {
                    if (!TextUtils.isEmpty(cartOrder.returnInfoUrl)) {
                        onOrderDetailClickListener?.onWebLink(cartOrder.returnInfoUrl)
                    }
                } else {
                    GTMUtil.pushButtonTapEvent("Order Details", "Mark as Delivered, Item status - ${view.getTag(R.id.lnodi_tv_mark_as_delivered_2) as String}","Order Details Screen")
                    onOrderDetailClickListener?.onMarkAsDeliveredClick(textView.tag as Int)
                }
            }

            R.id.lnodi_tv_line_item_action -> {
                val textView = view as AjioTextView
                // Cancel passes the tagged row, re-order passes a Product, and View Exchange Order
                // passes the exchange order id string.
                if (textView.text.toString().equals("cancel item", ignoreCase = true)) {
                    onOrderDetailClickListener?.onLineItemCancel(textView.tag as GenericOrderDetail<Any>)
                } else if (textView.text.toString().equals("Re-order this item", ignoreCase = true)) {
                    if (textView.tag is Product) {
                        GTMUtil.pushButtonTapEvent("Order Details", "Reorder this item, status - Cancelled","Order Details Screen")
                        openPDP(textView.tag as Product)
                    }
                } else if (textView.text.toString().equals("view exchange order", ignoreCase = true)) {
                    onOrderDetailClickListener?.loadOrderDetails(textView.tag as String)
                }
            }

            // Name taps use the Product tag set in getView.
            R.id.item_name -> {
                if (view.tag is Product) {
                    openPDP(view.tag as Product)
                }
            }

            // The tag is the carrier URL, opened through onWebLink. The secondary tag holds the
            // status for analytics.
            R.id.lnodi_tv_track_shipment_3pl -> {
                val urlObj = view.tag
                if (urlObj != null) {
                    view.tag?.let {
                        GTMUtil.pushButtonTapEvent("Order Details", "Track 3PL status - ${view.getTag(R.id.lnodi_tv_track_shipment_3pl) as String}","Order Details Screen")
                        onOrderDetailClickListener?.onWebLink(it as String)
                    }
                }
            }
        }
    }

    /**
     * Navigates with baseProduct, else code. Ids of length 0 or 1 are not sent, so a product with
     * neither field does nothing.
     */
    private fun openPDP(product: Product) {
        var productId: String? =
                if (!product.baseProduct.isNullOrEmpty()) {
                    product.baseProduct
                } else if (!product.code.isNullOrEmpty()) {
                    product.code
                } else {
                    ""
                }
        if (productId != null && productId.length > 1) {
            onOrderDetailClickListener?.toPDP(productId)
        }
    }

    private fun setPrice(holder: ItemHolder, cartEntry: CartEntry) {
        val price = cartEntry.getBasePrice()
        val product = cartEntry.getProduct()
        val wasPriceData = product.wasPriceData

        val value = price?.formattedValue ?: "0.0"
        holder.tvProductPrice.text = Utility.numberUniversalRule(value)

        val specialPrice = (price?.value ?: "0.0f").toFloat()
        val mrp = (wasPriceData?.value ?: "0.0f").toFloat()

        var savingPercentage: String? = (Math.round(((mrp - specialPrice) / mrp) * 100.0f).toString() + "%")
        savingPercentage = (wasPriceData?.formattedValue ?: "") + " (" + savingPercentage + " off)"
    }

    /**
     * Reads the quantity according to the type of the row's data and shows it only when above 1.
     * Single items and unmatched data (qty stays -1) hide both header and value. Consignment and
     * ReturnRequest data are indexed by itemPos.
     */
    private fun setQty(holder: ItemHolder, item: GenericOrderDetail<*>) {
        var qty: Int = -1
        when (item.data) {
            is OrderDetailLineItem -> qty = (item.data as OrderDetailLineItem).lineItemQty
            is CartEntry -> qty = (item.data as CartEntry).quantity
            is Consignment -> qty = (item.data as Consignment).entries.get(item.itemPos).quantity
            is ReturnRequest -> qty = (item.data as ReturnRequest).returnEntries.get(item.itemPos).lineItemQty
        }

        if (qty > 1) {
            holder.tvQuantityHeader.visibility = View.VISIBLE
            holder.tvQuantity.text = qty.toString()
            holder.tvQuantity.visibility = View.VISIBLE
        } else {
            holder.tvQuantityHeader.visibility = View.GONE
            holder.tvQuantity.visibility = View.GONE
        }
    }

    /**
     * True when itemPos is the last index of the consignment's entries, e.g. itemPos 2 of 3
     * entries. False when the list or the entries are null.
     */
    private fun isLastLineItemInShipment(itemPos: Int, shipmentPos: Int): Boolean {
        mConsignments?.let {
            val consignment = it.get(shipmentPos)
            consignment?.entries?.let {
                if (itemPos + 1 == it.size) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows only the bill summary view. Total savings are computed into the order once per
     * adapter, then configureOrder runs on every bind so a recycled view always shows this order.
     */
    private fun viewForOrderSummary(holder: ItemHolder, item: GenericOrderDetail<*>) {
        holder.layoutMarkAsDelivered.visibility = View.GONE
        holder.layoutShipmentDelayed.visibility = View.GONE
        holder.layoutShippingInfo.visibility = View.GONE
        holder.layoutTitle.visibility = View.GONE
        holder.vLineItemDivider.visibility = View.GONE
        holder.layoutProductInfo.visibility = View.GONE
        holder.layoutReturnExchange.visibility = View.GONE
        holder.deliveryAddress.visibility = View.GONE

        holder.vGreyPatch.visibility = View.VISIBLE
        holder.spaceWhiteDivider.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.VISIBLE
        if (!isCartOrderCalculated) {
            AppUtils.setTotalSavings(cartOrder as CartAndOrder?)
            isCartOrderCalculated = true
        }
        holder.billViewOrderSummary.configureOrder(cartOrder)
    }

    /**
     * Shows only the delivery address view, filled from the order's delivery address on every
     * bind.
     */
    private fun viewForDeliveryAddress(holder: ItemHolder, item: GenericOrderDetail<*>) {
        holder.layoutMarkAsDelivered.visibility = View.GONE
        holder.layoutShipmentDelayed.visibility = View.GONE
        holder.layoutShippingInfo.visibility = View.GONE
        holder.layoutTitle.visibility = View.GONE
        holder.vLineItemDivider.visibility = View.GONE
        holder.layoutProductInfo.visibility = View.GONE
        holder.layoutReturnExchange.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.GONE

        holder.vGreyPatch.visibility = View.VISIBLE
        holder.spaceWhiteDivider.visibility = View.GONE
        holder.deliveryAddress.visibility = View.VISIBLE
        holder.deliveryAddress.setData(cartOrder.deliveryAddress)


    }

    /**
     * Lays out a return request header: status title, return id, refund total on the right, pickup
     * address, return message and, when linked to an exchange order, the View Exchange Order
     * action. Refund details come from the request's first return entry. That entry exists because
     * getItem emits RETURN rows only for non-empty returnEntries.
     */
    private fun viewForReturn(holder: ItemHolder, item: GenericOrderDetail<*>) {
        if (item.listItemPos == 0) {
            holder.vGreyPatch.visibility = View.GONE
        } else {
            holder.vGreyPatch.visibility = View.VISIBLE
        }

        holder.spaceWhiteDivider.visibility = View.VISIBLE
        holder.layoutShipmentDelayedTitle.visibility = View.VISIBLE

        holder.layoutTitle.visibility = View.VISIBLE

        holder.tvTitle.visibility = View.VISIBLE
        holder.tvSubTitleTopLeft.visibility = View.VISIBLE
        holder.tvDownloadInvoice.visibility = View.GONE
        val consignment = cartOrder.consignmentsData[item.shipmentPos]
        val returnRequest = item.data as ReturnRequest
        // A consignment with no remaining entries has no header row of its own. Its first return
        // request therefore also carries the shipment counter, placed before the return id.
        if ((consignment.entries == null || consignment.entries.size == 0) && item.returnBlockPos == 0) {
            if (consignment.returnExchangeCount == -1 || consignment.cumulativeEntriesCount == -1) {
                consignment.calculateReturnExchangeCount()
                consignment.calculateCumulativeEntriesCount()
            }

            val count: Int = consignment.cumulativeEntriesCount + consignment.returnExchangeCount

            val itemString: String = if (count == 1) "1 item" else "$count items"

            holder.tvSubTitleTopLeft.text = "Shipment ${item.shipmentPos + 1}/${mConsignments!!.size}- $itemString${consignment.returnExchangeCountMsg}\n\nReturn ID #${returnRequest.returnId}"
        } else {
            holder.tvSubTitleTopLeft.text = "Return ID #${returnRequest.returnId}"
        }
        holder.tvTitle.text = returnRequest.returnStatus

        // The right-hand total must parse as a float when present.
        if (returnRequest.amount != null) {
            holder.tvSubTitleTopRight.visibility = View.VISIBLE
            holder.tvTitleRight.text = String.format(rupeeString, String.format("%.2f", returnRequest.amount.toFloat()))
            holder.tvTitleRight.visibility = View.VISIBLE
            holder.layoutTitleRight.visibility = View.VISIBLE
        } else {
            holder.layoutTitleRight.visibility = View.GONE
        }

        holder.tvDownloadInvoice.visibility = View.GONE

        if (returnRequest.pickupAddress != null) {
            holder.tvShippingTitle.visibility = View.VISIBLE
            holder.tvShippingTitle.text = "Pickup from"
            holder.tvShipmentCustomerName.text = returnRequest.pickupAddress.fullName
            holder.tvShipmentCustomerName.visibility = View.VISIBLE
            // The phone number is added on its own line only when present.
            var address = returnRequest.pickupAddress.completeAddress
            if (!TextUtils.isEmpty(returnRequest.pickupAddress.phone)) {
                address += "\nMobile: " + returnRequest.pickupAddress.phone
            }
            holder.tvShipmentAddress.text = address
            holder.tvShipmentAddress.visibility = View.VISIBLE
            holder.layoutShippingInfo.visibility = View.VISIBLE
        } else {
            holder.layoutShippingInfo.visibility = View.GONE
        }

        // Keeps the Pickup from title in step with the shipping block, which is hidden when there
        // is no pickup address.
        holder.tvShippingTitle.visibility = holder.layoutShippingInfo.visibility
        holder.layoutShipmentDelayed.visibility = View.GONE

        holder.layoutShipmentTrack.visibility = View.GONE

        holder.tvShipment3plTracking.visibility = View.GONE

        if (TextUtils.isEmpty(returnRequest.returnMessage)) {
            holder.tvSubTitleBottomLeft.visibility = View.GONE
        } else {
            holder.tvSubTitleBottomLeft.text = returnRequest.returnMessage
            holder.tvSubTitleBottomLeft.visibility = View.VISIBLE
        }

        holder.vLineItemDivider.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.GONE
        holder.deliveryAddress.visibility = View.GONE

        holder.layoutMarkAsDelivered.visibility = View.GONE
        holder.layoutReturnExchange.visibility = View.GONE
        holder.layoutShipmentDelayed.visibility = View.GONE

        if (returnRequest.exchangeOrderID != null) {
            holder.tvImageStatus.text = returnRequest.returnStatus
            holder.tvImageStatus.visibility = View.VISIBLE

            holder.tvLineItemAction.text = "View Exchange Order"
            holder.tvLineItemAction.tag = returnRequest.exchangeOrderID
            holder.tvLineItemAction.setOnClickListener(clickListener)
            holder.tvLineItemEDD.visibility = View.GONE
            holder.layoutLineItemAction.visibility = View.VISIBLE
        } else {
            holder.layoutLineItemAction.visibility = View.GONE
            holder.tvImageStatus.visibility = View.GONE
        }

        var showRefund = false
        // The refund block uses only the first return entry of the request.
        if (TextUtils.isEmpty(returnRequest.getReturnEntries().get(0).getMessage())) {
            holder.tvItemRefundMessage.visibility = View.GONE
        } else {
            holder.tvItemRefundMessage.text = returnRequest.getReturnEntries().get(0).getMessage()
            holder.tvItemRefundMessage.visibility = View.VISIBLE
            showRefund = true
        }

        if (TextUtils.isEmpty(returnRequest.getReturnEntries().get(0).getAmount())) {
            holder.tvItemRefundAmount.setVisibility(View.GONE)
            holder.tvItemRefundAmountHeader.visibility = View.GONE
        } else {
            holder.tvItemRefundAmount.setText(String.format(rupeeString, String.format("%.2f", returnRequest.getReturnEntries().get(0).getAmount().toFloat())))
            holder.tvItemRefundAmount.setVisibility(View.VISIBLE)
            holder.tvItemRefundAmountHeader.visibility = View.VISIBLE
            showRefund = true
        }

        if (showRefund)
            holder.layoutItemRefund.visibility = View.VISIBLE
        else
            holder.layoutItemRefund.visibility = View.GONE
    }

    /**
     * The first cancelled row (itemPos 0) holds the Cancelled title, with a grey patch unless
     * listItemPos is 0. Every cancelled row gets a Cancelled badge and a Re-order action tagged
     * with the entry's Product. getView dims these rows.
     */
    private fun viewForCancelledLineItem(holder: ItemHolder, item: GenericOrderDetail<*>) {
        if (item.itemPos == 0) {
            holder.layoutTitle.visibility = View.VISIBLE
            holder.layoutShipmentDelayedTitle.visibility = View.VISIBLE
            holder.tvSubTitleBottomLeft.visibility = View.GONE
            holder.vLineItemDivider.visibility = View.INVISIBLE
            holder.spaceWhiteDivider.visibility = View.VISIBLE
            holder.tvSubTitleTopLeft.visibility = View.GONE
            holder.tvTitle.text = "Cancelled"
            holder.tvTitle.visibility = View.VISIBLE
            if (item.listItemPos != 0) {
                holder.vGreyPatch.visibility = View.VISIBLE
            } else {
                holder.vGreyPatch.visibility = View.GONE
            }
        } else {
            holder.layoutTitle.visibility = View.GONE
            holder.spaceWhiteDivider.visibility = View.GONE
            holder.vLineItemDivider.visibility = View.VISIBLE
            holder.vGreyPatch.visibility = View.GONE
        }

        holder.tvDownloadInvoice.visibility = View.GONE
        holder.tvImageStatus.text = "Cancelled"
        holder.tvImageStatus.visibility = View.VISIBLE
        holder.layoutTitleRight.visibility = View.GONE
        holder.layoutShippingInfo.visibility = View.GONE
        holder.layoutItemRefund.visibility = View.GONE
        holder.tvLineItemEDD.visibility = View.GONE
        holder.tvLineItemAction.text = "Re-order this item"
        holder.tvLineItemAction.tag = (item.data as OrderDetailLineItem).entry.product
        holder.tvLineItemAction.setOnClickListener(clickListener)
        holder.tvLineItemAction.visibility = View.VISIBLE
        holder.layoutLineItemAction.visibility = View.VISIBLE
        holder.layoutShipmentDelayed.visibility = View.GONE
        holder.billViewOrderSummary.visibility = View.GONE
        holder.layoutProductInfo.visibility = View.GONE
        holder.deliveryAddress.visibility = View.GONE

        holder.layoutReturnExchange.visibility = View.GONE
        holder.layoutMarkAsDelivered.visibility = View.GONE
    }

    /**
     * Keeps the product id chosen at bind time and passes it to toPDP as is, without openPDP's
     * length check.
     */
    inner class CustomClickListener(private val productId: String) : View.OnClickListener {

        override fun onClick(v: View?) {
            onOrderDetailClickListener?.toPDP(productId)
        }
    }

    /**
     * Takes the size from the variant whose type equals the size option string resource, reading
     * the qualifier named by the size name resource. If several qualifiers match, the last one
     * wins. With no match the size text is empty.
     */
    private fun setSize(holder: ItemHolder, item: CartEntry?) {
        var sizeOption = ""
        val variantsMatrix = item?.product?.baseOptions
        variantsMatrix?.let {
            for (variant in variantsMatrix) {
                if (variant.variantType == UiUtils.getString(R.string.size_variant_option)) {
                    val selectedVariantOptionData = variant.selected
                    val optionData = selectedVariantOptionData.variantOptionQualifiers
                    for (option in optionData) {
                        if (option != null && option.getName() != null && option.getName() == UiUtils.getString(R.string.size_variant_name)) {
                            sizeOption = option.value
                        }
                    }
                }
            }
        }
        holder.tvSize.text = sizeOption.trim()
    }
}
