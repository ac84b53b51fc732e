package com.vallelia.ajio.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.SearchCategoriesData
import com.vallelia.ajio.search.TrendingSubCategoriesClickListener

/**
 * The search screen's horizontal row of trending category cards; a tap on a sub-category goes to
 * [listener].
 */
class TrendingCategoriesAdapter(
    private val context: Context?,
    private val categories: List<SearchCategoriesData>?,
    private val listener: TrendingSubCategoriesClickListener?
) : RecyclerView.Adapter<TrendingCategoriesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingCategoriesViewHolder {
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.row_search_trending_categories, parent, false)
        return TrendingCategoriesViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: TrendingCategoriesViewHolder, position: Int) {
        categories?.getOrNull(position)?.let {
            // bind adds the sub-category rows, so a recycled card drops its old rows first
            holder.searchSubCategoriesParent.removeAllViews()
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = categories?.size ?: 0
}
