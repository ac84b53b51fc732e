/*
 * Holds one brand's identifiers, logo, images, descriptive text and tags, plus a follow flag that
 * starts false; getTagsFromList turns the tags into one display string.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

import android.text.SpannableStringBuilder

data class BrandItemData(
    var id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var type: String? = null,
    var description: String? = null,
    var pageHeader: String? = null,
    var tags: List<String>? = null,
    var image: String? = null,
    var motto: String? = null,
    var isFollowed:Boolean = false


)
{
    // Tags joined by two spaces, or an empty string when there are none.
    fun getTagsFromList():String{
        val builder = SpannableStringBuilder()
        var text = ""
        if(tags != null && tags!!.isNotEmpty()){
            tags?.forEach{
                builder.append(it).append("  ")
            }
            // Trimming drops the two spaces left after the last tag, so tags a and b give "a  b".
            text = builder.toString().trim()
        }

        return text
    }
}
