/*
 * Interface whose one method receives the product code of a clicked item.
 */
package com.vallelia.ajio.bundleoffers

interface OnProductClickListener {
    fun onItemClicked(productCode: String)
}
