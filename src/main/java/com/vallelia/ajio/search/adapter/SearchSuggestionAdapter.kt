/*
 * Shows search suggestions of two kinds. An item whose query is "SIS_SEARCH" uses the SIS layout,
 * and all other items use the standard suggestion layout. updateData replaces the backing list and
 * refreshes the view. Both holders created here get the same click listener, and each binds by
 * calling setData with the item.
 */
package com.vallelia.ajio.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.sort.adapter.SISSearchItemViewHolder
import com.vallelia.ajio.search.SearchSuggestionClickListener
import com.vallelia.ajio.search.viewholder.SearchSuggestionViewHolderRefresh
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchSuggestionAdapter (val suggestionClickListener: SearchSuggestionClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The backing list. It is changed only by updateData and clear.
     */
    val values = ArrayList<SuggestionSearchModel>()

    companion object {
        private const val TYPE_SIS = 0
        private const val TYPE_SEARCH = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds with the matching holder type. A holder of any other type is left unbound.
        getItem(position)?.apply {
            if(holder is SISSearchItemViewHolder) {
                holder.setData(this)
            } else if(holder is SearchSuggestionViewHolder) {
                holder.setData(this)
            } else if (holder is SearchSuggestionViewHolderRefresh){
                holder.setData(this)
            }
        }
    }

    /**
     * Throws for a position outside the list. It never returns null for a valid position.
     */
    fun getItem(position: Int): SuggestionSearchModel? {
       return values[position]!!
    }

    override fun getItemCount(): Int {
        return values.size
    }

    override fun getItemViewType(position: Int): Int {
        // The query value alone chooses the layout, whatever the text or code.
        return if(getItem(position)?.query == "SIS_SEARCH") TYPE_SIS else TYPE_SEARCH
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if(type == TYPE_SIS) {
            SISSearchItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_sis_search_item, parent, false), suggestionClickListener)
        } else
            SearchSuggestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_search_suggestion, parent, false), suggestionClickListener)

    }

    /**
     * A null list leaves the current items as they are, while an empty list clears them. Either
     * non-null case triggers a full refresh.
     */
    fun updateData(list: List<SuggestionSearchModel>?) {
        list?.apply {
            values.clear()
            values.addAll(this)
            notifyDataSetChanged()
        }
    }

    /**
     * Does not notify the adapter, so the RecyclerView keeps showing the old rows until it is
     * notified.
     */
    fun clear() {values.clear()}
}
