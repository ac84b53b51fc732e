/*
 * Shows the product's sizes as a horizontal list and relays size taps. The holder gives itself to
 * the size adapter as both click listener and row-width callback. Each tap therefore first records
 * the size name through pdpInfoSetter and only then forwards to the outer onSizeClickListener.
 * setSizeUi must follow bindView, and only the provider's shouldShowSizeComponent decides whether
 * the row shows.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewProductDetailSizeAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.RowWidthCallBack
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The size row of the PDP: the product's sizes in a horizontal list; a size tap goes to the listener
 * and is recorded for analytics.
 */
class PDPSizeHolder(val pdpInfoProvider: PDPInfoProvider,
                    val onSizeClickListener: OnSizeClickListener,
                    val pdpuiDelegateListener: PDPUIDelegateListener,
                    val pdpInfoSetter: PDPInfoSetter) : EpoxyHolder(), OnSizeClickListener, RowWidthCallBack {

    lateinit var parentLayout: View
    private var sizeRv: RecyclerView? = null

    override fun bindView(itemView: View) {
        // Falls back to the item view itself when the layout has no parent_layout, so hiding still
        // covers the row.
        parentLayout = itemView.findViewById(R.id.parent_layout) ?: itemView
        // Likewise falls back to findRecyclerView when the named list is absent. A null result
        // leaves the calls that use sizeRv as no-ops.
        sizeRv = itemView.findViewById(R.id.product_detail_size_rv) ?: findRecyclerView(itemView)
        sizeRv?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setSizeUi() {
        if (!pdpInfoProvider.shouldShowSizeComponent()) {
            parentLayout.gone()
            return
        }
        parentLayout.visible()
        // A new adapter is built on each call from the provider's current size list, with this
        // holder passed twice.
        sizeRv?.adapter = NewProductDetailSizeAdapter(this, pdpInfoProvider.getSizeList(), this, pdpInfoProvider)
    }

    override fun onSizeClick(sizeCode: String?, sizeName: String, position: Int) {
        // The size is recorded before the outer listener runs, so anything the listener triggers
        // already sees it.
        pdpInfoSetter.setGASelectedSizeInSet(sizeName)
        onSizeClickListener.onSizeClick(sizeCode, sizeName, position)
    }

    override fun setArrowsAsPerWidth(rowWidth: Int) {
    }
}
