/*
 * Ties an order item's track layout to a rotation animation: each frame sets the layout height in
 * proportion to the angle out of 180 degrees.
 */
package unnamed

import android.animation.ValueAnimator
import com.vallelia.ajio.myaccount.order.adapter.OrderListProductViewHolder

class RotationAnimationListener(val viewHolder: OrderListProductViewHolder, val initialRotation: Float) :
    ValueAnimator.AnimatorUpdateListener {
    companion object {
        private const val ANIMATION_END_ANGLE = 180f
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // At 90 degrees with a track height of 400, the height becomes 200.
        val rotation = animation.getAnimatedValue("rotation") as Float
        // The track layout grows in step with the rotation
        val rect = viewHolder.trackViewHeight * rotation / ANIMATION_END_ANGLE;
        viewHolder.setTrackLayoutHeight(rect.toInt())
        // Progress starts only when the animation began at 0 and reaches exactly 180.
        if (rotation == ANIMATION_END_ANGLE && initialRotation == 0f) {
            viewHolder.trackOrderLayout.startProgressAnimation();
        }

    }
}
