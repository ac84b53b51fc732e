/*
 * Holds one image-search category title plus a mutable selection flag.
 */
package com.vallelia.ajio.plp.data

data class ImageSearchCategoryModel(
        val title: String,
        var isSelected: Boolean = false
)
