package com.vallelia.ajio.services.utils

import com.vallelia.ajio.services.query.ProductListQuery

/** The query helpers in the form the coroutine search calls use (text values for a Retrofit query map). */
object NewQueryUtil {

    /** The product search's parameters as QueryUtils builds them, each value as text (empty ones left out). */
    @JvmStatic
    fun getSearchProductsParameter(productListQuery: ProductListQuery): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        for ((key, value) in QueryUtils.getSearchProductsParameter(productListQuery)) {
            val text = value?.toString()
            if (!text.isNullOrEmpty()) params[key] = text
        }
        return params
    }
}
