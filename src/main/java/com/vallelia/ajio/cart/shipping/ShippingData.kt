package com.vallelia.ajio.cart.shipping

/**
 * One row of a shipping list: the kind of row ([ShippingViewType]) and what it shows (an address,
 * a bag line, a store...), or null for rows that show nothing of their own.
 */
data class ShippingData(val viewType: Int, val data: Any?)
