/*
 * Pairs a home widget type, which defaults to the product type, with an optional product that
 * defaults to null.
 */
package com.vallelia.ajio.home.data

import com.vallelia.ajio.services.data.Product.HomeWidgetTypes
import com.vallelia.ajio.services.data.Product.Product

data class HomeProductWidgetData(var type: HomeWidgetTypes? = HomeWidgetTypes.HOME_WIDGET_TYPE_PRODUCT, val product: Product? = null)
