/*
 * Flash-sale constants: three 30L timeouts and the "landing_url" key.
 */
package com.vallelia.ajio.flashsale.util

object FlashSaleConstants {
    const val connectTimeout = 30L
    const val readTimeout = 30L
    const val writeTimeout = 30L
    const val LANDING_URL = "landing_url"
}
