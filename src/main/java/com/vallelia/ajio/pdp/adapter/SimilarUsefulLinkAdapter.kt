/*
 * Shows a fixed list of LuxePdpLinks as link_single_item rows, each bound through
 * SimilarLinksHolder, and gives every holder the same optional SimilarPopListener.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.viewholders.SimilarLinksHolder
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Product.LuxePdpLinks

/**
 * The adapter keeps the list reference it was given, so any changes to that list show only after
 * the caller notifies the adapter.
 */
class SimilarUsefulLinkAdapter(
    private val links: ArrayList<LuxePdpLinks>,
    private val similarListener: SimilarPopListener?
) : RecyclerView.Adapter<SimilarLinksHolder>() {

    override fun getItemCount() = links.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SimilarLinksHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.link_single_item, parent, false),
        similarListener
    )

    /**
     * The holder gets the link for its position, and the holder decides what to show.
     */
    override fun onBindViewHolder(holder: SimilarLinksHolder, position: Int) {
        holder.setData(links[position])
    }
}
