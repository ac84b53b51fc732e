/*
 * Shows one suggested search term with its item count and hands the stored term to the listener
 * when the text is tapped. setData keeps the term for onClick and builds the label, so a term
 * "shoes" with itemCount 42 reads "shoes(42)".
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.listener.SuggestionOnItemClickListener
import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms

class SuggestionListViewHolderRefresh(itemView: View, suggestionOnItemClickListener: SuggestionOnItemClickListener) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val itemClickListener: SuggestionOnItemClickListener = suggestionOnItemClickListener

    private val suggestText: TextView = itemView.findViewById(R.id.suggest_text)
    private var suggestedTerm: SuggestedSearchTerms? = null

    init {
        suggestText.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        // Passes the stored term as it is, so the listener receives null if setData was given null
        // or has not run yet.
        itemClickListener.onItemClick(suggestedTerm)
    }

    fun setData(suggestTerm: SuggestedSearchTerms?) {
        this.suggestedTerm = suggestTerm
        val suggestedSearchTerm = "${suggestTerm?.searchTerm}(${suggestTerm?.itemCount})"
        suggestText.text = suggestedSearchTerm
    }
}
