/*
 * Binds one failed-exchange entry: setData writes the exchange ID, the requested-on message and
 * the return message through textOrGone, shows or hides the separator by comparing the given size
 * with the holder's position, and routes taps on the view-exchange link to the optional listener.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.OnViewExchangeClickListener
import com.vallelia.ajio.services.data.Order.ExchangeRequestFailed
import com.vallelia.ajio.utility.invisible
import com.vallelia.ajio.utility.textOrGone

class ExchangeFailedVH(
    view: View,
    val orderDetailClickListener: OnViewExchangeClickListener?
) : RecyclerView.ViewHolder(view) {

    fun setData(returnRequest: ExchangeRequestFailed?, size: Int?) {
        // A null request skips all binding, so the views keep whatever text and click handler they
        // had from their last bind.
        returnRequest?.run {
            "Exchange ID #${this.exchangeOrderID}".apply {
                itemView.findViewById<AjioTextView>(R.id.tvExId).textOrGone(this)
            }
            itemView.findViewById<AjioTextView>(R.id.tvExRequestedDate).textOrGone(returnRequestedOnMessage)
            itemView.findViewById<AjioTextView>(R.id.tvExFailedDate).textOrGone(returnMessage)
            // Hide the separator line on the last item
            itemView.findViewById<View>(R.id.vHLIne).let {
                // Hidden only when size equals bindingAdapterPosition, a zero-based index, so with
                // three entries it disappears on the third when size is 2; null or any other value
                // shows it.
                if (size == bindingAdapterPosition) it.invisible() else it.visibility = View.VISIBLE
            }
            itemView.findViewById<AjioTextView>(R.id.tvViewEx).setOnClickListener {
                // A null exchange ID is passed on as an empty string.
                orderDetailClickListener?.onViewExchangeOrderClick(exchangeOrderID.orEmpty())
            }
        }
    }
}
