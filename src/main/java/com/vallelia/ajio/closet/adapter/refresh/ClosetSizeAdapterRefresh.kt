/*
 * Feeds a list of size variants into ClosetSizeViewHolderRefresh rows. It always inflates the
 * variable-size row layout and passes each variant with its position, so clicks report back
 * through the size listener.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

class ClosetSizeAdapterRefresh(
    private val sizeClickListener: OnSizeClickListener,
    private val productOptionVariants: List<ProductOptionVariant>?
) : RecyclerView.Adapter<ClosetSizeViewHolderRefresh>() {

    override fun onBindViewHolder(viewHolder: ClosetSizeViewHolderRefresh, position: Int) {
        // RecyclerView binds only when getItemCount is above zero, so this non-null assertion
        // holds even while the list is null.
        viewHolder.setSizeData(productOptionVariants!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClosetSizeViewHolderRefresh {
        return VariableClosetSizeViewHolderRefresh(
            LayoutInflater.from(parent.context).inflate(R.layout.row_wishlist_variable_size_refresh, parent, false),
            sizeClickListener
        )
    }

    override fun getItemCount(): Int {
        return if (productOptionVariants == null) 0 else productOptionVariants.size
    }

    /**
     * The position doubles as the id, so item 3 gets id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
