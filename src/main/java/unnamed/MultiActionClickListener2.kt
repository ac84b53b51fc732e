package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.ActionMenuItem
import androidx.appcompat.widget.ToolbarWidgetWrapper
import androidx.core.widget.TextViewCompat
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.offer.PesdkOfferListAdapter
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.services.data.Payment.BannerInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener

/**
 * One click listener for several unrelated actions. kind picks the branch, and payload and target
 * must be the types that branch casts to, or onClick throws ClassCastException.
 */
class MultiActionClickListener2 private constructor(
    val kind: Int,
    val payload: Any?,
    val target: Any?,
) : View.OnClickListener {

    constructor(balloon: Balloon, payload: Any?, kind: Int) : this(kind, payload, balloon)

    constructor(payload: Any?, target: Any?, kind: Int) : this(kind, payload, target)

    /**
     * For kind 1, target is an ActionMenuItem built with android.R.id.home and passed to the
     * callback on click.
     */
    constructor(toolbarWidgetWrapper: ToolbarWidgetWrapper) : this(
        1,
        toolbarWidgetWrapper,
        ActionMenuItem(toolbarWidgetWrapper.a.context, 0, android.R.id.home, 0, 0, toolbarWidgetWrapper.j),
    )

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ActionMode).finish()
            1 -> {
                val toolbarWidgetWrapper = payload as ToolbarWidgetWrapper
                val callback = toolbarWidgetWrapper.m
                if (callback != null && toolbarWidgetWrapper.n) {
                    callback.onMenuItemSelected(0, target as ActionMenuItem)
                }
            }
            2 -> {
                val seeMoreTextView = target as TextView
                // A max of Int.MAX_VALUE lines means expanded. Each click toggles between one
                // ellipsized line and unlimited lines.
                if (TextViewCompat.getMaxLines(seeMoreTextView) == Int.MAX_VALUE) {
                    seeMoreTextView.maxLines = 1
                    seeMoreTextView.ellipsize = TextUtils.TruncateAt.END
                } else {
                    seeMoreTextView.maxLines = Int.MAX_VALUE
                    seeMoreTextView.ellipsize = null
                }
            }
            3 -> (payload as PesdkOfferListAdapter).listener.showStaticLink((target as BannerInfo).tncUrl)
            4 -> {
                PaymentAnalyticsManager.sendEvent("Delete clicked on saved card", "Savedcard_deleteclicked")
                val pesdkSavedCardViewHolder = payload as PesdkSavedCardViewHolder
                val adapter = pesdkSavedCardViewHolder.adapter
                val position = pesdkSavedCardViewHolder.position
                val cardList = adapter.cardList
                // Null entries are skipped. position must still be inside cardList, or the lookup
                // throws.
                if (cardList[position] != null) {
                    val paymentInstrumentInfo = cardList[position] as PaymentInstrumentInfo
                    adapter.listener.deleteCardView(paymentInstrumentInfo)
                }
            }
            5 -> (target as ClickListener?)?.showWalletInfoDialog()
            // The listener may be null. The balloon's dismiss setting is still honoured.
            6 -> {
                (payload as OnBalloonClickListener?)?.onBalloonClick(view)
                val balloon = target as Balloon
                if (balloon.i.dismissWhenClicked) {
                    balloon.dismiss()
                }
            }
            else -> {
                (payload as OnBalloonOverlayClickListener?)?.onBalloonOverlayClick()
                // Any kind other than 0 to 6 lands here and is handled as an overlay click.
                val balloon = target as Balloon
                if (balloon.i.dismissWhenOverlayClicked) {
                    balloon.dismiss()
                }
            }
        }
    }
}
