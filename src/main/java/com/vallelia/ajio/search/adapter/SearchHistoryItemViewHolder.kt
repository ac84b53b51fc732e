/*
 * Shows one history entry and sends taps on its text or delete icon to the listener.
 */
package com.vallelia.ajio.search.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.search.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryItemViewHolder(itemView: View, var searchHistoryClickListener: SearchHistoryClickListener? = null):RecyclerView.ViewHolder(itemView) {
    val searchHistoryTextView = itemView.findViewById<AjioTextView>(R.id.history_text)
    val deleteHistoryView = itemView.findViewById<ImageView>(R.id.delete_button)

    fun bind(historyItem : SuggestionSearchModel) {
        searchHistoryTextView.text = historyItem.text

        // With no listener, no click handlers are set. adapterPosition is read when the tap
        // happens, so it reflects the row's current position.
        searchHistoryClickListener?.let {listener ->
            searchHistoryTextView.setOnClickListener { listener.onHistoryClicked(historyItem, adapterPosition) }
            // Deletion is keyed by the entry text, not by its position.
            deleteHistoryView.setOnClickListener { listener.onDeleteClicked(historyItem.text) }
        }
    }
}
