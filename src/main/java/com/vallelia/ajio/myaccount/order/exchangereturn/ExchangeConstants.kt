/*
 * Holds three fixed string tag constants for the exchange-return package.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn

object ExchangeConstants {
    const val EXCHANGE_CONTROLLER_TAG = "EXCHANGE_CONTROLLER_TAG"
    const val SELF_SHEET_BOTTOMSHEET_TAG = "SelfShip_bottom_sheet"
    const val CANCEL_CONFIRMATION_TAG = "CANCEL_CONFIRMATION_TAG"
}
