/*
 * Shows the history section's title, using the model's text and a fixed right margin.
 */
package com.vallelia.ajio.search.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.findViewById<AjioTextView>(R.id.history_text)

    fun bind(historyItem : SuggestionSearchModel) {
        titleView.text = historyItem.text
        // Every bind replaces the title's layout params with wrap-content sizing. The margins are
        // in pixels: 20 on the right and 0 on the other sides.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0,0,20, 0)
        titleView.layoutParams = params
    }
}
