/*
 * Runs one deferred UI action on a host object, with type choosing the action and value serving as
 * a list position, an animation duration in milliseconds or an argument for the host. Each branch
 * casts host to the class it expects, so a mismatched host and type fails with a
 * ClassCastException. Notification branches slide a view upward, while list branches scroll or
 * move focus to a row.
 */
package unnamed

import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.flashsale.FlashSaleBaseActivity
import com.vallelia.ajio.flashsale.NotificationAnimationListener as FlashSaleNotificationListener
import com.vallelia.ajio.flashsale.pdppopup.FSPopUpPDPFragment
import com.vallelia.ajio.flashsale.pdppopup.NotificationAnimationListener as PdpNotificationListener
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity
import com.vallelia.ajio.payment.fragment.CODCaptchaFragment
import com.vallelia.ajio.payment.fragment.CaptchaNotificationListener
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.payment.fragment.ReturnFormBottomSheetFragment
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.utility.UiNotificationListener
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.accessibilityViewFocus
import com.vallelia.ajio.view.BaseSplitActivity
import timber.log.Timber

/**
 * Value and type are fixed at construction and read only in run, so one instance repeats the same
 * action each time it is posted.
 */
class DispatchRunnable5(private val value: Int, private val host: Any, private val type: Int) : Runnable {

    /**
     * Takes host first and forwards the arguments in the primary constructor's order.
     */
    constructor(host: Any, value: Int, type: Int) : this(value, host, type)

    override fun run() {
        when (type) {
            // kinds 0, 1, 2, 3: androidx.core font, Media3 audio and JioAds internals; the library runs its own copy
            4 -> {
                val fragment = host as NewCartListFragment
                // Yields null when the row at value is not laid out, and then no focus moves.
                val vh = fragment.cartRv.findViewHolderForLayoutPosition(value)
                vh?.itemView?.let { it.accessibilityViewFocus() }
            }
            5 -> {
                val activity = host as FlashSaleBaseActivity
                // Moves the view from its own place to 100 pixels above it over value
                // milliseconds, and the listener receives the animation's events.
                val animation = TranslateAnimation(0f, 0f, 0f, -100f)
                animation.setDuration(value.toLong())
                animation.setAnimationListener(FlashSaleNotificationListener(activity))
                activity.notificationView?.startAnimation(animation)
            }
            6 -> {
                val fragment = host as FSPopUpPDPFragment
                val animation = TranslateAnimation(0f, 0f, 0f, -100f)
                animation.setDuration(value.toLong())
                animation.setAnimationListener(PdpNotificationListener(fragment))
                fragment.binding.fsNotificationText?.startAnimation(animation)
            }
            7 -> {
                val activity = host as ExchangeReturnVerifyActivity
                // Requires recyclerView to be set, since the double-bang throws a
                // NullPointerException otherwise.
                activity.recyclerView!!.smoothScrollToPosition(value)
            }
            8 -> {
                val fragment = host as CODCaptchaFragment
                val animation = TranslateAnimation(0f, 0f, 0f, -100f)
                animation.setDuration(value.toLong())
                animation.setAnimationListener(CaptchaNotificationListener(fragment))
                fragment.notificationLayout.startAnimation(animation)
            }
            9 -> {
                val fragment = host as CheckoutFragment
                try {
                    // Scrolls only when the target lies past the last fully visible row: with last
                    // visible 3, value 5 scrolls and value 2 does nothing. A result of -1, meaning
                    // no row is fully visible, also scrolls.
                    val lastVisible = fragment.linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisible < value) {
                        try {
                            fragment.recyclerView.scrollToPosition(value)
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
            10 -> {
                val fragment = host as ReturnFormBottomSheetFragment
                // Hands the current selected images and value to the adapter to refresh its list.
                fragment.imagesAdapter.updateList(fragment.selectedImages, value)
            }
            11 -> {
                val fragment = host as NewSTLPopFragment
                // Gives the row at value accessibility focus and then input focus; each lookup
                // yields null and skips its step if that row is not laid out.
                fragment.recyclerView?.findViewHolderForLayoutPosition(value)?.itemView?.let {
                    it.accessibilityFocus()
                }
                fragment.recyclerView?.findViewHolderForLayoutPosition(value)?.itemView?.requestFocus()
            }
            12 -> {
                val tv = host as TextView
                val animation = TranslateAnimation(0f, 0f, 0f, -100f)
                animation.setDuration(value.toLong())
                animation.setAnimationListener(UiNotificationListener(tv))
                tv.startAnimation(animation)
            }
            else -> BaseSplitActivity.dispatchPendingAction(value, host as BaseSplitActivity)
        }
    }
}
