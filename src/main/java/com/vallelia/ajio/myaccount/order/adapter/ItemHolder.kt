/*
 * ItemHolder finds the views of one order-detail row once, in its constructor, and then binds that
 * row for one of four kinds of entry: a cancelled line item, a confirmed or exchange-confirmed
 * line item, a return-request header, or a line item inside a return. Each binding method sets the
 * visibility of most views itself, so the row's look comes mainly from the current call. The
 * position fields of GenericOrderDetail drive the layout. itemPos and listItemPos choose the
 * header parts, and shipmentPos and returnBlockPos look up the Consignment and ReturnRequest in
 * the CartOrder. The companion holds a rupee format pattern and a payment-engine flag, both read
 * once when the class is initialized. The shared click listener tells actions apart by the tag
 * each method puts on tvLineItemAction.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.legacy.widget.Space

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.DeliveryAddressOrderDetail
import com.vallelia.ajio.customviews.widgets.OrderDetailShipmentTrack
import com.vallelia.ajio.myaccount.order.GenericOrderDetail
import com.vallelia.ajio.myaccount.order.imps.ReturnImpsActivity
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

import java.util.Date

import unnamed.DateUtils
import unnamed.ConfigHelper
import unnamed.StringHelper

/**
 * Holds the views of one row; the view passed in must contain every id looked up in init.
 */
class ItemHolder(view: View) {
    /**
     * Grey separator above a block header, hidden for the first block in the list (listItemPos 0).
     */
    val vGreyPatch: View
    val spaceWhiteDivider: Space
    val layoutShipmentDelayedTitle: View
    val layoutShipmentDelayed: View
    val tvShipmentDelayedMsg: AjioTextView
    val layoutTitle: View
    val tvSubTitleTopLeft: AjioTextView
    val tvTitle: AjioTextView
    val tvDownloadInvoice: AjioTextView
    val tvSubTitleBottomLeft: AjioTextView
    val tvSubTitleTopRight: AjioTextView
    val tvTitleRight: AjioTextView
    /**
     * bankAccountImg and bankAccountTv are the two tap targets that open the IMPS bank-transfer
     * screen for a return.
     */
    val bankAccountImg: View
    val bankAccountTv: View
    val layoutShippingInfo: View
    val layoutShipmentTrack: OrderDetailShipmentTrack
    val tvShippingTitle: AjioTextView
    val tvShipment3plTracking: AjioTextView
    val tvShipmentCustomerName: AjioTextView
    val tvShipmentAddress: AjioTextView
    val layoutProductInfo: View
    val layoutItemRefund: View
    val tvItemRefundAmountHeader: AjioTextView
    val tvItemRefundAmount: AjioTextView
    val tvItemRefundMessage: AjioTextView
    val ivProductImage: AjioAspectRatioImageView
    val vDataLayout: View
    val tvImageStatus: AjioTextView
    val tvProductName: AjioTextView
    val tvProductPrice: AjioTextView
    val tvSize: AjioTextView
    val tvQuantityHeader: AjioTextView
    val tvQuantity: AjioTextView
    val layoutLineItemAction: View
    val tvLineItemEDD: AjioTextView
    val tvLineItemAction: AjioTextView
    val vLineItemDivider: View
    val layoutMarkAsDelivered: View
    val tvMarkAsDelivered1: AjioTextView
    val tvMarkAsDelivered2: AjioTextView
    val layoutReturnExchange: View
    val tvReturnExchange: AjioTextView
    val dropAtStoreLbl: AjioTextView
    val billViewOrderSummary: AjioOrderSummaryView
    val deliveryAddress: DeliveryAddressOrderDetail
    /**
     * Return-on-hold panel; only viewForReturn ever makes it visible.
     */
    val viewReturnOnHold: View
    val returnOnHoldLblTv: TextView
    val returnOnHoldDescTv: TextView

    /**
     * All lookups happen here, once, so the binding methods only toggle visibility and text on
     * cached references.
     */
    init {
        vGreyPatch = view.findViewById(R.id.lnodi_v_grey_patch)
        spaceWhiteDivider = view.findViewById(R.id.lnodi_space)
        layoutShipmentDelayedTitle = view.findViewById(R.id.lnodi_layout_shipment_delayed_title)
        layoutShipmentDelayed = view.findViewById(R.id.lnodi_layout_shipment_delayed)
        tvShipmentDelayedMsg = view.findViewById(R.id.lnodi_tv_shipment_delayed_msg)
        layoutTitle = view.findViewById(R.id.lnodi_layout_title)
        tvSubTitleTopLeft = view.findViewById(R.id.lnodi_tv_sub_title_top_left)
        tvTitle = view.findViewById(R.id.lnodi_tv_title)
        tvDownloadInvoice = view.findViewById(R.id.lnodi_tv_invoice)
        tvSubTitleBottomLeft = view.findViewById(R.id.lnodi_tv_sub_title_bottom)
        tvSubTitleTopRight = view.findViewById(R.id.lnodi_tv_sub_title_top_right)
        tvTitleRight = view.findViewById(R.id.lnodi_tv_title_right)
        bankAccountImg = view.findViewById(R.id.bank_icon)
        bankAccountTv = view.findViewById(R.id.transfer_tv)
        layoutShippingInfo = view.findViewById<View>(R.id.lnodi_layout_shipping_info)
        layoutShipmentTrack = view.findViewById(R.id.lnodi_layout_shipment_tracking)
        tvShippingTitle = view.findViewById(R.id.lnodi_tv_title_shipping)
        tvShipment3plTracking = view.findViewById(R.id.lnodi_tv_track_shipment_3pl)
        tvShipmentCustomerName = view.findViewById(R.id.lnodi_tv_customer_name)
        tvShipmentAddress = view.findViewById(R.id.lnodi_tv_shipment_address)
        layoutProductInfo = view.findViewById(R.id.lnodi_layout_product_line_item)
        layoutItemRefund = view.findViewById(R.id.lnodi_layout_refund)
        tvItemRefundAmountHeader = view.findViewById(R.id.lnodi_tv_item_refund_amount_header)
        tvItemRefundAmount = view.findViewById(R.id.lnodi_tv_item_refund_amount)
        tvItemRefundMessage = view.findViewById(R.id.lnodi_tv_item_refund_message)
        ivProductImage = view.findViewById(R.id.img_product)
        vDataLayout = view.findViewById(R.id.data_layout)
        tvImageStatus = view.findViewById(R.id.lnodi_tv_image_status)
        tvProductName = view.findViewById(R.id.item_name)
        tvProductPrice = view.findViewById(R.id.lnodi_tv_item_price)
        tvSize = view.findViewById(R.id.size)
        tvQuantityHeader = view.findViewById(R.id.lnodi_tv_qty_header)
        tvQuantity = view.findViewById(R.id.lnodi_tv_qty)
        layoutLineItemAction = view.findViewById(R.id.lnodi_layout_line_item_action)
        tvLineItemEDD = view.findViewById(R.id.lnodi_tv_line_item_edd)
        tvLineItemAction = view.findViewById(R.id.lnodi_tv_line_item_action)
        vLineItemDivider = view.findViewById(R.id.lnodi_view_divider)
        layoutMarkAsDelivered = view.findViewById(R.id.lnodi_layout_mark_as_delivered)
        tvMarkAsDelivered1 = view.findViewById(R.id.lnodi_tv_mark_as_delivered_1)
        tvMarkAsDelivered2 = view.findViewById(R.id.lnodi_tv_mark_as_delivered_2)
        layoutReturnExchange = view.findViewById(R.id.lnodi_layout_return_exchange)
        tvReturnExchange = view.findViewById(R.id.lnodi_tv_return_exchange)
        dropAtStoreLbl = view.findViewById(R.id.lnodi_lbl_drop_at_store)
        billViewOrderSummary = view.findViewById(R.id.ajiobillview)
        deliveryAddress = view.findViewById(R.id.lnodi_delivery_address)
        viewReturnOnHold = view.findViewById(R.id.view_return_on_hold)
        returnOnHoldLblTv = view.findViewById(R.id.return_return_on_hold_lbl)
        returnOnHoldDescTv = view.findViewById(R.id.return_return_on_hold_desc)
    }

    /**
     * This is cancelled line item
     */
    fun viewForCancelledLineItem(item: GenericOrderDetail<Any>, clickListener: View.OnClickListener) {
        // itemPos 0 marks the first entry of a block, which also carries the block header, here
        // titled "Cancelled". Later entries hide the header and show the line divider instead.
        if (item.itemPos == 0) {
            layoutTitle?.setVisibility(View.VISIBLE)
            layoutShipmentDelayedTitle?.setVisibility(View.VISIBLE)
            tvSubTitleBottomLeft?.setVisibility(View.GONE)
            vLineItemDivider?.setVisibility(View.INVISIBLE)
            spaceWhiteDivider?.setVisibility(View.VISIBLE)
            tvSubTitleTopLeft?.setVisibility(View.GONE)
            viewReturnOnHold?.setVisibility(View.GONE)
            tvTitle?.setText("Cancelled")
            tvTitle?.setVisibility(View.VISIBLE)
            // The grey patch separates this block from the one above, so the first block in the
            // list (listItemPos 0) has none.
            if (item.listItemPos == 0) {
                vGreyPatch?.setVisibility(View.GONE)
            } else {
                vGreyPatch?.setVisibility(View.VISIBLE)
            }
        } else {
            layoutTitle?.setVisibility(View.GONE)
            spaceWhiteDivider?.setVisibility(View.GONE)
            vLineItemDivider?.setVisibility(View.VISIBLE)
            vGreyPatch?.setVisibility(View.GONE)
        }
        // These settings apply to every cancelled entry, header or not.
        tvDownloadInvoice?.setVisibility(View.GONE)
        viewReturnOnHold?.setVisibility(View.GONE)
        tvImageStatus?.setText("Cancelled")
        tvImageStatus?.setVisibility(View.VISIBLE)
        tvSubTitleTopRight?.setVisibility(View.GONE)
        tvTitleRight?.setVisibility(View.GONE)
        layoutShippingInfo?.setVisibility(View.GONE)
        layoutItemRefund?.setVisibility(View.GONE)
        tvLineItemEDD?.setVisibility(View.GONE)
        tvLineItemAction?.setText("Re-order this item")
        // The tag is the entry's product, so the shared listener can learn which product to
        // re-order from the clicked view alone.
        tvLineItemAction?.setTag((item.data as OrderDetailLineItem).entry.product)
        tvLineItemAction?.setOnClickListener(clickListener)
        tvLineItemAction?.setVisibility(View.VISIBLE)
        layoutLineItemAction?.setVisibility(View.VISIBLE)
        layoutShipmentDelayed?.setVisibility(View.GONE)
        billViewOrderSummary?.setVisibility(View.GONE)
        layoutProductInfo?.setVisibility(View.GONE)
        // Unlike most other views here, the delivery address is accessed with !!, so a null field
        // throws instead of being skipped.
        deliveryAddress!!.visibility = View.GONE
        layoutReturnExchange?.setVisibility(View.GONE)
        layoutMarkAsDelivered?.setVisibility(View.GONE)
    }

    /**
     * order confirmed or exchange confirmed
     */
    fun viewForConfirmedLineItem(cartOrder: CartOrder, item: GenericOrderDetail<Any>,
                                 clickListener: View.OnClickListener, mConfirmedEntries: List<OrderDetailLineItem>?) {
        // Header show/hide
        if (item.itemPos == 0) {
            // Same grey-patch rule as for cancelled items: none above the first block in the list.
            if (item.listItemPos == 0) {
                vGreyPatch?.setVisibility(View.GONE)
            } else {
                vGreyPatch?.setVisibility(View.VISIBLE)
            }
            // Exchange orders are titled "Exchange Confirmed" whatever the payment state.
            // Otherwise a successful payment gives "Confirmed" and a failed one gives "Payment
            // Unsuccessful".
            tvTitle?.setText(if (cartOrder.isExchangeOrder) "Exchange Confirmed" else if (cartOrder.isPaymentSuccessful) "Confirmed" else "Payment Unsuccessful")
            spaceWhiteDivider?.setVisibility(View.VISIBLE)
            layoutTitle?.setVisibility(View.VISIBLE)
            tvTitle?.setVisibility(View.VISIBLE)
            vLineItemDivider?.setVisibility(View.INVISIBLE)
        } else {
            layoutTitle?.setVisibility(View.GONE)
            vLineItemDivider?.setVisibility(View.VISIBLE)
            vGreyPatch?.setVisibility(View.GONE)
        }
        // Any block after the first in the list drops the white spacer, even on its header row.
        if (item.listItemPos != 0) {
            spaceWhiteDivider?.setVisibility(View.GONE)
        }

        // View Cancel/action
        if (cartOrder.isPaymentSuccessful) {
            viewReturnOnHold?.setVisibility(View.GONE)
            tvImageStatus?.setVisibility(View.GONE)
            // Show only cancel for now
            if (cartOrder.isCancelable) {
                tvLineItemAction?.setText("Cancel Item")
                // The tag is the whole GenericOrderDetail, not the product as in the cancelled
                // case, so the listener gets the positions as well as the data.
                tvLineItemAction?.setTag(item)
                tvLineItemAction?.setOnClickListener(clickListener)
                tvLineItemAction?.setVisibility(View.VISIBLE)
            } else {
                tvLineItemAction?.setVisibility(View.GONE)
            }
            // Calculate EDD
            val detail: OrderDetailLineItem = item.data as OrderDetailLineItem
            // With both EDD bounds present, both are parsed and shown as a range. With only the
            // upper bound, -1 is passed as the lower time. With no upper bound, the EDD line is
            // hidden.
            if (!TextUtils.isEmpty(detail.eddLower) && !TextUtils.isEmpty(detail.eddUpper)) {
                val eddLower: Date? = DateUtils.parseDate(detail.eddLower)
                val eddUpper: Date? = DateUtils.parseDate(detail.eddUpper)
                // The revamp flag selects between formatRange and formatRangeLegacy for the same
                // pair of times.
                if (RevampUtils.isRevampEnabled()) {
                    tvLineItemEDD?.setText("Estimated delivery : ${DateUtils.formatRange(eddLower!!.time, eddUpper!!.time)}")
                } else {
                    tvLineItemEDD?.setText("Estimated delivery : ${DateUtils.formatRangeLegacy(eddLower!!.time, eddUpper!!.time)}")
                }
                tvLineItemEDD?.setVisibility(View.VISIBLE)
            } else if (!TextUtils.isEmpty(detail.eddUpper)) {
                val eddUpper: Date? = DateUtils.parseDate(detail.eddUpper)
                if (RevampUtils.isRevampEnabled()) {
                    tvLineItemEDD?.setText("Estimated delivery : ${DateUtils.formatRange(-1, eddUpper!!.time)}")
                } else {
                    tvLineItemEDD?.setText("Estimated delivery : ${DateUtils.formatRangeLegacy(-1, eddUpper!!.time)}")
                }
                tvLineItemEDD?.setVisibility(View.VISIBLE)
            } else {
                tvLineItemEDD?.setVisibility(View.GONE)
            }
            // The action row is shown even when both the cancel action and the EDD are hidden.
            layoutLineItemAction?.setVisibility(View.VISIBLE)
        } else {
            viewReturnOnHold?.setVisibility(View.GONE)
            layoutLineItemAction?.setVisibility(View.GONE)
            tvImageStatus?.setVisibility(View.GONE)
        }

        // hide unwanted view
        tvSubTitleTopLeft?.setVisibility(View.GONE)
        tvSubTitleBottomLeft?.setVisibility(View.GONE)
        tvSubTitleTopRight?.setVisibility(View.GONE)
        tvTitleRight?.setVisibility(View.GONE)
        tvDownloadInvoice?.setVisibility(View.GONE)
        layoutShipmentDelayed?.setVisibility(View.GONE)
        layoutShippingInfo?.setVisibility(View.GONE)
        layoutItemRefund?.setVisibility(View.GONE)
        layoutMarkAsDelivered?.setVisibility(View.GONE)
        billViewOrderSummary?.setVisibility(View.GONE)
        layoutProductInfo?.setVisibility(View.GONE)

        // Show retry only if this is not paymentEngine fragment
        if (!cartOrder.isPaymentSuccessful && cartOrder.isRetryPayment && (item.itemPos == mConfirmedEntries!!.size - 1) && !isNewPaymentMode) {
            // No tag is set, so the listener must tell retry apart by the view it receives.
            tvReturnExchange?.setText(UiUtils.getString(R.string.retry_payment))
            tvReturnExchange?.setOnClickListener(clickListener)
            layoutReturnExchange?.setVisibility(View.VISIBLE)
        } else {
            layoutReturnExchange?.setVisibility(View.GONE)
        }
        deliveryAddress!!.visibility = View.GONE
    }

    /**
     * Binds the header row of a return request. item.data must be a ReturnRequest, and the
     * consignment is taken from consignmentsData at shipmentPos. The header is always shown here,
     * with the return status as its title.
     */
    fun viewForReturn(cartOrder: CartOrder, item: GenericOrderDetail<Any>, mConsignments: List<Consignment>?, clickListener: View.OnClickListener) {
        if (item.listItemPos == 0) {
            vGreyPatch!!.visibility = View.GONE
        } else {
            vGreyPatch!!.visibility = View.VISIBLE
        }
        spaceWhiteDivider!!.visibility = View.VISIBLE
        layoutShipmentDelayedTitle!!.visibility = View.VISIBLE
        layoutTitle!!.visibility = View.VISIBLE
        tvTitle!!.visibility = View.VISIBLE
        tvSubTitleTopLeft!!.visibility = View.VISIBLE
        viewReturnOnHold!!.visibility = View.GONE
        tvDownloadInvoice!!.visibility = View.GONE
        // An index outside consignmentsData throws; a non-Consignment element fails the cast.
        val consignment: Consignment = cartOrder.consignmentsData.get(item.shipmentPos) as Consignment
        val request: ReturnRequest = item.data as ReturnRequest

        // The first clause amounts to "entries present and not empty", because its inner null
        // check is always true there. A consignment with entries, or any block after the first,
        // shows just the return id. A first block on a consignment without entries adds a shipment
        // summary above it.
        if ((consignment.entries != null && (consignment.entries == null || consignment.entries.size != 0)) || item.returnBlockPos != 0) {
            tvSubTitleTopLeft!!.text = "Return ID #" + request.returnId
        } else {
            // Counts are computed on first use
            if (consignment.returnExchangeCount == -1 || consignment.cumulativeEntriesCount == -1) {
                consignment.calculateReturnExchangeCount()
                consignment.calculateCumulativeEntriesCount()
            }
            // Example: shipmentPos 0 of 2 consignments, 2 cumulative entries and 1 return/exchange
            // give "Shipment 1/2- 3 items", then the count message, a blank line and "Return ID
            // #…". A total of exactly 1 gives "1 item".
            val itemQuantity = consignment.cumulativeEntriesCount + consignment.returnExchangeCount
            val formattedQuantity = if (itemQuantity == 1) "1 item" else "$itemQuantity items"
            tvSubTitleTopLeft!!.text = "Shipment "+ (item.shipmentPos + 1) + "/" + mConsignments!!.size + "- " +  formattedQuantity + consignment.returnExchangeCountMsg + "\n\n" + "Return ID #" + request.returnId
        }
        // On hold, the panel is always shown, but its label and description appear only when a
        // verification date exists.
        if (request.isReturnonHold) {
            viewReturnOnHold!!.visibility = View.VISIBLE
           if(TextUtils.isEmpty(request.verificationDate)){
               returnOnHoldLblTv!!.visibility = View.GONE
               returnOnHoldDescTv!!.visibility = View.GONE
           }else{
               returnOnHoldLblTv!!.visibility = View.VISIBLE
            returnOnHoldDescTv!!.visibility = View.VISIBLE
            val date = request.verificationDate
            // The date is reformatted between the two patterns given and inserted into the
            // return_verification_info string.
            val formattedDate = DateUtils.reformat(date, "dd MMMM", "yyyy-MM-dd'T'hh:mm:ss+0530")
            val description: String? = UiUtils.getString(R.string.return_verification_info, formattedDate)
            returnOnHoldDescTv!!.text = description
           }
        } else {
            viewReturnOnHold!!.visibility = View.GONE
        }
        tvTitle!!.text = request.returnStatus
        // The amount string is parsed with toFloat, so a non-numeric value throws. For "1234.5",
        // "%.2f" gives "1234.50", which then fills the rupee pattern.
        if (!TextUtils.isEmpty(request.amount)) {
            // The top-right subtitle is only made visible; its text is not set here.
            tvSubTitleTopRight!!.visibility = View.VISIBLE
            tvTitleRight!!.text = java.lang.String.format(rupeeString, java.lang.String.format("%.2f", request.amount.toFloat()))
            tvTitleRight!!.visibility = View.VISIBLE
        } else {
            tvSubTitleTopRight!!.visibility = View.GONE
            tvTitleRight!!.visibility = View.GONE
        }
        // The same listener serves both IMPS views. It logs a tap event with the return id, then
        // starts ReturnImpsActivity with the return id, the IMPS amount and the order code as
        // extras.
        val impsClickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("IMPS - Clicked on Transfer to Bank", "IMPS_Clicked_transfer_to_bank_" + request.returnId, "IMPS")
                val intent: Intent = Intent(AJIOApplication.getContext(), ReturnImpsActivity::class.java)
                val bundle: Bundle = Bundle();
                bundle.putString("RETURN_ID", request.returnId)
                bundle.putFloat("IMPS_AMOUNT", request.impsAmount)
                bundle.putString("IMPS_ORDER_CODE", cartOrder.code)
                intent.putExtras(bundle)
                // The Intent is built with the application context, but it is started from the
                // clicked view's context.
                view.getContext().startActivity(intent)
            }
        }

        // The bank-transfer entry appears only when the "imps_enable" remote flag and the
        // request's own IMPS flag are both true.
        if (ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "imps_enable") && request.isImpsFlag) {
            bankAccountImg!!.visibility = View.VISIBLE
            bankAccountImg!!.setOnClickListener(impsClickListener)
            bankAccountTv!!.visibility = View.VISIBLE
            bankAccountTv!!.setOnClickListener(impsClickListener)
        } else {
            bankAccountImg!!.visibility = View.GONE
            bankAccountTv!!.visibility = View.GONE
        }
        tvDownloadInvoice!!.visibility = View.GONE

        // ShippingInfo
        layoutShippingInfo!!.visibility = if (request.pickupAddress != null) {
            tvShippingTitle!!.visibility = View.VISIBLE
            // Comparing with true also handles a null isDroppedAtStore, which falls to the "pickup
            // from" heading.
            if (request.isDroppedAtStore == true) {
                tvShippingTitle!!.text = UiUtils.getString(R.string.return_address_heading)
            } else {
                tvShippingTitle!!.text = UiUtils.getString(R.string.pickup_from)
            }
            tvShipmentCustomerName!!.text = request.pickupAddress.fullName
            tvShipmentCustomerName!!.visibility = View.VISIBLE
            // This local String shadows the deliveryAddress field only inside this branch; a
            // phone, when present, is added after the address with a newline and a "Mobile: "
            // label.
            var deliveryAddress: String? = request.pickupAddress.completeAddress
            if (!TextUtils.isEmpty(request.pickupAddress.phone)) {
                deliveryAddress = StringHelper.joinToBuilder(deliveryAddress, "\n", "Mobile: ").append(request.pickupAddress.phone).toString()
            }
            tvShipmentAddress!!.text = deliveryAddress
            tvShipmentAddress!!.visibility = View.VISIBLE
            View.VISIBLE
        } else {
            View.GONE
        }
        // The shipping title follows the layout, so it is hidden whenever there is no pickup
        // address.
        tvShippingTitle!!.visibility = layoutShippingInfo!!.visibility
        layoutShipmentDelayed!!.visibility = View.GONE
        layoutShipmentTrack!!.visibility = View.GONE
        tvShipment3plTracking!!.visibility = View.GONE
        // The bottom subtitle carries the return message and is hidden when that message is null
        // or empty.
        if (TextUtils.isEmpty(request.returnMessage)) {
            tvSubTitleBottomLeft!!.visibility = View.GONE
        } else {
            tvSubTitleBottomLeft!!.text = request.returnMessage
            tvSubTitleBottomLeft!!.visibility = View.VISIBLE
        }
        vLineItemDivider!!.visibility = View.GONE
        billViewOrderSummary!!.visibility = View.GONE
        // This refers to the DeliveryAddressOrderDetail field, because the local String of the
        // same name is out of scope here.
        deliveryAddress!!.visibility = View.GONE
        layoutMarkAsDelivered!!.visibility = View.GONE
        layoutReturnExchange!!.visibility = View.GONE
        layoutShipmentDelayed!!.visibility = View.GONE
        // The refund block is shown if either the message or the amount of the first return entry
        // is non-empty.
        var isItemAmount = false
        // A return with an exchange order shows its status over the image and a "View Exchange
        // Order" action, tagged with the exchange order id for the listener.
        if (request.exchangeOrderID != null) {
            tvImageStatus!!.text = request.returnStatus
            tvImageStatus!!.visibility = View.VISIBLE
            tvLineItemAction!!.text = "View Exchange Order"
            tvLineItemAction!!.visibility = View.VISIBLE
            tvLineItemAction!!.tag = request.exchangeOrderID
            tvLineItemAction!!.setOnClickListener(clickListener)
            tvLineItemEDD!!.visibility = View.GONE
            layoutLineItemAction!!.visibility = View.VISIBLE
        } else {
            layoutLineItemAction!!.visibility = View.GONE
            tvImageStatus!!.visibility = View.GONE
        }
        // Only returnEntries[0] is read, so the list must hold at least one OrderDetailLineItem;
        // an empty list throws.
        if (!TextUtils.isEmpty((request.returnEntries[0] as OrderDetailLineItem).message)) {
            isItemAmount = true
            tvItemRefundMessage!!.text = (request.returnEntries[0] as OrderDetailLineItem).message
            tvItemRefundMessage!!.visibility = View.VISIBLE
        } else {
            tvItemRefundMessage!!.visibility = View.GONE
        }
        if (!TextUtils.isEmpty((request.returnEntries[0] as OrderDetailLineItem).amount)) {
            isItemAmount = true
            // Same formatting as the request amount: the value is parsed to a float and then shown
            // with two decimals.
            tvItemRefundAmount!!.text = java.lang.String.format(rupeeString, java.lang.String.format("%.2f", (request.returnEntries[0] as OrderDetailLineItem).amount.toFloat()))
            tvItemRefundAmount!!.visibility = View.VISIBLE
            tvItemRefundAmountHeader!!.visibility = View.VISIBLE
        } else {
            tvItemRefundAmount!!.visibility = View.GONE
            tvItemRefundAmountHeader!!.visibility = View.GONE
        }
        if (isItemAmount) {
            layoutItemRefund!!.visibility = View.VISIBLE
        } else {
            layoutItemRefund!!.visibility = View.GONE
        }
    }

    /**
     * Binds one entry below a return header. It never shows a header, and it takes the refund
     * message and amount from the entry's own OrderDetailLineItem rather than from the request.
     */
    fun viewForReturnLineItem(cartOrder: CartOrder, item: GenericOrderDetail<Any>, clickListener: View.OnClickListener) {
        spaceWhiteDivider?.setVisibility(View.VISIBLE)
        vLineItemDivider?.setVisibility(View.VISIBLE)
        viewReturnOnHold!!.visibility = View.GONE
        vGreyPatch?.setVisibility(View.GONE)
        layoutTitle?.setVisibility(View.GONE)
        layoutShippingInfo?.setVisibility(View.GONE)
        tvShippingTitle?.setVisibility(View.GONE)
        tvShipmentCustomerName?.setVisibility(View.GONE)
        tvShipmentAddress?.setVisibility(View.GONE)
        tvShipment3plTracking?.setVisibility(View.GONE)
        layoutShipmentTrack?.setVisibility(View.GONE)
        layoutLineItemAction?.setVisibility(View.GONE)
        billViewOrderSummary?.setVisibility(View.GONE)
        deliveryAddress!!.visibility = View.GONE
        layoutMarkAsDelivered?.setVisibility(View.GONE)
        layoutReturnExchange?.setVisibility(View.GONE)
        layoutShipmentDelayed?.setVisibility(View.GONE)
        // Set when either refund field has text; it decides the visibility of the whole refund
        // block below.
        var isItemAmount: Boolean = false
        if (!TextUtils.isEmpty((item.data as OrderDetailLineItem).message)) {
            isItemAmount = true
            tvItemRefundMessage?.setText((item.data as OrderDetailLineItem).message)
            tvItemRefundMessage?.setVisibility(View.VISIBLE)
        } else {
            tvItemRefundMessage?.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty((item.data as OrderDetailLineItem).amount)) {
            isItemAmount = true
            // A non-numeric amount string makes toFloat throw here.
            tvItemRefundAmount?.setText(java.lang.String.format(rupeeString,
                java.lang.String.format("%.2f", (item.data as OrderDetailLineItem).amount.toFloat())))
            tvItemRefundAmount?.setVisibility(View.VISIBLE)
            tvItemRefundAmountHeader?.setVisibility(View.VISIBLE)
        } else {
            tvItemRefundAmount?.setVisibility(View.GONE)
            tvItemRefundAmountHeader?.setVisibility(View.GONE)
        }
        if (isItemAmount) {
            layoutItemRefund?.setVisibility(View.VISIBLE)
        } else {
            layoutItemRefund?.setVisibility(View.GONE)
        }
        // The ReturnRequest is found through shipmentPos and returnBlockPos. If the consignment or
        // its returnRequests is null, request stays null and the exchange branch is skipped.
        val consignment: Consignment? = cartOrder.consignmentsData[item.shipmentPos] as Consignment?
        var request: ReturnRequest? = null
        if (consignment?.returnRequests != null) {
            request = consignment.returnRequests[item.returnBlockPos]
        }

        // Exchange
        if (request!=null && request?.exchangeOrderID != null) {
            tvImageStatus?.setText(request?.returnStatus)
            tvImageStatus?.setVisibility(View.VISIBLE)
            tvLineItemAction?.setText("View Exchange Order")
            tvLineItemAction?.setVisibility(View.VISIBLE)
            tvLineItemAction?.setTag(request?.exchangeOrderID)
            tvLineItemAction?.setOnClickListener(clickListener)
            tvLineItemEDD?.setVisibility(View.GONE)
            layoutLineItemAction?.setVisibility(View.VISIBLE)
        } else {
            layoutLineItemAction?.setVisibility(View.GONE)
            tvImageStatus?.setVisibility(View.GONE)
        }
    }

    companion object {
        @JvmField
        val rupeeString = UiUtils.getString(R.string.rupee_formatted_string)

        /**
         * When true, the retry-payment button in viewForConfirmedLineItem is suppressed.
         */
        @JvmField
        var isNewPaymentMode: Boolean = ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "android_enablePaymentEngine")
    }
}
