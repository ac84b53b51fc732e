/*
 * Callbacks for search history rows: a click carries the model and its position, and edit and
 * delete act on history text.
 */
package com.vallelia.ajio.search.listener

import com.vallelia.ajio.services.data.search.SuggestionSearchModel

interface SearchHistoryClickListener {
    fun onHistoryClicked(suggestionSearchModel: SuggestionSearchModel, position: Int)
    fun onEditClicked()
    fun onDeleteClicked(searchHistory: String)
}
