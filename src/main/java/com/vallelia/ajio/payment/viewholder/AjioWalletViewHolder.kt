package com.vallelia.ajio.payment.viewholder

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.payment.utils.EarnedPointsUtil
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import unnamed.GradientColorListener
import unnamed.ViewClickDispatcher
import unnamed.WalletClickListener2

/**
 * Shows the total points earned on a confirmed order. When the highlight config is on, the card
 * background pulses once, at creation rather than on each bind.
 */
class AjioWalletViewHolder(itemView: View, private val listener: OrderConfirmAdapterFragmentListener) : RecyclerView.ViewHolder(itemView) {

    var ajioWalletAmount = 0f
    var loyaltyEarnedPoints = 0f
    var totalEarnedPoints = 0f
    var relianceOnePoints = 0f
    var taaraEarnedPoints = 0f
    private val earnedPointsLayout: ConstraintLayout
    private val earnPointText: TextView
    val moreDetailsText: TextView

    private val moreDetailsClickListener = ViewClickDispatcher(this, 14)

    val earnedPointsClickListener = WalletClickListener2(this, 0)

    init {
        earnedPointsLayout = itemView.findViewById(R.id.cl_earned_points)
        earnPointText = itemView.findViewById(R.id.oselrTvEarnPoint)
        moreDetailsText = itemView.findViewById(R.id.oselrTvMoreDetails)
        if (ConfigUtils.isOrderConfirmationEarningHighlightEnabled()) {
            val startColor = ContextCompat.getColor(itemView.context, R.color.start)
            val midColor = ContextCompat.getColor(itemView.context, R.color.mid)
            val endColor = ContextCompat.getColor(itemView.context, R.color.end)
            // The card background must be a GradientDrawable or this cast throws. The cast is
            // reached only when the highlight flag is on.
            val backgroundDrawable = earnedPointsLayout.background as GradientDrawable
            // Highlight the earned points card by cycling its gradient colours, then settle on white
            val colorAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            // Runs three passes of 1200 ms (repeatCount 2, reversing: 0 to 1, 1 to 0, 0 to 1). The
            // pulse lasts 3600 ms and ends at fraction 1.
            colorAnimator.duration = 1200
            colorAnimator.repeatCount = 2
            colorAnimator.repeatMode = ValueAnimator.REVERSE
            val argbEvaluator = ArgbEvaluator()
            colorAnimator.addUpdateListener(
                GradientColorListener(
                    argbEvaluator,
                    startColor,
                    endColor,
                    midColor,
                    backgroundDrawable
                )
            )
            colorAnimator.start()
            // Registered after start(), but the end callback still arrives on a later frame, so
            // the white background replaces the gradient once the pulse finishes.
            colorAnimator.addListener(object : Animator.AnimatorListener {
                override
                fun onAnimationStart(animator: Animator) {

                }

                override
                fun onAnimationEnd(animator: Animator) {
                    earnedPointsLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                }

                override
                fun onAnimationCancel(animator: Animator) {

                }

                override
                fun onAnimationRepeat(animator: Animator) {

                }
            })
        } else {
            earnedPointsLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
    }

    fun bindAjioPointView(cartOrder: CartOrder, ajioWallet: Float) {
        ajioWalletAmount = ajioWallet
        loyaltyEarnedPoints = cartOrder.loyaltyEarnedPoints
        // Reliance One points count only when there is no Taara amount. Otherwise they are zeroed
        // and Taara points take their place.
        relianceOnePoints = if (cartOrder.taaraEarnedAmount == null) EarnedPointsUtil.getEarnPoints(cartOrder.relianceOneEarnedAmount) else 0F
        taaraEarnedPoints = EarnedPointsUtil.getEarnPoints(cartOrder.taaraEarnedAmount)
        // Wallet and loyalty amounts are added directly, e.g. 100 + 50 = 150, before the Reliance
        // One or Taara share from getRoneOrTaaraPoints is added.
        totalEarnedPoints = ajioWalletAmount + loyaltyEarnedPoints + EarnedPointsUtil.getRoneOrTaaraPoints(relianceOnePoints, taaraEarnedPoints)
        earnPointText.text = UiUtils.getString(R.string.you_earned_amount, PriceFormattingUtils.getRsSymbolFormattedString(totalEarnedPoints))
        moreDetailsText.setOnClickListener(moreDetailsClickListener)
    }
}
