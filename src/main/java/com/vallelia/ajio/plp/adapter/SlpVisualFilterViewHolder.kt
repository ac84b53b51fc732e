/*
 * Builds one visual-filter section of a product list: a heading, a horizontal list of facet values
 * shown through SlpVisualFilterAdapter, a clear button and a more-filters button. setData is the
 * entry point. It asks the listener to prepare its filter data, creates the adapter on the first
 * call and logs an analytics event, and on later calls refreshes and reuses that same adapter. It
 * then remembers the facet for the click handlers and decides whether the more button is shown.
 */
package com.vallelia.ajio.plp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.callbacks.OnSlpVisualFilterToggleListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils

import unnamed.CommonOutlines

class SlpVisualFilterViewHolder(itemView: View, context: Context,
                                private val mOnSlpVisualFilterToggleListener: OnSlpVisualFilterToggleListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val rvFacetValues: RecyclerView = itemView.findViewById(R.id.gender_filter_rv)
    private val headingTv: AjioTextView = itemView.findViewById(R.id.heading_tv)
    private val tvMoreFilter = itemView.findViewById<TextView>(R.id.visual_filter_more_filter)
    private var visualFilterAdapter: SlpVisualFilterAdapter? = null
    /**
     * Read once per holder from the remote config key, and used as the cap on how many values fit
     * before the more button appears.
     */
    private val maxFilterCount: Int = CommonOutlines.readConfigInt(AJIOApplication, ConfigManager, "android_slp_visual_filter_max_count")
    private var facet: Facet? = null

    init {
        rvFacetValues.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvFacetValues.setHasFixedSize(true)
        // Both buttons route through onClick, which tells them apart by view id.
        itemView.findViewById<TextView>(R.id.gender_filter_clear_filter).setOnClickListener(this)
        tvMoreFilter.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.gender_filter_clear_filter) {
            // The facet is null here if the clear button is tapped before setData, and it is
            // passed on as is.
            mOnSlpVisualFilterToggleListener?.clearFilter(facet)
        } else if (v.id == R.id.visual_filter_more_filter) {
            facet?.let { mOnSlpVisualFilterToggleListener?.moreFilters(it) }
        }
    }

    fun setData(facet: Facet?, facetValues: ArrayList<FacetValue>) {
        // Runs before the adapter is created or refreshed, so it happens before the chips query
        // the listener's selected sets while binding.
        mOnSlpVisualFilterToggleListener?.prepareFilterData()
        headingTv.text = UiUtils.getString(R.string.visual_filter_heading, facet?.name)
        // Only the first setData on this holder creates the adapter and fires the shown event.
        // Later calls go to the refresh branch.
        if (visualFilterAdapter == null) {
            visualFilterAdapter = SlpVisualFilterAdapter(facet, facetValues, mOnSlpVisualFilterToggleListener)
            if (facet != null && !TextUtils.isEmpty(facet.name)) {
                // The label joins the name, "_Filter_AutoApplied", the name again, "-", the string
                // form of the selected set and the screen name. A null listener puts "null" into
                // the label.
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Visual Filter Shown",
                        facet.name + "_Filter" + "_AutoApplied" + facet.name + "-" + mOnSlpVisualFilterToggleListener?.getSelectedFilterSet(facet.name!!) + "_" + PLPConstants.screenName,
                        PLPConstants.screenName)
            }
        } else {
            // The facet is force-unwrapped here, so a later call with a null facet throws.
            visualFilterAdapter?.refreshData(facet!!, facetValues, mOnSlpVisualFilterToggleListener)
            visualFilterAdapter?.notifyDataSetChanged()
        }
        rvFacetValues.adapter = visualFilterAdapter
        // Stored after the adapter is set up, so the clear and more handlers act on the facet from
        // the latest bind.
        this.facet = facet

        //Show more Button condition
        facet?.values?.let{
            // Example with a cap of 5: four supplied values out of six in the facet shows the
            // button, while four out of four hides it.
            if (facetValues.size > maxFilterCount || facet.values!!.size > facetValues.size) {
                tvMoreFilter.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the button's layout space, so the row does not shift when the
                // button is hidden.
                tvMoreFilter.visibility = View.INVISIBLE
            }
        } ?: run{
            tvMoreFilter.visibility = View.INVISIBLE
        }
    }
}
