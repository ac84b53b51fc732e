/*
 * Puts the hero image's similar control back in its collapsed form: it hides the expanded view,
 * shows the collapsed one, resets the label and animates the label's width over 300 ms with
 * deceleration, then attaches an end listener built from the holder.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.holders.HeroImageHolder
import com.vallelia.ajio.pdprefresh.holders.HeroImageHolderStartExpandAnimationDoOnEnd
import com.vallelia.ajio.utility.UiUtils

class HeroSimilarRunnable(holder: HeroImageHolder): Runnable {
    private var holder: HeroImageHolder = holder
    override fun run () {
        holder.ivSimilarExpandView.visibility = View.GONE
        holder.ivSimilarCollapsedView.visibility = View.VISIBLE
        holder.tvSimilarTextView.text = UiUtils.getString (R.string.similar_text)
        val width = 95
        // The "width" property maps to TextView.setWidth, so 95 is in pixels, and with one value
        // the animation starts from the current width.
        val animator = ObjectAnimator.ofInt(holder.tvSimilarTextView, "width", width).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        animator.start()
        // The listener is added after start(), but the animation ends later, so it still gets the
        // end callback.
        animator.addListener(HeroImageHolderStartExpandAnimationDoOnEnd(holder))
    }
}
