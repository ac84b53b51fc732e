/*
 * Binds one facet value row of the luxe list. Each bind works out the row's checked state, fills
 * in its name and count, and restyles the check box to match. It then sets a fresh click listener
 * carrying this holder and the bound value.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue
import unnamed.ClickHandler

/**
 * The luxe store's facet value row: its name, its count and a square check box; a tap flips the
 * box and tells the listener.
 */
class LuxeGeneralFacetValueViewHolder(itemView: View, val facetValueClickListener: FacetValueClickListener) :
    RecyclerView.ViewHolder(itemView) {

    var isFacetSelected: Boolean = false

    val selectionImage: ImageView = itemView.findViewById(R.id.facet_row_selected_iv)
    private val nameTv: TextView = itemView.findViewById(R.id.facet_row_name_tv)
    private val countTv: TextView = itemView.findViewById(R.id.facet_row_num_tv)

    fun setFacetValue(
        facetValue: FacetValue,
        userSelectedFacetValues: HashMap<String, FacetValue>,
        userDeselectedFacetValues: HashMap<String, FacetValue>,
        ratingSelectedIndex: Int,
        position: Int
    ) {
        val code = facetValue.code
        // A rating index of 0 or more checks only the row at that position and ignores the maps.
        // Otherwise a value counts as checked when it is applied and not staged for removal, or
        // when it is staged as added. For example, selected=true with its code in the deselected
        // map gives false.
        isFacetSelected = if (ratingSelectedIndex >= 0) {
            ratingSelectedIndex == position
        } else {
            (facetValue.selected && !userDeselectedFacetValues.containsKey(code)) || userSelectedFacetValues.containsKey(code)
        }
        nameTv.text = facetValue.displayName ?: facetValue.name
        // Counts of zero or less show nothing.
        countTv.text = if (facetValue.count > 0) "(${facetValue.count})" else ""
        if (isFacetSelected) {
            selectionImage.setBackgroundResource(R.color.accent_color_10)
            selectionImage.setImageResource(R.drawable.ic_done)
        } else {
            selectionImage.setBackgroundResource(R.drawable.rect_black_stroke_1dp)
            selectionImage.setImageResource(R.color.accent_color_11)
        }
        itemView.setOnClickListener(ClickHandler(this, facetValue, 5))
    }
}
