package com.vallelia.ajio.pdp.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.adapter.SimilarUsefulLinkAdapter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Product.Product

/**
 * The last row of the similar-products popup: the product's useful links, one line each; a tap
 * goes to the popup's listener.
 */
class UsefulLinksHolder(
    val view: View,
    val product: Product?,
    val similarListener: SimilarPopListener?
) : RecyclerView.ViewHolder(view) {

    private val linksRv: RecyclerView? = view.findViewById(R.id.useful_links_rv)

    fun setData() {
        val links = product?.luxePdpLinks
        if (links.isNullOrEmpty() || linksRv == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        linksRv.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        linksRv.adapter = SimilarUsefulLinkAdapter(links, similarListener)
    }
}
