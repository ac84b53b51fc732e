/*
 * Binds a search-history list in which position 0 is always drawn as a title and every later
 * position as a clickable history row. The view type comes only from the position, so the first
 * element must hold the title text. Rows get the click listener when they are created. A null list
 * gives zero items.
 */
package com.vallelia.ajio.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryAdapter(var searchHistoryList: ArrayList<SuggestionSearchModel>? = null, var searchHistoryClickListener: SearchHistoryClickListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list reports no items, so onBindViewHolder never runs for it.
     */
    override fun getItemCount(): Int = searchHistoryList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        searchHistoryList?.let { items ->
            val item = items[position]
            // The view type decides the cast. The holders built in onCreateViewHolder for each
            // type always match it.
            if (getItemViewType(position) != TYPE_TITLE) {
                (holder as SearchHistoryItemViewHolder).bind(item)
            } else {
                (holder as SearchHistoryTitleViewHolder).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_title, parent, false)
                SearchHistoryTitleViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_row, parent, false)
                // Each row holder keeps the listener held when it was created. Assigning a new
                // listener later reaches only holders created after that.
                SearchHistoryItemViewHolder(view, searchHistoryClickListener)
            }
        }
    }

    /**
     * Only index 0 gets the title type. For example, a list of four gives one title followed by
     * three rows.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> {
            TYPE_TITLE
        }
        else -> TYPE_ITEM_ROW
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM_ROW = 1
    }
}
