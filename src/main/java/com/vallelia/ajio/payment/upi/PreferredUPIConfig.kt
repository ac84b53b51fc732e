/*
 * Reads the preferred-payment config to decide whether the master flag is on, gated by the
 * revamped saved-UPI switch, and to fetch the header text.
 */
package com.vallelia.ajio.payment.upi

import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils

object PreferredUPIConfig {
    val FIREBASE_MASTER_FLAG : String
        get() = "master_flag"

    val FIREBASE_MOP_HEADER : String
        get() = "mop_header"

    var recentlySelectedUPIPaymentId : String ?= ""

    var preferredModeLabel: String = "NP"

    /**
     * Returns true only when the app switch is on and the config holds the key set to true; the
     * has check keeps a missing key away from getBoolean.
     */
    fun isMasterEnabled() : Boolean {
        if(AppUtils.isEnableRevampedSavedUPI()) {
            if (ConfigUtils.getPreferredPaymentMode().has(FIREBASE_MASTER_FLAG)
                && ConfigUtils.getPreferredPaymentMode().getBoolean(FIREBASE_MASTER_FLAG))
                return true
        }
        return false
    }

    fun preferredPaymentHeader(): String {
        // Stays empty when the config lacks the header key.
        var value = ""
        if (ConfigUtils.getPreferredPaymentMode().has(FIREBASE_MOP_HEADER)) {
            value = ConfigUtils.getPreferredPaymentMode().getString(FIREBASE_MOP_HEADER)
        }
        return value
    }
}
