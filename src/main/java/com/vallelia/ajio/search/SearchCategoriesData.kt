/*
 * Serializable holder of a category type and its optional subcategory list.
 */
package com.vallelia.ajio.search

import java.io.Serializable

data class SearchCategoriesData (
    val subCategories: List<SubCategoryData>?,
    val categoryType: String?
): Serializable
