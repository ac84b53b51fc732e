/*
 * Callbacks for the wallet, copy and share actions; the code passed may be null.
 */
package com.vallelia.ajio.referral.listener

interface ReferralListener {
    fun onViewWalletClick()
    fun copyClipboard(code: String?)
    fun shareReferral(code: String?)
}
