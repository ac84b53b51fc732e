/*
 * Gson-mapped size-chart config, with two nullable flags and a list of brick entries; @Keep
 * retains it for reflective parsing under shrinking.
 */
package com.vallelia.ajio.pdprefresh.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PDPSizeChartBricks(
        @SerializedName("isShowNewSizeGuideImage")
        var isShowNewSizeGuideImage: Boolean? = null,
        @SerializedName("isEnable")
        var isEnable: Boolean? = null,
        @SerializedName("howToMeasureProducts")
        var howToMeasureProducts: ArrayList<HowToMeasureProducts> = arrayListOf()
)
