/*
 * Binds one cancelled order line into an order-detail row and handles taps on that row. setData
 * reads an OrderDetailData that wraps an OrderDetailLineItem and fills the status, date, image,
 * price, product text and refund views. It also adds one refund row per refund mode and stores the
 * product, order and status ids. onClick later sends those ids in an analytics event and passes
 * taps to the optional OnOrderDetailClickListener. The row is bound repeatedly, so setData clears
 * the refund rows and the wallet link before it fills anything.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.data.repo.OrderDetailFunctionalRepo
import com.vallelia.ajio.myaccount.ajiocash.datasource.OrderCancellationRefundConfig
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.myaccount.order.util.RefundOrderDetailHelper
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.getDP
import com.vallelia.ajio.utility.getEntryStatusBasedOnFlag
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.setTextStyle
import com.vallelia.ajio.utility.textOrGone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.AnalyticsHelper

/**
 * Taps on the image, action text, wallet link and refund policy link all route to this holder's
 * onClick. The listener is nullable, so every callback is skipped when it is null.
 */
class CancelProductViewHolder(
    view: View,
    private val clickListener: OnOrderDetailClickListener?
) : BaseOdViewHolder(view), View.OnClickListener {
    private val refundPolicyUrl: String = "https://www.shop.example/return-refund-policy"
    private val statusText: TextView = view.findViewById(R.id.row_od_cancel_tv_status)
    private val cancelledDateText: TextView = view.findViewById(R.id.tvCancelledDate)
    private val productImage: ImageView = view.findViewById(R.id.row_od_cancel_imv_product)
    private val priceText: TextView = view.findViewById(R.id.row_od_cancel_tv_price)
    private val includeFeeText: TextView = view.findViewById(R.id.row_od_cancel_tv_include_fee)
    private val brandText: TextView = view.findViewById(R.id.row_od_cancel_tv_brand)
    private val productDetailText: TextView = view.findViewById(R.id.row_od_cancel_tv_productDetail)
    private val sizeText: TextView = view.findViewById(R.id.row_od_cancel_tv_size)
    private val actionText: TextView = view.findViewById(R.id.row_od_cancel_tv_action)
    private val businessCancelReasonText: TextView = view.findViewById(R.id.tvBusinessCancelReason)
    private val refundInfoText: TextView = view.findViewById(R.id.tv_refundInfo)
    private val totalRefundText: TextView = view.findViewById(R.id.tv_totalRefund)
    private val goToWalletText: TextView = view.findViewById(R.id.tvGoToAjioWallet)
    private val refundPolicyText: TextView = view.findViewById(R.id.tvRefundPolicy)
    private val refundDetailLayout: LinearLayoutCompat = view.findViewById(R.id.clRefundDetail)
    private val refundTypesLayout: LinearLayoutCompat = view.findViewById(R.id.llRefundTypes)
    private val totalValueText: TextView = itemView.findViewById(R.id.rb_total_val_tv)
    private val totalLabelText: TextView = itemView.findViewById(R.id.rb_total_tv)

    /**
     * The analytics event helper, context and source are read once per holder and reused by every
     * reorder tap.
     */
    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    private val analyticsContext: String = AnalyticsHelper.getAnalyticsContext(AnalyticsManager.Companion)
    private val analyticsSource: String = AnalyticsHelper.getAnalyticsSource(AnalyticsManager.Companion)

    /**
     * These start empty, are filled by setData and are sent in the reorder analytics bundle.
     * setData overwrites them only when the entry has a product.
     */
    private var productId: String = ""
    private var orderStatus: String = ""
    private var orderId: String = ""

    /**
     * Each case checks the view id. The two product cases also need a String tag, so a view whose
     * tag is null or not a String does nothing.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.row_od_cancel_tv_action -> {
                if (v.getTag() is String) {
                    val bundle = Bundle()
                    bundle.putString("product_id", productId)
                    bundle.putString("order_id", orderId)
                    bundle.putString("order_status", orderStatus)
                    // The event is pushed before toPDP so it records the ids from the latest
                    // setData before navigation starts.
                    customEvents.newPushCustomEvent(
                        customEvents.EC_ORDER_DETAIL_INTERACTION,
                        "cancelled_reorder",
                        "",
                        "orders_detail_interaction",
                        "consolidated order details screen",
                        "order management screen",
                        analyticsContext,
                        bundle,
                        analyticsSource
                    )
                    clickListener?.toPDP(v.getTag() as String)
                }
            }

            R.id.row_od_cancel_imv_product -> {
                if (v.getTag() is String) {
                    clickListener?.toPDP(v.getTag() as String)
                }
            }

            R.id.tvGoToAjioWallet -> {
                clickListener?.onNavigateToAjioWallet()
            }

            R.id.tvRefundPolicy -> {
                clickListener?.onWebLink(refundPolicyUrl)
            }
        }
    }

    override fun setData(data: OrderDetailData?) {
        // Held views are reused between bindings. Without this clear, refund rows from the
        // previous entry would pile up, and the wallet link would stay visible for an entry with
        // no AJIO_CASH refund.
        refundTypesLayout.removeAllViews()
        goToWalletText.visibility = View.GONE
        data?.let {
            val entry = (it.data as OrderDetailLineItem)
            // Only a line with shipmentPosition 0 shows the status label; any other position hides
            // it. The label starts as "cancelled" and changes only for a requested-cancellation
            // status.
            if (entry.shipmentPosition == 0) {
                statusText.visible()
                var entryStatus = UiUtils.getString(R.string.od_cancelled)

                // The flag-based status is compared case-insensitively. Both
                // "CANCELLATION_REQUESTED" and "CANCELLATION REQUESTED" select the requested
                // label. Any other value, including null, keeps the cancelled label.
                if (it.data.entry.getEntryStatusBasedOnFlag()
                        .equals("CANCELLED", true)
                ) {
                    entryStatus = UiUtils.getString(R.string.od_cancelled)
                } else if (it.data.entry.getEntryStatusBasedOnFlag()
                        .equals("CANCELLATION_REQUESTED", true)
                    || it.data.entry.getEntryStatusBasedOnFlag()
                        .equals("CANCELLATION REQUESTED", true)
                ) {
                    entryStatus = UiUtils.getString(R.string.od_cancellation_requested)
                }

                statusText.text = entryStatus
            } else
                statusText.gone()
            entry.entry.product?.let {
                // Prefers the product code, then baseProduct, then "". For example, code "" with
                // baseProduct "B12" gives "B12".
                productId =
                    (if (entry.entry.product.code.isNullOrEmpty()) if (entry.entry.product.baseProduct.isNullOrEmpty()) "" else entry.entry.product.baseProduct else entry.entry.product.code).toString()
                orderId =
                    if (entry.entry.orderId != null) entry.entry.orderId else ""
                orderStatus =
                    if (entry.entry.getEntryStatusBasedOnFlag() != null) entry.entry.getEntryStatusBasedOnFlag() else ""
            }

            val paymentMode = OrderDetailFunctionalRepo.getPaymentMode(it.cartOrder)
            // The helper supplies the display image, id, price, product text, size and brand for
            // this line. The refund lookup is null when the entry has no product, which later
            // skips the whole refund section.
            val refundOrderDetail = RefundOrderDetailHelper().getRefundOrderDetails(entry)
            val cancelledOrderRefundDetailForProduct = entry.entry.product?.let { product ->
                OrderDetailFunctionalRepo.getCancelledRefundDetailInfo(
                    entry,
                    product.code
                )
            }

            if (!refundOrderDetail.imageURL.isNullOrBlank())
                productImage.let { AjioImageLoader.instance.loadOrderImage(refundOrderDetail.imageURL, it) }
            else
                productImage.setImageResource(R.drawable.item_dummy_noimg)
            // The productID tag is what onClick passes to toPDP. A non-String tag makes image taps
            // do nothing.
            productImage.tag = refundOrderDetail.productID
            productImage.setOnClickListener(this)

            // The price shows only when amount is non-empty and parses above zero. For example,
            // "0" or "" hides it, while "499" shows the helper's formatted price, not the raw
            // amount.
            if (entry.amount.isNullOrEmpty().not())
                if ((entry.amount?.toFloat() ?: 0F) > 0F) {
                    priceText.text = refundOrderDetail.price
                    priceText.visible()
                } else
                    priceText.gone()
            else
                priceText.gone()

            productDetailText.text = refundOrderDetail.productInfo
            sizeText.text = refundOrderDetail.sizeInfo
            brandText.text = refundOrderDetail.brand

            // The fee note needs the convenience-fee master switch and a non-empty formatted
            // price. Missing either one hides it.
            if (AppUtils.isOrderConvenienceFeeMasterEnabled() && refundOrderDetail.price.isNullOrEmpty().not())
                includeFeeText.visible()
            else
                includeFeeText.visibility = View.GONE

            val myOrderConfigs: OrderCancellationRefundConfig? = ConfigUtils.getOrderConfigRefundConfig()
            // The refund section runs only when the remote config is present with enable set to
            // true and refund info exists for this product. Otherwise the date, reasons, refund
            // rows, totals and link listeners stay as they were.
            if (myOrderConfigs?.enable == true && cancelledOrderRefundDetailForProduct != null) {
                val refundMessage = cancelledOrderRefundDetailForProduct.canceledRefundMessage
                // The date shown is the cancelled timestamp when it is non-empty, otherwise the
                // cancellation request timestamp. When that fallback is null too, the date view is
                // left untouched.
                if (cancelledOrderRefundDetailForProduct.canceledTimestamp.isNullOrEmpty().not()) {
                    cancelledOrderRefundDetailForProduct.canceledTimestamp?.let {
                        cancelledDateText.textOrGone(
                            "On " + AjioDateUtil.getDayDateMonth(
                                it
                            )
                        )
                    }
                } else {
                    cancelledOrderRefundDetailForProduct.cancelReqTimestamp?.let {
                        cancelledDateText.textOrGone(
                            "On " + AjioDateUtil.getDayDateMonth(
                                it
                            )
                        )
                    }
                }

                // Refund rows and totals appear only once a cancelled timestamp exists. A
                // cancellation that is only requested shows just the date.
                if (cancelledOrderRefundDetailForProduct.canceledTimestamp.isNullOrEmpty().not()) {
                    var showRefundDetail = false
                    // One row per refund mode: icon, mode name and refunded amount
                    cancelledOrderRefundDetailForProduct.refundDetailsObj?.let {
                        it.forEach() {
                            val refundDetailList = LinearLayoutCompat(AJIOApplication.context)
                            val layoutParams = LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(0, 8.getDP(), 0, 0)
                            refundDetailList.layoutParams = layoutParams
                            // With weightSum 1, the amount view below has weight 1 and END
                            // gravity, so it takes the leftover width and sits at the right edge
                            // after the fixed 16dp icon.
                            refundDetailList.weightSum = 1f
                            refundDetailList.gravity = Gravity.CENTER_VERTICAL

                            val imageView = ImageView(AJIOApplication.context)
                            val imageParams = LinearLayoutCompat.LayoutParams(16.getDP(), 16.getDP())
                            imageParams.marginEnd = 8.getDP()
                            imageView.layoutParams = imageParams

                            val mopName = TextView(AJIOApplication.context)
                            val mopParams =
                                LinearLayoutCompat.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            val textFont = AnalyticsHelper.getTextFont(
                                AJIOApplication.Companion,
                                FontsManager.getInstance(),
                                9,
                                "textFont"
                            )
                            mopName.setTextStyle(
                                textFont,
                                12f,
                                UiUtils.getColor(R.color.accent_color_10)
                            )
                            mopName.layoutParams = mopParams

                            val amount = TextView(AJIOApplication.context)
                            mopParams.gravity = Gravity.END
                            mopParams.weight = 1f
                            amount.setTextStyle(
                                textFont,
                                12f,
                                UiUtils.getColor(R.color.accent_color_10)
                            )
                            amount.layoutParams = mopParams

                            // A row is added only when the formatted amount is non-empty. The
                            // AJIO_CASH check and showRefundDetail still run for every mode, even
                            // when no row is drawn.
                            val amountToCredit = PriceFormattingUtils.getRsSymbolFormattedString(it.amount)
                            val mopIcon = OrderDetailFunctionalRepo.getDisplayIconForMop(it.mop)
                            val mopNameLabel = OrderDetailFunctionalRepo.getDisplayNameForMop(it.mop)
                            if (amountToCredit.length > 0) {
                                // A null icon hides the image view but keeps the row. Only the
                                // AJIO_CASH drawable gets a content description for screen
                                // readers.
                                if (mopIcon != null) {
                                    if (mopIcon == R.drawable.ic_ajio_cash) {
                                        imageView.contentDescription =
                                            imageView.context.getString(R.string.acc_icon_ajio_cash_icon)
                                    }
                                    imageView.setBackgroundResource(mopIcon)
                                } else
                                    imageView.gone()
                                mopName.textOrGone(mopNameLabel)
                                amount.textOrGone(amountToCredit)
                                refundDetailList.addView(imageView)
                                refundDetailList.addView(mopName)
                                refundDetailList.addView(amount)
                                refundTypesLayout.addView(refundDetailList)
                            }
                            // Any mode equal to "AJIO_CASH", ignoring case, shows the wallet link.
                            // The link was hidden at the start of setData, so it stays hidden
                            // otherwise.
                            if (it.mop.equals("AJIO_CASH", true))
                                goToWalletText.visibility = View.VISIBLE
                            showRefundDetail = true
                        }
                    }
                    // A null total is treated as 0.0, which hides both total displays further
                    // down.
                    val totalRefund = cancelledOrderRefundDetailForProduct.totalRefund ?: 0.0
                    val refundType = cancelledOrderRefundDetailForProduct.cancellationType
                    myOrderConfigs?.let {
                        // A business cancellation shows the configured reason and replaces the
                        // status label with the canceled-by string, whatever the shipment
                        // position. A user cancellation hides the reason, and any other type
                        // leaves it unchanged.
                        if (refundType == "BUSINESS_CANCELLATION") {
                            businessCancelReasonText.textOrGone(it.businessCancellationReason)
                            statusText.textOrGone(UiUtils.getString(R.string.canceled_by_ajio))

                        } else if (refundType == "USER_CANCELLATION")
                            businessCancelReasonText.gone()
                        // Cash on delivery orders get no refund
                        if (paymentMode == "Cash on Delivery") {
                            val textFont =
                                FontsManager.getInstance()
                                    .getTypefaceWithFont(AJIOApplication.context, 10)
                            refundInfoText.setTextStyle(textFont)
                            refundInfoText.textOrGone(it.noRefundCODDescription)
                            totalRefundText.gone()
                            // This return leaves only this block for cash on delivery orders, so
                            // the total row below and the wallet and refund policy click listeners
                            // are still set for them.
                            return@let
                        }
                        // This header total is set only for a positive refund. A zero refund
                        // leaves it with whatever it showed before.
                        if (totalRefund > 0.0) {
                            totalRefundText.textOrGone("Total Refund ${PriceFormattingUtils.getRsSymbolFormattedString(totalRefund)}")
                        }
                        // The detail block becomes visible if any refund mode was listed, even
                        // when no row was added for it.
                        if (showRefundDetail)
                            refundDetailLayout.visible()

                        // With refund modes listed, the server refund message shows in font 9 and
                        // accent colour, and a null message leaves the text unchanged. With no
                        // modes listed, the configured waiting-for-refund text shows instead.
                        if (refundMessage != null && showRefundDetail) {
                            val textFont =
                                FontsManager.getInstance()
                                    .getTypefaceWithFont(AJIOApplication.context, 9)
                            refundInfoText.setTextStyle(textFont, color = UiUtils.getColor(R.color.accent_color_2))
                            refundInfoText.textOrGone(refundMessage)
                        } else if (!showRefundDetail)
                            refundInfoText.textOrGone(it.waitingForRefundInfo)

                    }
                    // The label and value are shown or hidden together, based on whether the
                    // refund total is above zero. For example, 250.0 shows both with the formatted
                    // amount, while 0.0 hides both.
                    if (totalRefund > 0.0) {
                        totalLabelText.visible()
                        totalValueText.textOrGone(PriceFormattingUtils.getRsSymbolFormattedString(totalRefund))
                    } else {
                        totalValueText.gone()
                        totalLabelText.gone()
                    }
                    // The wallet and refund-policy links get their listeners only here, so they
                    // react to taps only after a binding that reached this branch.
                    goToWalletText.setOnClickListener(this)
                    refundPolicyText.setOnClickListener(this)
                }
            }
        }
    }
}
