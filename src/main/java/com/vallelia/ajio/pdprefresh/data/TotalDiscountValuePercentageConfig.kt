/*
 * Reads total-discount thresholds from the object returned by ConfigUtils.getTotalDiscountMode(),
 * using fixed fallbacks when a key is absent. The master switch comes straight from a ConfigUtils
 * property. Each call reads the config afresh, so a changed config shows up on the next call.
 */
package com.vallelia.ajio.pdprefresh.data

import com.vallelia.ajio.utility.ConfigUtils

object TotalDiscountValuePercentageConfig {
    /**
     * Without "totalDiscountPercentageMin" in the config, the result is 30.
     */
    fun getMinTotalDiscountPercentage() =
        if (ConfigUtils.getTotalDiscountMode().has(FIREBASE_Total_Discount_PercentageMin)) ConfigUtils.getTotalDiscountMode()
            .getInt(FIREBASE_Total_Discount_PercentageMin) else 30

    fun isMasterEnable() = ConfigUtils.isTotalDiscountModePDPEnabled

    /**
     * With "totalDiscountValue": 500 the result is 500; without that key it is 1000.
     */
    fun getMinTotalDiscountValue() =
        if (ConfigUtils.getTotalDiscountMode().has(FIREBASE_TOTAL_DISCOUNT_VALUE)) ConfigUtils.getTotalDiscountMode()
            .getInt(FIREBASE_TOTAL_DISCOUNT_VALUE) else 1000

    val FIREBASE_Total_Discount_PercentageMin: String
        get() = "totalDiscountPercentageMin"
    val FIREBASE_MASTER_FLAG: String
        get() = "masterFlag"
    val FIREBASE_TOTAL_DISCOUNT_VALUE: String
        get() = "totalDiscountValue"
}
