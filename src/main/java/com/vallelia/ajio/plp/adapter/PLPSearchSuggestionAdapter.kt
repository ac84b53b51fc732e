/*
 * Adapts a fixed list of spell-check suggestions into rows, one SuggestionHolder per entry. Each
 * holder gets the shared click interface, so row taps reach the caller. The list is taken once at
 * construction, and showing new suggestions needs a new adapter.
 */
package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.SearchSuggestionClickInterface
import com.vallelia.ajio.services.data.Product.SpellCheckSuggestion

class PLPSearchSuggestionAdapter(private val spellCheckSuggestionList: List<SpellCheckSuggestion>, private val searchSuggestionClickInterface: SearchSuggestionClickInterface) : RecyclerView.Adapter<SuggestionHolder>() {

    override fun getItemCount(): Int {
        return spellCheckSuggestionList.size
    }

    override fun onBindViewHolder(suggestionHolder: SuggestionHolder, position: Int) {
        suggestionHolder.bind(spellCheckSuggestionList[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SuggestionHolder {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself.
        return SuggestionHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.plp_search_suggestion_layout, viewGroup, false), searchSuggestionClickInterface)
    }

}
