/*
 * Callback contract for brand actions: store view, product list, scroll.
 */
package com.vallelia.ajio.pdprefresh.callbacks

interface DiscoverBrandCallback {
    fun viewStoreClick(brandId: String)
    fun viewAllProductClick(brandCode: String, brandName: String)
    fun scrollToDiscover()
}
