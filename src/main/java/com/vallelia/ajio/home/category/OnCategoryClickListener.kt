/*
 * Callback that hands implementers the chosen category navigation entry, which is never null.
 */
package com.vallelia.ajio.home.category

import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail

interface OnCategoryClickListener {
    fun onCategoryClick(categoryNavigation: NativeCategoryNavigationListDetail)
}
