/*
 * Serializable name and URL pair; both default to empty strings.
 */
package com.vallelia.ajio.search

import java.io.Serializable

data class SubCategoryData (
    val name: String = "",
    val url: String = ""
): Serializable
