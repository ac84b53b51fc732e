/*
 * Mutable product display strings, all nullable; every field defaults to null until assigned.
 */
package com.vallelia.ajio.myaccount.order.data

data class RefundOrderDetails(
        var imageURL: String? = null,
        var price: String? = null,
        var brand: String? = null,
        var productInfo: String? = null,
        var productID: String? = null,
        var sizeInfo: String? = null

)
