/*
 * Shows a single trust-marker line and hides the row for null or empty text. bindView must run
 * before setTrustMarker, which reads parentView.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The PDP trust-marker row: one line of text, hidden when the provider has none.
 */
class PDPTrustMarkerHolder : EpoxyHolder() {

    lateinit var parentView: View
    private var trustMarkerTv: TextView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        trustMarkerTv = itemView.findViewById(R.id.row_pdp_trust_marker_tv)
    }

    fun setTrustMarker(text: String?) {
        // Hiding leaves the previous text in place until the next non-empty call replaces it.
        if (text.isNullOrEmpty()) {
            parentView.gone()
        } else {
            parentView.visible()
            trustMarkerTv?.text = text
        }
    }
}
