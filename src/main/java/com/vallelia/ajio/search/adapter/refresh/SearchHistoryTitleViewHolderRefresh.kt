/*
 * Shows a section title for the search history and gives the title view a fixed right margin each
 * time it is bound.
 */
package com.vallelia.ajio.search.adapter.refresh

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryTitleViewHolderRefresh(itemView : View) : RecyclerView.ViewHolder(itemView){

    val titleView : AjioTextView = itemView.findViewById(R.id.recent_search_tv)

    fun bind(historyItem : SuggestionSearchModel) {
        titleView.text = historyItem.text
        // New layout params replace any set in XML. The right margin of 20 is in raw pixels, since
        // setMargins takes pixels and no dp conversion is done here.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 20, 0)
        titleView.layoutParams = layoutParams
    }
}
