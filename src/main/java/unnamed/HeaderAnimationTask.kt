/*
 * A Runnable that performs one header step chosen by action: 0 shows the primary and zoom views, 1
 * zooms the zoom layout in while fading out the primary, secondary and tertiary views, 2 does the
 * reverse, and any other value calls finish on the holder.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.viewholder.HeaderViewViewHolder
import com.vallelia.ajio.utility.visible

class HeaderAnimationTask(
    private val holder: HeaderViewViewHolder,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                holder.primaryView.visible()
                holder.zoomLayout?.visible()
            }
            1 -> {
                val zoomIn: Animation = AnimationUtils.loadAnimation(holder.view.context, R.anim.zoom_in)
                holder.zoomLayout?.startAnimation(zoomIn)
                // One fadeOut instance is started on up to three views, so they share its timing;
                // absent optional views are skipped by the null-safe calls.
                val fadeOut: Animation = AnimationUtils.loadAnimation(holder.view.context, R.anim.fade_out)
                holder.primaryView.startAnimation(fadeOut)
                holder.secondaryView?.startAnimation(fadeOut)
                holder.tertiaryView?.startAnimation(fadeOut)
            }
            2 -> {
                val zoomOut: Animation = AnimationUtils.loadAnimation(holder.view.context, R.anim.zoom_out)
                // Likewise, one fadeIn instance drives all present text views while the zoom
                // layout zooms out.
                val fadeIn: Animation = AnimationUtils.loadAnimation(holder.view.context, R.anim.fade_in)
                holder.primaryView.startAnimation(fadeIn)
                holder.secondaryView?.startAnimation(fadeIn)
                holder.tertiaryView?.startAnimation(fadeIn)
                holder.zoomLayout?.startAnimation(zoomOut)
            }
            else -> {
                holder.finish()
            }
        }
    }
}
