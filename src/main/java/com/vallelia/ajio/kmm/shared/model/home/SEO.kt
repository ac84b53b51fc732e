/*
 * Serializable SEO data holding one page URL, null when the input omits it.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class SEO(

    var pageUrl: String? = null
) {
    override fun toString(): String {
        return "SEO(pageUrl=$pageUrl)"
    }


}
