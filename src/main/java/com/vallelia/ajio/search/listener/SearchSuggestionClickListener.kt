/*
 * Single callback for a clicked suggestion, passing its model and list position.
 */
package com.vallelia.ajio.search.listener

import com.vallelia.ajio.services.data.search.SuggestionSearchModel

interface SearchSuggestionClickListener {
    fun onSearchSuggestionClicked(suggestionSearchModel: SuggestionSearchModel, position: Int)
}
