/*
 * Reads the placed order from the intent, keeps its delivery-estimate map and date in public
 * fields, and adds the confirmation fragment on first creation. Two exits, back and
 * goBackAndOpenGooglePlay, each start a cleared home screen and finish this one. showNotification
 * drops a banner into view and schedules its own slide-out, so it needs the layout set in onCreate
 * first.
 */
package com.vallelia.ajio.payment.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.payment.ConfirmOrder
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the order confirmation screen for the ConfirmOrder passed in ORDER_DATA. Back always
 * leads to a cleared home screen.
 */
@AndroidEntryPoint
class OrderConfirmationActivity : Hilt_OrderConfirmationActivity() {
    /**
     * Copied from the order in onCreate; if the order extra is missing the screen finishes first
     * and these keep null and the empty string.
     */
    var eddMap: HashMap<String, String>? = null
    var eddDate: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirmation)
        val order = intent.getParcelableExtra<ConfirmOrder>(ORDER_DATA)
        // Without an order nothing is shown: the early return skips the fields and the fragment.
        if (order == null) {
            finish()
            return
        }
        eddMap = order.eddHashMap
        eddDate = order.estimateDeliveryDate
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.aocFragmentContainer,
                    OrderConfirmationFragment.newInstance(order.cartCode, order.stringCartOrder, order.ajioPoint),
                    OrderConfirmationFragment.TAG
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Starts a cleared home screen whose extras carry BUNDLE_LAUNCH_GOOGLE_PLAY set to true, then
     * closes this screen.
     */
    fun goBackAndOpenGooglePlay() {
        val bundle = Bundle().apply {
            putBoolean("BUNDLE_LAUNCH_GOOGLE_PLAY", true)
        }
        ScreenOpener.launchHomeClear(this, bundle)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        ScreenOpener.launchHomeClear(this)
        finish()
    }

    fun showNotification(message: String?, contentDescription: String? = null) {
        // A layout without the banner makes this a no-op; the text view alone may be missing,
        // hence the safe call below.
        val notificationLayout = findViewById<View>(R.id.payment_notification) ?: return
        val notificationTextView = findViewById<TextView>(R.id.payment_notification_text)
        // TalkBack users get longer show and hide durations.
        val talkback = AppUtils.getInstance().checkIfTalkbackServiceEnabled()
        val animDuration = UiUtils.getInteger(
            if (talkback) R.integer.notification_anim_delay_accesibility else R.integer.notification_anim_delay
        )
        val animPostReleaseDuration = UiUtils.getInteger(
            if (talkback) R.integer.notification_anim_post_release_delay_accesibility else R.integer.notification_anim_post_release_delay
        )
        // A null or blank message leaves the banner text empty rather than showing stale text.
        notificationTextView?.text = if (!message.isNullOrBlank()) message else ""
        // Slides in from 100 pixels above its place to its place, over animDuration milliseconds.
        val animation = TranslateAnimation(0.0f, 0.0f, -100.0f, 0.0f).apply { duration = animDuration.toLong() }
        notificationLayout.visibility = View.VISIBLE
        if (contentDescription != null) {
            // The spoken announcement follows the banner's appearance by 100 ms.
            Handler(Looper.getMainLooper()).postDelayed({ notificationLayout.announceForAccessibility(contentDescription) }, 100)
        }
        // The delay counts from this call, so it includes the slide-in: with a post-release delay
        // of 3000 and a slide of 300, the slide-out starts at 3000 ms and the banner is gone at
        // 3300 ms.
        notificationLayout.postDelayed({
            val hideAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f)
            hideAnimation.duration = animDuration.toLong()
            hideAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The slide does not move the view itself, so it is hidden once the slide ends.
                    notificationLayout.visibility = View.GONE
                }
            })
            notificationLayout.startAnimation(hideAnimation)
        }, animPostReleaseDuration.toLong())
        // The banner is made visible before its slide-in starts, and the hide is already
        // scheduled.
        notificationLayout.startAnimation(animation)
    }

    companion object {
        const val ORDER_DATA = "ORDER_DATA"
    }
}
