/*
 * When the Lottie animation on the header ends, a second 800 ms animation shrinks the header
 * layout and the whole row frame by frame, and tells the fragment listener first that shrinking
 * has started and then that it is done. Binding only fills the order id and the wallet amount and
 * starts nothing.
 */
package com.vallelia.ajio.payment.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.invisible
import com.vallelia.ajio.utility.visible

/**
 * The order confirmation's header: the "order placed" animation, which then shrinks the header to
 * 40% of its height, the order id and, when the order earned AJIO wallet points, their amount.
 */
class HeaderViewViewHolder(
    private val view: View,
    private val isAjioWallet: Boolean,
    private val listener: OrderConfirmAdapterFragmentListener
) : RecyclerView.ViewHolder(view) {
    private val headerRootLayout: RelativeLayout? = view.findViewById(R.id.order_conf_header_layout)
    private val headerImageIv: LottieAnimationView? = view.findViewById(R.id.order_header_img)
    private val amountTv: TextView? = view.findViewById(R.id.amount_tv)
    private val tvOrderId: TextView? = view.findViewById(R.id.ochvrTvOrderId)
    private val layoutOrderInfo: View? = view.findViewById(R.id.order_info_layout)

    /**
     * Registered once in init, so it runs each time the Lottie animation on this holder ends,
     * measuring the heights afresh at that moment.
     */
    private val lottieAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            val root = headerRootLayout ?: return
            // Both heights are read once, before any change, so each frame subtracts from the
            // starting size rather than from the last frame's size. For example, at value 30 a 500
            // px header becomes 500 - 150 = 350 px, and at the final 60 it becomes 200 px.
            val initialHeight = view.height
            val initialHolderHeight = root.height
            // The header and the row both end at 40% of their starting height.
            ValueAnimator.ofFloat(0f, 60f).apply {
                duration = 800
                addUpdateListener {
                    val value = animatedValue as Float
                    val param = root.layoutParams
                    param.height = initialHolderHeight - ((value / 100) * initialHolderHeight).toInt()
                    root.layoutParams = param
                    val params = view.layoutParams
                    params.height = initialHeight - ((value / 100) * initialHeight).toInt()
                    view.layoutParams = params
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        listener.onAnimationEnd()
                    }
                })
                start()
            }
            // Runs as soon as the shrink is started, before any of its frames, so the listener
            // hears of the start ahead of the onAnimationEnd sent when the shrink finishes.
            listener.onScalingAnimationStart()
        }
    }

    init {
        headerImageIv?.addAnimatorListener(lottieAnimationListener)
    }

    fun bindHeaderView(cartOrder: CartOrder, ajioPointAmount: Float) {
        tvOrderId?.text = "Order ID ${cartOrder.code}"
        layoutOrderInfo?.visible()
        // The amount shows only for an AJIO wallet order whose amount is above zero. A zero or
        // negative amount hides it, even for a wallet order.
        if (isAjioWallet && ajioPointAmount > 0) {
            amountTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(ajioPointAmount)
            amountTv?.visible()
        } else {
            amountTv?.invisible()
        }
    }
}
