/*
 * An annotation whose companion holds integer view types for order-confirmation rows, retained at
 * runtime so reflection can see it.
 */
package com.vallelia.ajio.ondemand.payments.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderConfirmConstants {
    companion object {
        /**
         * Values run 0 to 6 with no gaps or repeats; a new type needs the next unused number to
         * stay distinct.
         */
        const val HEADER_VIEW = 0
        const val AJIO_POINT_VIEW = 1
        const val DELIVERY_ADDRESS_VIEW = 2
        const val WHAT_HAPPEN_NEXT_VIEW = 3
        const val ORDER_PRODUCTS_VIEW = 4
        const val ORDER_SUMMARY_VIEW = 5
        const val ORDER_SPACE_VIEW = 6
    }
}
