/*
 * Binds one facet-name row in the filter list. It shows the facet's name and a tick when any of
 * the facet's values is selected. It highlights the row that is the current facet and passes
 * clicks back to facetNameClickListener, which holds the selection state. handleNewUxFilter can
 * swap the tick for a value-count badge when a config flag is on.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.utility.getColorFromAttr
import unnamed.AppUtils2

open class FacetNameViewHolder(itemView: View, val facetNameClickListener: FacetNameClickListener) :
    RecyclerView.ViewHolder(itemView) {

    private val nameTextView: TextView = itemView.findViewById(R.id.facet_row_name_tv)
    private val selectedIcon: View = itemView.findViewById(R.id.facet_row_selected_iv)
    private val countTextView: TextView = itemView.findViewById(R.id.facet_row_num_tv)

    /**
     * Does nothing unless the filter_new_ux flag is set. When it is set, the tick is hidden in
     * favour of the badge. setFacetName also sets the tick, so whichever method runs last decides
     * whether it shows.
     */
    open fun handleNewUxFilter(count: Int) {
        if (!AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "filter_new_ux")) return
        selectedIcon.visibility = View.GONE
        countTextView.run {
            if (count == 0) {
                visibility = View.GONE
            } else {
                // The badge is capped at two characters: a count of 12 shows "9+" and 7 shows "7".
                // A count of 0 hides the badge instead.
                text = if (count > 9) "9+" else count.toString()
                visibility = View.VISIBLE
            }
        }
    }

    open fun setFacetName(facet: Facet) {
        nameTextView.text = facet.name

        // A facet with no code can't be checked for selected values, so its tick stays hidden.
        facet.code?.let {
            if (facetNameClickListener.isAnyFacetValueSelected(it)) {
                selectedIcon.visibility = View.VISIBLE
            } else {
                selectedIcon.visibility = View.GONE
            }
        } ?: run {
            selectedIcon.visibility = View.GONE
        }

        val productBgColor = itemView.context.getColorFromAttr(R.attr.plp_product_bg)
        val bgColor = itemView.context.getColorFromAttr(R.attr.bg_color_accent_2)

        // Rows are recycled, so every branch sets both the background and the text style. If one
        // were skipped, a reused row could keep a stale highlight.
        when {
            // no facet is selected yet, so the top one is shown as selected
            (facetNameClickListener.selectedFacet == null && adapterPosition == 0) -> {
                // set selected bg color
                itemView.setBackgroundColor(productBgColor)
                // setup bold title text
                TextViewCompat.setTextAppearance(nameTextView, R.style.muli_bold_12_accent_10_plp)
            }
            // this facet is the selected one
            (facet.code != null &&
                    facetNameClickListener.selectedFacet != null && facetNameClickListener.selectedFacet!!.equals(facet.code)) -> {
                // set selected bg color
                itemView.setBackgroundColor(productBgColor)
                // setup bold title text
                TextViewCompat.setTextAppearance(nameTextView, R.style.muli_bold_12_accent_10_plp)
            }
            // facet is not selected
            else -> {
                // set base color for item bg
                itemView.setBackgroundColor(bgColor)
                // revoke bold title text
                TextViewCompat.setTextAppearance(
                    nameTextView,
                    R.style.facet_muli_regular_12_accent_10
                )
            }
        }

        // The listener is reset on each bind so that a recycled row reports the facet it now
        // shows.
        itemView.setOnClickListener {
            facetNameClickListener.onFacetNameClicked(facet)
        }
    }
}
