/*
 * Callback carrying the amount the user chose to transfer to a bank.
 */
package com.vallelia.ajio.myaccount.ajiocash.listener

interface TransferToBankClickListener {
    fun onBankTransferClick(amount: Float)
}
