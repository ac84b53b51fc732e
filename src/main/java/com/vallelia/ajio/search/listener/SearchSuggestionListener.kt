/*
 * Callbacks from the search suggestion UI to its host. They cover row actions (delete history,
 * auto-populate arrow, history click, suggestion click), handing over PLP data or a store visit,
 * toggling progress, and passing a deeplink Intent.
 */
package com.vallelia.ajio.search.listener

import android.content.Intent

import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

interface SearchSuggestionListener {
    fun onDeleteHistoryIconClicked(suggestionSearchModel: SuggestionSearchModel, position: Int)
    fun onAutoPopulateArrowClicked(suggestionSearchModel: SuggestionSearchModel, position: Int)
    /**
     * isStoreDataType is passed through with the clicked model and position on both click
     * callbacks.
     */
    fun onSearchSuggestionHistoryClicked(suggestionSearchModel: SuggestionSearchModel, position: Int, isStoreDataType: Boolean)
    fun onSearchSuggestionClicked(suggestionSearchModel: SuggestionSearchModel, position: Int, isStoreDataType: Boolean)
    /**
     * productsList is nullable, so a call may arrive without products.
     */
    fun setAjioPLPData(productsList: ProductsList?, isLuxe: Boolean, fromNoResult: Boolean)
    fun visitStore(searchText: String?, isLuxe: Boolean)
    fun hideProgress()
    fun showProgress()
    fun searchSuggestionClickDeeplink(intent: Intent)
}
