/*
 * Callbacks for a search-history row: tapping the entry to reuse it, or deleting it.
 */
package com.vallelia.ajio.search

import com.vallelia.ajio.services.data.search.SuggestionSearchModel

interface SearchHistoryClickListener {
  fun onHistoryClicked(suggestionSearchModel: SuggestionSearchModel, position: Int)
  fun onDeleteClicked(searchHistory: String)
}
