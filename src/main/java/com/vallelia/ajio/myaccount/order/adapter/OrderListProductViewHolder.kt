/*
 * Binds one order item line onto a recycled list row, showing its status text and colour, a delay
 * or arrival message, refund, payment mode, freebies, image, rating widgets and a collapsible
 * tracking panel. setProductData does all of this on each bind. It first collapses the tracking
 * panel and resets the arrow, then picks tracking steps by status through buildStatusHistory and
 * hands them to a touch listener with a current step index. The listeners created here receive
 * this holder, so they can reach the public startTrackAnimation and setTrackLayoutHeight to open
 * and close the panel.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils
import com.vallelia.ajio.myaccount.order.orderhistory.tracking.TrackOrderLayout
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.services.data.Order.orderhistory.StatusHistory
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityForReadOnlyRating
import com.vallelia.ajio.utility.getDisplayStatusBasedOnFlag
import com.vallelia.ajio.utility.getStatusBasedOnFlag
import com.vallelia.ajio.utility.getStatusDescriptionBasedOnFlag
import com.vallelia.ajio.utility.getStatusLongDescriptionBasedOnFlag
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.isCancellationReasonEnabled
import com.vallelia.ajio.utility.setTextStyle
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.willy.ratingbar.ScaleRatingBar
import unnamed.ConfigFlagUtils
import unnamed.EmptyRatingChangeListener
import unnamed.OrderItemClickListener
import unnamed.ProductRatingChangeListener
import unnamed.TrackArrowUpdateListener
import unnamed.TrackTouchListener
import java.util.Locale

/**
 * Row views are looked up once when the holder is built and reused on every bind. Both listener
 * properties may be null.
 */
class OrderListProductViewHolder(
    itemView: View,
    val clickListener: OnItemClickListener<OrderItemLine>?,
    val ratingsClickListener: HomePageRatingsClickListener<OrderItemLine>?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Duration of the arrow flip, in milliseconds, because ObjectAnimator takes its duration in
     * milliseconds.
     */
    val animationDuration = 500
    val productTrackLayout: View = itemView.findViewById(R.id.row_order_product_layout_track)
    val clickLayout: View = itemView.findViewById(R.id.row_order_layout_click)
    val cardContainer: CardView = itemView.findViewById(R.id.cv_container)
    /**
     * Assigned in the init block at the bottom of the class rather than inline, together with
     * trackViewHeight.
     */
    val refundAmount: TextView
    val refundLabel: TextView = itemView.findViewById(R.id.row_order_product_lbl_refund)
    val headerInfo: TextView = itemView.findViewById(R.id.row_order_product_tv_headerinfo)
    val productName: TextView = itemView.findViewById(R.id.row_order_product_tv_info)
    val productPrice: TextView = itemView.findViewById(R.id.row_order_product_tv_subinfo)
    val productTrackStatus: TextView = itemView.findViewById(R.id.row_order_product_tv_status)
    val productExchange: TextView = itemView.findViewById(R.id.row_order_product_tv_exchange)
    val productImage: ImageView = itemView.findViewById(R.id.row_order_product_imv_product)
    val productTrackArrow: ImageView = itemView.findViewById(R.id.row_order_product_imv_track)
    val ratedItemRatingBar: ScaleRatingBar = itemView.findViewById(R.id.rated_item_rating_bar)
    val rateThisProductRatingBar: RatingBar = itemView.findViewById(R.id.rate_this_product_rating_bar)
    val yourRatingLayout: LinearLayout = itemView.findViewById(R.id.your_rating_ll)
    val youRatedText: TextView = itemView.findViewById(R.id.you_rated_text_id)
    val rateProductLayout: LinearLayout = itemView.findViewById(R.id.rate_this_product_ll)
    val trackOrderLayout: TrackOrderLayout = itemView.findViewById(R.id.track_order_layout)
    /**
     * Pixel size of R.dimen.track_view_height, read from the resources once per holder in the init
     * block.
     */
    val trackViewHeight: Int
    val freebiesText: TextView = itemView.findViewById(R.id.tvFreebies)

    // Flips the track arrow between 0 and 180 degrees.
    fun startTrackAnimation() {
        // The target is 0 only when the arrow sits at exactly 180. From any other angle, such as 0
        // or 90 partway through a flip, it turns to 180.
        val rotation = productTrackArrow.rotation
        val animator = ObjectAnimator.ofFloat(
            productTrackArrow,
            "rotation",
            rotation,
            if (rotation == 180f) 0f else 180f
        )
        animator.duration = animationDuration.toLong()
        // Auto-cancel stops any running animator on the same view and property when this one
        // starts, so quick repeated taps do not leave two rotations fighting.
        animator.setAutoCancel(true)
        animator.interpolator = LinearInterpolator()
        // The update listener is given this holder and the angle the flip started from.
        animator.addUpdateListener(TrackArrowUpdateListener(this, rotation))
        animator.start()
    }

    /**
     * The layout params must be either LinearLayout or ConstraintLayout params, depending on the
     * parent. Any other type makes the cast in the else branch throw. A height of 0 also hides the
     * panel's child views.
     */
    fun setTrackLayoutHeight(height: Int) {
        if (trackOrderLayout.layoutParams is LinearLayout.LayoutParams) {
            (trackOrderLayout.layoutParams as LinearLayout.LayoutParams).height = height
            if (height == 0) trackOrderLayout.hideAllView()
        } else {
            (trackOrderLayout.layoutParams as ConstraintLayout.LayoutParams).height =
                height
            if (height == 0) trackOrderLayout.hideAllView()
        }
        // Changing the params object in place does not trigger a relayout, so one is requested
        // explicitly.
        trackOrderLayout.requestLayout()
    }

    /**
     * Fills every part of the row from orderItemLine. Because rows are recycled, each view's
     * visibility and content is set on most paths, so no state from the previous item shows
     * through.
     */
    fun setProductData(orderItemLine: OrderItemLine, position: Int) {
        // The remote flag is read on every bind. When it is off, the delay and arrival messages
        // below can never be chosen.
        val enableConfirmedOrdersDelayTrackbar = ConfigFlagUtils.isFlagEnabled(
            AJIOApplication.Companion,
            ConfigManager.Companion,
            "enableConfirmedOrdersDelayTrackbar"
        )
        // With TalkBack on, the whole card becomes the click target with mode 1, and the inner
        // click layout is made neither clickable nor focusable so the screen reader treats the
        // card as one item. Otherwise only the inner layout gets the listener, with mode 0.
        if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            clickLayout.setOnClickListener(
                OrderItemClickListener(
                    this,
                    orderItemLine,
                    position,
                    0
                )
            )
        } else {
            cardContainer.setOnClickListener(
                OrderItemClickListener(
                    this,
                    orderItemLine,
                    position,
                    1
                )
            )
            clickLayout.isClickable = false
            clickLayout.isFocusable = false
        }

        // Freebies are shown for every display status except CANCELLED, which is compared without
        // regard to case.
        if (!orderItemLine.getDisplayStatusBasedOnFlag().uppercase(Locale.ROOT)
                .equals("CANCELLED", true)
        ) {
            GwpUtils.setGwpDataTvFreeBies(
                GwpUtils.GiftWithProductConstant.ORDER_DETAIL,
                orderItemLine.giftProducts,
                freebiesText
            )
        } else {
            freebiesText.gone()
        }

        // When there is no image URL, a placeholder is shown, and it keeps the same accessibility
        // description as a loaded image.
        if (!TextUtils.isEmpty(orderItemLine.imageUrl)) {
            AjioImageLoader.getInstance()
                .loadSrcImage(orderItemLine.imageUrl, productImage, UiUtils.getString(R.string.product_image))
        } else {
            productImage.setImageResource(R.drawable.ic_placeholder_revamp)
            productImage.contentDescription = UiUtils.getString(R.string.product_image)
        }

        // Both deadlines are epoch milliseconds compared with the current time. For example, an
        // epochEddUpper one hour in the past makes isEDDPassed true. They take effect only when
        // the flag is on; otherwise psdPassed and eddPassed stay false.
        val isPSDPassed = orderItemLine.epochPSD < System.currentTimeMillis()
        val isEDDPassed = orderItemLine.epochEddUpper < System.currentTimeMillis()
        var psdPassed = false
        var eddPassed = false

        if (enableConfirmedOrdersDelayTrackbar) {
            psdPassed = isPSDPassed
            eddPassed = isEDDPassed
        }

        // Delay and arrival messages apply only to items that are still CREATED or CONFIRMED.
        val isDelayValid =
            "CONFIRMED".equals(orderItemLine.getStatusBasedOnFlag(), ignoreCase = true) ||
                    "CREATED".equals(orderItemLine.getStatusBasedOnFlag(), ignoreCase = true)

        // The row starts collapsed with its arrow at 0 on every bind, so a recycled row never
        // shows the previous item's expanded panel.
        productTrackLayout.tag = this
        setTrackLayoutHeight(0)
        productTrackArrow.rotation = 0f

        // Order ids beginning with "EX" get the exchange label. An empty id hides the label.
        if (!TextUtils.isEmpty(orderItemLine.orderId)) {
            if (orderItemLine.orderId.startsWith("EX")) {
                productExchange.visibility = View.VISIBLE
                productExchange.text = UiUtils.getString(R.string.exchange)
            } else {
                productExchange.visibility = View.GONE
            }
        } else {
            productExchange.visibility = View.GONE
        }

        // When the status is empty, this whole block is skipped and the status view is left
        // untouched.
        if (!TextUtils.isEmpty(orderItemLine.getStatusBasedOnFlag())) {
            val status = orderItemLine.getStatusBasedOnFlag().uppercase(Locale.getDefault())
            // Only these two failed-delivery statuses use accent_color_1. All others use
            // accent_color_10.
            if (status.equals("DELIVERY UNSUCCESSFUL") || status.equals("DELIVERY REFUSED")) {
                productTrackStatus.setTextColor(UiUtils.getColor(R.color.accent_color_1))
            } else {
                productTrackStatus.setTextColor(UiUtils.getColor(R.color.accent_color_10))
            }

            // The branches are tried in priority order: delayed, then arriving by a date, then the
            // display status, then hidden. For example, CONFIRMED with the flag on and the upper
            // EDD passed shows the delayed text. If only the PSD has passed, it shows "Arriving
            // by" followed by epochEddUpper formatted as "dd MMM". The spoken description adds "
            // product " and the title.
            val contentDescription: String?
            if (isDelayValid && eddPassed) {
                productTrackStatus.visibility = View.VISIBLE
                productTrackStatus.text = UiUtils.getString(R.string.od_delivery_delayed)
                contentDescription =
                    UiUtils.getString(R.string.od_delivery_delayed) + " product " + orderItemLine.title
            } else if (isDelayValid && psdPassed) {
                productTrackStatus.visibility = View.VISIBLE
                val result = AjioDateUtil.formatDateFromMillisecond(
                    orderItemLine.epochEddUpper,
                    "dd MMM"
                )
                productTrackStatus.text = "Arriving by " + result
                contentDescription = "Arriving by " + result + " product " + orderItemLine.title
            } else if (!TextUtils.isEmpty(orderItemLine.getDisplayStatusBasedOnFlag())) {
                productTrackStatus.visibility = View.VISIBLE
                val statusFormatted =
                    UiUtils.getFirstCharCamelCase(orderItemLine.getDisplayStatusBasedOnFlag())
                productTrackStatus.text = statusFormatted
                contentDescription = statusFormatted + " product " + orderItemLine.title
            } else {
                productTrackStatus.visibility = View.GONE
                contentDescription = ""
            }
            productTrackStatus.contentDescription = contentDescription
        }

        // A null long description is treated as empty, which hides the header and both refund
        // views.
        val description =
            if (orderItemLine.getStatusLongDescriptionBasedOnFlag() != null) orderItemLine.getStatusLongDescriptionBasedOnFlag() else ""
        if (TextUtils.isEmpty(description)) {
            headerInfo.visibility = View.GONE
            refundAmount.visibility = View.GONE
            refundLabel.visibility = View.GONE
        } else {
            headerInfo.visibility = View.VISIBLE
            // A positive refund total both recolours the header and reveals the refund amount,
            // which is the rupee symbol followed by the formatted total.
            if (orderItemLine.refundTotal > 0) {
                headerInfo.setTextColor(UiUtils.getColor(R.color.accent_color_2))
            } else {
                headerInfo.setTextColor(UiUtils.getColor(R.color.accent_color_10))
            }
            headerInfo.text = description

            if (orderItemLine.refundTotal > 0) {
                refundAmount.visibility = View.VISIBLE
                refundLabel.visibility = View.VISIBLE
                refundAmount.text = String.format(
                    "%s%s",
                    UiUtils.getString(R.string.rs_symbol),
                    PriceFormattingUtils.getFormattedString(
                        orderItemLine.refundTotal
                    )
                )
            } else {
                refundAmount.visibility = View.GONE
                refundLabel.visibility = View.GONE
            }
        }

        // The tracking panel is considered only when the status is non-empty and the
        // orderTrackEnable flag is on. Otherwise it is hidden.
        if (!TextUtils.isEmpty(orderItemLine.getStatusBasedOnFlag()) &&
            isOrderTrackEnable()
        ) {
            // This step index stays at 2 only for SHIPPED. The other statuses set it explicitly
            // below.
            var currentState = 2
            val s = orderItemLine.getStatusBasedOnFlag()
            var statusHistoryModels: ArrayList<StatusHistory>? = null
            // CREATED, CONFIRMED and any unlisted status leave statusHistoryModels null. They hide
            // the panel and clear its touch listener here, so the block after this switch does
            // nothing for them.
            when (s.uppercase(Locale.getDefault())) {
                "CREATED", "CONFIRMED" -> {
                    productTrackLayout.setOnTouchListener(null)
                    productTrackLayout.visibility = View.GONE
                    currentState = 0
                }

                "PACKED" -> {
                    // PACKED uses the upper EDD range as the date of the final Arriving step. The
                    // later statuses use the promised delivery date instead.
                    statusHistoryModels =
                        buildStatusHistory(orderItemLine.eddUpperRange, orderItemLine.statusHistory)
                    currentState = 1
                }

                "OUT FOR DELIVERY", "DELIVERY ATTEMPTED" -> {
                    statusHistoryModels = buildStatusHistory(
                        orderItemLine.promisedDeliveryDate,
                        orderItemLine.statusHistory
                    )
                    currentState = 3
                }

                "SHIPPED" -> {
                    statusHistoryModels = buildStatusHistory(
                        orderItemLine.promisedDeliveryDate,
                        orderItemLine.statusHistory
                    )
                }

                else -> {
                    run {
                        productTrackLayout.setOnTouchListener(null)
                        productTrackLayout.visibility = View.GONE
                    }
                    currentState = 0
                }
            }

            // buildStatusHistory always appends an Arriving step, so a list returned from it has
            // at least one entry.
            if (statusHistoryModels != null) {
                if (statusHistoryModels.size > 0) {
                    // The index is kept off the last entry, the Arriving step. For example,
                    // SHIPPED with a history of CREATED and SHIPPED builds [CREATED, SHIPPED,
                    // Arriving]. That list has size 3, so index 2 equals its last index and drops
                    // to 1, which points at SHIPPED.
                    if (currentState == statusHistoryModels.size - 1) {
                        currentState -= 1
                    }

                    productTrackLayout.visibility = View.VISIBLE
                    // The touch listener gets this holder twice, along with the steps, the chosen
                    // index and the raw status string.
                    productTrackLayout.setOnTouchListener(
                        TrackTouchListener(
                            this,
                            this,
                            statusHistoryModels,
                            currentState,
                            orderItemLine.getStatusBasedOnFlag()
                        )
                    )
                } else {
                    productTrackLayout.visibility = View.GONE
                }
            }
        } else {
            productTrackLayout.visibility = View.GONE
        }

        // When a delay applies and there is a status description, the description is struck
        // through in the regular font. When the description is empty, the product line is hidden.
        if (TextUtils.isEmpty(orderItemLine.getStatusDescriptionBasedOnFlag()) ||
            (isDelayValid && eddPassed)
        ) {
            if (!TextUtils.isEmpty(orderItemLine.getStatusDescriptionBasedOnFlag()) && isDelayValid && eddPassed) {
                val spannableString = SpannableString(orderItemLine.getStatusDescriptionBasedOnFlag())
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                productName.visibility = View.VISIBLE
                productName.text = spannableString
                val typeface: Typeface = FontsManager.getInstance()
                    .getTypefaceExpandable(AJIOApplication.getContext(), FontsManager.MULI_REGULAR)
                productName.setTextStyle(typeface)
            } else {
                productName.visibility = View.GONE
            }
        } else {
            productName.visibility = View.VISIBLE
            productName.text = orderItemLine.getStatusDescriptionBasedOnFlag()
            // A "RETURN CANCELLED" display status whose cancellation reason is enabled is
            // emphasised in bold with accent_color_1. Every other description uses the regular
            // font.
            if (UiUtils.getFirstCharCamelCase(orderItemLine.getDisplayStatusBasedOnFlag()).equals(
                    "RETURN CANCELLED",
                    ignoreCase = true
                ) &&
                orderItemLine.isCancellationReasonEnabled()
            ) {
                val typeface: Typeface = FontsManager.getInstance()
                    .getTypefaceExpandable(AJIOApplication.getContext(), FontsManager.MULI_BOLD)
                productName.setTextStyle(
                    typeface,
                    color = UiUtils.getColor(R.color.accent_color_1)
                )
            } else {
                val typeface: Typeface = FontsManager.getInstance()
                    .getTypefaceExpandable(AJIOApplication.getContext(), FontsManager.MULI_REGULAR)
                productName.setTextStyle(typeface)
            }
        }

        // Payment mode is shown only for the listed in-progress and cancellation statuses, and
        // only when it is non-empty. A status outside the set hides it, and an empty status skips
        // this block.
        if (!TextUtils.isEmpty(orderItemLine.getStatusBasedOnFlag())) {
            val status = orderItemLine.getStatusBasedOnFlag().uppercase(Locale.getDefault())
            if (setOf(
                    "PACKED",
                    "OUT FOR DELIVERY",
                    "SHIPPED",
                    "CANCELLATION REQUESTED",
                    "CANCELLED",
                    "DELIVERY ATTEMPTED",
                    "CREATED",
                    "CONFIRMED"
                ).contains(status)
            ) {
                if (!TextUtils.isEmpty(orderItemLine.paymentMode)) {
                    productPrice.visibility = View.VISIBLE
                    productPrice.text = orderItemLine.paymentMode
                } else {
                    productPrice.visibility = View.GONE
                }
            } else {
                productPrice.visibility = View.GONE
            }
        }

        // Rating widgets appear only when ratings are enabled for the order listing and the item
        // has a rating value. A value of 0 means not yet rated.
        if (ConfigUtils.isRatingsReviewEnabledOrderListingPage() &&
            orderItemLine.productRating != null
        ) {
            // For an unrated item, the interactive bar is reset to 0 and given a listener tied to
            // this item and position. The read-only bar is also zeroed.
            if (orderItemLine.productRating == 0f) {
                rateProductLayout.visibility = View.VISIBLE
                yourRatingLayout.visibility = View.GONE
                ratedItemRatingBar.rating = 0f
                ratedItemRatingBar.accessibilityForReadOnlyRating(
                    orderItemLine.productRating!!.toInt(),
                    position
                )
                rateThisProductRatingBar.rating = 0f
                rateThisProductRatingBar.contentDescription =
                    AJIOApplication.getContext()
                        .getString(R.string.rate_the_product_text, orderItemLine.title)
                rateThisProductRatingBar.onRatingBarChangeListener =
                    ProductRatingChangeListener(this, orderItemLine, position, 0)
            } else {
                // For a rated item, the interactive bar is reset and given
                // EmptyRatingChangeListener(0), so a recycled row does not keep the previous
                // item's listener. The read-only bar shows the stored rating.
                rateProductLayout.visibility = View.GONE
                yourRatingLayout.visibility = View.VISIBLE
                rateThisProductRatingBar.rating = 0f
                rateThisProductRatingBar.onRatingBarChangeListener = EmptyRatingChangeListener(0)
                ratedItemRatingBar.rating = orderItemLine.productRating!!
                youRatedText.accessibilityForReadOnlyRating(
                    orderItemLine.productRating!!.toInt(),
                    position
                )
            }
        } else {
            rateProductLayout.visibility = View.GONE
            yourRatingLayout.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Reads the remote flag on every call, so a config change takes effect on the next bind.
         */
        private fun isOrderTrackEnable(): Boolean {
            return ConfigFlagUtils.isFlagEnabled(
                AJIOApplication.Companion,
                ConfigManager.Companion,
                "orderTrackEnable"
            )
        }

        // Keeps the known tracking steps in order and appends the expected arrival step.
        private fun buildStatusHistory(
            orderdate: String,
            statusArrayList: ArrayList<StatusHistory>
        ): ArrayList<StatusHistory> {
            // Only four statuses are matched, and case-sensitively. Anything else is dropped. If a
            // status repeats, the last entry wins, and CREATED and CONFIRMED share one slot.
            // Output order is fixed whatever the input order: for example, [SHIPPED, CONFIRMED,
            // PACKED] yields [CONFIRMED, PACKED, SHIPPED, Arriving].
            val modelArrayList = ArrayList<StatusHistory>()
            var packedModel: StatusHistory? = null
            var shippedModel: StatusHistory? = null
            var outforDeliveryModel: StatusHistory? = null
            var orderModel: StatusHistory? = null

            for (model in statusArrayList) {
                when (model.status) {
                    "CREATED", "CONFIRMED" -> orderModel = model
                    "PACKED" -> packedModel = model
                    "SHIPPED" -> shippedModel = model
                    "OUT FOR DELIVERY" -> outforDeliveryModel = model
                }
            }

            if (orderModel != null) {
                modelArrayList.add(orderModel)
            }
            if (packedModel != null) {
                modelArrayList.add(packedModel)
            }

            if (shippedModel != null) {
                modelArrayList.add(shippedModel)
            }

            if (outforDeliveryModel != null) {
                modelArrayList.add(outforDeliveryModel)
            }

            // The synthetic Arriving step carries the given date string as its update date. It is
            // always appended, so an empty history still yields a one-entry list.
            val deliveryModel = StatusHistory()
            deliveryModel.status = "Arriving"
            deliveryModel.updateDate = orderdate

            modelArrayList.add(deliveryModel)
            return modelArrayList
        }
    }

    /**
     * Declared after every property initializer, so it runs last during construction.
     * getDimensionPixelOffset truncates the dimension to a whole number of pixels.
     */
    init {
        refundAmount = itemView.findViewById(R.id.row_order_product_tv_refund_amount)
        trackViewHeight = itemView.context.resources.getDimensionPixelOffset(R.dimen.track_view_height)
    }
}
