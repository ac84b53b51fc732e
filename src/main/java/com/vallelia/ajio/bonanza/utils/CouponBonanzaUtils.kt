/*
 * Stores in app preferences whether the coupon bonanza benefits were shown and when the sale ends,
 * and clears both once the sale is over. Benefits count as showable until the shown flag is set or
 * the prefs are removed.
 */
package com.vallelia.ajio.bonanza.utils

import android.content.Context
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.utility.preferences.AppPreferences

class CouponBonanzaUtils(context: Context) {

    private val appPreferences = AppPreferences(context)

    fun shouldShowCouponBonanzaBenefits(): Boolean {
        return !appPreferences.hasShownBonanzaBenefits()
    }

    fun setHasShownCouponBonanzaBenefits(hasShown: Boolean) {
        appPreferences.setBonanzaBenefitsShown(hasShown)
    }

    fun removeCouponBonanzaPrefs() {
        appPreferences.removeBonanzaBenefitsShown()
        appPreferences.removeBonanzaSaleEndTime()
    }

    fun setSaleEndTime(endTime: Long) {
        appPreferences.setBonanzaSaleEndTime(endTime)
    }

    fun checkIfCouponBonanzaSaleIsOver() {
        val epochTimeIstInSeconds: Long = AjioDateUtil.getEpochTimeIstInSeconds()
        val bonanzaSaleEndTime = appPreferences.getBonanzaSaleEndTime()
        // End times of -1 or below are skipped. Otherwise the time is compared in IST epoch
        // seconds; for example, an end of 1000 and a current time of 1001 clears both prefs.
        if (bonanzaSaleEndTime > -1L && epochTimeIstInSeconds > bonanzaSaleEndTime) {
            removeCouponBonanzaPrefs()
        }
    }
}
