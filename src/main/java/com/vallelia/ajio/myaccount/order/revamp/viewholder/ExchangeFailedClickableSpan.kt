/*
 * Handles a tap on the failed-exchange link: with several failed requests it passes the whole list
 * to the holder's listener, otherwise it opens the single request's exchange order, and does
 * nothing when that ID is null.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.vallelia.ajio.services.data.Order.ExchangeRequestFailed
import java.util.ArrayList

class ExchangeFailedClickableSpan(private val exchangeFailedList: ArrayList<ExchangeRequestFailed>,
                                  private val holder: ConsigmentProductViewHolder) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (exchangeFailedList.size > 1) {
            holder.orderDetailClickListener?.onViewExchangeFailedClick(exchangeFailedList)
        } else {
            exchangeFailedList.firstOrNull()
                    ?.exchangeOrderID
                    ?.let { orderCode ->
                        holder.orderDetailClickListener?.onViewExchangeOrderClick(orderCode)
                    }
        }
    }

    /**
     * Only the underline is removed; the holder adds the colour and bold styling as separate
     * spans.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
