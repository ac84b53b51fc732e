/*
 * Bundles a search term, store id and optional suggested-term list into a Parcelable whose
 * parceling code @Parcelize generates.
 */
package com.vallelia.ajio.search.data

import android.os.Parcelable
import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchSuggestionTermExtras(
        var term: String? = "",
        var storeId: String? = "",
        var suggestedSearchTerms: ArrayList<SuggestedSearchTerms>? = null
) : Parcelable
