package unnamed

import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.C
import com.galsavik.jioads.instreamads.b_2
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
 * One Runnable dispatched by type. value means a code, position or duration depending on the type.
 * host must be the class cast for that type, or a ClassCastException is thrown.
 */
class DispatchRunnable5(private val value: Int, private val host: Any, private val type: Int) : Runnable {

    /**
     * Same fields, with host passed first.
     */
    constructor(host: Any, value: Int, type: Int) : this(value, host, type)

    override fun run() {
        when (type) {
            0 -> (host as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
            1 -> {
                val flushTarget = (host as FlushHolder).target
                // Nothing happens when the holder has no target.
                if (flushTarget != null) {
                    flushTarget.listener.onFlushComplete(value)
                }
            }
            2 -> {
                val audioFocusManager = (host as AudioFocusOwner).audioFocusManager
                // Android audio focus codes: 1 is gain, -1 permanent loss, -2 transient loss, -3
                // transient loss that may duck.
                when (value) {
                    -3, -2 -> {
                        // A transient loss ducks unless it is -2 or the content is speech, which pause instead
                        val shouldDuck =
                            value != -2 && audioFocusManager.audioAttributes?.contentType != C.AUDIO_CONTENT_TYPE_SPEECH
                        if (shouldDuck) {
                            audioFocusManager.setFocusState(3)
                        } else {
                            // The player is commanded before the focus state is recorded.
                            audioFocusManager.playerControl?.executePlayerCommand(0)
                            audioFocusManager.setFocusState(2)
                        }
                    }
                    -1 -> {
                        // On permanent loss the player is commanded and focus is abandoned, with
                        // no state recorded.
                        audioFocusManager.playerControl?.executePlayerCommand(-1)
                        audioFocusManager.abandonFocus()
                    }
                    1 -> {
                        // On gain the state is recorded first and the player is commanded after,
                        // the reverse of the loss path.
                        audioFocusManager.setFocusState(1)
                        audioFocusManager.playerControl?.executePlayerCommand(1)
                    }
                    else -> logWarning("Unknown focus change type: ", value, "AudioFocusManager")
                }
            }
            3 -> {
                val instreamAd = host as b_2
                // Both the renderer and the listener must exist before the listener is consulted.
                if (instreamAd.jioVastAdRendererUtility1 != null && b_2.g(instreamAd) != null) {
                    val adListener = b_2.g(instreamAd)
                    checkNotNull(adListener)
                    if (adListener.U()) {
                        instreamAd.jioVastAdRendererUtility1?.c(value)
                    }
                }
            }
            4 -> {
                val fragment = host as NewCartListFragment
                // This is null when the position is not laid out, and then focus does not move.
                val vh = fragment.cartRv.findViewHolderForLayoutPosition(value)
                vh?.itemView?.let { it.accessibilityViewFocus() }
            }
            5 -> {
                val activity = host as FlashSaleBaseActivity
                // Same pattern as types 6, 8 and 12: slide 100 pixels up over value milliseconds.
                val animation = TranslateAnimation(0f, 0f, 0f, -100f)
                animation.setDuration(value.toLong())
                animation.setAnimationListener(FlashSaleNotificationListener(activity))
                // No animation runs while the view is null.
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
                // Throws NullPointerException if the recycler view is not yet set.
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
                // Both lookups are guarded, so failures are logged, never thrown.
                try {
                    val lastVisible = fragment.linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // Scrolls only toward rows past the last fully visible one. For example, with
                    // the last visible row at 5, a value of 8 scrolls and 3 does nothing.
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
                fragment.imagesAdapter.updateList(fragment.selectedImages, value)
            }
            11 -> {
                val fragment = host as NewSTLPopFragment
                // Accessibility focus comes first, then input focus; each lookup is repeated and
                // skipped when the holder is null.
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
