package com.vallelia.ajio.myaccount.ajiocash

/**
 * type should be one of the TYPE_ constants below and decides what data carries; data is untyped
 * and nullable, so readers check and cast it.
 */
data class AJIOWalletUIComponent(var type: Int, var data: Any?) {
    companion object {
        //Add / Gift Card
        const val TYPE_AJIO_CASH = 1

        //Share and Earn
        const val TYPE_REFERRAL = 2

        //FAQ section
        const val TYPE_FAQ = 4
        const val TYPE_FAQ_HEADER = 3

        //Divider
        const val TYPE_DIVIDER = 5

        //Gift card option type
        const val TYPE_GIFT_CARD = 6

        //Gift card
        const val TYPE_GIFT_AMOUNT_CARD = 7
    }

}
