/*
 * Describes one seen item: optional id, time and type, plus a required page name.
 */
package com.vallelia.ajio.services.data.fleek.seen_components

data class FleekSeenComponents(
    val id: String? = null,
    val time: Long? = null,
    val type: String? = null,
    val pageName: String
)
