/*
 * Shows the order-confirmation screen. onCreate requires a ConfirmOrder under the ORDER_DATA extra
 * and finishes at once without one. It copies the delivery-date map and date into public fields,
 * then adds OrderConfirmationFragment into the container. Both back navigation and
 * goBackAndOpenGooglePlay relaunch home and finish this activity. showNotification slides a banner
 * in and schedules its slide-out.
 */
package com.vallelia.ajio.ondemand.payments.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.vallelia.ajio.R
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.ondemand.payments.ConfirmOrder
import com.vallelia.ajio.ondemand.payments.fragment.OrderConfirmationFragment
import com.vallelia.ajio.utility.UiUtils
import unnamed.AppLogger
import unnamed.isBlankOrEmpty

class OrderConfirmationActivity : AppCompatActivity() {
    /**
     * eddMap and eddDate are filled from the order in onCreate. eddDate starts as "" but becomes
     * null if the order has no estimated date.
     */
    var eddMap: HashMap<String, String>? = null
    var eddDate: String? = ""
    /**
     * A null fragment throws before any transaction is started. Otherwise it tries a normal commit
     * and runs pending transactions at once. On IllegalStateException it retries with
     * commitAllowingStateLoss. Any exception in the retry is logged, not rethrown.
     */
    private fun addFragment(fragment: Fragment?, tag: String, isAddToBackStack: Boolean, animate: Boolean, frameId: Int) {
        val fm = supportFragmentManager
        var ft = fm.beginTransaction()
        if (fragment == null) {
            throw RuntimeException("Fragment is null")
        }
        try {
            ft.add(frameId, fragment, tag)
            if (isAddToBackStack) {
                ft.addToBackStack(tag)
            }
            ft.commit()

            if (animate) {
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
            // Forces the add to run now, so the fragment is attached before this method returns.
            fm.executePendingTransactions()
        } catch (ex: IllegalStateException) {
            try {
                // A fresh transaction is needed because the first one may already have been
                // committed.
                ft = fm.beginTransaction()

                // Looks up the tag so that a fragment already added under it can be removed,
                // keeping the tag from appearing twice.
                val f = fm.findFragmentByTag(tag)

                // Drop a stale instance under the same tag before adding again
                if (f != null && f.isAdded) {
                    ft.remove(f)
                    ft.commitAllowingStateLoss()
                    ft = fm.beginTransaction()
                }

                ft.add(frameId, fragment, tag)
                if (isAddToBackStack) {
                    ft.addToBackStack(tag)
                }
                ft.commitAllowingStateLoss()

                if (animate) {
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }

    /**
     * Sends a bundle with BUNDLE_LAUNCH_GOOGLE_PLAY set to true to the home launch. It then
     * finishes, so this screen is not left on the stack.
     */
    fun goBackAndOpenGooglePlay() {
        val bundle = Bundle().apply {
            putBoolean("BUNDLE_LAUNCH_GOOGLE_PLAY", true)
        }
        ScreenOpener.launchHomeClear(this, bundle)
        this.finish()
    }

    /**
     * After the default back handling, it launches home and finishes rather than returning to the
     * previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ScreenOpener.launchHomeClear(this)
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirmation)
        // Finishing and returning here keeps the code below from reading and casting a missing
        // extra.
        if (intent.hasExtra(ORDER_DATA).not()) {
            this.finish()
            return
        }

        val parcelableExtra: Parcelable = intent.getParcelableExtra(ORDER_DATA)
        // Throws ClassCastException if the extra is a Parcelable of another type.
        val order = parcelableExtra as ConfirmOrder
        order.run {
            this@OrderConfirmationActivity.eddMap = this.eddHashMap
            this@OrderConfirmationActivity.eddDate = this.estimateDeliveryDate
            // Several arguments are fixed as empty strings or false rather than taken from the
            // order. The fixed tag lets addFragment's retry find a stale instance.
            addFragment(
                OrderConfirmationFragment.newInstance("", this.cartCode, this.stringCartOrder, false, this.stringCartListItem, this.paymentType, this.isPrimeEnabled, this.isUserLinked, "", "", "", this.ajioPoint),
                "order_confirmation_tag",
                false,
                false,
                R.id.aocFragmentContainer
            )
        }
    }

    /**
     * The banner slides from 100 px above its place down to it over animDelay ms. postDelayDelay
     * ms after the call, it slides back up and is set to GONE when that animation ends.
     */
    fun showNotification(message: String?) {
        val view = findViewById<View>(R.id.payment_notification)
        val textView = findViewById<TextView>(R.id.payment_notification_text)
        val animDelay = UiUtils.getInteger(R.integer.notification_anim_delay)
        val postDelayDelay = UiUtils.getInteger(R.integer.notification_anim_post_release_delay)
        // When message is null or isBlankOrEmpty is true, the text is cleared, so the previous
        // message is never left showing.
        if (message == null || message.isBlankOrEmpty()) {
            textView.text = ""
        } else {
            textView.text = message
        }
        val animation: Animation =
            TranslateAnimation(0F, 0F, -100F, 0F)
        animation.duration = animDelay.toLong()
        view.visibility = View.VISIBLE
        // The delay counts from this call, not from the end of the slide-in. For example, with
        // animDelay 300 and postDelayDelay 2000, the banner stays fully visible for about 1700 ms.
        view.postDelayed(
            object : Runnable {
                override fun run() {
                    val animation: Animation =
                        TranslateAnimation(0f, 0f, 0f, -100f)
                    animation.duration = animDelay.toLong()
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            view.visibility = View.GONE
                        }
                    })
                    view.startAnimation(animation)
                }
            }, postDelayDelay.toLong()
        )
        view.startAnimation(animation)
    }

    companion object {
        /**
         * Intent extra key under which the ConfirmOrder is passed to this activity.
         */
        const val ORDER_DATA = "ORDER_DATA"
    }
}
