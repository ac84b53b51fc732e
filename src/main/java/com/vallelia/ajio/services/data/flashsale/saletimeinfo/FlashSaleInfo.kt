package com.vallelia.ajio.services.data.flashsale.saletimeinfo

import android.os.Parcelable
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import kotlinx.android.parcel.Parcelize
import java.util.Calendar
import java.util.TimeZone

/**
 * FlashSaleInfo for start and end timer
 */
@Parcelize
data class FlashSaleInfo(
        val flashSaleEndTime: Long? = null,
        val flashSaleStartTime: Long? = null,
        val systemTime: Long? = null,
        val previewFlashSaleTime: Long? = null,
        override var status: FlashApiResponseStatus? = null
) : FlashBaseModel(), Parcelable {

    /**
     * Not in the primary constructor, so equals, hashCode, copy(), the copy constructor and
     * parcelling all leave it out; a copy starts with 0 and needs it set again.
     */
    var offset: Long = 0

    // Copy constructor
    constructor(flashSaleInfo: FlashSaleInfo) : this(
            flashSaleInfo.flashSaleEndTime,
            flashSaleInfo.flashSaleStartTime,
            flashSaleInfo.systemTime,
            flashSaleInfo.previewFlashSaleTime,
            flashSaleInfo.status
    )

    /**
     * Check Sale is in Preview/Radar
     *
     * @return true if sale is in preview/radar, false otherwise
     */
    private val isSalePreview: Boolean
        get() = if (isSuccess() && previewFlashSaleTime != null && flashSaleStartTime != null) {
            // timeInMillis is epoch milliseconds whatever the zone, so the IST zone does not shift
            // this value.
            val systemTime = Calendar.getInstance(TimeZone.getTimeZone("IST")).timeInMillis
            val adjustedSystemTime = systemTime + offset
            if (adjustedSystemTime != 0L)
                adjustedSystemTime in (previewFlashSaleTime)..(flashSaleStartTime - 1 /* Ending preview a millisecond before sale to avoid overlap */)
            else false
        } else false

    /**
     * Check if banner should show timer radar.
     * Conditions for showing radar :
     * 1) If previewFlashSaleTime not null and not expired
     * 2) Radar time is less than or equal to #timerRadarInMins
     *
     * @param currentMillis  current time
     * @param timerRadarInMins radar window in minutes
     * @return previewFlashSaleTime if the banner needs to show radar timer, 0 if the preview time has passed
     * and the sale is happening now, otherwise -1
     */
    fun isInPreviewTimerRadar(currentMillis: Long, timerRadarInMins: Int): Long {
        if (previewFlashSaleTime == null) {
            // no preview time set
            return -1L
        }

        val serverCurrentTime = currentMillis + offset
        if (serverCurrentTime > previewFlashSaleTime) {
            // Preview time has passed: 0 if the sale is live, -1 otherwise
            return if (isSaleHappeningNow) {
                // 0 marks a live sale, kept apart from -1 for no radar.
                0L
            } else {
                -1L
            }
        } else {
            // if preview is set. Check if remaining time is within [timerRadarInMins]
            val x = previewFlashSaleTime - serverCurrentTime
            // Integer division truncates: 150,000 ms left gives 2 minutes, and anything under a
            // minute gives 0.
            val remainingMin = x / 1000 / 60

            // Inclusive, so with timerRadarInMins = 2 the 150,000 ms case shows the radar.
            return if (remainingMin <= timerRadarInMins) {
                previewFlashSaleTime
            } else {
                -1
            }
        }
    }

    /**
     * check if the sale is live (between start and end time).
     *
     * @return true if sale is live, false otherwise
     */
    val isSaleHappeningNow: Boolean
        get() = if (isSuccess() && flashSaleStartTime != null && flashSaleEndTime != null) {
            val currentTime = AjioDateUtil.getEpochTimeIst() + offset
            // Start is inclusive and end exclusive; the preview range stops one millisecond before
            // start, so the two never overlap.
            currentTime >= flashSaleStartTime && currentTime < flashSaleEndTime
        } else false

    /**
     * check if current time in ( preview/start/end time span)
     *
     * @return true if sale is started or is in preview, false otherwise
     */
    val isPreviewOrSaleHappeningNow: Boolean
        get() = isSalePreview || isSaleHappeningNow
}
