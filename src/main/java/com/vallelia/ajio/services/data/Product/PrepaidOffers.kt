package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** The prepaid-payment offers of a product, as the details service lists them. */
class PrepaidOffers : ArrayList<PrepaidOffersItem>(), Serializable

/** One prepaid-payment offer: its text, the bank, its kind, end date, terms link and details. */
data class PrepaidOffersItem(
    var description: String? = null,
    var bankName: String? = null,
    var type: String? = null,
    var endDate: String? = null,
    var tncUrl: String? = null,
    var offerDetails: String? = null
) : Serializable
