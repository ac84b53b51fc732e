/*
 * Holds a price-error view with a message and a refresh control; setData sets the text and routes
 * refresh clicks to the PDPInfoSetter given at construction.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import android.view.View

class PDPPriceErrorHolder(val pdpInfoSetter: PDPInfoSetter) : EpoxyHolder() {
    internal lateinit var refreshBtn: TextView
    internal lateinit var priceErrorTV: TextView

    override fun bindView(itemView: View) {
        refreshBtn = itemView.findViewById(R.id.pdp_refresh)
        priceErrorTV = itemView.findViewById(R.id.pdp_recalculate_tv)
    }

    fun setData(errMsg: String?) {
        // The listener is replaced on every setData call. A click forwards to
        // pdpInfoSetter.onRefreshClicked.
        refreshBtn.setOnClickListener {
            pdpInfoSetter.onRefreshClicked()
        }
        // A null message shows as empty text.
        priceErrorTV.text = errMsg
    }
}
