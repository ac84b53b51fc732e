/*
 * Holds one row for OrderDetailAdapter. viewType selects the row's view holder, and the whole
 * object is passed to that holder's setData.
 */
package com.vallelia.ajio.myaccount.order.revamp

import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.Product

class OrderDetailData(
        val viewType: Int? = null,
        val data: Any?,
        val cartOrder: CartOrder?,
        val otherData: Any?,
        val mapGifts: HashMap<String, ArrayList<Product?>?>? = HashMap()
)
