/*
 * Hosts the horizontal size-filter strip inside the product list and keeps one
 * PLPSizeFilterAdapter per holder. The constructor sets up a horizontal layout with a trailing
 * gap. setData first asks the toggle listener to prepare filter data. On the first call it creates
 * the adapter and logs an analytics event; on later calls it refreshes and notifies the existing
 * adapter before reattaching it.
 */
package com.vallelia.ajio.plp.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.callbacks.OnSizeToggleListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.Utility

class PLPSizeFilterViewHolder(itemView: View, context: Context, private val onSizeToggleListener: OnSizeToggleListener?) : RecyclerView.ViewHolder(itemView) {
    private val rvSize: RecyclerView = itemView.findViewById<View>(R.id.lpsf_rv_size) as RecyclerView
    private var mSizeAdapter: PLPSizeFilterAdapter? = null

    /**
     * Adds 12 dp to the right of the last item only; with 10 rows, position 9 gets the gap.
     */
    class SizeSpaceDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == parent.adapter!!.itemCount - 1) {
                outRect.right = Utility.dpToPx(12)
            }
        }
    }

    init {
        rvSize.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvSize.setHasFixedSize(true)
        rvSize.addItemDecoration(SizeSpaceDecoration())

        object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

    }

    fun setData(sizeFacet: Facet?, sizeFacetValues: ArrayList<FacetValue>?) {
        // Runs before the adapter is built or refreshed, on every bind.
        onSizeToggleListener?.prepareFilterData()
        if (mSizeAdapter == null) {
            mSizeAdapter = PLPSizeFilterAdapter(sizeFacet, sizeFacetValues, onSizeToggleListener)
            // The event fires only on the first setData for this holder and only when the facet
            // has a name. Its label joins Size&Fit_Filter_AutoAppliedSize-, the listener's
            // selected size set, an underscore and the screen name.
            if (sizeFacet?.name != null) {
                val s = StringBuilder("Size&Fit_Filter_AutoAppliedSize-")
                        .append(onSizeToggleListener?.getSelectedSizeSet(sizeFacet.name!!)).append("_")
                        .append(PLPConstants.screenName).toString()
                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent("Visual Filter Shown",
                        s, PLPConstants.screenName)
            }
        } else {
            mSizeAdapter?.refreshData(sizeFacet, sizeFacetValues, onSizeToggleListener)
            mSizeAdapter?.notifyDataSetChanged()
        }
        rvSize.adapter = mSizeAdapter
    }

}
