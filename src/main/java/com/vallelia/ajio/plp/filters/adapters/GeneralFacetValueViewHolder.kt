package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue
import kotlin.jvm.internal.Ref
import unnamed.MultiClickListener2

/**
 * One facet value row of the filter: its name, its product count and a check box. The row is
 * checked when the value is applied and the user has not dropped it, or the user picked it; a
 * tap flips it and tells the listener.
 */
class GeneralFacetValueViewHolder(itemView: View, val facetValueClickListener: FacetValueClickListener) :
    RecyclerView.ViewHolder(itemView) {

    val listener: FacetValueClickListener
        get() = facetValueClickListener

    var selected: Boolean = false

    val mainLyt: View = itemView
    val checkImage: ImageView = itemView.findViewById(R.id.facet_row_selected_iv)
    private val nameTv: TextView = itemView.findViewById(R.id.facet_row_name_tv)
    private val countTv: TextView = itemView.findViewById(R.id.facet_row_num_tv)

    /** ratingSelectedIndex is the row of the picked rating in a rating facet, -1 elsewhere. */
    fun setFacetValue(
        facetValue: FacetValue,
        userSelectedFacetValues: HashMap<String, FacetValue>,
        userDeselectedFacetValues: HashMap<String, FacetValue>,
        ratingSelectedIndex: Int,
        position: Int
    ) {
        val code = facetValue.code
        selected = if (ratingSelectedIndex >= 0) {
            ratingSelectedIndex == position
        } else {
            (facetValue.selected && !userDeselectedFacetValues.containsKey(code)) || userSelectedFacetValues.containsKey(code)
        }
        val title = facetValue.displayName ?: facetValue.name
        nameTv.text = title
        countTv.text = if (facetValue.count > 0) "(${facetValue.count})" else ""
        val selectedFormat = mainLyt.context.getString(
            if (selected) R.string.acc_plp_filter_checkbox_selected else R.string.acc_plp_filter_checkbox_unselected
        )
        mainLyt.contentDescription = String.format(selectedFormat, title) + " index " + position
        if (selected) {
            checkImage.setBackgroundResource(R.drawable.facet_rounded_rect_black)
            checkImage.setImageResource(R.drawable.ic_done)
        } else {
            checkImage.setBackgroundResource(R.drawable.rounded_rect_4_black_stroke)
            checkImage.setImageResource(R.drawable.facet_checkbox_unselected)
        }
        val valueTitle = Ref.ObjectRef<String?>()
        valueTitle.element = title
        mainLyt.setOnClickListener(MultiClickListener2(this, facetValue, valueTitle, position))
    }
}
