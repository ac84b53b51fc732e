/*
 * Binds one link row on a product page: the row shows the link's message and becomes clickable
 * only when the link has a non-empty URL. Clicks go to a BankClickListener that gets the link
 * data, this holder and the fixed value 26.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.LuxePdpLinks
import unnamed.BankClickListener

class LuxePdpLinkHolder(val view: View, val pdpInfoProvider: PDPInfoProvider) : RecyclerView.ViewHolder(view) {
    private val linkTextView: AjioTextView = view.findViewById(R.id.link_text_tv)

    fun setData(luxePdpLinks: LuxePdpLinks?) {
        linkTextView.text = luxePdpLinks?.msg

        if (!TextUtils.isEmpty(luxePdpLinks?.url)) {
            view.setOnClickListener(BankClickListener(luxePdpLinks, this, 26))
        } else {
            // Holders are recycled, so a listener and clickable state left from an earlier bind
            // must be cleared for rows without a URL.
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

}
