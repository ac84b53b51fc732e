/*
 * Callback a screen implements to open the details of a bank transfer by id.
 */
package com.vallelia.ajio.myaccount.ajiocash.listener

interface BankTransferStatusClickListener {
    fun onTransferDetailsClick(id: String)
}
