/*
 * Callbacks a host implements so the search suggestion UI can report suggestion clicks, show or
 * hide progress, launch deeplink intents, hand over a product list with luxe and no-result flags,
 * and request a store visit.
 */
package com.vallelia.ajio.search.fragment.refresh

import android.content.Intent
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

interface SearchSuggestionListener {
    fun onSearchSuggestionClicked(suggestionSearchModel: SuggestionSearchModel, position: Int)
    fun showProgress()
    fun hideProgress()
    fun searchSuggestionClickDeeplink(intent: Intent)
    fun setAjioPLPData(productsList: ProductsList, isLuxe: Boolean, fromNoResult: Boolean)
    fun visitStore(searchText: String, isLuxe: Boolean)
}
