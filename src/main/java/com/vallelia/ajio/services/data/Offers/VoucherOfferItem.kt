package com.vallelia.ajio.services.data.Offers

import java.io.Serializable

/**
 * One coupon (voucher) offer of the offers page as the server sends it. Any field may be missing.
 */
data class VoucherOfferItem(
    var voucherCode: String? = null,
    var voucherDescription: String? = null,
    var cartPageDescription: String? = null,
    var detailsURL: String? = null,
    var voucherTncUrl: String? = null,
    var voucherExpireDate: String? = null,
    var type: String? = null
) : Serializable
