/*
 * Shows the luxe footer links on a product page as a vertical list: bindView caches the
 * RecyclerView, and setFooterData then attaches a layout manager and an adapter that gets the
 * holder's click listener. setFooterData must follow bindView, because recyclerView is lateinit.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.adapter.LuxePDPFooterLinksAdapter
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.services.data.Home.LuxeFooterData

@StabilityInferred(parameters = 0)
class PDPLuxeFooterLinkHolder(val luxeFooterClickListener: LuxeFooterClickListener) : EpoxyHolder() {
    private lateinit var  recyclerView : RecyclerView
    override fun bindView(itemView: View) {
        recyclerView = itemView.findViewById(R.id.pdp_footer_links_rv)
    }

    /**
     * Each call builds a new adapter and layout manager rather than updating the old ones, and a
     * null list goes straight to the adapter.
     */
    fun setFooterData(luxeFooterLinksData: ArrayList<LuxeFooterData>?) {
        val adapter = LuxePDPFooterLinksAdapter(luxeFooterLinksData, luxeFooterClickListener)
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }
}
