/*
 * Pairs a rating label with a nullable selected flag, false by default.
 */
package com.vallelia.ajio.pdprefresh.data

data class ReviewSortFilterModel(
    var ratingValue: String = "",
    var isSelected: Boolean? = false
)
