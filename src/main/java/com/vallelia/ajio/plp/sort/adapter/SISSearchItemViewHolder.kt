/*
 * Binds one search-suggestion row. It shows the suggestion text, and on tap it passes the bound
 * suggestion and the row's current adapter position to the supplied listener.
 */
package com.vallelia.ajio.plp.sort.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.search.SearchSuggestionClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SISSearchItemViewHolder(
    itemView: View,
    private val suggestionClickListener: SearchSuggestionClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val tvSearch: AjioTextView = itemView.findViewById(R.id.lssi_tv_search_ajio)

    fun setData(data: SuggestionSearchModel?) {
        tvSearch.text = data?.text

        // The listener is set again on every bind, so a recycled row reports its latest data. A
        // null suggestion makes taps do nothing.
        itemView.setOnClickListener {
            if (data != null) {
                suggestionClickListener.onSearchSuggestionClicked(data, adapterPosition)
            }
        }
    }
}
