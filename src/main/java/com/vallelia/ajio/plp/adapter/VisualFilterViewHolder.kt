/*
 * Shows one facet as a heading above a horizontal list of its values. On the first call, setData
 * creates a VisualFilterAdapter and may log a shown event. Later calls push new data into that
 * same adapter through refreshData. init sets the list's layout manager before any setData call.
 */
package com.vallelia.ajio.plp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils

class VisualFilterViewHolder(
    itemView: View,
    context: Context,
    private val visualFilterInteractionListener: VisualFilterInteractionListener?
) :
    RecyclerView.ViewHolder(itemView) {
    private val headingText: AjioTextView
    private val filterList: RecyclerView
    private var adapter: VisualFilterAdapter? = null

    fun setData(facet: Facet?, facetValues: ImmutableList<FacetValue>, positionOfClick: Int) {
        headingText.text =
            UiUtils.getString(R.string.fs_filter_select, facet?.name)
        // Later calls dereference facet with !!, so facet must not be null once the adapter
        // exists.
        if (null == adapter) {
            adapter = VisualFilterAdapter(facet, facetValues, visualFilterInteractionListener, positionOfClick)
            // The event label joins the facet name, the listener's selected filter set for that
            // name and the screen name. It is sent only when the adapter is first created and the
            // name is non-empty.
            if (facet != null && !TextUtils.isEmpty(facet.name)) {
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                    "Visual Filter Shown",
                    facet.name.toString() + "_Filter_AutoApplied" + facet.name + "-" + visualFilterInteractionListener?.getSelectedFilterSet(
                        facet.name!!
                    ) + "_" + PLPConstants.screenName, PLPConstants.screenName
                )
            }
        } else {
            adapter?.refreshData(facet!!, facetValues, positionOfClick)
        }
        filterList.adapter = adapter
    }

    init {
        headingText = itemView.findViewById(R.id.plp_visual_heading_tv)
        filterList = itemView.findViewById(R.id.plp_visual_filter_rv)
        // Horizontal and not reversed, so values scroll left to right in adapter order.
        filterList.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )
        filterList.setHasFixedSize(true)
    }
}
