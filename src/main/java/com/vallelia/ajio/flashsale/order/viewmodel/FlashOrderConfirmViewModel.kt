/*
 * Flattens an OrderConfirm into the strings the confirmation fragment shows. Each field starts as
 * an empty string and changes only when populateData receives a non-null order.
 */
package com.vallelia.ajio.flashsale.order.viewmodel

import androidx.lifecycle.ViewModel
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm

class FlashOrderConfirmViewModel : ViewModel() {

    var bannerUrl: String? = ""
    var productImageUrl: String? = ""
    var productName: String? = ""
    var productPriceValue: String? = ""
    var productOfferPriceValue: String? = ""
    var productSizeValue: String? = ""


    fun populateData(orderConfirm: OrderConfirm?) {

        orderConfirm?.let {
            // Once an order is given, each field becomes null wherever the nested value or its
            // parent is null, rather than keeping its empty default.
            bannerUrl = it.banner?.imageUrlApp
            productImageUrl = it.orderDetails?.imageUrl
            productName = "${it.orderDetails?.brandName} - ${it.orderDetails?.title}"
            productPriceValue = it.orderDetails?.mrp
            productOfferPriceValue = it.orderDetails?.offerPrice
            productSizeValue = it.orderDetails?.size
        }

    }

}
