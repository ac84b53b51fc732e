/*
 * Holds one process-wide set of mutable preview settings (a date and time, page details and user
 * attributes) that callers set and read directly. getDateTime turns the date fields into a GMT
 * timestamp string, or returns null when the date is unset or formatting throws.
 */
package com.vallelia.ajio.devsettings

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import timber.log.Timber

object CMSPreviewInfo {

    //Date Info
    var dayOfMonth = 0
    var month = 0
    var year = 0
    var hourOfDay = 0
    var minute = 0
    fun getDateTime(): String? {
        var dateTime: String? = null
        // Month is a zero-based Calendar month, so 0 (January) passes, while a day or year left at
        // 0 gives null.
        if (dayOfMonth > 0 && month >= 0 && year > 0) {
            try {
                val calendar = Calendar.getInstance()
                calendar[Calendar.MILLISECOND] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MINUTE] = minute
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                calendar[Calendar.MONTH] = month
                calendar[Calendar.YEAR] = year
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // The fields are set in the default time zone but printed in GMT with a literal Z,
                // so the output shifts by the device's offset.
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                dateTime = "" + sdf.format(calendar.time)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return dateTime
    }

    val instance: CMSPreviewInfo
        get() = CMSPreviewInfo

    //Page Info
    var pageId = -1
    var pageUrl: String? = null
    var shouldCallJioAds = true

    //User Info
    var userType: String? = null
    var userStatus: String? = null
    var userSubGroup: String? = null
    var userGroup: String? = null
    var selectedStore: String? = null
    var appVersion: String? = null
    var isUAT: Boolean = false
}
