/*
 * Declares a runtime-retained annotation whose companion object holds ten distinct Int codes, 0
 * through 9, named for sections of an order confirmation.
 */
package com.vallelia.ajio.payment.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderConfirmConstants {
    companion object {
        /**
         * Codes are consecutive and unique, so a new entry should take 10 to avoid two sections
         * sharing one value.
         */
        const val HEADER_VIEW = 0
        const val AJIO_POINT_VIEW = 1
        const val DELIVERY_ADDRESS_VIEW = 2
        const val WHAT_HAPPEN_NEXT_VIEW = 3
        const val ORDER_PRODUCTS_VIEW = 4
        const val ORDER_SUMMARY_VIEW = 5
        const val ORDER_SPACE_VIEW = 6
        const val REFERRAL_VIEW = 7
        const val ORDER_ASSURED_GIFTS_VIEW = 8
        const val ORDER_CMS_BANNER = 9

    }
}
