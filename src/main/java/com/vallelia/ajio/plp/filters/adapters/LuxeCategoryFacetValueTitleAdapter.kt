/*
 * Builds luxe-styled category title rows; counts and clicks still come from
 * CategoryFacetValueTitleAdapter.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.filters.CategoryTitleClickListener

class LuxeCategoryFacetValueTitleAdapter(categoryTitleCountMap: HashMap<String, Int>, categoryTitleClickListener: CategoryTitleClickListener) :
    CategoryFacetValueTitleAdapter(categoryTitleCountMap, categoryTitleClickListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ignores viewType, so every row gets the luxe category row layout and the inherited click
        // listener.
        return LuxeCategoryFacetValueTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.luxe_category_facet_row_view, parent, false), categoryTitleClickListener)
    }
}
