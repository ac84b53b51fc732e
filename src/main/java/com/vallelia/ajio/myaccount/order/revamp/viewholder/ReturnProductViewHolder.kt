/*
 * Binds one row of a return in the order detail screen. setData casts the OrderDetailData payload
 * into a line item, a cart order and a return request, and first resets the optional views.
 * Return-level details (status, refund total and breakup, bank transfer action, verification date)
 * are filled only on the row whose line item listPosition is 0; product details are filled on
 * every row. Taps go to OnOrderDetailClickListener, either through lambdas set during binding or
 * through onClick, which reads back the String that setData stored in the tapped view's tag, so
 * setData must run before any click can reach the listener.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import java.util.Locale

/**
 * Every callback goes through clickListener with ?., so with a null listener the row still renders
 * but taps do nothing.
 */
class ReturnProductViewHolder(
    view: View,
    val clickListener: OnOrderDetailClickListener?
) : BaseOdViewHolder(view), View.OnClickListener {

    private val productImage      : ImageView      = view.findViewById(R.id.row_od_return_imv_product)
    private val statusText        : TextView       = view.findViewById(R.id.row_od_return_tv_status)
    private val subStatusText     : TextView       = view.findViewById(R.id.row_od_return_tv_subStatus)
    private val refundText        : TextView       = view.findViewById(R.id.row_od_return_tv_refund)
    private val shipmentText      : TextView       = view.findViewById(R.id.row_od_return_tv_shipment)
    private val totalAmountText   : TextView       = view.findViewById(R.id.row_od_return_tv_totalAmount)
    private val refundBreakupIcon : ImageView      = view.findViewById(R.id.row_od_refund_breakup_icon_iv)
    private val brandText         : TextView       = view.findViewById(R.id.row_od_return_tv_brand)
    private val productDetailText : TextView       = view.findViewById(R.id.row_od_return_tv_productDetail)
    private val includeFeeText    : TextView       = view.findViewById(R.id.row_od_return_tv_include_fee)
    private val priceText         : TextView       = view.findViewById(R.id.row_od_return_tv_price)
    private val sizeText          : TextView       = view.findViewById(R.id.row_od_return_tv_size)
    private val actionText        : TextView       = view.findViewById(R.id.row_od_return_tv_action)
    private val transferLabel     : TextView       = view.findViewById(R.id.row_od_return_lbl_transfer)
    private val invoiceLabel      : TextView       = view.findViewById(R.id.row_od_return_lbl_invoice)
    private val verificationLabel : TextView       = view.findViewById(R.id.row_od_return_lbl_verification)
    private val verificationText  : TextView       = view.findViewById(R.id.row_od_return_tv_verification)
    private val exchangeLabel     : TextView       = view.findViewById(R.id.row_od_return_lbl_exchange)

    /**
     * The three payload fields are cast with as, so a null or differently typed value throws
     * instead of being skipped; only a null orderDetailData returns early.
     */
    override fun setData(orderDetailData: OrderDetailData?) {
        orderDetailData ?: return

        // Rows are recycled, so each optional view is reset before binding to clear what an
        // earlier item set; transferLabel and refundText become INVISIBLE rather than GONE, which
        // keeps their layout space.
        invoiceLabel.visibility = View.GONE
        includeFeeText.visibility = View.GONE

        val lineItem      =    orderDetailData.data         as OrderDetailLineItem
        val cartOrder     =    orderDetailData.cartOrder    as CartOrder
        val returnRequest =    orderDetailData.otherData    as ReturnRequest
        exchangeLabel.visibility     = View.GONE
        verificationLabel.visibility = View.GONE
        verificationText.visibility  = View.GONE
        totalAmountText.visibility   = View.GONE
        shipmentText.visibility      = View.GONE
        statusText.visibility        = View.GONE
        transferLabel.visibility     = View.INVISIBLE
        refundText.visibility        = View.INVISIBLE
        subStatusText.visibility     = View.GONE

        val position = lineItem.listPosition

        // The image's layout params are changed in place, and both branches set the top margin, so
        // a recycled row never keeps the 20dp margin used only by the first row.
        val layoutParams = productImage.layoutParams as ConstraintLayout.LayoutParams
        if (position == 0) {
            layoutParams.setMargins(0, Utility.dpToPx(20), 0, 0)
            totalAmountText.visibility = View.VISIBLE
            shipmentText.visibility = View.VISIBLE
            statusText.visibility = View.VISIBLE
            statusText.text = returnRequest.returnStatus
            // A total of 1250.5 is formatted with %.2f to "1250.50" and then inserted into the
            // rupee format string; a total of zero or less hides both the amount and its label.
            if (returnRequest.totalAmount > 0f) {
                totalAmountText.visibility = View.VISIBLE
                shipmentText.visibility = View.VISIBLE
                shipmentText.text = UiUtils.getString(R.string.total_refund_amount)

                totalAmountText.text = String.format(
                    UiUtils.getString(R.string.rupee_formatted_string),
                    String.format("%.2f", returnRequest.totalAmount)
                )
            }
            else {
                totalAmountText.visibility = View.GONE
                shipmentText.visibility = View.GONE
            }

            // Checking totalAmountText visibility ties the breakup to a positive total: a
            // non-empty refundAmounts map alone does not show the icon.
            if (returnRequest.refundAmounts != null &&
                returnRequest.refundAmounts.isNotEmpty() &&
                totalAmountText.visibility == View.VISIBLE) {

                totalAmountText.setOnClickListener {
                    clickListener?.onShowRefundBreakUpClick(returnRequest)
                }
                refundBreakupIcon.setOnClickListener {
                    clickListener?.onShowRefundBreakUpClick(returnRequest)
                }
                refundBreakupIcon.visibility = View.VISIBLE
            } else {
                // The empty listener replaces any breakup callback left on the amount from an
                // earlier binding.
                totalAmountText.setOnClickListener { }
                refundBreakupIcon.visibility = View.GONE
            }

            subStatusText.visibility = View.VISIBLE
            subStatusText.text = UiUtils.getString(R.string.od_return_id, returnRequest.returnId)
            // The message is taken from returnEntries at the return request's own listPosition,
            // not the line item's, and that entry must be an OrderDetailLineItem or the cast
            // throws.
            if (TextUtils.isEmpty((returnRequest.returnEntries[returnRequest.listPosition] as OrderDetailLineItem).message)) {
                refundText.visibility = View.INVISIBLE
            } else {
                refundText.text =
                    (returnRequest.returnEntries[returnRequest.listPosition] as OrderDetailLineItem).message
                refundText.visibility = View.VISIBLE
            }

            // Total of the refunds credited to the wallet
            var refundAmount = 0f

            // In refundAmounts the key is the amount text and the value is the refund mode; only
            // amounts whose upper-cased mode is RETURN_CREDIT or AJIO_CASH_NT_WALLET are summed.
            // If one key converts to 100 with mode "return_credit" and another to 50 with a
            // different mode, refundAmount ends at 100.
            returnRequest.refundAmounts?.let { map ->
                refundAmount =  0f

                for ((key, value) in map) {
                    var modeOfTransaction = value

                    val absoluteAmount = key

                    modeOfTransaction = modeOfTransaction.uppercase(Locale.getDefault())

                    if (modeOfTransaction == "RETURN_CREDIT" || modeOfTransaction == "AJIO_CASH_NT_WALLET") {
                        refundAmount += Utility.numberFloatFromString(
                            AppUtils.getInstance().getAbsoluteAmount(absoluteAmount)
                        )
                    }
                }
            }

            // The wallet path is tried first and needs a positive wallet total; otherwise IMPS
            // needs both its config flag and the request's flag. With refundAmount 0, IMPS enabled
            // and isImpsFlag set, the label is bound with isWallet false.
            if (ConfigUtils.isAjioCashWalletToBankTransferEnabled && refundAmount > 0) {
                bindTransferAction(returnRequest, cartOrder, true)

            } else if (ConfigUtils.isImpsEnabled && returnRequest.isImpsFlag) {
                bindTransferAction(returnRequest, cartOrder, false)
            } else {
                transferLabel.visibility = View.INVISIBLE
            }

            // The verification date is shown only for returns on hold that carry a date; it is
            // parsed with a pattern that expects a literal +0530 suffix and shown as day and month
            // name.
            if (returnRequest.isReturnonHold) {
                if (TextUtils.isEmpty(returnRequest.verificationDate)) {
                    verificationText.visibility = View.GONE
                    verificationLabel.visibility = View.GONE
                } else {
                    verificationLabel.visibility = View.VISIBLE
                    verificationText.visibility = View.VISIBLE
                    val date = AjioDateUtil.formatDate(
                        returnRequest.verificationDate,
                        "dd MMMM",
                        "yyyy-MM-dd'T'hh:mm:ss+0530"
                    )
                    verificationText.text =
                        UiUtils.getString(R.string.return_verification_info, date)
                }
            } else {
                verificationLabel.visibility = View.GONE
                verificationText.visibility = View.GONE
            }
        } else {
            // Rows after the first hide all return-level summary views and drop the top margin, so
            // the summary appears once per return.
            totalAmountText.visibility = View.GONE
            refundBreakupIcon.visibility = View.GONE
            shipmentText.visibility = View.GONE
            shipmentText.visibility = View.GONE
            statusText.visibility = View.GONE

            layoutParams.setMargins(0, 0, 0, 0)
        }

        // The exchange order id goes into the action view's tag, where onClick reads it back for
        // onViewExchangeOrderClick.
        if (returnRequest.exchangeOrderID != null) {
            actionText.visibility = View.VISIBLE
            exchangeLabel.visibility = View.VISIBLE
            actionText.text = UiUtils.getString(R.string.view_exchange_order)
            actionText.tag = returnRequest.exchangeOrderID
            actionText.setOnClickListener(this)
        } else {
            actionText.visibility = View.GONE
        }

        val priceStr = lineItem.amount
        // The amount must parse as a float, because toFloat throws otherwise; "499" is shown as
        // "499.00", while null, empty, zero or negative values hide the price.
        if (priceStr != null && priceStr.isNotEmpty() && !(priceStr.toFloat() <= 0f)) {
            priceText.text = String.format(
                UiUtils.getString(R.string.rupee_formatted_string),
                String.format("%.2f", priceStr.toFloat())
            )
            priceText.visible()
            // The fee note is shown only together with a visible price; otherwise it stays GONE
            // from the reset at the top.
            if (AppUtils.isOrderConvenienceFeeMasterEnabled()) {
                includeFeeText.visibility = View.VISIBLE
            }
        } else
            priceText.gone()

        val qty = lineItem.lineItemQty
        val entry = lineItem.entry
        val product = entry.product
        product?.let {
            // The code passed on to the product page is baseProduct if present, then code, else
            // the empty string.
            val productCode =
                if (!it.baseProduct.isNullOrEmpty()) it.baseProduct else if (!it.code.isNullOrEmpty()) it.code else ""
            val prodDetails =
                (if (TextUtils.isEmpty(it.name)) "" else it.name)

            val size = SizeUtil.getBeautySizeInfo(entry)
            val size2 = SizeUtil.getSelection2Value(entry)

            // When there is no beauty size and selection2 is the literal text "null", size and
            // quantity go on a separate line. For example, a cart size "M" with qty 3 gives the
            // size format with "M", then a space and the quantity format with " 3".
            if (size.isNullOrBlank() && "null".equals(size2, ignoreCase = true)) {
                val cartEntrySize = UiUtils.getCartEntrySize(entry)
                var sizeQty = if (!cartEntrySize.isNullOrBlank()) {
                    UiUtils.getString(R.string.od_size_format, cartEntrySize)
                } else {
                    ""
                }

                if (qty > 1) {
                    sizeQty += " " + UiUtils.getString(
                        R.string.od_quantity_format,
                        " $qty"
                    )
                }

                productDetailText.text = prodDetails
                sizeText.text = sizeQty

            } else {
                // In this branch a size2 of "null" keeps the detail as the bare name; any other
                // size2 appends the beauty size, as in "name | 50 ml". The quantity is shown only
                // when it is above 1.
                val prodDetailTextValue =
                    if ("null".equals(size2, ignoreCase = true)) prodDetails else "$prodDetails | $size"
                productDetailText.text = prodDetailTextValue
                sizeText.text = if (qty > 1) UiUtils.getString(
                    R.string.od_quantity_format, " $qty"
                ) else ""
            }

            val brand = if (!TextUtils.isEmpty(it.brandName)) it.brandName else ""
            brandText.text = brand

            // The empty-string fallback is still a String tag, so a tap still calls toPDP, passing
            // "".
            productImage.tag = productCode
            productImage.setOnClickListener(this)
            // The image URL comes from the first image whose format is cartIcon and whose type is
            // PRIMARY, both compared ignoring case; with no match or a blank URL the placeholder
            // drawable is used.
            val url = it.images?.firstOrNull { image ->
                image.format.equals("cartIcon", true) &&
                        image.imageType.equals(
                            "PRIMARY",
                            ignoreCase = true
                        )
            }?.let { image -> UrlHelper.getInstance().getImageUrl(image.url) }

            if (url != null && url.isNotBlank()) {
                AjioImageLoader.getInstance().loadOrderImage(url, productImage)
            } else {
                productImage.setImageResource(R.drawable.item_dummy_noimg)
            }
        }
    }

    /**
     * The enable flag is captured when the label is bound: it equals isWallet unless
     * shouldRetireRcsWallet forces it to false, so the IMPS path always passes false.
     */
    private fun bindTransferAction(returnRequest: ReturnRequest, cartOrder: CartOrder, isWallet: Boolean) {
        var shouldEnableAction = isWallet
        if (ConfigUtils.shouldRetireRcsWallet) {
            shouldEnableAction = false
        }

        transferLabel.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                clickListener?.onBankTransferClick(returnRequest, cartOrder, shouldEnableAction)
            }
        }
    }

    /**
     * The tapped view is matched by id; a tag that is not a String is ignored, and taps on other
     * ids do nothing.
     */
    override fun onClick(view: View) {
        val returnId: String
        val viewId = view.id

        if (viewId == R.id.row_od_return_tv_action) {
            if (view.tag is String) {
                returnId = view.tag as String
                clickListener?.onViewExchangeOrderClick(returnId)
            }
            return
        } else if (viewId == R.id.row_od_return_imv_product) {
            if (view.tag is String) {
                val productCode = view.tag as String
                clickListener?.toPDP(productCode)
            }
            return
        }
    }
}
