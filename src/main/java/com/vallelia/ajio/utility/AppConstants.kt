package com.vallelia.ajio.utility

import java.util.concurrent.TimeUnit

/** Keys and limits the app's screens share. */
object AppConstants {

    /** The bundle key of an order's code. */
    const val ORDER_CODE = "order_code"

    /** The screen name the self-help (autosolve) flow is opened from on an order's page. */
    const val ORDER_MANAGEMENT_SCREEN = "order_management"

    /** How old a stored notification may get (24 days, in milliseconds) before it is deleted. */
    @JvmField
    val NOTIFICATION_DELETE_DAYS: Long = TimeUnit.DAYS.toMillis(24)

    /**
     * The intent flags the bank search is opened with from the bag's payment options (plain and
     * Luxe rows): none, so it opens in the same task either way.
     */
    const val MY_BAG_PAYMENT_OPTIONS = 0
    const val CART_PESDK_MY_BAG_PAYMENT_OPTIONS = 0
}
