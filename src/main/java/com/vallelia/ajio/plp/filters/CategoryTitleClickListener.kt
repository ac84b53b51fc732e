/*
 * Callback that receives the title of a tapped category row.
 */
package com.vallelia.ajio.plp.filters

interface CategoryTitleClickListener {
    fun onCategoryTitleClick(title: String)
}
