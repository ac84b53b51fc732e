/*
 * Handles taps on the add-card entry of a credit card view holder by logging an analytics event
 * and asking the holder's click listener to add a new card, whatever the mode.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.viewholder.PesdkCreditCardViewHolder

class CardClickListener(val holder: PesdkCreditCardViewHolder, val mode: Int) : View.OnClickListener{
    override fun onClick (view : View?) {
        when (mode) {
            0 -> {
                PaymentAnalyticsManager.sendEvent("Add Credit/Debit card selected", "Card_clicked")
                // If the holder has no click listener, only the analytics event is sent.
                holder.clickListener?.addNewCard()
            }
            else ->  {
                PaymentAnalyticsManager.sendEvent("Add Credit/Debit card selected", "Card_clicked")
                holder.clickListener?.addNewCard()
            }
        }
    }
}
