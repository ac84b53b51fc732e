/*
 * Turns a span of text into a link that passes its stored URL to a drop-at-store listener.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.text.style.ClickableSpan
import android.view.View

import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.NewExchangeReturnSelectionListActivity

class CustomClickableSpan(private val knowMoreURL: String, private val mOnCheckListener: OnCheckListener?) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The click does something only when the host view sits in that activity and a listener
        // was given.
        if (widget.context is NewExchangeReturnSelectionListActivity){
            mOnCheckListener?.onDropAtStoreKnowMoreClicked(knowMoreURL)
        }
    }
}
