/*
 * Filters the given links once, at construction, to the enabled ones in their order, and binds
 * each link's title. A link opens through LuxeFooterClickListener only when its navigationAction
 * is nonempty. Every bind resets the click, so recycled rows keep no earlier action.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.services.data.Home.LuxeFooterData

/**
 * The Luxe product page's footer links (shipping, returns, authenticity...): the enabled ones, in
 * order; a link with an action opens it.
 */
class LuxePDPFooterLinksAdapter(
    footerLinks: List<LuxeFooterData>?,
    private val luxeFooterClickListener: LuxeFooterClickListener
) : RecyclerView.Adapter<LuxePDPFooterLinksAdapter.FooterLinkHolder>() {

    /**
     * filter builds a new list, so later changes to the caller's list are not seen; a null list
     * gives no rows.
     */
    private val links: List<LuxeFooterData> = footerLinks.orEmpty().filter { it.isEnable }

    override fun getItemCount(): Int = links.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterLinkHolder =
        FooterLinkHolder(LayoutInflater.from(parent.context).inflate(R.layout.luxe_footer_link_main_view, parent, false))

    override fun onBindViewHolder(holder: FooterLinkHolder, position: Int) {
        val link = links[position]
        holder.title.text = link.title
        val action = link.navigationAction
        // A link with no action does nothing when tapped, and the cleared listener drops any
        // earlier link's action.
        if (action.isNullOrEmpty()) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener { luxeFooterClickListener.onFooterClick(action) }
        }
    }

    class FooterLinkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.luxe_footer_title_tv)
    }
}
