/*
 * Two CMS request kinds, each paired with a fixed integer type code.
 */
package com.vallelia.ajio.kmm.shared.model.home

enum class CMSRequestType(
    val type: Int,
) {
    REQUEST_TYPE_HOME(1),
    REQUEST_TYPE_SEARCH(2),
}
