/*
 * Callback for a trending sub-category tap, passing its URL and names.
 */
package com.vallelia.ajio.search

interface TrendingSubCategoriesClickListener {
    fun onSubCategoryClicked(subCategoryUrl: String, categoryName: String, subCategoryName: String)
}
