package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.listener.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * ViewHolder for a single search history item.
 *
 * This ViewHolder is responsible for binding a [SuggestionSearchModel] to a view and
 * handling user interactions such as a click and a click on a delete button.
 *
 *
 * @param itemView The view that this ViewHolder represents.
 * @param searchHistoryClickListener The listener for the history item.
 * @param isEditEnable Whether to show or hide a delete button.
 */
class SearchHistoryItemViewHolderNew(itemView: View, private val searchHistoryClickListener: SearchHistoryClickListener? = null, private val isEditEnable: Boolean) : RecyclerView.ViewHolder(itemView) {

    private val historyTextView:TextView = itemView.findViewById(R.id.history_text)
    private val deleteButton: ImageView = itemView.findViewById(R.id.delete_button)
    private val searchImage = itemView.findViewById<ImageView>(R.id.search_img)
    private val recentContainer = itemView.findViewById<View>(R.id.recent_container)

    /**
     * Loads the item image with an error placeholder, shows the delete button only in edit mode,
     * and wires both click handlers.
     */
    fun bind(historyItem: SuggestionSearchModel) {
        historyTextView.text = historyItem.text
        AjioImageLoader.getInstance()
                .loadImageWithErrorPlaceHolder(historyItem.imageUrl, searchImage, R.drawable.place_order_shadow)

        // Both branches set visibility because recycled holders may carry the previous state.
        if (isEditEnable) {
            deleteButton.visibility = View.VISIBLE
        } else {
            deleteButton.visibility = View.GONE
        }
        // With no listener, no handlers are attached here, so taps on the row and delete button do
        // nothing.
        searchHistoryClickListener?.let { listener ->
            recentContainer.setOnClickListener {

                // The position is read at click time, so it reflects moves since binding.
                listener.onHistoryClicked(historyItem, adapterPosition)
            }
            deleteButton.setOnClickListener {
                listener.onDeleteClicked(historyItem.text)
            }
        }
    }

    fun isEditEnable(): Boolean {
        return isEditEnable
    }

}
