/*
 * Trailing "Show More +" item of a visual filter row: a click anywhere on the item logs an event,
 * then asks the listener for more filters for the facet. The adapter sets these fields on each
 * bind.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.services.data.Facet

class ShowMoreItemVH(itemView: View, private val interactionListener: VisualFilterInteractionListener?, var facet: Facet?, var positionOfFilter: Int) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var position: Int = 0
    private var noOfFilters: Int = 0

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(position: Int, noOfFilters: Int) {
        this.position = position
        this.noOfFilters = noOfFilters
    }

    override fun onClick(v: View?) {
        // With no listener a click does nothing.
        interactionListener ?: return
        // The position is logged one-based, so the first item reports 1.
        interactionListener.logVisualFilterClickEvent(facet?.name, noOfFilters, "Show More +", positionOfFilter, position + 1)
        interactionListener.moreFilters(facet)
    }
}
