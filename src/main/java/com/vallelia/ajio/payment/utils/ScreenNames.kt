/*
 * Holds the fixed screen-name strings for the payment flow, keeping the regular card, saved card
 * and net banking pages apart from their single page checkout variants.
 */
package com.vallelia.ajio.payment.utils

object ScreenNames {
    const val PAYMENT_SCREEN = "payment screen"
    const val SAVED_CARD_PAGE = "saved cards page"
    const val CC_DC_PAGE = "credit / debit card page"
    const val NET_BANKING_LIST_PAGE = "net banking list page"

    const val SINGLE_PAGE_CHECKOUT_CC_DC = "single page checkout credit / debit card page"
    const val SINGLE_PAGE_CHECKOUT_EMI = "single page checkout emi list page"
    const val SINGLE_PAGE_CHECKOUT_NET_BANKING = "single page checkout net banking list page"
}
