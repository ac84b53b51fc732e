/*
 * Runs one of three UI steps on an AddAddressFragment, chosen by type when the runnable executes:
 * sliding the notification view up, moving accessibility focus to the app bar, or smooth-scrolling
 * the scroll view back to the top.
 */
package unnamed

import android.view.animation.TranslateAnimation
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragmentShowNotificationListener
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus

class AddAddressFragmentTask(val fragment: AddAddressFragment, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // Slides the notification view up
            0 -> {
                // Moves the view from its own position to 100 pixels above it; a null notification
                // view skips the animation entirely, and the listener gets the animation events.
                val animate = TranslateAnimation(0f, 0f, 0f, -100f)
                animate.duration = UiUtils.getInteger(R.integer.notification_anim_delay).toLong()
                animate.setAnimationListener(AddAddressFragmentShowNotificationListener(fragment))
                fragment.notificationView?.startAnimation(animate)
            }

            1 -> fragment.appBarLayout?.accessibilityFocus()
            else -> fragment.scrollView!!.smoothScrollTo(0, 0)
        }
    }
}
