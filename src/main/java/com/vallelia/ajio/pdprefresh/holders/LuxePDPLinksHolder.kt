/*
 * Fills its view group with one text line per link from getLuxeFooterData, and each line's tap
 * opens its page. bindView must run before setLinks, which reads the lateinit parentView. With no
 * links, or a root that is not a ViewGroup, the whole block is hidden.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

/**
 * The PDP's bottom links (luxe footer data): one tappable line per link, each opening its page.
 */
class LuxePDPLinksHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    lateinit var parentView: View
    private var container: ViewGroup? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        // Null when the root is not a ViewGroup; setLinks then hides the block.
        container = itemView as? ViewGroup
    }

    fun setLinks() {
        val links = pdpInfoProvider.getLuxeFooterData()
        val group = container
        if (links.isNullOrEmpty() || group == null) {
            parentView.gone()
            return
        }
        parentView.visible()
        // Cleared on every bind, so rebinding does not stack duplicate lines.
        group.removeAllViews()
        for (link in links) {
            val tv = TextView(group.context)
            tv.text = link.title
            tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.setOnClickListener {
                val url = link.navigationAction
                // A link with no navigation action shows its line but ignores taps.
                if (!url.isNullOrEmpty()) {
                    CustomWebViewActivity.start(it.context, url, CustomWebViewSource.EXTERNAL)
                }
            }
            group.addView(tv)
        }
    }
}
