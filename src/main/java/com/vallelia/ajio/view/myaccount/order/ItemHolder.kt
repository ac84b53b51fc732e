/*
 * Caches references to the child views of one order-detail row, so binding code can set text,
 * visibility and listeners without repeated lookups. The constructor's only argument is the
 * inflated row. Each property is resolved from that row once, in declaration order, when the
 * holder is created. The holder keeps no other state.
 */
package com.vallelia.ajio.view.myaccount.order

import android.support.v4.widget.Space
import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.DeliveryAddressOrderDetail
import com.vallelia.ajio.customviews.widgets.OrderDetailShipmentTrack

/**
 * Every property has a non-null, concrete widget type, so the layout passed in must contain each
 * ID with a matching class. A missing ID fails Kotlin's null check on the platform-typed result,
 * and a mismatched class throws ClassCastException, both during construction.
 */
class ItemHolder(view: View) {
    val vGreyPatch: View = view.findViewById(R.id.lnodi_v_grey_patch)
    /**
     * This is the support-library Space, so the element with this ID must be that class and not
     * android.widget.Space.
     */
    val spaceWhiteDivider: Space = view.findViewById(R.id.lnodi_space)
    val layoutShipmentDelayedTitle: View = view.findViewById(R.id.lnodi_layout_shipment_delayed_title)
    val layoutShipmentDelayed: View = view.findViewById(R.id.lnodi_layout_shipment_delayed)
    val tvShipmentDelayedMsg: AjioTextView = view.findViewById(R.id.lnodi_tv_shipment_delayed_msg)
    val layoutTitle: View = view.findViewById(R.id.lnodi_layout_title)
    val tvSubTitleTopLeft: AjioTextView = view.findViewById(R.id.lnodi_tv_sub_title_top_left)
    val tvTitle: AjioTextView = view.findViewById(R.id.lnodi_tv_title)
    val tvDownloadInvoice: AjioTextView = view.findViewById(R.id.lnodi_tv_invoice)
    val tvSubTitleBottomLeft: AjioTextView = view.findViewById(R.id.lnodi_tv_sub_title_bottom)
    val layoutTitleRight: View = view.findViewById(R.id.lnodi_layout_title_right)
    val tvSubTitleTopRight: AjioTextView = view.findViewById(R.id.lnodi_tv_sub_title_top_right)
    val tvTitleRight: AjioTextView = view.findViewById(R.id.lnodi_tv_title_right)
    val layoutShippingInfo: View = view.findViewById(R.id.lnodi_layout_shipping_info)
    /**
     * This custom widget type, like those at the end of the class, means the layout must use that
     * exact view class under this ID.
     */
    val layoutShipmentTrack: OrderDetailShipmentTrack = view.findViewById(R.id.lnodi_layout_shipment_tracking)
    val tvShippingTitle: AjioTextView = view.findViewById(R.id.lnodi_tv_title_shipping)
    val tvShipment3plTracking: AjioTextView = view.findViewById(R.id.lnodi_tv_track_shipment_3pl)
    val tvShipmentCustomerName: AjioTextView = view.findViewById(R.id.lnodi_tv_customer_name)
    val tvShipmentAddress: AjioTextView = view.findViewById(R.id.lnodi_tv_shipment_address)
    val layoutProductInfo: View = view.findViewById(R.id.lnodi_layout_product_line_item)
    val layoutItemRefund: View = view.findViewById(R.id.lnodi_layout_refund)
    val tvItemRefundAmountHeader: AjioTextView = view.findViewById(R.id.lnodi_tv_item_refund_amount_header)
    val tvItemRefundAmount: AjioTextView = view.findViewById(R.id.lnodi_tv_item_refund_amount)
    val tvItemRefundMessage: AjioTextView = view.findViewById(R.id.lnodi_tv_item_refund_message)
    /**
     * These IDs lack the shared prefix but are still searched only beneath the passed row. If one
     * occurs more than once inside the row, findViewById returns the first match it reaches.
     */
    val ivProductImage: AjioAspectRatioImageView = view.findViewById(R.id.img_product)
    val vDataLayout: View = view.findViewById(R.id.data_layout)
    val tvImageStatus: AjioTextView = view.findViewById(R.id.lnodi_tv_image_status)
    val tvProductName: AjioTextView = view.findViewById(R.id.item_name)
    val tvProductPrice: AjioTextView = view.findViewById(R.id.lnodi_tv_item_price)
    val tvSize: AjioTextView = view.findViewById(R.id.size)
    val tvQuantityHeader: AjioTextView = view.findViewById(R.id.lnodi_tv_qty_header)
    val tvQuantity: AjioTextView = view.findViewById(R.id.lnodi_tv_qty)
    val layoutLineItemAction: View = view.findViewById(R.id.lnodi_layout_line_item_action)
    val tvLineItemEDD: AjioTextView = view.findViewById(R.id.lnodi_tv_line_item_edd)
    val tvLineItemAction: AjioTextView = view.findViewById(R.id.lnodi_tv_line_item_action)
    val vLineItemDivider: View = view.findViewById(R.id.lnodi_view_divider)
    val layoutMarkAsDelivered: View = view.findViewById(R.id.lnodi_layout_mark_as_delivered)
    val tvMarkAsDelivered1: AjioTextView = view.findViewById(R.id.lnodi_tv_mark_as_delivered_1)
    val tvMarkAsDelivered2: AjioTextView = view.findViewById(R.id.lnodi_tv_mark_as_delivered_2)
    val layoutReturnExchange: View = view.findViewById(R.id.lnodi_layout_return_exchange)
    val tvReturnExchange: AjioTextView = view.findViewById(R.id.lnodi_tv_return_exchange)
    /**
     * This lookup also runs in the constructor, so every row given to this holder must include the
     * summary view and the address widget below.
     */
    val billViewOrderSummary: AjioOrderSummaryView = view.findViewById(R.id.ajiobillview)
    val deliveryAddress: DeliveryAddressOrderDetail = view.findViewById(R.id.lnodi_delivery_address)
}
