/*
 * Callback for a tapped suggested search term, which receives the term object.
 */
package com.vallelia.ajio.search

import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms

interface SuggestionOnItemClickListener {
    fun onItemClick(searchTerms: SuggestedSearchTerms)
}
