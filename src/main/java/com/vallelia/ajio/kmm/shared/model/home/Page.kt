/*
 * Serializable page model of name, title and slots; each field defaults to null, so absent keys
 * still decode.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class Page(
    var pageName: String? = null,

    var pageTitle: String? = null,

    var slots: List<Slot?>? = null
) {
    /**
     * Each slot prints through Slot.toString; null entries print as null.
     */
    override fun toString(): String {
        return "Page(" +
                "pageName=$pageName, " +
                "pageTitle=$pageTitle, " +
                "slots=$slots" +
                ")"
    }

}
