/*
 * Renders the selected filters as a full-width horizontal strip inside a list. When bound, the
 * model hands its filters and listener to the holder. The holder hides the whole container when
 * there are no filters. Otherwise it builds a new FSPLPSelectedFilterController, attaches a
 * horizontal LinearLayoutManager and that controller's adapter to the inner RecyclerView, and then
 * requests a model build. bindView has to run before setData, because setData uses the lateinit
 * views that bindView looks up.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener
import com.vallelia.ajio.flashsale.plp.viewcontroller.FSPLPSelectedFilterController
import com.vallelia.ajio.utility.HorizontalSizeItemDecoration
import com.vallelia.ajio.utility.UiUtils

@EpoxyModelClass
abstract class FSPLPSelectedFilterView(
    var context: Context?,
    val fsPLPListener: FlashPLPListener
) : EpoxyModelWithHolder<FSPLPSelectedFilterView.FSPLPSelectedFilterViewHolder>() {
    /**
     * A null or empty list hides the whole row rather than leaving an empty strip on screen.
     */
    var filters: List<FSSelectedFilter>? = null

    override fun getDefaultLayout(): Int {
        return R.layout.fs_plp_selected_filter
    }

    override fun bind(holder: FSPLPSelectedFilterViewHolder) {
        super.bind(holder)
        holder.setData(context, filters, fsPLPListener)
    }

    override fun unbind(holder: FSPLPSelectedFilterViewHolder) {
        super.unbind(holder)
    }

    /**
     * Returning totalSpanCount makes the row span every grid column, for example 2 of 2.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    class FSPLPSelectedFilterViewHolder : EpoxyHolder() {
        lateinit var selectedFilterRV: RecyclerView
        lateinit var selectedFilterContainer: LinearLayout

        override fun bindView(itemView: View) {
            selectedFilterRV = itemView.findViewById(R.id.selectedFilterList)
            selectedFilterContainer = itemView.findViewById(R.id.selectedFilterContainer)
            // This is added in bindView rather than setData, so binding the holder again with new
            // filters does not add another spacing decoration each time.
            selectedFilterRV.addItemDecoration(
                HorizontalSizeItemDecoration(
                    UiUtils.getDimensionPixelSize(R.dimen.margin_10)
                )
            )
        }

        fun setData(
            context: Context?,
            filters: List<FSSelectedFilter>?,
            fsPLPListener: FlashPLPListener
        ) {
            if (filters == null || filters.isEmpty()) {
                selectedFilterContainer.visibility = View.GONE
            } else {
                selectedFilterContainer.visibility = View.VISIBLE
                // Each bind with filters creates a new controller, so the adapter is replaced
                // rather than updated with a diff.
                val epoxyController: EpoxyController =
                    FSPLPSelectedFilterController(filters, fsPLPListener)
                selectedFilterRV.layoutManager = if (context != null) LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                ) else null
                selectedFilterRV.adapter = epoxyController.adapter
                // The build is requested after the adapter is attached, so the controller's models
                // for these filters fill the adapter the list now shows.
                epoxyController.requestModelBuild()
            }
        }
    }
}
