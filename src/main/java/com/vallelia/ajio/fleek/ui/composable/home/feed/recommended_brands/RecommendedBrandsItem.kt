/*
 * Holds display data for one recommended brand card and joins its tags into a single
 * space-separated line.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.recommended_brands

import android.text.SpannableStringBuilder

data class RecommendedBrandsItem(
    val title: String? = null,
    val description: String? = null,
    val tagsList: ArrayList<String>? = null,
    val backgroundImage: String? = null,
    val brandImage: String? = null,
    val id: Int
) {
    fun getTagsFromList(): String {
        val tagContentBuilder = SpannableStringBuilder()
        // Each tag is followed by a space and trim drops the last one, so ["casual", "denim"]
        // gives "casual denim". A null or empty list gives an empty string.
        return if (!tagsList.isNullOrEmpty()) {
            tagsList.forEach { tagText ->
                tagContentBuilder.append(tagText)
                tagContentBuilder.append(" ")
            }
            tagContentBuilder.toString().trim()
        } else ""
    }
}
