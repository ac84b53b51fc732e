/*
 * Shows product feature name and value pairs in a RecyclerView, one cell per FeatureData. The
 * adapter keeps the list it was built with and changes that same list in place. clearData and
 * updateFeatureDataList each refresh every row after changing it. onBindViewHolder fills the key
 * and value text, then decides by position and item count whether the cell's divider view shows.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Product.FeatureData

class NewPDPProductDetailsAdapter(private val featureDataList: MutableList<FeatureData>?) : RecyclerView.Adapter<NewPDPProductDetailsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_grid_new_pdp_details, parent, false)
        return ViewHolder(itemView)
    }

    fun clearData() {
        // The caller's list is cleared too, since it is the same object. With a null list nothing
        // is cleared, but the refresh still runs.
        featureDataList?.also {
            it.clear()
        }
        notifyDataSetChanged()
    }

    fun updateFeatureDataList(featureDataList: ArrayList<FeatureData>) {
        // Items are appended, not swapped in, so call clearData first to replace the contents.
        // With a null list the new items are dropped.
        this.featureDataList?.also {
            it.addAll(featureDataList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val featureData = featureDataList?.get(position)

        holder.detailsKey.text = featureData?.name
        // Only the first feature value is shown. A null or empty featureValues list leaves the
        // value text null.
        holder.detailsValue.text = featureData?.featureValues?.firstOrNull()?.value
        val isLastRecyclerItem = featureDataList?.run {
            position == this.size - 1
        } ?: false
        val isSecondLastRecyclerItem = featureDataList?.run {
            position == this.size - 2
        } ?: false
        // With an even count the last two cells share the bottom row, so both hide the divider
        if (itemCount % 2 == 0) {
            if (!(isLastRecyclerItem || isSecondLastRecyclerItem)) {
                holder.detailsView.visibility = View.VISIBLE
            } else {
                holder.detailsView.visibility = View.GONE
            }
        } else if (isLastRecyclerItem) {
            holder.detailsView.visibility = View.GONE
        } else {
            holder.detailsView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return featureDataList!!.size
    }

    /**
     * Looks up the key text, the value text and the divider view once for each inflated cell.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var detailsKey: AjioTextView = itemView.findViewById(R.id.tvKey1)
        var detailsValue: AjioTextView = itemView.findViewById(R.id.tvValue1)
        var detailsView: View = itemView.findViewById(R.id.pdp_detail_view)
    }
}
