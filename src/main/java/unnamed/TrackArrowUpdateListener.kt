package unnamed

import android.animation.ValueAnimator
import com.vallelia.ajio.myaccount.order.adapter.OrderListProductViewHolder

/**
 * Follows the order row's track arrow as it turns: the tracking panel's height follows the angle
 * (open at 180 degrees), and an opening turn that reaches 180 runs the panel's progress.
 */
class TrackArrowUpdateListener(
    private val holder: OrderListProductViewHolder,
    private val startRotation: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rotation = animation.animatedValue as Float
        holder.setTrackLayoutHeight((holder.trackViewHeight * rotation / 180f).toInt())
        if (rotation == 180f && startRotation == 0f) {
            holder.trackOrderLayout.startProgressAnimation()
        }
    }
}
