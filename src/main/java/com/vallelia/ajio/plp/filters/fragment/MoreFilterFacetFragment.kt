/*
 * A facet panel with a single button. Clicking it asks the parent FilterView to show more filters
 * and pushes a GTM analytics event with "Filter" and "Select Category". It has no list and no
 * slide behaviour, so the BaseFacetFragment hooks are empty. It reports a null view to the parent
 * through onFacetViewChange.
 */
package com.vallelia.ajio.plp.filters.fragment

import unnamed.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GTMEvents
import com.vallelia.ajio.plp.filters.FilterView


class MoreFilterFacetFragment : BaseFacetFragment(), View.OnClickListener {

    private var filterView: FilterView?= null

    override fun onSlide(slideOffset: Float) {
    }

    override fun onHalfCardChange() {
    }

    override fun onDataRefresh() {
    }

    override fun onClick(v: View) {
        // Without a FilterView parent, a click does nothing at all, and no analytics event is sent
        // either.
        filterView?.let {
            it.onMoreFilterClicked()
            val gtmEvents: GTMEvents = AnalyticsManager.getInstance().gtmEvents
            AnalyticsHelper.pushGtmEvent(AnalyticsManager.Companion, gtmEvents, "Filter", "Select Category")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_more_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.select_single_category_btn).setOnClickListener(this)
        if(parentFragment is FilterView){
            filterView = parentFragment as FilterView
        }
        // Passes null because this panel has no list view to hand to the parent.
        filterView?.onFacetViewChange(null)
    }
}
