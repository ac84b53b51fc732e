package unnamed

import android.app.Activity

/**
 * One Runnable dispatched by type; host is cast to the class that type needs.
 */
class DispatchRunnable(private val host: Any, private val text: String?, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // The notification's content description, read out once the banner is showing.
            25 -> (host as Activity).window.decorView.announceForAccessibility(text)
        }
    }
}
