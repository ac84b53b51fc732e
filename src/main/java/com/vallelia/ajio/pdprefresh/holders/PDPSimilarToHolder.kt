/*
 * Shows a horizontal similar-products row and lets the page redraw it after a change. Product taps
 * go to the injected listener, not to this holder. setSimilarProductUi builds and keeps a new
 * adapter on each call, so notifyItemChange and refresh act on the latest list. Before the first
 * non-empty list they find no adapter and do nothing.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewSimilarProductListAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The "similar to" row of the PDP; a closet action refreshes just the item it touched.
 */
class PDPSimilarToHolder(val pdpInfoProvider: PDPInfoProvider,
                         val onProductClickListener: OnProductClickListener) : EpoxyHolder() {

    lateinit var parentView: View
    private var similarRv: RecyclerView? = null
    private var adapter: NewSimilarProductListAdapter? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        similarRv = findRecyclerView(itemView)
        similarRv?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setSimilarProductUi(products: ArrayList<Product>?) {
        // A null or empty list hides the row but keeps the previous adapter, so later refreshes
        // still reach it.
        if (products.isNullOrEmpty()) {
            parentView.gone()
            return
        }
        parentView.visible()
        val newAdapter = NewSimilarProductListAdapter(onProductClickListener, products, "SIMILAR TO", pdpInfoProvider.isLuxe(), false)
        adapter = newAdapter
        similarRv?.adapter = newAdapter
    }

    fun notifyItemChange(position: Int) {
        // Any negative position, for example -1, falls back to redrawing every item.
        if (position >= 0) {
            adapter?.notifyItemChanged(position)
        } else {
            refresh()
        }
    }

    fun refresh() {
        adapter?.notifyDataSetChanged()
    }
}
