/*
 * Runs on each animation frame to resize a header view holder's views. The scaled view's width
 * follows its current height times the given ratio. The two collapsing views get heights that
 * shrink from their start and end extra heights toward a 30dp floor as the animated value rises.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.vallelia.ajio.payment.viewholder.HeaderViewViewHolder
import com.vallelia.ajio.utility.Utility

class HeaderAnimationListener constructor(val `$this_HeaderAnimation`: HeaderViewViewHolder,
                                          val `$ratio`: Float,
                                          val `$startHeight`: Int,
                                          val `$endHeight`: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Notifies the occurrence of another frame of the animation.
     *
     * @param animation The animation being updated.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must supply Float values, read as a percentage from 0 to 100.
        val floatValue = animation.animatedValue as Float
        val layoutParams: ViewGroup.LayoutParams = `$this_HeaderAnimation`.scaledView.layoutParams
        val scaledView: View = `$this_HeaderAnimation`.scaledView
        // Example: a current height of 200 px and a ratio of 1.5 give a width of 300 px, truncated
        // by toInt.
        layoutParams.width = (scaledView.height * `$ratio`).toInt()
        scaledView.layoutParams = layoutParams
        // Both views shrink by the animated percentage of their extra height, keeping at least 30dp.
        val firstView: View = `$this_HeaderAnimation`.firstCollapsingView
        val layoutParams1: ViewGroup.LayoutParams = firstView.layoutParams
        // Example: an animated value of 25 gives a fraction of 0.25, so a start height of 400 px
        // becomes 400 - 100 = 300 px plus 30dp in pixels; at 100 only the 30dp remains.
        val fraction = floatValue / 100
        layoutParams1.height = Utility.dpToPx(30) + (`$startHeight` - (`$startHeight` * fraction).toInt())
        firstView.layoutParams = layoutParams1
        val secondView: View = `$this_HeaderAnimation`.secondCollapsingView
        val layoutParams2: ViewGroup.LayoutParams = secondView.layoutParams
        layoutParams2.height = Utility.dpToPx(30) + (`$endHeight` - (`$endHeight` * fraction).toInt())
        secondView.layoutParams = layoutParams2
    }
}
