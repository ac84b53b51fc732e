/*
 * Hides the card for a null or empty list, and otherwise fills it with the entries joined by line
 * breaks.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The "more information" card: the product's mandatory disclosures, one "title: text" line each.
 */
class PDPMoreInformationHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    lateinit var parentView: View
    private var moreInfoTv: TextView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        // Uses the same mandatory_txt id that the info row uses for its disclosures.
        moreInfoTv = itemView.findViewById(R.id.mandatory_txt)
    }

    fun setMoreInformationUi(mandatoryInfo: ArrayList<MandatoryInfo>?) {
        if (mandatoryInfo.isNullOrEmpty()) {
            parentView.gone()
            return
        }
        parentView.visible()
        // A missing part prints as empty, e.g. title "Origin" with no subTitle gives "Origin: ".
        moreInfoTv?.text = mandatoryInfo.joinToString("\n") { info -> "${info.title ?: ""}: ${info.subTitle ?: ""}" }
    }
}
