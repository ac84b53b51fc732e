/*
 * Callback for a tap on an FAQ entry, given the tapped item's position.
 */
package com.vallelia.ajio.referral.listener

interface FAQListener {
    fun onFAQClick(position: Int)
}
