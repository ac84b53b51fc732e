/*
 * Feeds recently-searched entries to SearchRvViewHolders, pairing each entry with the product at
 * the same index when there is one. The entry list sets the item count, and the product list may
 * be shorter. Every holder is inflated from one layout and gets the listener passed in.
 */
package com.vallelia.ajio.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.search.SearchRvListener
import com.vallelia.ajio.search.viewholders.SearchRvViewHolders
import com.vallelia.ajio.services.data.Product.Product

internal class SearchRvAdapter(val searchRvItems: List<SearchRv>?, val products: List<Product>, val searchRvListener: SearchRvListener?) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    var onComponentClickListener: OnComponentClickListener? = null

    /**
     * A null entry list gives zero items.
     */
    override fun getItemCount(): Int = searchRvItems?.size ?: 0


    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, pos: Int) {
        // Binds only SearchRvViewHolders, and only for positions inside the entry list.
        if (holder is SearchRvViewHolders && searchRvItems != null && searchRvItems.size > pos) {
            var product: Product? = null
            // The product list may be shorter than the entry list, and missing products are passed
            // as null. With three entries and two products, position 2 is bound with a null
            // product.
            if (pos < products.size) {
                product = products[pos]
            }
            holder.setData(searchRvItems[pos], pos, product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_rv_item, parent, false)
        return SearchRvViewHolders(view, searchRvListener)
    }
}
