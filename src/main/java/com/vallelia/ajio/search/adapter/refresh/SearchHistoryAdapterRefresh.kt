/*
 * Adapter for the recent-search list. It creates one row holder per history entry, and the layout
 * it uses depends on whether the luxe mode is on when the row is created. Each bind passes the
 * entry at the requested position to that holder.
 */
package com.vallelia.ajio.search.adapter.refresh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.LuxeUtil

class SearchHistoryAdapterRefresh(var searchHistoryList: ArrayList<SuggestionSearchModel>? = null, var searchHistoryClickListener: SearchHistoryClickListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount() = searchHistoryList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        searchHistoryList?.let {
            // Every holder made in onCreateViewHolder is of this type. The check only guards the
            // cast.
            if(holder is SearchHistoryItemViewHolderRefresh){
                holder.bind(it[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The luxe check runs for each holder that is created, so rows made before and after a
        // mode change can use different layouts.
        val view = if(LuxeUtil.isLuxeEnabled()){
            LayoutInflater.from(parent.context).inflate(R.layout.search_history_row_luxe, parent, false)
        }else{
            LayoutInflater.from(parent.context).inflate(R.layout.search_history_row_refresh, parent, false)
        }
        return SearchHistoryItemViewHolderRefresh(view, searchHistoryClickListener)
    }
}
