package com.vallelia.ajio.utility

import com.vallelia.ajio.devsettings.CMSPreviewInfo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Time helpers for analytics and CMS preview.
 */
object TimeUtil {

    /**
     * The part of the day on the device clock: "morning" from 5:00, "afternoon" from 12:00,
     * "evening" from 17:00 and "night" from 21:00.
     */
    @JvmStatic
    fun getTimeOfTheDay(): String {
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        return when (hour) {
            in 5..11 -> "morning"
            in 12..16 -> "afternoon"
            in 17..20 -> "evening"
            else -> "night"
        }
    }

    /**
     * Minutes between now and the date and time chosen for CMS preview (CMSPreviewInfo), either
     * way; 0 when no preview date is set.
     */
    @JvmStatic
    fun getDifferenceToCurrentTimeInMinuteFromPreview(): Long {
        if (CMSPreviewInfo.dayOfMonth <= 0 || CMSPreviewInfo.year <= 0) return 0
        val preview = Calendar.getInstance()
        preview[Calendar.MILLISECOND] = 0
        preview[Calendar.SECOND] = 0
        preview[Calendar.MINUTE] = CMSPreviewInfo.minute
        preview[Calendar.HOUR_OF_DAY] = CMSPreviewInfo.hourOfDay
        preview[Calendar.DAY_OF_MONTH] = CMSPreviewInfo.dayOfMonth
        preview[Calendar.MONTH] = CMSPreviewInfo.month
        preview[Calendar.YEAR] = CMSPreviewInfo.year
        return TimeUnit.MILLISECONDS.toMinutes(abs(System.currentTimeMillis() - preview.timeInMillis))
    }
}
