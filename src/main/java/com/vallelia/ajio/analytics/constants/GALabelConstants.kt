/*
 * Holds string label values for return-fee and wallet-viewed analytics events.
 */
package com.vallelia.ajio.analytics.constants

object GALabelConstants {

    // Return/Exchange Events
    const val RETURN_PROCESSING_FEE: String = "return_processing_fee"
    //Wallet Event
    const val WALLET_VIEWED: String = "wallet_viewed"
}
