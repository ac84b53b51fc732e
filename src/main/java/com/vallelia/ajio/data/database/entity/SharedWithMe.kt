/*
 * Bundles a shared product experience with the product rows whose cId equals its id, so Room can
 * load them together, and builds the closet-sharing link.
 */
package com.vallelia.ajio.data.database.entity

import android.net.Uri
import androidx.room.Embedded
import androidx.room.Relation
import com.vallelia.ajio.services.helper.UrlHelper

class SharedWithMe {

    @Embedded
    var shareProductExperience: ShareProductExperience? = null

    @Relation(parentColumn = "id", entityColumn = "cId")
    var productsShared: List<ListShareProductExperience> = ArrayList()


    fun isEmpty() = productsShared.isEmpty()

    /** The embedded experience's id, which its product rows point at. */
    var shareProductExperienceId: Long
        get() = shareProductExperience?.id ?: 0
        set(value) {
            // Does nothing while no experience is embedded, and the getter then returns 0.
            shareProductExperience?.id = value
        }

    /** The shared products under the name the view model uses. */
    val listShareProductExperience: List<ListShareProductExperience>?
        get() = productsShared

    fun isLinkExpired(): Boolean {
        // With no embedded experience, the link counts as not expired.
        return shareProductExperience?.isLinkExpired ?: false
    }

    override fun toString(): String {
        return shareProductExperience?.toString() + productsShared
    }

    companion object {
        /**
         * For example, positions a and b, millis 5 and uuid "x y" give
         * baseUrl/sharedcloset?p=a,b&t=5&uu=x%20y&un= plus the encoded name; positions go in
         * unencoded.
         */
        fun prepareClosetSharingUrl(selectedPositions: ArrayList<String>, millis: Long, uuid: String, uname: String): String {
            return StringBuilder().apply {
                append(UrlHelper.instance.baseUrl)
                append("/sharedcloset?p=")
                selectedPositions.forEachIndexed { index, s ->
                    append(s)
                    // Commas go only between items, so an empty list leaves p empty.
                    if (index < selectedPositions.size - 1)
                        append(",")
                }
                append("&t=").append(millis)
                append("&uu=").append(Uri.encode(uuid))
                append("&un=").append(Uri.encode(uname))
            }.toString()
        }
    }
}
