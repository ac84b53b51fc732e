/*
 * Shows a search-suggestion text and forwards taps to the listener with the holder's current
 * position.
 */
package com.vallelia.ajio.search.adapter.refresh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.search.fragment.refresh.SearchSuggestionListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SISSearchItemViewHolderRefresh(
    itemView: View,
    private val searchSuggestionListener: SearchSuggestionListener
) : RecyclerView.ViewHolder(itemView) {
    private val tvSearch: AjioTextView = itemView.findViewById(R.id.lssi_tv_search_ajio)

    fun setData(model : SuggestionSearchModel?){
        tvSearch.text = model?.text
        // A null model leaves the click doing nothing. The position is read when the tap happens,
        // not at bind time.
        itemView.setOnClickListener {
            model?.let {
                searchSuggestionListener.onSearchSuggestionClicked(it, adapterPosition)
            }
        }
    }
}
