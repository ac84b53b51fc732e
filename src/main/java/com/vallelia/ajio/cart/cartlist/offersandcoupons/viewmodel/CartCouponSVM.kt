/*
 * Holds coupon state in a ViewModel. resetAll clears the code, both flags and the image map, while
 * resetCartToCouponData clears only the image map.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel

import androidx.lifecycle.ViewModel
import java.util.HashMap

class CartCouponSVM : ViewModel() {
    var imgMap: HashMap<String, String>? = null
    var couponCode: String? = null
    var isFirstPurchaseCoupon = false
    var isCartLoadingNotRequired = false

    fun resetAll() {
        resetCartToCouponData()
        couponCode = null
        isFirstPurchaseCoupon = false
        isCartLoadingNotRequired = false
    }

    fun resetCartToCouponData() {
        imgMap = null
    }
}
