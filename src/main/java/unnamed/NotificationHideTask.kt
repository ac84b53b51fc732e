package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.vallelia.ajio.myaccount.order.MarkDeliveredActivity

/**
 * Slides a shown notification back up over [duration] ms and hides it at the end (a
 * TranslateAnimation leaves the view where it was). [kind] 1: the mark-delivered screen's
 * notification.
 */
class NotificationHideTask(private val host: Any, private val duration: Long, private val kind: Int) : Runnable {

    override fun run() {
        val layout = (host as MarkDeliveredActivity).notificationLayout
        val animation = TranslateAnimation(0f, 0f, 0f, -100f)
        animation.duration = duration
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                layout.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        layout.startAnimation(animation)
    }
}
