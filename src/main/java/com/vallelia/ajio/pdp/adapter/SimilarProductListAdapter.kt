/*
 * Shows a nullable product list in a RecyclerView and picks the row layout from remote config each
 * time a holder is created. A null list counts as zero items. Binding gives each holder its
 * product and the total count. When a recycled holder is a ProductViewHolder, its recycle() is
 * called.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.viewholders.ProductViewHolder
import com.vallelia.ajio.pdprefresh.holders.NewSimilarProductHorizontalViewHolder
import com.vallelia.ajio.pdp.viewholders.SimilarProductVerticalViewHolder
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product

import unnamed.StringHelper

class SimilarProductListAdapter(@JvmField val onProductClickListener: OnProductClickListener,
                                @JvmField val productList: List<Product>?, @JvmField val listType: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = if (productList != null) productList.size else 0

    /**
     * Ids are positions, so an item's id changes when the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 for a null list, so binding never happens
        // then.
        val item = productList!![position]
        if (viewHolder is SimilarProductVerticalViewHolder) {
            viewHolder.setProductData(item, itemCount)
        } else if (viewHolder is NewSimilarProductHorizontalViewHolder) {
            viewHolder.setProductData(item, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored. A config value of 0 selects the horizontal row and any other value
        // selects the vertical row. onBindViewHolder handles both kinds, so if the config changes
        // while holders exist, the mixed rows still bind.
        return if(StringHelper.getIntConfig(AJIOApplication.Companion, ConfigManager.Companion, "pdpSimilarProductListType") == 0) {
            NewSimilarProductHorizontalViewHolder(StringHelper.inflateLayoutChecked(parent, R.layout.similar_product_list_layout_horizontal_row, parent, false, "LayoutInflater.from(pare\u2026ontal_row, parent, false)"), onProductClickListener, listType)
        }
        else
            SimilarProductVerticalViewHolder(StringHelper.inflateLayoutChecked(parent, R.layout.similar_product_list_layout_row, parent, false, "LayoutInflater.from(pare\u2026ayout_row, parent, false)"), onProductClickListener, listType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ProductViewHolder) {
            holder.recycle()
        }
    }
}
