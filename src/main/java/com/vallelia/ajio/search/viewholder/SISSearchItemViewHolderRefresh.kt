/*
 * Binds one text suggestion row. Tapping anywhere on the row reports the model and the current
 * adapter position to the SearchSuggestionListener, with false as the third argument.
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.search.listener.SearchSuggestionListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SISSearchItemViewHolderRefresh(itemView: View, val searchSuggestionListener: SearchSuggestionListener) : RecyclerView.ViewHolder(itemView) {

    private val searchTextView: AjioTextView = itemView.findViewById(R.id.lssi_tv_search_ajio)

    fun setData(model: SuggestionSearchModel?) {
        searchTextView.text = model?.text
        itemView.setOnClickListener {
            // With a null model the text is cleared and the row ignores taps.
            model?.let {
                searchSuggestionListener.onSearchSuggestionClicked(model, adapterPosition, false)
            }
        }
    }
}
