/*
 * Fixed screen-name labels kept as compile-time string constants for screen analytics calls.
 */
package payment.ril.com.analytics

object ScreenNames {
    const val PAYMENT_SCREEN = "payment screen"
    const val SAVED_CARD_PAGE = "saved cards page"
    const val CC_DC_PAGE = "credit / debit card page"
    const val NET_BANKING_LIST_PAGE = "net banking list page"
    const val SINGLE_PAGE_CHECKOUT_CC_DC = "single page checkout credit / debit card page"
    const val SINGLE_PAGE_CHECKOUT_NET_BANKING = "single page checkout net banking list page"
}
