/*
 * Groups string constants for wallet code: pending, active and spend values, credit and debit
 * transaction types, a referral value, a wallet-to-bank transfer value with the key for its
 * initiated flag, and the cash and bonus money types.
 */
package com.vallelia.ajio.myaccount.ajiocash

object AjioWalletConstants {
    const val FIELD_PENDING = "PENDING"
    const val FIELD_ACTIVE = "ACTIVE"
    const val FIELD_SPEND = "SPEND"
    const val TRANSACTION_CREDIT = "CREDIT"
    const val TRANSACTION_DEBIT = "DEBIT"
    const val REFERRAL_TRANSACTION = "referral"
    const val WALLET_TO_BANK_TRANSFER = "WALLET_TO_BANK_TRANSFER"
    //To track whether transfer to bank initiated
    const val IS_WALLET_TRANSFER_INITIATED = "IS_WALLET_TRANSFER_INITIATED"
    //Cash type
    const val MONEY_TYPE_CASH = "AJIO_CASH_NT"
    const val MONEY_TYPE_POINT = "AJIO_CASH_BONUS"
}
