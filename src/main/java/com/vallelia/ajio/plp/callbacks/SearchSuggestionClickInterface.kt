/*
 * Declares one callback, handleClick, that receives a query string.
 */
package com.vallelia.ajio.plp.callbacks

interface SearchSuggestionClickInterface {

    fun handleClick(query: String)
}
