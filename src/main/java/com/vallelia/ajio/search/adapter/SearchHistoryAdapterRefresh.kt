/*
 * Supplies recent search entries to a RecyclerView, one row per entry of the list given at
 * construction. onCreateViewHolder picks one of two holder kinds from the Luxe state and the
 * recent-search new-UI flag, and onBindViewHolder dispatches on whichever holder class it
 * receives, so both methods must agree on the possible holder types. A null list means zero rows
 * and no binding.
 */
package com.vallelia.ajio.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.data.SearchABFlags
import com.vallelia.ajio.search.listener.SearchHistoryClickListener
import com.vallelia.ajio.search.viewholder.SearchHistoryItemViewHolderNew
import com.vallelia.ajio.search.viewholder.SearchHistoryItemViewHolderRefresh
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.LuxeUtil

@StabilityInferred(parameters = 0)
class SearchHistoryAdapterRefresh(private val searchHistoryList: ArrayList<SuggestionSearchModel>? = null, private val searchHistoryClickListener: SearchHistoryClickListener? = null, var isEditEnable: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The new-UI flag wins in both branches, so Luxe and non-Luxe share the new layout and holder
     * and differ only in the fallback row layout; isEditEnable is read here, so each holder gets
     * the value current at its creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (LuxeUtil.isLuxeEnabled()) {
            if (SearchABFlags.isRecentSearchNewUIEnabled)  {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_new_row_refresh, parent, false)
                return SearchHistoryItemViewHolderNew(view, searchHistoryClickListener,isEditEnable)
            }
            else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_row_luxe, parent, false)
                return SearchHistoryItemViewHolderRefresh(view, searchHistoryClickListener)
            }
        } else {
            if (SearchABFlags.isRecentSearchNewUIEnabled)  {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_new_row_refresh, parent, false)
                return SearchHistoryItemViewHolderNew(view, searchHistoryClickListener,isEditEnable)
            }
            else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_row_refresh, parent, false)
                return SearchHistoryItemViewHolderRefresh(view, searchHistoryClickListener)
            }
        }
    }

    /**
     * Anything not a refresh holder is cast to the new holder, which holds only because
     * onCreateViewHolder creates just these two types; position indexes the list directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        searchHistoryList?.let {
            if (holder is SearchHistoryItemViewHolderRefresh)
                holder.bind(it[position])
            else
                (holder as SearchHistoryItemViewHolderNew).bind(it[position])
        }

    }

    /**
     * A null list counts as empty, so onBindViewHolder is never reached without a list.
     */
    override fun getItemCount(): Int {
        return searchHistoryList?.size ?: 0
    }

}
