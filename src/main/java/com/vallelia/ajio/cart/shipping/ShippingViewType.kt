package com.vallelia.ajio.cart.shipping

/**
 * The kinds of row the shipping and review-bag lists show; each list's adapter picks its view
 * holder by them. The screens and adapters that implement it read the kinds unqualified.
 */
interface ShippingViewType {

    companion object {
        const val VIEW_ADDRESS_TITLE = 1
        const val VIEW_ADDRESS = 2
        const val VIEW_ADD_ADDRESS = 3
        const val VIEW_DELIVERY_HEADER = 4
        const val VIEW_CART_ITEMS = 5
        const val VIEW_NS_OOS_ITEMS = 6
        const val VIEW_NOT_DELIVERABLE = 7
        const val VIEW_DIVIDER = 8
        const val VIEW_SPACE = 9
        const val VIEW_CONTACT_DETAIL = 10
        const val VIEW_STORE_ALERT_MESSAGE = 11
    }
}
