/*
 * Binds a plain text suggestion row. The text view is both what is shown and the click target,
 * wired once in init. setData keeps the latest model so that a tap reports it with the current
 * adapter position to the SearchSuggestionClickListener.
 */
package com.vallelia.ajio.search.viewholder

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.listener.SearchSuggestionClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchSuggestionViewHolder(itemView: View, private val suggestionClickListener: SearchSuggestionClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var suggestionModel: SuggestionSearchModel? = null
    private val suggestionTextView: TextView

    override fun onClick(v: View?) {
        if (v?.id == R.id.search_suggestion) {
            // If no model has been set, or a null one was, the tap is ignored.
            suggestionModel?.let { suggestionClickListener.onSearchSuggestionClicked(it, adapterPosition) }
        }
    }

    init {
        suggestionTextView = itemView.findViewById(R.id.search_suggestion)
        suggestionTextView.setOnClickListener(this)
    }

    fun setData(model: SuggestionSearchModel?) {
        suggestionModel = model
        val headerText = model?.text ?: ""
        suggestionTextView.text = headerText

        // Suggestions with a non-null code are shown in bold and all others in normal weight. Both
        // branches set the style, so a recycled view never keeps the previous row's weight.
        if (model?.code != null) {
            suggestionTextView.setTypeface(null, Typeface.BOLD)
        } else {
            suggestionTextView.setTypeface(null, Typeface.NORMAL)
        }
    }
}
