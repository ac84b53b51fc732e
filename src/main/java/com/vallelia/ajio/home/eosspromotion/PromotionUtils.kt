package com.vallelia.ajio.home.eosspromotion

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.home.eosspromotion.Timer

/**
 * Sale timing of the coupon promotion (end of season sale).
 */
object PromotionUtils {

    /**
     * Where the sale stands at [serverTime]: before its start (a timer to the start), running (a
     * timer to its end) or over. Null when any of the three times is missing.
     */
    @JvmStatic
    fun checkSaleTime(saleStartTime: Long?, saleEndTime: Long?, serverTime: Long?): Timer? {
        if (saleStartTime == null || saleEndTime == null || serverTime == null) return null
        val timer = Timer()
        when {
            serverTime < saleStartTime -> {
                val remaining = saleStartTime - serverTime
                timer.isSaleStarted = false
                timer.isNeedTimer = true
                timer.setTime(remaining)
                timer.setTimeval(UiUtils.msToString(remaining))
                timer.message = UiUtils.getString(R.string.sale_starts_in)
            }
            serverTime < saleEndTime -> {
                val remaining = saleEndTime - serverTime
                timer.isSaleStarted = true
                timer.isNeedTimer = true
                timer.setTime(remaining)
                timer.setTimeval(UiUtils.msToString(remaining))
                timer.message = UiUtils.getString(R.string.sale_ends_in)
            }
            else -> {
                timer.isSaleStarted = true
                timer.isSaleEnd = true
                timer.isNeedTimer = false
                timer.message = UiUtils.getString(R.string.sale_ended_on)
            }
        }
        return timer
    }
}
