package com.vallelia.ajio.pdprefresh.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One product kind of the size guide's remote configs (PDPSizeChartBricks, PDPSizeGuideToggleData):
 * its brick category, brick name and brick sub-category, and, for the image-interaction chart,
 * its brand.
 */
@Keep
data class HowToMeasureProducts(
        @SerializedName("brickCategory")
        val brickCategory: String? = null,
        @SerializedName("brickName")
        val brickName: String? = null,
        @SerializedName("brickSubCategory")
        val brickSubCategory: String? = null,
        @SerializedName("brandName")
        val brandName: String? = null
)
