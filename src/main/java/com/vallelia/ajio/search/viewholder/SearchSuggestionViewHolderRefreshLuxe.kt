/*
 * Shows a suggestion's text in the Luxe layout and reports a tap anywhere on the row as a history
 * click. Each setData replaces the row's click listener with one that captures that call's model.
 * A recycled row therefore reports the current model, and a null model makes the row's taps do
 * nothing.
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.listener.SearchSuggestionListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchSuggestionViewHolderRefreshLuxe(itemView: View, searchSuggestionListener: SearchSuggestionListener) :
    RecyclerView.ViewHolder(itemView) {

    val listener: SearchSuggestionListener = searchSuggestionListener

    private val suggestionText: TextView = itemView.findViewById(R.id.search_suggestion)

    fun setData(model: SuggestionSearchModel?) {
        suggestionText.text = model?.text ?: ""
        itemView.setOnClickListener { model?.let { listener.onSearchSuggestionHistoryClicked(it,adapterPosition,false) } }
    }

}
