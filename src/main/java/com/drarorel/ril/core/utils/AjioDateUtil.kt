package com.drarorel.ril.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date helpers of the app. Times are shown in India Standard Time; server dates come as ISO-8601
 * text ("yyyy-MM-dd'T'HH:mm:ssZZZZ") or as epoch values.
 */
object AjioDateUtil {

    private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZ"
    private const val DISPLAY_FORMAT = "dd MMM yyyy"
    private val IST: TimeZone = TimeZone.getTimeZone("Asia/Kolkata")

    private fun formatter(pattern: String): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = IST }

    /** Epoch values below 10^12 are seconds, larger ones milliseconds. */
    private fun toMillis(epoch: Long): Long = if (epoch in 1 until 1_000_000_000_000L) epoch * 1000 else epoch

    /** The epoch time as "dd MMM yyyy", e.g. 1700000000 gives "15 Nov 2023"; "" for none. */
    @JvmStatic
    fun getDateFromEpoch(epoch: Long?): String {
        if (epoch == null || epoch <= 0) return ""
        return formatter(DISPLAY_FORMAT).format(Date(toMillis(epoch)))
    }

    @JvmStatic
    fun getDateFromEpoch(epoch: String?): String = getDateFromEpoch(epoch?.trim()?.toLongOrNull())

    @JvmStatic
    fun formatDateFromMillisecond(millis: Long?, pattern: String): String {
        if (millis == null || millis <= 0) return ""
        return formatter(pattern).format(Date(millis))
    }

    /** The time of the text in that pattern, in milliseconds; -1 when there is none or it does not parse. */
    @JvmStatic
    fun getTimeInMilliSecond(date: String?, pattern: String): Long {
        if (date.isNullOrBlank()) return -1L
        return try {
            formatter(pattern).parse(date)?.time ?: -1L
        } catch (e: ParseException) {
            -1L
        }
    }

    @JvmStatic
    fun timeToMillis(date: String, pattern: String): Long = getTimeInMilliSecond(date, pattern)

    /** A server date as a Date; the epoch start when it does not parse. */
    @JvmStatic
    fun getDateForString(date: String?): Date = Date(getTimeInMilliSecond(date, SERVER_FORMAT))

    /** Re-formats a date text from one pattern to another; the text as it was when it does not parse. */
    @JvmStatic
    fun convertDateToOutgoingFormat(date: String, incomingPattern: String, outgoingPattern: String): String {
        return try {
            val parsed = SimpleDateFormat(incomingPattern, Locale.ENGLISH).parse(date) ?: return date
            SimpleDateFormat(outgoingPattern, Locale.ENGLISH).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /** A server date (in the incoming pattern) shown in the outgoing pattern. */
    @JvmStatic
    fun formatDate(date: String?, outgoingPattern: String, incomingPattern: String): String {
        val millis = getTimeInMilliSecond(date, incomingPattern)
        return if (millis == -1L) "" else formatter(outgoingPattern).format(Date(millis))
    }

    /** A server date as e.g. "Mon, 12 Feb". */
    @JvmStatic
    fun getDayDateMonth(date: String?): String = formatDate(date, "EEE, dd MMM", SERVER_FORMAT)

    private fun range(lower: Long, upper: Long, pattern: String): String {
        val format = formatter(pattern)
        if (upper <= 0 && lower <= 0) return ""
        if (lower <= 0) return format.format(Date(upper))
        if (upper <= 0) return format.format(Date(lower))
        val lowerText = format.format(Date(lower))
        val upperText = format.format(Date(upper))
        return if (lowerText == upperText) upperText else "$lowerText - $upperText"
    }

    /** The estimated delivery range, e.g. "Mon, 12 Feb - Wed, 14 Feb"; one date when a bound is -1. */
    @JvmStatic
    fun formatDateForEdd(lower: Long, upper: Long): String = range(lower, upper, "EEE, dd MMM")

    @JvmStatic
    fun formatDateForEddConfirm(lower: Long, upper: Long): String = range(lower, upper, "dd MMM")

    @JvmStatic
    fun formatDateForOdEdd(lower: Long, upper: Long): String = range(lower, upper, "EEEE, dd MMM")

    /** The range as "yyyy-MM-dd" dates, for analytics. */
    @JvmStatic
    fun formatDateForEddYYYYMMDD(lower: Long, upper: Long): String = range(lower, upper, "yyyy-MM-dd")

    /** Now, in milliseconds (epoch time does not depend on the zone). */
    @JvmStatic
    fun getEpochTimeIst(): Long = Calendar.getInstance(IST).timeInMillis

    @JvmStatic
    fun getEpochTimeIstInSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(getEpochTimeIst())

    @JvmStatic
    fun getCurrentTimeFormatted(pattern: String): String = formatter(pattern).format(Date())

    /** A remaining time as "HH:mm:ss" (hours may exceed 24). */
    @JvmStatic
    fun getDateFromTimeStamp(millis: Long): String {
        val safe = if (millis < 0) 0 else millis
        val hours = TimeUnit.MILLISECONDS.toHours(safe)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(safe) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(safe) % 60
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /** A server date in milliseconds; null when there is none or it does not parse. */
    @JvmStatic
    fun getMilliFromDateFormat(date: String?): Long? {
        val millis = getTimeInMilliSecond(date, SERVER_FORMAT)
        return if (millis == -1L) null else millis
    }

    /** How long before its end an offer shows its timer: the configured hours, in milliseconds. */
    @JvmStatic
    fun getOffersStartBeforeTimeInMillis(hours: Int?): Long = TimeUnit.HOURS.toMillis((hours ?: 0).toLong())

    @JvmStatic
    fun getOffersStartBeforeTimeInMillis(hours: String?): Long =
        getOffersStartBeforeTimeInMillis(hours?.trim()?.toIntOrNull())
}
