/*
 * Enumerates three fixed names; callers compare or switch on these constants.
 */
package com.vallelia.ajio.myaccount.order.data

enum class BulletedFragmentName {
    SELF_SHIP_BOTTOM_SHEET_FRAGMENT,
    EXCHANGE_CONFIRM_FRAGMENT,
    NOT_SHIPPED_YET_VIEW_HOLDER
}
