/*
 * Dispatches view clicks by an integer kind fixed at construction, casting payload and target to
 * whatever that kind expects. Kind 0 ends an action mode, and kind 2 toggles a text view between
 * one ellipsized line and unlimited lines. Kind 3 opens a banner's terms link through the offer
 * list's fragment. Kind 4 logs an analytics event and asks the saved-card adapter's listener to
 * delete the card at the holder's position. Kind 5 opens the wallet info dialog. Every other kind
 * does nothing, and a payload or target of the wrong type for its kind fails with a
 * ClassCastException on click.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.core.widget.TextViewCompat
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.offer.PesdkOfferListAdapter
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.services.data.Payment.BannerInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo

class MultiActionClickListener2 private constructor(
    val kind: Int,
    val payload: Any?,
    val target: Any?,
) : View.OnClickListener {

    /**
     * Takes payload first and kind last, then reorders them for the private constructor, so
     * callers must keep this argument order.
     */
    constructor(payload: Any?, target: Any?, kind: Int) : this(kind, payload, target)

    // The Balloon and ToolbarWidgetWrapper constructors (kinds 1, 6 and the overlay click): Balloon
    // and AppCompat internals; the libraries run their own copy

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ActionMode).finish()
            // kind 1: AppCompat (ToolbarWidgetWrapper) internals; the library runs its own copy
            2 -> {
                val seeMoreTextView = target as TextView
                // A max-lines value of Int.MAX_VALUE marks the expanded state, so a click
                // collapses the text to one line with a trailing ellipsis. Any other limit expands
                // the text fully and clears the ellipsis.
                if (TextViewCompat.getMaxLines(seeMoreTextView) == Int.MAX_VALUE) {
                    seeMoreTextView.maxLines = 1
                    seeMoreTextView.ellipsize = TextUtils.TruncateAt.END
                } else {
                    seeMoreTextView.maxLines = Int.MAX_VALUE
                    seeMoreTextView.ellipsize = null
                }
            }
            3 -> (payload as PesdkOfferListAdapter).fragment.showStaticLink((target as BannerInfo).tncUrl)
            4 -> {
                // The event is sent before the null check, so it fires even when no card is
                // deleted.
                PaymentAnalyticsManager.sendEvent("Delete clicked on saved card", "Savedcard_deleteclicked")
                val pesdkSavedCardViewHolder = payload as SavedCardViewHolder
                val adapter = pesdkSavedCardViewHolder.adapter
                val position = pesdkSavedCardViewHolder.position
                val cardList = adapter.cardList
                // A null entry at this position is skipped, so no cast or delete request happens.
                if (cardList[position] != null) {
                    val paymentInstrumentInfo = cardList[position] as PaymentInstrumentInfo
                    adapter.listener.deleteCardView(paymentInstrumentInfo)
                }
            }
            // A null target turns this click into a no-op instead of a crash.
            5 -> (target as ClickListener?)?.showWalletInfoDialog()
            // kind 6 and the overlay click (else): Balloon internals; the library runs its own copy
        }
    }
}
