/*
 * Gson-mapped list of brick entries checked by the size-guide toggle eligibility methods.
 */
package com.vallelia.ajio.pdprefresh.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PDPSizeGuideToggleData(
        @SerializedName("sizeGuidToggleProducts")
        var sizeGuidToggleProducts: ArrayList<HowToMeasureProducts> = arrayListOf()
)
