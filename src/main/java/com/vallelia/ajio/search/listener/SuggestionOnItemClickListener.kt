/*
 * Callback for a tapped suggested search term, which may be null.
 */
package com.vallelia.ajio.search.listener

import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms

interface SuggestionOnItemClickListener {
    fun onItemClick(searchTerms: SuggestedSearchTerms?)
}
