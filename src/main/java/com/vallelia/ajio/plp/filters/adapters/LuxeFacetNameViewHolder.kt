/*
 * Binds one row of the luxe facet name list: the name, a selected marker, a highlighted background
 * for the current facet, and a click that reports the facet. The click listener also acts as
 * shared state, answering whether a facet has selected values and which facet is current.
 * handleNewUxFilter can then swap the marker for a count badge when the remote config flag is on.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import unnamed.ConfigFlagHelper

class LuxeFacetNameViewHolder(itemView: View, facetNameClickListener: FacetNameClickListener) : FacetNameViewHolder(itemView, facetNameClickListener) {
    private val nameTextView: TextView
    private val selectedIcon: View
    private val countTextView: TextView
    val nameClickListener: FacetNameClickListener
    /**
     * Every branch sets the icon visibility, background and text style, so a recycled row keeps
     * nothing from its previous facet.
     */
    override fun setFacetName(facet: Facet) {
        val facetName = facet.name
        nameTextView.text = facetName
        val facetCode = facet.code
        if (facetCode != null) {
            // The icon shows only when the facet has a code and the listener reports a selected
            // value for it.
            if (nameClickListener.isAnyFacetValueSelected(facet.code!!)) {
                selectedIcon.visibility = View.VISIBLE
            } else {
                selectedIcon.visibility = View.GONE
            }
        } else {
            selectedIcon.visibility = View.GONE
        }
        // Before any facet is chosen, the row at adapter position 0 is highlighted as the default.
        if (nameClickListener.selectedFacet == null && adapterPosition == 0) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.accent_color_11))
            TextViewCompat.setTextAppearance(nameTextView, R.style.muli_bold_12_accent_21)
        } else if (facet.code != null && nameClickListener.selectedFacet != null && nameClickListener.selectedFacet.equals(facet.code)) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.accent_color_11))
            TextViewCompat.setTextAppearance(nameTextView, R.style.muli_bold_12_accent_21)
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.new_accent_color_31))
            TextViewCompat.setTextAppearance(nameTextView, R.style.muli_regular_12_accent_21)
        }
        itemView.setOnClickListener { nameClickListener.onFacetNameClicked(facet) }
    }

    /**
     * Meant to run after setFacetName, since it hides the marker that setFacetName may have just
     * shown.
     */
    override fun handleNewUxFilter(count: Int) {
        // Only applies when the new filter UX is enabled in remote config
        if (!ConfigFlagHelper.isEnabled(AJIOApplication, ConfigManager, "filter_new_ux")) {
            return
        }
        selectedIcon.visibility = View.GONE
        // A zero count hides the badge; any other count shows it.
        if (count == 0) {
            countTextView.visibility = View.GONE
        } else {
            // Keeps the badge to two characters: 5 shows "5", while 12 shows "9+".
            val numberText = if (count > 9) "9+" else count.toString()
            countTextView.text = numberText
            countTextView.visibility = View.VISIBLE
        }
    }

    init {
        nameClickListener = facetNameClickListener
        nameTextView = itemView.findViewById(R.id.facet_row_name_tv)
        selectedIcon = itemView.findViewById(R.id.facet_row_selected_iv)
        countTextView = itemView.findViewById(R.id.facet_row_num_tv)
    }
}
