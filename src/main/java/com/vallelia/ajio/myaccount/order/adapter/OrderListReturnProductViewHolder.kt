/*
 * Binds one return or exchange order item row. It picks the click target from the TalkBack state,
 * loads the product image or a placeholder, then derives a badge, status, header and info texts, a
 * refund amount, rating widgets and an IMPS failure notice from the item's flag-based status
 * helpers and config switches. All state lives in the views, and the holder is reused by the
 * RecyclerView, so most branches set a view's visibility both ways rather than relying on layout
 * defaults. The click and rating listeners are built from this holder, the item and its position,
 * so they are replaced on every bind.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.getDisplayStatusBasedOnFlag
import com.vallelia.ajio.utility.getStatusBasedOnFlag
import com.vallelia.ajio.utility.getStatusDescriptionBasedOnFlag
import com.vallelia.ajio.utility.getStatusLongDescriptionBasedOnFlag
import com.vallelia.ajio.utility.isCancellationReasonEnabled
import com.vallelia.ajio.utility.accessibilityForReadOnlyRating
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.setTextStyle
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.willy.ratingbar.ScaleRatingBar
import unnamed.EmptyRatingChangeListener
import unnamed.ProductRatingChangeListener

/**
 * Both callbacks are nullable and public; this class never calls them itself, it only passes
 * itself to the listener objects built in setProductData.
 */
internal class OrderListReturnProductViewHolder(
    itemView: View,
    val onItemClickListener: OnItemClickListener<OrderItemLine>?,
    val ratingsClickListener: HomePageRatingsClickListener<OrderItemLine>?
) :
    RecyclerView.ViewHolder(itemView) {

    private val clickLayout: View = itemView.findViewById(R.id.row_order_layout_click)
    private val cardContainer: CardView = itemView.findViewById(R.id.cv_container)
    private val refundLabel: TextView = itemView.findViewById(R.id.row_order_product_lbl_refund_new)
    private val refundAmount: TextView = itemView.findViewById(R.id.row_order_product_tv_refund_amount_new)
    private val headerInfo: TextView = itemView.findViewById(R.id.row_order_product_tv_headerinfo)
    private val infoText: TextView = itemView.findViewById(R.id.row_order_product_tv_info)
    private val statusText: TextView = itemView.findViewById(R.id.row_order_product_tv_status)
    private val exchangeText: TextView = itemView.findViewById(R.id.row_order_product_tv_exchange)
    private val productImage: ImageView = itemView.findViewById(R.id.row_order_product_imv_product)
    private val arrowImage: ImageView = itemView.findViewById(R.id.row_order_product_imv_arrow)
    private val ratedItemRatingBar: ScaleRatingBar = itemView.findViewById(R.id.rated_item_rating_bar)
    private val rateProductRatingBar: RatingBar = itemView.findViewById(R.id.rate_this_product_rating_bar)
    private val yourRatingLayout: LinearLayout = itemView.findViewById(R.id.your_rating_ll)
    private val rateProductLayout: LinearLayout = itemView.findViewById(R.id.rate_this_product_ll)
    private val impsFailedInfo: TextView = itemView.findViewById(R.id.row_order_imps_failed_info)

    /**
     * The position is handed to the click and rating listeners and to the rating accessibility
     * helper, tying each to the row as bound now.
     */
    fun setProductData(orderItemLine: OrderItemLine, position: Int) {
        val checkIfTalkbackServiceEnabled = AppUtils.instance.checkIfTalkbackServiceEnabled()
        // With talkback on, the whole card takes the click instead of the inner layout
        if(!checkIfTalkbackServiceEnabled){
            // A new listener is made on each bind so it captures the current item and position
            // rather than those of a previous binding.
            clickLayout.setOnClickListener(ReturnProductClickListener(this, orderItemLine, position))
        } else {
            cardContainer.setOnClickListener(ReturnProductClickListener(this, orderItemLine, position))
            // The inner layout is made non-clickable and non-focusable so taps and accessibility
            // focus go to the card as a single element.
            clickLayout.isClickable = false
            clickLayout.isFocusable = false
        }

        // A non-empty URL goes through AjioImageLoader with the product_image description; a null
        // or empty URL shows the placeholder drawable with the same description set directly.
        if (orderItemLine.imageUrl.isNullOrEmpty().not()) {
            AjioImageLoader.getInstance().loadSrcImage(
                orderItemLine.imageUrl,
                productImage,
                UiUtils.getString(R.string.product_image)
            )
        } else {
            productImage.setImageResource(R.drawable.ic_placeholder_revamp)
            productImage.contentDescription = (UiUtils.getString(R.string.product_image))
        }
        // Badge order: a RETURN CANCELLED status in any case wins and shows Cancelled; otherwise
        // an empty order id hides the badge, an id starting with the case-sensitive prefix EX
        // shows Exchange, and anything else, including a null id, hides it. For example, status
        // "Return Cancelled" with id "EX123" still shows Cancelled.
        if (orderItemLine.getStatusBasedOnFlag().isNullOrEmpty().not() &&
            orderItemLine.getStatusBasedOnFlag()?.toUpperCase() == "RETURN CANCELLED"
        ) {
            exchangeText.visibility = View.VISIBLE
            exchangeText.text = UiUtils.getString(R.string.cancelled)
        } else if (orderItemLine.orderId?.isEmpty() == true) {
            exchangeText.visibility = View.GONE

        } else if (orderItemLine.orderId?.startsWith("EX") == true) {
            exchangeText.visible()
            exchangeText.text = UiUtils.getString(R.string.exchange)
        } else {
            exchangeText.visibility = View.GONE
        }
        // Status text and arrow are shown or hidden together; both need a non-empty raw status and
        // a non-empty display status, and the display status is passed through
        // getFirstCharCamelCase before being shown.
        if (orderItemLine.getStatusBasedOnFlag().isNullOrEmpty()) {
            statusText.gone()
            arrowImage.gone()
        } else {
            if (orderItemLine.getDisplayStatusBasedOnFlag().isNullOrEmpty().not()) {
                statusText.visibility = View.VISIBLE
                arrowImage.visibility = View.VISIBLE
                statusText.text = UiUtils.getFirstCharCamelCase(orderItemLine.getDisplayStatusBasedOnFlag())
            } else {
                statusText.gone()
                arrowImage.gone()
            }
        }

        // A null long description becomes an empty string so the check below treats null and empty
        // alike.
        val details =
            if (orderItemLine.getStatusLongDescriptionBasedOnFlag() == null) "" else orderItemLine.getStatusLongDescriptionBasedOnFlag()
        if (TextUtils.isEmpty(details)) {
            // The refund views hidden here are shown or hidden again by the refund block below, so
            // that block decides their final state.
            headerInfo.visibility = View.GONE
            refundAmount.visibility = View.GONE
            refundLabel.visibility = View.GONE
        } else {
            headerInfo.visibility = View.VISIBLE
            headerInfo.text = details
        }
        if (orderItemLine.getStatusDescriptionBasedOnFlag().isNullOrEmpty().not()) {
            infoText.visibility = View.VISIBLE
            infoText.text = orderItemLine.getStatusDescriptionBasedOnFlag()

            // Bold accent styling applies only when the display status reads RETURN CANCELLED
            // ignoring case and the item has cancellation reasons enabled; the regular branch
            // resets the typeface for rows reused from such an item.
            if (UiUtils.getFirstCharCamelCase(orderItemLine.getDisplayStatusBasedOnFlag()).equals(
                    "RETURN CANCELLED", ignoreCase = true
                ) && orderItemLine.isCancellationReasonEnabled()
            ) {
                infoText.setTextStyle(
                    FontsManager.getInstance().getTypeface(
                        AJIOApplication.getInstance(),
                        FontsManager.MULI_BOLD
                    ),
                    color = UiUtils.getColor(R.color.accent_color_1)
                )
            } else {
                infoText.setTextStyle(
                    FontsManager.getInstance().getTypeface(
                        AJIOApplication.getInstance(),
                        FontsManager.MULI_REGULAR
                    )
                )
            }

        } else {
            infoText.visibility = View.GONE
        }
        // Refunded items show the actual refund total, the rest the estimated refund
        if ((orderItemLine.getStatusBasedOnFlag().isNullOrEmpty().not() &&
                    (orderItemLine.getStatusBasedOnFlag()?.toUpperCase() == "REFUND INITIATED")) ||
            (orderItemLine.getStatusBasedOnFlag().isNullOrEmpty().not() &&
                    (orderItemLine.getStatusBasedOnFlag()?.toUpperCase() == "REFUNDED"))
        ) {
            // Under REFUND INITIATED or REFUNDED in any case, only refundTotal counts, so a total
            // of 0 hides the amount even if an estimate exists.
            if (orderItemLine.refundTotal > 0f) {
                refundAmount.visibility = View.VISIBLE
                refundLabel.visibility = View.VISIBLE
                refundAmount.text = String.format(
                    "%s%s",
                    UiUtils.getString(R.string.rs_symbol),
                    PriceFormattingUtils.getFormattedString(orderItemLine.refundTotal)
                )
            } else {
                refundAmount.visibility = View.GONE
                refundLabel.visibility = View.GONE
            }
        } else if (orderItemLine.estimatedRefundAmount.toInt() > 0) {
            refundAmount.visibility = View.VISIBLE
            refundLabel.visibility = View.VISIBLE
            refundAmount.text = String.format(
                "%s%s",
                UiUtils.getString(R.string.rs_symbol),
                PriceFormattingUtils.getFormattedString(orderItemLine.estimatedRefundAmount)
            )
        } else {
            refundAmount.visibility = View.GONE
            refundLabel.visibility = View.GONE
        }
        // The rating widgets need the config switch; then a null productRating hides both layouts,
        // 0 shows the rate-this-product prompt, and any other value shows the read-only stars.
        val ratingsReviewEnabledOrderListingPage =
            ConfigUtils.isRatingsReviewEnabledOrderListingPage()
        if (ratingsReviewEnabledOrderListingPage) {
            if (orderItemLine.productRating != null) {
                if (orderItemLine.productRating ==
                    0f
                ) {
                    rateProductLayout.visibility = View.VISIBLE
                    yourRatingLayout.visibility = View.GONE
                    ratedItemRatingBar.rating = 0f
                    ratedItemRatingBar.accessibilityForReadOnlyRating(orderItemLine.productRating.toInt(),position)
                    rateProductRatingBar.rating = 0f
                    // The listener gets the holder, item and position so a rating entered here is
                    // tied to this row.
                    rateProductRatingBar.onRatingBarChangeListener = ProductRatingChangeListener(
                        this, orderItemLine, position
                    )
                } else {
                    rateProductLayout.visibility = View.GONE
                    yourRatingLayout.visibility = View.VISIBLE
                    rateProductRatingBar.rating = 0f
                    // Swapping in EmptyRatingChangeListener drops any ProductRatingChangeListener
                    // left attached from an earlier binding of this reused holder.
                    rateProductRatingBar.onRatingBarChangeListener = EmptyRatingChangeListener()
                    ratedItemRatingBar.rating = orderItemLine.productRating.toFloat()
                    // The accessibility helper receives the rating truncated to an int, so 3.5 is
                    // passed as 3 while the bar itself shows 3.5.
                    ratedItemRatingBar.accessibilityForReadOnlyRating(orderItemLine.productRating.toInt(),position)
                }
            } else {
                rateProductLayout.visibility = View.GONE
                yourRatingLayout.visibility = View.GONE
            }
        } else {
            rateProductLayout.visibility = View.GONE
            yourRatingLayout.visibility = View.GONE
        }

        // The IMPS failure notice appears only when the RCS wallet retire switch is on and the
        // item carries non-empty failure text.
        if (ConfigUtils.shouldRetireRcsWallet &&
            orderItemLine.impsFailureRefundText.isNullOrEmpty().not()
        ) {
            impsFailedInfo.visible()
            impsFailedInfo.text = orderItemLine.impsFailureRefundText
        } else {
            impsFailedInfo.gone()
        }
    }
}
