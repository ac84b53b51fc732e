/*
 * Holds a brand or resource record whose mutable fields all default to null, and joins its tags
 * into one display string.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

import android.text.SpannableStringBuilder

data class ResourceOwner(
        var code: String? = null,
        var description: String? = null,
        var id: String? = null,
        var isFollowed :Boolean? =null,
        var logo: String? = null,
        var metadata: MetaData? = null,
        var name: String? = null,
        var pageHeader: String? = null,
        var tags: List<String>?  = null,
        var type: String? = null,
        var resourceType: String? = null,
        var imageUrl : String? =null,
        var motto : String?  =null
) {

    fun getTagsFromList() : String {
        val tagString = SpannableStringBuilder()
        // A null or empty tags list yields "".
        if (tags != null && tags!!.isNotEmpty()) {
            for (i in tags!!) {
                tagString.append(i).append("  ")
            }
        }
        // Each tag is followed by two spaces, so trim drops the trailing pair, e.g. ["a","b"]
        // gives "a  b".
        return tagString.toString().trim()
    }
}
