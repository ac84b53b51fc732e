/*
 * Builds one ClosetComponentModel per map received from the source flow. Each map is keyed by
 * product identifier and holds a saved price. When both the map and the product list are
 * non-empty, the products are reordered so that items with a large enough price drop come first.
 * When one of them is empty, the model carries the list unchanged with no price-drop flag.
 */
package com.vallelia.ajio.closet.data

import android.text.TextUtils
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.services.data.Product.Product
import kotlinx.coroutines.flow.FlowCollector

class ClosetComponentFlowCollector<T>(private val collector : FlowCollector<ClosetComponentModel>, private val items : List<Product>?, private val priceDropMinValue: Long) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast lets value be used as a map below; a value that is not a HashMap throws
        // ClassCastException here.
        value as HashMap<String,String>

        items?.takeIf { it.isNotEmpty() }?.let {
            // The created date is read from the first item.
            val wishListCreatedDate = it[0].wishListCreatedDate
            if (value.size > 0) {
                val filteredProducts = ArrayList<Product>()
                var hasPriceDrop = false
                it.forEach {  product ->
                    val productCD = if (!TextUtils.isEmpty(product.fnlColorVariantData?.colorGroup)) {
                        product.fnlColorVariantData?.colorGroup
                    } else if (!TextUtils.isEmpty(product.code)) {
                        product.code
                    } else {
                        ""
                    }
                    if (!TextUtils.isEmpty(productCD) && value.containsKey(productCD)) {
                        //collect price drop items and move it to front with price drop flag
                        val savedPrice = value[productCD]!!.toFloat()
                        // A missing current price counts as 0, so any saved price at or above
                        // priceDropMinValue is treated as a drop.
                        val currentPrice = product.price?.value?.toFloat() ?: 0.0f
                        val diff = savedPrice - currentPrice
                        // Both a strict decrease and a gap of at least priceDropMinValue are
                        // required, e.g. saved 1000, current 799, minimum 200 gives a diff of 201,
                        // so the product counts as a drop.
                        if ((savedPrice.compareTo(currentPrice) > 0) && (diff >= priceDropMinValue)) {
                            // Inserting at index 0 reverses the order among dropped items: if A
                            // and B drop and C does not, the list becomes [B, A, C].
                            filteredProducts.add(0, product)
                            hasPriceDrop = true
                        } else {
                            filteredProducts.add(product)
                        }
                    } else {
                        filteredProducts.add(product)
                    }
                }
                collector.emit(ClosetComponentModel(filteredProducts, value, wishListCreatedDate, hasPriceDrop))
            } else {
                // An empty price map skips filtering and emits the original list unchanged.
                collector.emit(ClosetComponentModel(items, value, wishListCreatedDate, false))
            }
        } ?: run {
            // With no items, the model carries the null or empty list and a date of -1.
            collector.emit(ClosetComponentModel(items, value, -1L, false))
        }
    }
}
