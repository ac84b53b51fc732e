/*
 * Callback interface for taps on the wallet's gift card, cash, points and terms entries.
 */
package com.vallelia.ajio.myaccount.ajiocash

interface AJIOCashListener {
    fun onAJIOGiftCardClick(isAddGiftCard: Boolean, eventLabel: String)

    fun onAJIOCashClick()
 
    fun onAJIOPointClick()

    fun onAJIOTeamsAndConditionsClick()
}
