package com.vallelia.ajio.services.data.Offers

/** The bank offers that apply now (the active-bank-offers service), prepaid offers added to them. */
data class BankOffer(
    var allBankOffer: ArrayList<BankOfferItem>? = null
)
