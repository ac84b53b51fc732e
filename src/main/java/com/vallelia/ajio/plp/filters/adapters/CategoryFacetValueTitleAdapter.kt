/*
 * Lists category titles with their counts from a map, one row per entry, and gives every row the
 * same click listener.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.filters.CategoryTitleClickListener

open class CategoryFacetValueTitleAdapter(
    private val categoryTitleCountMap: HashMap<String, Int>,
    var categoryTitleClickListener: CategoryTitleClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val titleView = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_facet_row_view, parent, false)

        return CategoryFacetValueTitleViewHolder(titleView, categoryTitleClickListener)
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryFacetValueTitleViewHolder) {
            // elementAt walks the entry set on each bind, so row order follows the HashMap's
            // iteration order rather than insertion order, and each bind costs time in proportion
            // to the position.
            holder.setCategoryFacetTitle(categoryTitleCountMap.entries.elementAt(position))
        }
    }

    /**
     * An empty map yields no rows.
     */
    override fun getItemCount(): Int {
        return categoryTitleCountMap.size
    }
}
