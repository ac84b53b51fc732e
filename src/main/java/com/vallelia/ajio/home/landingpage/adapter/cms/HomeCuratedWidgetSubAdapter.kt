/*
 * Feeds the items of one curated widget, nested in a home page row, to an inner RecyclerView.
 * Every count, view type and bind re-reads the widget's options from the callback using
 * parentAdapterPosition, so all three reflect whatever the callback returns at that moment. When
 * the options have no layoutType, every position is typed as shimmer and gets a placeholder card.
 * Any other type builds curated item holders, which are bound to the item at their position.
 */
package com.vallelia.ajio.home.landingpage.adapter.cms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomePageWidgetComponentCallback
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeWidgetShimmerSubViewHolder
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.ICuratedWidgetClickListener
import com.vallelia.ajio.pdprefresh.holders.HomeCuratedWidgetItemHolder
import com.vallelia.ajio.services.data.options.CuratedLayoutType
import com.vallelia.ajio.utility.LuxeUtil

class HomeCuratedWidgetSubAdapter(
    private val callback: HomePageWidgetComponentCallback?,
    val homeRowData: HomeRowData?,
    private val parentAdapterPosition: Int,
    private val clickListener: ICuratedWidgetClickListener?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeWidgetShimmerSubViewHolder) {
            holder.setData()
        } else if (holder is HomeCuratedWidgetItemHolder) {
            val curatedWidgetOptions = callback?.getCuratedWidgetOptions(parentAdapterPosition)
            val allProducts = curatedWidgetOptions?.curatedWidgetItemList
            // Without a callback or an item list, the holder is bound with null. Indexing into the
            // list depends on getItemCount having read the same list size.
            val curatedWidgetItem = if (callback == null || allProducts == null) {
                null
            } else {
                allProducts[position]
            }
            holder.setData(curatedWidgetItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CuratedLayoutType.HOME_WIDGET_TYPE_SHIMMER.type) {
            val view: View
            // Luxe mode swaps in its own shimmer layout, but the holder type stays the same.
            view = if (LuxeUtil.isLuxeEnabled()) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.luxe_product_shimmer, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.product_shimmer, parent, false)
            }
            HomeWidgetShimmerSubViewHolder(view, homeRowData, true)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.new_curated_widget_item,
                parent, false
            )
            HomeCuratedWidgetItemHolder(view, parentAdapterPosition, homeRowData, clickListener)
        }

    override fun getItemCount(): Int {
        // The count is the size of the callback's item list, or zero when the callback, the
        // options or the list is missing.
        callback?.getCuratedWidgetOptions(parentAdapterPosition)?.curatedWidgetItemList?.let {
            return it.size
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // One type covers every position. A null callback, null options or a missing layoutType
        // all fall back to the shimmer type.
        val layoutType =
            callback?.getCuratedWidgetOptions(parentAdapterPosition)?.layoutType
                ?: CuratedLayoutType.HOME_WIDGET_TYPE_SHIMMER
        return layoutType.type
    }

}
