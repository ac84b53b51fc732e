/*
 * Feeds one product's images into the horizontal list inside a quick-view cart row, with a new
 * adapter for each product bind. onCreateViewHolder picks the luxe or refresh image layout from
 * LuxeUtil.isAfterCartLuxEnabled() and gives each holder the product code, listener and store id.
 * onBindViewHolder passes the image at that position, plus the position itself, to setData, and a
 * null image list yields zero items.
 */
package com.vallelia.ajio.cart.quickview.adapter.refresh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.utility.LuxeUtil

@StabilityInferred(parameters = 0)
class QuickViewItemAdapterRefresh(
    private val prodImages: List<ProductImage>?,
    private val productCode: String?,
    private val itemClickListener: QuickViewItemClickListener,
    var sourceStoreId: String?
) :
    RecyclerView.Adapter<QuickViewCartItemViewHolderRefresh>() {

    override fun onBindViewHolder(holder: QuickViewCartItemViewHolderRefresh, position: Int) {
        // With a null list getItemCount is 0, so RecyclerView never calls this method.
        holder.setData(prodImages!![position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickViewCartItemViewHolderRefresh {
        val view = if (LuxeUtil.isAfterCartLuxEnabled()) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.quickview_list_item_row_luxe, parent, false)
        }else{
            LayoutInflater.from(parent.context)
                .inflate(R.layout.quickview_list_item_row_refresh, parent, false)
        }
        // sourceStoreId is read as each holder is created, so holders made after it changes get
        // the new value while existing holders keep their own copy.
        return QuickViewCartItemViewHolderRefresh(view, productCode, itemClickListener, sourceStoreId)
    }

    /**
     * For example, four images give 4 items and a null list gives 0.
     */
    override fun getItemCount(): Int = prodImages?.size ?: 0
}
