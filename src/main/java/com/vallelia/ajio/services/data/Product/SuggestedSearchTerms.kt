package com.vallelia.ajio.services.data.Product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A search term suggested when a search finds nothing: the term, how many products it finds and
 * the url of its listing.
 */
@Parcelize
data class SuggestedSearchTerms(
    var searchTerm: String? = null,
    var itemCount: Int = 0,
    var url: String? = null
) : Parcelable, Serializable
