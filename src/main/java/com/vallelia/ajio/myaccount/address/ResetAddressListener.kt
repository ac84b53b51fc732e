package com.vallelia.ajio.myaccount.address

/**
 * Told when the user confirms resetting the address form in the reset confirmation sheet.
 */
interface ResetAddressListener {
    fun onResetAddresses()
}
