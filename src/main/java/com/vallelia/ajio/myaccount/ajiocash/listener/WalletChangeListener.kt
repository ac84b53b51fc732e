package com.vallelia.ajio.myaccount.ajiocash.listener

/**
 * Callback that receives the wallet's total balance, which may be null.
 */
interface WalletChangeListener {
    fun onTotalBalance(totalBalance: Float?)
}
