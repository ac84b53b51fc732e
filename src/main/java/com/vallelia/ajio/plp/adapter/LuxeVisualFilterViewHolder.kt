/*
 * Hosts a horizontal strip of filter chips for one facet, with a heading and clear and
 * more-filters links. Both links forward to the VisualFilterInteractionListener with the facet
 * from the last setData. The first setData builds the chip adapter and logs a "Visual Filter
 * Shown" event. Later calls reuse that adapter through refreshData.
 */
package com.vallelia.ajio.plp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils
import unnamed.RemoteConfigReader
import unnamed.GtmEventHelper
import unnamed.AnalyticsManagerHelper
import unnamed.AnalyticsHelper

class LuxeVisualFilterViewHolder(
    itemView: View,
    context: Context,
    val visualFilterListener: VisualFilterInteractionListener?
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val filterRecyclerView: RecyclerView = itemView.findViewById(R.id.plp_visual_filter_rv)

    val headingTv: AjioTextView = itemView.findViewById(R.id.plp_visual_heading_tv)

    val moreFilterTv: TextView = itemView.findViewById(R.id.plp_visual_filter_more_filter_tv)

    var filterAdapter :LuxeVisualFilterAdapter?= null
    var facet :Facet?= null

    /**
     * This is the same remote-config key as the adapter's cap, so the more-filters check matches
     * how many chips are drawn.
     */
    val maxFilterCount =  RemoteConfigReader.getInt(AJIOApplication.Companion,ConfigManager.Companion,"android_slp_visual_filter_max_count")

    init {
        filterRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        filterRecyclerView.setHasFixedSize(true)
        // The clear link is looked up only here; onClick tells the two links apart by view id.
        itemView.findViewById<TextView>(R.id.plp_visual_filter_clear_filter_tv).setOnClickListener(this)
        moreFilterTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.plp_visual_filter_clear_filter_tv) {
            visualFilterListener?.clearFilter(facet)
        } else if (v.id == R.id.plp_visual_filter_more_filter_tv) {
            visualFilterListener?.moreFilters(facet)
        }
    }

    fun setData(facet: Facet?, facetValues: ImmutableList<FacetValue>) {
        headingTv.text =  UiUtils.getString(R.string.fs_filter_select, facet?.name)
        // The analytics event fires only when the adapter is first created, so rebinding this
        // holder does not log it again.
        if (filterAdapter == null){
            filterAdapter = LuxeVisualFilterAdapter(facet, facetValues, visualFilterListener)
            if (facet!=null && !TextUtils.isEmpty(facet.name)){
                val companion = AnalyticsManager.Companion
                val gtmEvents = companion.getInstance().gtmEvents
                // The label is built from the facet name, "_Filter_AutoApplied", the name again,
                // "-" and the listener's selected set, then passed to AnalyticsHelper.concat with
                // "_" and the screen name.
                val label = AnalyticsHelper.concat(
                    StringBuilder().append(facet.name).append("_Filter_AutoApplied").append(facet.name)
                        .append("-").append(visualFilterListener?.getSelectedFilterSet(facet.name!!)),
                    "_", AnalyticsManagerHelper.getScreenName(companion))
                GtmEventHelper.pushButtonTap(companion, gtmEvents, "Visual Filter Shown", label)
            }
        }else{
            // Rebinding needs a non-null facet here.
            filterAdapter!!.refreshData(facet!!,facetValues)
        }
        filterRecyclerView.adapter = filterAdapter
        this.facet = facet

        // With a cap of 8: 10 values passed in show the link, 6 passed of a facet's 9 show it, and
        // 6 of 6 hide it. A facet with null values hides the link.
        if (facet?.values != null){
            if (facetValues.size > maxFilterCount){
                moreFilterTv.visibility = View.VISIBLE
            }else if (facet?.values!!.size > facetValues.size){
                moreFilterTv.visibility = View.VISIBLE
            }else{
                moreFilterTv.visibility = View.GONE
            }
        }else{
            moreFilterTv.visibility = View.GONE
        }
    }
}
