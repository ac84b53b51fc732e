package com.vallelia.ajio.services.data.fleek.feedModel

import android.text.SpannableStringBuilder
import com.vallelia.ajio.services.data.fleek.explore_brands.MetaData

/**
 * The brand (or other owner) behind a feed card or story.
 */
data class ResourceOwner(
    var code: String? = null,
    var description: String? = null,
    var id: String? = null,
    var isFollowed: Boolean? = null,
    var logo: String? = null,
    var brandImage: String? = null,
    var metadata: MetaData? = null,
    var name: String? = null,
    var pageHeader: String? = null,
    var tags: List<String>? = null,
    var type: String? = null,
    var resourceType: String? = null,
    var imageUrl: String? = null,
    var motto: String? = null
) {
    /**
     * Joins tags with two spaces; null or empty tags give "".
     */
    fun getTagsFromList(): String {
        val tagString = SpannableStringBuilder()
        tags?.forEach { tagString.append(it).append("  ") }
        return tagString.toString().trim()
    }
}
