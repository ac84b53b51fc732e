/*
 * A data class of mutable fields with neutral defaults: nulls, false, 0, and -1 for
 * searchItemIndex. @Parcelize generates the Parcelable code that lets it travel in a Bundle.
 * linkDetail is marked @RawValue, so it is written with the parcel's generic value writer rather
 * than as a known Parcelable. The Builder fills a single instance field by field and hands that
 * same instance back.
 */
package com.vallelia.ajio.plp

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Product.SpellCheckSuggestion
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What opens a product list: a search (the term typed, the one searched after autocorrection, how
 * it was searched, the "did you mean" terms), an image search (the picture and its file), or a
 * navigation entry (a menu link or CMS item); the store, and texts to show or track (coupon,
 * offer, the analytics screen name). It travels as the list's argument under "PLP_DATA".
 */
@Parcelize
data class PLPExtras(
    var search: String? = null,
    var searchResultTerm: String? = null,
    var searchResult: String? = null,
    var searchText: String? = null,
    var historySearchText: String? = null,
    var searchType: String? = null,
    var searchRedirected: String? = null,
    var source: String? = null,
    var storeId: String? = null,
    var searchItemName: String? = null,
    var query: String? = null,
    var couponText: String? = null,
    var offerText: String? = null,
    var infoText: String? = null,
    var suggestedGTMScreen: String? = null,
    var categoryId: String? = null,
    var searchImageUri: Uri? = null,
    var searchImageFilePath: String? = null,
    var actualImageUri: Uri? = null,
    var linkDetail: @RawValue LinkDetail? = null,
    var cmsNavigation: CMSNavigation? = null,
    var actualImageFilePath: String? = null,
    var suggestionList: ArrayList<SpellCheckSuggestion>? = null,
    var notificationBundle: Bundle? = null,
    var notificationIndicator: Boolean = false,
    var tabType: Int = 0,
    var isFromGallery: Boolean = false,
    var isFromImageSearch: Boolean = false,
    var isFromVideoBanner: Boolean = false,
    var searchQuery: String? = null,
    var fromSearchTerm: Boolean = false,
    var searchItemIndex: Int = -1
) : Parcelable {

    /**
     * Starts from the defaults, and each setter returns the builder for chaining. Fields without a
     * setter here, such as source, couponText, offerText, categoryId or tabType, are set on the
     * built object directly.
     */
    class Builder {
        /**
         * There is one instance per builder, and no copy is ever made: calls made after build
         * still change the object already returned.
         */
        private val extras = PLPExtras()

        fun search(search: String?) = apply { extras.search = search }
        fun searchResultTerm(searchResultTerm: String?) = apply { extras.searchResultTerm = searchResultTerm }
        fun searchResult(searchResult: String?) = apply { extras.searchResult = searchResult }
        fun searchText(searchText: String?) = apply { extras.searchText = searchText }
        fun historySearchText(historySearchText: String?) = apply { extras.historySearchText = historySearchText }
        fun searchType(searchType: String?) = apply { extras.searchType = searchType }
        fun searchRedirected(searchRedirected: String?) = apply { extras.searchRedirected = searchRedirected }
        fun storeId(storeId: String?) = apply { extras.storeId = storeId }
        fun searchItemName(searchItemName: String?) = apply { extras.searchItemName = searchItemName }
        fun query(query: String?) = apply { extras.query = query }
        fun suggestionList(suggestionList: ArrayList<SpellCheckSuggestion>?) = apply { extras.suggestionList = suggestionList }
        fun searchImageUri(searchImageUri: Uri?) = apply { extras.searchImageUri = searchImageUri }
        fun searchImageFilePath(searchImageFilePath: String?) = apply { extras.searchImageFilePath = searchImageFilePath }
        fun actualImageUri(actualImageUri: Uri?) = apply { extras.actualImageUri = actualImageUri }
        fun actualImageFilePath(actualImageFilePath: String?) = apply { extras.actualImageFilePath = actualImageFilePath }
        fun isFromGallery(isFromGallery: Boolean) = apply { extras.isFromGallery = isFromGallery }
        fun isFromImageSearch(isFromImageSearch: Boolean) = apply { extras.isFromImageSearch = isFromImageSearch }
        /**
         * This one setter has a "set" prefix, unlike the others; it fills isFromVideoBanner.
         */
        fun setIsFromVideoBanner(isFromVideoBanner: Boolean) = apply { extras.isFromVideoBanner = isFromVideoBanner }

        /**
         * Returns the held instance itself, so calling build twice gives the same object.
         */
        fun build(): PLPExtras = extras
    }
}
