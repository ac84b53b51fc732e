package com.vallelia.ajio.customviews.widgets

import com.vallelia.ajio.services.data.ProductType

/** Told when the user taps the category chip at [position] of an image search's results. */
interface OnImageSearchCategoryClickListener {
    fun onCategoryClick(position: Int, productType: ProductType)
}
