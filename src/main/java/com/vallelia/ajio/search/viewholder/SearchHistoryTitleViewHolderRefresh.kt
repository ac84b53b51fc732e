/*
 * Binds a recent-search title row: shows the model's text in a wrap-content title view with a
 * fixed right margin.
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryTitleViewHolderRefresh(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView = itemView.findViewById<AjioTextView>(R.id.recent_search_tv)

    fun bind(historyItem: SuggestionSearchModel) {

        titleTextView.text = historyItem.text
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Replaces the view's layout params on every bind with a 20-pixel right margin and zero on
        // the other sides; setMargins takes pixels, not dp.
        layoutParams.setMargins(0, 0, 20, 0)
        titleTextView.layoutParams = layoutParams
    }

}
