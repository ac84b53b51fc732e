/*
 * Feeds the horizontal size-filter row with facet values, capped to a count read from
 * ConfigManager when the adapter is built. Each row is a PLPSizeViewHolder given the facet and the
 * toggle listener. refreshData swaps all three inputs, but the caller must notify the adapter
 * afterwards.
 */
package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.OnSizeToggleListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue

class PLPSizeFilterAdapter(
    private var sizeFacet: Facet?,
    private var facetValues: ArrayList<FacetValue>?,
    private var onSizeToggleListener: OnSizeToggleListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mMaxFilterCount = ConfigManager.getInstance(AJIOApplication.context).configProvider.getInt("android_plp_visual_size_filter_max_count")
    override fun getItemCount(): Int {
        if (facetValues == null) return 0
        val size = facetValues!!.size
        // Example: with a cap of 10, fourteen values show 10 rows and six show 6. Null values show
        // none, so onBindViewHolder is never reached.
        return if (size <= mMaxFilterCount) facetValues!!.size else mMaxFilterCount
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PLPSizeViewHolder) {
            viewHolder.bind(facetValues!![position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PLPSizeViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_view_plp_size_filter, viewGroup, false), onSizeToggleListener, sizeFacet)
    }

    /**
     * Only swaps the fields; PLPSizeFilterViewHolder follows it with notifyDataSetChanged.
     */
    fun refreshData(sizeFacet: Facet?, sizeFacetValues: ArrayList<FacetValue>?, clickListener: OnSizeToggleListener?) {
        this.facetValues = sizeFacetValues
        this.onSizeToggleListener = clickListener
        this.sizeFacet = sizeFacet
    }

}
