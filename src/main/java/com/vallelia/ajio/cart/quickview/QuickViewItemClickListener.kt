package com.vallelia.ajio.cart.quickview

/**
 * sourceStoreId may be null. QuickViewCartItemViewHolder always passes null.
 */
interface QuickViewItemClickListener {
    fun onItemClick(productCode: String?, sourceStoreId: String?)
}
