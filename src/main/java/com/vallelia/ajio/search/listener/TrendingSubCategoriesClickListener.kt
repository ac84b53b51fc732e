/*
 * Callback for a trending subcategory tap, with its URL and both names.
 */
package com.vallelia.ajio.search.listener

interface TrendingSubCategoriesClickListener {
    fun onSubCategoryClicked(subCategoryUrl: String, categoryName: String, subCategoryName: String)
}
