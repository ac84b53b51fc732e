/*
 * Single-method callback a host implements to receive an onTnCClick tap.
 */
package com.vallelia.ajio.myaccount.ajiocash.listener

interface PendingPointListener {
    fun onTnCClick()
}
