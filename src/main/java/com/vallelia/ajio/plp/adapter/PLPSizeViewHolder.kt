/*
 * Shows one size value of a size facet as a tappable chip with its product count, and reports taps
 * back to the toggle listener. bind stores the value and styles the label from the listener's
 * selected set for this facet; onClick later hands that stored value back, so bind must run before
 * a tap can be reported.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.callbacks.OnSizeToggleListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils
import unnamed.StringHelper

class PLPSizeViewHolder(view: View, val onSizeToggleListener: OnSizeToggleListener?, val sizeFacet: Facet?) : RecyclerView.ViewHolder(view), View.OnClickListener {

    var tvSize: AjioTextView = view.findViewById(R.id.lvpsf_tv_size)
    var tvCount: AjioTextView = view.findViewById(R.id.lvpsf_tv_count)
    var currentSizeFacet: FacetValue? = null

    init {
        view.setOnClickListener(this)
    }

    fun bind(currentSizeFacet: FacetValue?) {
        this.currentSizeFacet = currentSizeFacet
        // The facet's name picks which selected set to read; a null facet or facet name throws
        // here.
        val selectedSizes = onSizeToggleListener?.getSelectedSizeSet(sizeFacet?.name ?: throw NullPointerException())
        // Size labels longer than three characters use the wider background
        if ((currentSizeFacet?.name?.length ?: throw NullPointerException()) > 3) {
            // A null listener leaves selectedSizes null, so this check throws rather than treating
            // the size as unselected.
            if (selectedSizes?.contains(currentSizeFacet?.name) ?: throw NullPointerException()) {
                tvSize.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size)
                tvSize.setTextColor(UiUtils.getColor(R.color.white))
            } else {
                tvSize.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size)
                tvSize.setTextColor(UiUtils.getColor(R.color.color_333333))
            }
        } else {
            if (selectedSizes?.contains(currentSizeFacet?.name) ?: throw NullPointerException()) {
                tvSize.setBackgroundResource(R.drawable.selected_size_shape_drawable)
                tvSize.setTextColor(UiUtils.getColor(R.color.white))
            } else {
                tvSize.setBackgroundResource(R.drawable.disselected_size_shape_drawable)
                tvSize.setTextColor(UiUtils.getColor(R.color.color_333333))
            }
        }

        tvSize.text = currentSizeFacet?.name
        StringHelper.setFormattedText(arrayOf<Any?>(currentSizeFacet?.count), 1, "%d", "java.lang.String.format(format, *args)", tvCount)
    }

    override fun onClick(v: View) {
        // Only the row root has this listener, so a tap reports only when the root carries this
        // id.
        if (v.id == R.id.lvpsf_layout_complete) {
            // The position comes from the adapter at tap time, and a row never bound throws here.
            onSizeToggleListener?.onSizeToggle(getAdapterPosition(), currentSizeFacet ?: throw NullPointerException())
        }
    }
}
