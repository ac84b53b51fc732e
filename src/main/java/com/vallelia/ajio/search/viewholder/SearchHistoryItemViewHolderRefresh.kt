/*
 * Binds one search-history entry and sets its text. When a listener is given, a tap on the text
 * calls onHistoryClicked with the item and its position, and a tap on the delete button calls
 * onDeleteClicked with the item's text.
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.listener.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryItemViewHolderRefresh(itemView: View, private val searchHistoryClickListener: SearchHistoryClickListener? = null) : RecyclerView.ViewHolder(itemView) {

    private val historyTextView:TextView = itemView.findViewById(R.id.history_text)
    private val deleteButton: ImageView = itemView.findViewById(R.id.delete_button)

    fun bind(historyItem: SuggestionSearchModel) {
        historyTextView.text = historyItem.text

        // Without a listener no click handlers are attached, so both views ignore taps.
        searchHistoryClickListener?.let { listener ->
            historyTextView.setOnClickListener {

                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // any moves made after binding.
                listener.onHistoryClicked(historyItem, adapterPosition)
            }
            deleteButton.setOnClickListener {
                listener.onDeleteClicked(historyItem.text)
            }
        }
    }
}
