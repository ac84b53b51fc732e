package com.vallelia.ajio.cart.quickview

/**
 * sourceStoreId may be null. QuickViewCartItemViewHolder always passes null.
 */
interface QuickViewItemClickListener {
    fun onItemClick(productCode: String?, sourceStoreId: String?)

    /** The refreshed quick view: a tap on a product's image, and on its "view details" link. */
    fun onClickQuickViewImage(productCode: String?, sourceStoreId: String?)

    fun openProductPDP(productCode: String?, sourceStoreId: String?)
}
