/*
 * Turns stored search entries into suggestion models and builds PLPExtras for a search result. The
 * two list functions walk entries in reverse of the given order and copy six fields into each
 * SuggestionSearchModel; only the first filters by query prefix. populateSuggestedSearchProduct
 * builds both lists to choose a search type, stores the products in the FilterProductData
 * singleton, then fills the builder.
 */
package com.vallelia.ajio.search.repo

import android.text.TextUtils

import com.vallelia.ajio.data.database.entity.SearchEntry
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.plp.filters.FilterProductData
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

object SearchRepo {
    fun filteredAndSortedPreviousSearches(
        queryString: String?,
        searchEntries: List<SearchEntry>
    ) : List<SuggestionSearchModel> {
        val list: MutableList<SuggestionSearchModel> = java.util.ArrayList()
        // Null, empty or whitespace-only queries yield an empty list.
        if (!isValidQuery(queryString)) {
            return list
        }
        val searchEntryList: List<SearchEntry> = searchEntries.reversed()
        for (searchEntry in searchEntryList) {
            if (queryString != null) {
                // The prefix match ignores case but does not trim the query. For example, "Sh"
                // keeps "shirts" and "Shoes" but not "tshirt", while "sh " misses "shirts".
                if ("" == queryString || searchEntry.searchText.lowercase()
                        .startsWith(queryString.lowercase())
                ) {
                    list.add(
                        SuggestionSearchModel(
                            searchEntry.searchText,
                            searchEntry.code,
                            searchEntry.query,
                            searchEntry.isAutoSuggested,
                            searchEntry.storeType,
                            searchEntry.imgUrl
                        )
                    )
                }
            }
        }
        return list
    }

    // previous searches in reverse order
    fun getPreviousSearchHistory(
        searchEntries: List<SearchEntry>
    ): List<SuggestionSearchModel> {
        val list: MutableList<SuggestionSearchModel> = java.util.ArrayList()
        // Copies every entry, with no query filter, in reverse of the given order.
        for (searchEntry in searchEntries.reversed()) {
            val suggestionSearchModel = SuggestionSearchModel(
                searchEntry.searchText, searchEntry.code,
                searchEntry.query, searchEntry.isAutoSuggested, searchEntry.storeType, searchEntry.imgUrl
            )
            list.add(suggestionSearchModel)
        }
        return list
    }

    fun populateSuggestedSearchProduct(
        productsList: ProductsList?,
        currentQueryString: String?,
        strQuery: String?,
        searchText: String?,
        adapterItemCount: Int,
        searchEntries: List<SearchEntry>,
        storeId: String?,
        searchRedirected: String?
    ): PLPExtras {
        val plpExtrasBuilder = PLPExtras.Builder()
        if (productsList != null) {
            // This overwrites the products list on the shared FilterProductData instance before
            // the extras are built.
            FilterProductData.getInstance().productsList = productsList
            var searchType: String? = null
            val autoSuggestedList: List<SuggestionSearchModel> = filteredAndSortedPreviousSearches(currentQueryString, searchEntries)
            val historyList = getPreviousSearchHistory(searchEntries)
            // If fewer history entries match than adapterItemCount, the type is "auto suggested
            // search". Otherwise it is "history search" only when history is non-empty, else null.
            // For example, 2 matches with 5 items gives auto suggested, and 5 matches with 5 items
            // plus history gives history search.
            if (autoSuggestedList.size < adapterItemCount) {
                searchType = "auto suggested search"
            } else {
                if (historyList.isNotEmpty()) searchType = "history search"
            }
            // Uses strQuery when currentQueryString is null or empty.
            val finalSearchText =
                if (TextUtils.isEmpty(currentQueryString)) strQuery else currentQueryString

            // searchText fills both searchText and historySearchText, and searchResult is set to
            // an empty string.
            plpExtrasBuilder.search(strQuery).searchResultTerm(finalSearchText).searchResult("")
                .suggestionList(productsList.spellCheckSuggestions)
                .storeId(storeId).searchType(searchType).searchText(searchText)
                .historySearchText(searchText).searchRedirected(searchRedirected)
            return plpExtrasBuilder.build()
        }
        // With a null productsList, an empty builder is built and FilterProductData is left
        // unchanged.
        return plpExtrasBuilder.build()
    }


    fun isValidQuery(query: String?): Boolean {
        // Whitespace-only strings such as "  " are treated as invalid.
        return query != null && query.trim().isNotEmpty()
    }
}
