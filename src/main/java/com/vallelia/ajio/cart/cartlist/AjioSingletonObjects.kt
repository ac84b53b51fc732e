/*
 * Reads assured-gift switches from the JSON object returned by AppUtils.isEnableAssuredGifts() and
 * color values from AppUtils.getFilterColorPalettes(), reading the JSON again on each call. The
 * cart, PDP and SPC order checks each need three things: luxe after-cart mode off, the master flag
 * true, and their own key present and true. The SPC order check also needs hasAssuredGift, a
 * mutable field that other code must set.
 */
package com.vallelia.ajio.cart.cartlist

import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import org.json.JSONException

object AjioSingletonObjects {
    val FIREBASE_MASTER_FLAG = "master_flag"
    val FIREBASE_SPC_ORDER_FLAG = "spc_order_flag"
    val FIREBASE_CART_FLAG = "cart_flag"
    val FIREBASE_PDP_FLAG = "pdp_flag"

    /**
     * Checking has() first makes a missing key yield false instead of a JSONException from
     * getBoolean; a present but non-boolean value can still throw.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun assuredGiftMasterFlag(): Boolean =
        AppUtils.isEnableAssuredGifts().has(FIREBASE_MASTER_FLAG)
                && AppUtils.isEnableAssuredGifts().getBoolean(FIREBASE_MASTER_FLAG)

    @JvmStatic
    fun getFilterColor(color: String): String {
        // An unknown color key returns an empty string rather than throwing.
        return if (AppUtils.getFilterColorPalettes().has(color))
            AppUtils.getFilterColorPalettes().getString(color)
        else ""
    }

    fun cartAssuredGift(): Boolean {
        return (!LuxeUtil.isAfterCartLuxEnabled() && assuredGiftMasterFlag()
                && AppUtils.isEnableAssuredGifts().has(FIREBASE_CART_FLAG)
                && AppUtils.isEnableAssuredGifts().getBoolean(FIREBASE_CART_FLAG))
    }

    fun pdpAssuredGift(): Boolean = (!LuxeUtil.isAfterCartLuxEnabled()
            && assuredGiftMasterFlag()
            && AppUtils.isEnableAssuredGifts().has(FIREBASE_PDP_FLAG)
            && AppUtils.isEnableAssuredGifts().getBoolean(FIREBASE_PDP_FLAG))

    fun spcOrderAssuredGift(): Boolean = (!LuxeUtil.isAfterCartLuxEnabled() && assuredGiftMasterFlag()
            && AppUtils.isEnableAssuredGifts().has(FIREBASE_SPC_ORDER_FLAG)
            && AppUtils.isEnableAssuredGifts().getBoolean(FIREBASE_SPC_ORDER_FLAG)
            && hasAssuredGift)

    /**
     * Starts false, so spcOrderAssuredGift stays false until something sets this to true.
     */
    var hasAssuredGift = false
}
