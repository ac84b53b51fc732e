/*
 * Holds the price-reveal row of a product page. bindView must run first: it sets the lateinit
 * parentView and the two text views and wires both taps. setData then stores the reveal state and
 * either hides the row or fills in the price. The whole-row tap reads the stored state at tap
 * time, so it reports the state from the latest setData call.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.ClickRouter

/**
 * The price-reveal widget: shows the revealed price for the reveal state; its CTA goes to the
 * delegate with that state, and its info link opens the sale info.
 */
class PDPPriceRevealHolder(val pdpuiDelegateListener: PDPUIDelegateListener,
                           val infoProvider: PDPInfoProvider) : EpoxyHolder() {

    lateinit var parentView: View
    val saleInfoView: PDPInfoSetter = infoProvider.getInfoSetter()
    private var priceTv: TextView? = null
    private var infoTv: TextView? = null
    /**
     * Zero until the first setData call, so a tap before that reports zero.
     */
    private var state: Int = 0

    override fun bindView(itemView: View) {
        parentView = itemView
        priceTv = itemView.findViewById(R.id.tv_promo_price)
        infoTv = itemView.findViewById(R.id.more_info)
        infoTv?.setOnClickListener(ClickRouter(this, 6))
        itemView.setOnClickListener { pdpuiDelegateListener.prCTAClicked(state, it) }
    }

    fun setData(state: Int, priceReveal: Price?) {
        this.state = state
        // Either a disabled price reveal or a null price hides the whole row. The state has
        // already been stored above, so the row tap still reports it.
        if (!infoProvider.isPREnabled() || priceReveal == null) {
            parentView.gone()
            return
        }
        parentView.visible()
        // formattedValue is used only when displayformattedValue is null.
        priceTv?.text = priceReveal.displayformattedValue ?: priceReveal.formattedValue
    }
}
