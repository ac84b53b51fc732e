/*
 * Callback run when a RecyclerView's item animations finish. It then calls a(false) on the stored
 * Epoxy visibility tracker.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker

class VisibilityAnimationListener(private val tracker: EpoxyVisibilityTracker) :
    RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        tracker.a(false)
    }
}
