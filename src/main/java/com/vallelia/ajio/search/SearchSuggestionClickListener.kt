/*
 * Callback for a tapped search suggestion, with the suggestion and its adapter position.
 */
package com.vallelia.ajio.search

import com.vallelia.ajio.services.data.search.SuggestionSearchModel

interface SearchSuggestionClickListener {
  fun onSearchSuggestionClicked(suggestionSearchModel: SuggestionSearchModel, position: Int)
}
