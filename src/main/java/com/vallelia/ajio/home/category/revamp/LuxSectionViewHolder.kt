package com.vallelia.ajio.home.category.revamp

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R

/**
 * The section header row of the Luxe brand lists (the letter the following brands start with),
 * coloured like the brand rows: dark on white on the brand page with Luxe brands on, else light on
 * dark. The brand image switch does not concern a header.
 */
class LuxSectionViewHolder(
    itemView: View,
    pageType: String?,
    isLuxeBrandEnabled: Boolean,
    isLuxeBrandImageEnabled: Boolean
) : RecyclerView.ViewHolder(itemView) {

    val titleTv: TextView = itemView.findViewById(R.id.row_lux_brand_tv)

    init {
        if (pageType == "BRAND_PAGE" && isLuxeBrandEnabled) {
            titleTv.setTextColor(ContextCompat.getColor(titleTv.context, R.color.luxe_color_202020))
            titleTv.setBackgroundColor(ContextCompat.getColor(titleTv.context, R.color.white))
        } else {
            titleTv.setTextColor(ContextCompat.getColor(titleTv.context, R.color.luxe_color_E0E0E0))
            titleTv.setBackgroundColor(ContextCompat.getColor(titleTv.context, R.color.luxe_color_121212))
        }
    }

    /** The section's title is the row's data (a String). */
    fun setData(luxBrandData: LuxBrandData) {
        titleTv.text = luxBrandData.data as? String ?: ""
    }
}
