/*
 * Serializable slot wrapping one optional Component; toString renders it via its own toString, or
 * null.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class Slot (
    var component: Component? = null
) {
    override fun toString(): String {
        return "Slot(component=$component)"
    }
}
