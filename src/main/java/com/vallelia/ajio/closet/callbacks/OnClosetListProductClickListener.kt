/*
 * Callbacks a closet product list calls on its host; five of the seven take the affected Product
 * and four take its list position.
 */
package com.vallelia.ajio.closet.callbacks

import com.vallelia.ajio.services.data.Product.Product

interface OnClosetListProductClickListener {

    fun addToBag(product: Product)

    fun onItemClicked(clickedProduct: Product)

    fun removePriceDropView()

    fun removedItemPosition(product: Product, position: Int)

    fun selectedToShare(position: Int)

    fun showSimilarProducts(product: Product, position: Int)

    fun openOOSSimilarBottomSheet(product: Product, position: Int)
}
