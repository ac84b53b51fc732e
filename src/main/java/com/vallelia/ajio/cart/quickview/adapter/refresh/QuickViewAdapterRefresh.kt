/*
 * Supplies one row per cart product in the quick view. onCreateViewHolder inflates the luxe or the
 * refresh row layout, chosen by LuxeUtil.isAfterCartLuxEnabled(). onBindViewHolder hands the
 * product at that position to QuickViewCartViewHolderRefresh.setData, and a null product list
 * counts as empty.
 */
package com.vallelia.ajio.cart.quickview.adapter.refresh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.LuxeUtil

@StabilityInferred(parameters = 0)
class QuickViewAdapterRefresh(
    private val itemClickListener: QuickViewItemClickListener,
    private val quickViewProduct: List<Product>?
) :
    RecyclerView.Adapter<QuickViewCartViewHolderRefresh>() {

    override fun onBindViewHolder(holder: QuickViewCartViewHolderRefresh, position: Int) {
        // With a null list getItemCount is 0, so no bind happens and the let only guards the call.
        quickViewProduct?.let {
            holder.setData(it[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickViewCartViewHolderRefresh {
        // The flag is read each time a row is created, so rows created before and after it changes
        // can use different layouts.
        val view = if (LuxeUtil.isAfterCartLuxEnabled()) {
            LayoutInflater.from(parent.context).inflate(R.layout.quickview_list_item_luxe, parent, false)

        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.quickview_list_item_refresh, parent, false)
        }
        // Every row shares the one listener, which the holder passes on to its nested image list.
        return QuickViewCartViewHolderRefresh(view, itemClickListener)
    }

    /**
     * For example, three products give 3 rows and a null list gives 0.
     */
    override fun getItemCount(): Int = quickViewProduct?.size ?: 0

}
