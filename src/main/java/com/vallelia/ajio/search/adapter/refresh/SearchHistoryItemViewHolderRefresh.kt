/*
 * Row for one recent search: tapping the text reopens that search, and the delete icon asks for
 * that entry to be removed.
 */
package com.vallelia.ajio.search.adapter.refresh

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryItemViewHolderRefresh(
    itemView: View,
    private val searchHistoryClickListener: SearchHistoryClickListener? = null
) : RecyclerView.ViewHolder(itemView) {

    val searchHistoryTextView : TextView = itemView.findViewById(R.id.history_text)
    val deleteHistoryView : ImageView = itemView.findViewById(R.id.delete_button)

    fun bind(historyItem : SuggestionSearchModel) {

        searchHistoryTextView.text = historyItem.text

        // With no listener, neither view gets a click handler, so the row shows its text only.
        searchHistoryClickListener?.let { clickListener ->
            searchHistoryTextView.setOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects the row's current
                // place in the list.
                clickListener.onHistoryClicked(historyItem, adapterPosition)
            }

            deleteHistoryView.setOnClickListener {
                // Only the entry's text is passed to delete, so the listener has to find the entry
                // by its text.
                clickListener.onDeleteClicked(historyItem.text)
            }
        }
    }
}
