/*
 * Shows one spell-check suggestion term as text. A tap on that text passes the term to the search
 * suggestion click handler. bind must run before a tap, because the click reads the suggestion
 * that bind stored.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.SearchSuggestionClickInterface
import com.vallelia.ajio.services.data.Product.SpellCheckSuggestion

class SuggestionHolder(itemView: View, private val searchSuggestionClickInterface: SearchSuggestionClickInterface) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

    private val suggestionText: TextView = itemView.findViewById(R.id.suggestion_text)
    private var spellCheckSuggestion: SpellCheckSuggestion? = null

    init {
        suggestionText.setOnClickListener(this)
    }

    /**
     * Keeps the suggestion so onClick can read its term later.
     */
    internal fun bind(spellCheckSuggestion: SpellCheckSuggestion) {
        this.spellCheckSuggestion = spellCheckSuggestion
        suggestionText.text = spellCheckSuggestion.term
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the suggestion and its term are force-unwrapped, so a tap before bind, or a
            // null term, throws.
            R.id.suggestion_text -> searchSuggestionClickInterface.handleClick(spellCheckSuggestion!!.term!!)
        }
    }
}
