package com.vallelia.ajio.services.data.Offers

/**
 * One row of the offers page, made from a voucher or a bank offer: where it leads, its code (vouchers
 * only), its texts, its terms link, the time left (-1 when it has no end date) and its type. isClicked
 * records that the user revealed the code.
 */
data class AllOffersItem(
    var redirectUrl: String?,
    var voucherCode: String?,
    var title: String?,
    var description: String?,
    var tncUrl: String?,
    var expiryDays: Long,
    var expiryHours: Long,
    var expiryMinutes: Long,
    var type: String?,
    var isClicked: Boolean
) {
    companion object {
        /**
         * Argument key of the offers page's type; its values are the COUPON_TYPE_* below.
         */
        const val COUPON_TYPE = "coupon_type"
        const val COUPON_TYPE_ALL = "all"
        const val COUPON_TYPE_VOUCHER = "voucher"
        const val COUPON_TYPE_BANK = "bank"
    }
}
