/*
 * Fills in an order-confirmation header row and, once its Lottie animation ends, shrinks the row
 * and its header. The init block registers lottieAnimationListener on the Lottie view. When that
 * animation ends, it records the starting heights and runs an 800 ms ValueAnimator that resizes
 * the image, header and row on every frame. valueAnimatorListener fixes the image height before
 * that shrink and picks the delivery text's visibility after it, reading the text that
 * bindHeaderView set earlier.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.ondemand.payments.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.invisible
import com.vallelia.ajio.utility.visible

class HeaderViewViewHolder(private val view: View, private val listener: OrderConfirmAdapterFragmentListener, private val isRevamp: Boolean) : RecyclerView.ViewHolder(view) {
    private val headerRootLayout = view.findViewById<RelativeLayout>(R.id.order_conf_header_layout)
    private val headerImageIv = view.findViewById<LottieAnimationView>(R.id.order_header_img)
    private val orderPreviewLayout = view.findViewById<LinearLayout>(R.id.order_preview_layout)
    private val expectedDeliveryTv = view.findViewById<AjioTextView>(R.id.expected_deliv_tv)
    private val deliveryDateTv = view.findViewById<AjioTextView>(R.id.deliv_date_tv)
    private val amountTv = view.findViewById<AjioTextView>(R.id.amount_tv)
    private val paymentTypeTv = view.findViewById<AjioTextView>(R.id.payment_type_tv)
    private val deliveryDatePreviewTv = view.findViewById<AjioTextView>(R.id.deli_date_tv)
    private val expectedDeliveryPreviewTv = view.findViewById<AjioTextView>(R.id.expected_deli_tv)
    private val tvOrderId = view.findViewById<TextView>(R.id.ochvrTvOrderId)
    private val layoutOrderInfo = view.findViewById<View>(R.id.order_info_layout)

    private val lottieAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        // Only this callback does any work: it chains the shrink animation onto the end of the
        // Lottie playback.
        override fun onAnimationEnd(animation: Animator) {
            // Heights are read once, before the shrink starts, so every frame is measured from the
            // same starting sizes instead of sizes already reduced.
            val initialHeight = view.height
            val initialHolderHeight = headerRootLayout.height
            val aspectRatio = headerRootLayout.width.toFloat() / headerImageIv.height
            // The animated value works as a percentage cut: at 60 an initial 500 px becomes 500 -
            // 300 = 200 px, which is 40% of the start. In revamp mode 100 dp is added back on
            // every frame.
            ValueAnimator.ofFloat(0f, 60f).apply {
                duration = 800
                addUpdateListener {
                    val value = animatedValue as Float
                    val viewParam = headerImageIv.layoutParams
                    // The width is taken from the current image height times the ratio of root
                    // width to image height that was recorded when the Lottie animation ended.
                    viewParam.width = (headerImageIv.height * aspectRatio).toInt()
                    headerImageIv.layoutParams = viewParam

                    val param = headerRootLayout.layoutParams
                    param.height = initialHolderHeight - ((value / 100) * initialHolderHeight).toInt() + if (isRevamp) Utility.dpToPx(100) else 0
                    headerRootLayout.layoutParams = param

                    val params = view.layoutParams
                    params.height = initialHeight - ((value / 100) * initialHeight).toInt() + if (isRevamp) Utility.dpToPx(100) else 0
                    view.layoutParams = params
                }
                // valueAnimatorListener is declared later but is first read here, after
                // construction has finished, so it already holds its value.
                addListener(valueAnimatorListener)
                start()
            }
            // The fragment listener is told as soon as the shrink starts, not when it ends.
            listener.onScalingAnimationStart()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

    }
    private val valueAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The image's layout height is fixed to its current pixel size, so it keeps that
            // height while the root layout shrinks around it.
            val height = headerImageIv.height
            val viewParams = headerImageIv.layoutParams
            viewParams.height = height
            headerImageIv.layoutParams = viewParams
            orderPreviewLayout?.visibility = View.GONE

        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // deliveryDateTv only has text if the non-revamp bind found a date. INVISIBLE keeps
            // the view's space in the layout, unlike GONE.
            if (!isRevamp && !TextUtils.isEmpty(deliveryDateTv?.text)) {
                expectedDeliveryTv?.visible()
                deliveryDateTv?.visible()
            } else {
                expectedDeliveryTv?.invisible()
                deliveryDateTv?.invisible()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

    }

    /**
     * The listener is added once per holder, so binding the holder again does not stack more
     * listeners.
     */
    init {
        headerImageIv.addAnimatorListener(lottieAnimationListener)
    }

    fun bindHeaderView(cartOrder: CartOrder) {
        // The revamp layout shows the order code and hides every payment and delivery preview
        // field.
        if (isRevamp) {
            tvOrderId?.text = "Order ID ${cartOrder.code}"
            layoutOrderInfo?.visible()
            paymentTypeTv?.invisible()
            deliveryDatePreviewTv?.invisible()
            expectedDeliveryPreviewTv?.invisible()
            amountTv?.invisible()
        } else {
            val paymentType: String? = cartOrder.paymentCode

            // A missing payment code, or "cod" in any letter case, counts as an order placed. Any
            // other code shows the payment-successful text.
            if (TextUtils.isEmpty(paymentType) || paymentType.equals("cod", true)) {
                paymentTypeTv?.setText(R.string.order_placed)
            } else {
                paymentTypeTv?.setText(R.string.payment_successful)
            }
            paymentTypeTv?.visibility = View.VISIBLE
            // The elvis fallback makes the value an empty string when the address or date is
            // absent. In that case the preview views keep whatever visibility they already had.
            val deliveryDate: String? = cartOrder.deliveryAddress?.estimateDeliveryDate ?: ""
            deliveryDateTv?.text = deliveryDate
            if (!TextUtils.isEmpty(deliveryDate)) {
                deliveryDatePreviewTv?.text = deliveryDate
                deliveryDatePreviewTv?.visibility = View.VISIBLE
                expectedDeliveryPreviewTv?.visibility = View.VISIBLE
            }
            val amount: String? = cartOrder.totalPriceWithTax?.value ?: ""
            if (!TextUtils.isEmpty(amount)) {
                // toFloat throws NumberFormatException if the price value is not numeric.
                amountTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(amount!!.toFloat())
                amountTv?.visibility = View.VISIBLE
            }
            // For cash on delivery the amount is still formatted, then hidden. For example, "COD"
            // with "499" sets the text and leaves it invisible.
            if (!TextUtils.isEmpty(paymentType) && paymentType.equals("cod", true)) {
                amountTv?.visibility = View.INVISIBLE
            }
        }
    }
}
