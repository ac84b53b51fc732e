/*
 * Declares an IntDef annotation whose companion constants are the only Int codes lint accepts
 * where a value is marked @CustomWebViewSource, so any other literal there is flagged.
 */
package com.vallelia.ajio.web

import androidx.annotation.IntDef

/**
 * SOURCE retention keeps the annotation out of compiled classes, so it costs nothing at runtime
 * and serves only static checks.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    CustomWebViewSource.EXTERNAL,
    CustomWebViewSource.DEEPLINK,
    CustomWebViewSource.FLASH_SALE,
    CustomWebViewSource.APPLY_COUPON,
    CustomWebViewSource.LOGIN,
    CustomWebViewSource.NEW_USER,
    CustomWebViewSource.PRODUCT_DETAILS,
    CustomWebViewSource.COUPONS,
    CustomWebViewSource.COUPON_PROMOTION,
    CustomWebViewSource.NOTIFICATION_CENTER,
    CustomWebViewSource.ORDER_LIST,
    CustomWebViewSource.SIZE_CHART,
    CustomWebViewSource.CONTACT_US,
    CustomWebViewSource.ABOUT_US,
    CustomWebViewSource.TERMS_AND_CONDITIONS,
    CustomWebViewSource.MY_ACC0UNT,
    CustomWebViewSource.FLASH_SALE_INFO,
    CustomWebViewSource.HONOUR_INTENT_URL_APPEND_FLAGS,
    CustomWebViewSource.TNC_MAHACASHBACK,
    CustomWebViewSource.ORDER_TRACKING,
    CustomWebViewSource.REVIEWS_TC,
    CustomWebViewSource.REVIEWS_PRIVACY_POLICY,
    CustomWebViewSource.RESTORE_PASSWORD_FLOW,
    CustomWebViewSource.AJIO_VERIFICATION,
    CustomWebViewSource.PANCARD_TC,
    CustomWebViewSource.PRIVACY_POLICY_LINK
)

/**
 * The constants sit in this annotation's companion so callers write CustomWebViewSource.NAME, the
 * same form the IntDef list uses.
 */
annotation class CustomWebViewSource {
    companion object {
        /**
         * EXTERNAL is the single negative code and the rest run from 0 to 24 without gaps; a new
         * code must go both here and into the IntDef list, or annotated uses of it get flagged.
         */
        const val EXTERNAL = -1
        const val DEEPLINK = 0
        const val FLASH_SALE = 1
        const val APPLY_COUPON = 2
        const val LOGIN = 3
        const val NEW_USER = 4
        const val PRODUCT_DETAILS = 5
        const val COUPONS = 6
        const val COUPON_PROMOTION = 7
        const val NOTIFICATION_CENTER = 8
        const val ORDER_LIST = 9
        const val SIZE_CHART = 10
        const val CONTACT_US = 11
        const val ABOUT_US = 12
        const val TERMS_AND_CONDITIONS = 13
        const val MY_ACC0UNT = 14
        const val FLASH_SALE_INFO = 15
        const val HONOUR_INTENT_URL_APPEND_FLAGS = 16
        const val TNC_MAHACASHBACK = 17
        const val ORDER_TRACKING = 18
        const val REVIEWS_TC = 19
        const val REVIEWS_PRIVACY_POLICY = 20
        const val RESTORE_PASSWORD_FLOW = 21
        const val AJIO_VERIFICATION = 22
        const val PANCARD_TC = 23
        const val PRIVACY_POLICY_LINK = 24
    }
}
