/*
 * Callbacks a host implements to control the countdown and open add-address.
 */
package com.vallelia.ajio.flashsale.address

interface FSAddressInteractor {
    fun startCountDownTimer()

    fun toAddAddress()

    fun stopCountDownTimer()
}
