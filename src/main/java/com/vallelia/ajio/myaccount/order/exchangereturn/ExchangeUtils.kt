/*
 * Checks a return reason, and optionally a sub-reason, against a remote-config string read under
 * the key wrong_product_reason. That string is split on '#' into entries of the form
 * reason:subReason. Both sides are trimmed and compared without regard to case. Both methods
 * return false when the input is null or empty, when the config is empty, or when no entry
 * matches.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn

import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import unnamed.NetworkBundleHelper

object ExchangeUtils {

    @JvmStatic
    fun isWrongItemSelected(reason: String?, subReason: String?): Boolean {
        if (!reason.isNullOrEmpty() && !subReason.isNullOrEmpty()) {
            val cmsReason = NetworkBundleHelper.getConfigString(
                AJIOApplication,
                ConfigManager,
                "wrong_product_reason"
            )

            if (!TextUtils.isEmpty(cmsReason)) {
                // Example: with config "Damaged:Torn#Wrong item:Size", a reason of " wrong item"
                // and a sub-reason of "SIZE" match the second entry, so the method returns true.
                val reasonArr = cmsReason!!.split("#").toTypedArray()
                for (s in reasonArr) {
                    val subReasonArr =
                        s.split(":").toTypedArray()

                    if (subReasonArr[0].trim()
                            .equals(reason.trim(), ignoreCase = true) &&
                        subReasonArr[1].trim()
                            .equals(subReason.trim(), ignoreCase = true)) {
                        // The first matching entry ends the search.
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isWrongSizeSelectedReason(reason: String?): Boolean {
        if (!reason.isNullOrEmpty()) {
            val cmsReason = NetworkBundleHelper.getConfigString(
                AJIOApplication,
                ConfigManager,
                "wrong_product_reason"
            )
            if (!TextUtils.isEmpty(cmsReason)) {
                val reasonArr = cmsReason!!.split("#").toTypedArray()
                for (s in reasonArr) {
                    val subReasonArr =
                        s.split(":").toTypedArray()
                    // Only the part before ':' is compared. Any entry whose reason matches counts,
                    // whatever its sub-reason.
                    if (subReasonArr[0].trim()
                            .equals(reason.trim(), ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
