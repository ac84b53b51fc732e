/*
 * Counts down to a deal's end in one-second ticks. It splits the remaining time into days, hours,
 * minutes and seconds, pads each to two digits with a unit letter, and writes the "ends in" header
 * plus that text to the fragment's toolbar. When the count finishes, the fragment is told through
 * onDodTimerFinished.
 */
package com.vallelia.ajio.plp.fragment

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils
import java.util.concurrent.TimeUnit

class DodTimer(private val fragment: AjioProductListFragment, millisInFuture: Long): CountDownTimer(millisInFuture, 1000L) {


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    override fun onTick(millisUntilFinished: Long) {

        val timeInMilliSeconds = millisUntilFinished
        val nofDays = TimeUnit.MILLISECONDS.toDays(timeInMilliSeconds)

        // Each step subtracts the whole units already counted. For example, 90,061,000 ms gives 1
        // day, leaving 3,661,000 ms, which gives 1 hour, then 61,000 ms for 1 minute and 1 second.
        var remainingTime = millisUntilFinished - TimeUnit.DAYS.toMillis(nofDays)
        val nofHours = TimeUnit.MILLISECONDS.toHours(remainingTime)

        remainingTime = remainingTime - TimeUnit.HOURS.toMillis(nofHours)
        val nofMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)

        remainingTime = remainingTime - TimeUnit.MINUTES.toMillis(nofMinutes)
        val nofSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime)


        // Days appear only when at least one is left, so the example above reads
        // "01d:01h:01m:01s". Under a day the text starts at hours, and values of 10 or more are
        // not padded.
        val dayText = if (nofDays > 0) "" + (if (nofDays < 10) "0" + nofDays + "d:" else nofDays.toString() + "d:") else ""
        val hoursText = if (nofHours < 10) "0" + nofHours + "h:" else nofHours.toString() + "h:"
        val minutesText = if (nofMinutes < 10) "0" + nofMinutes + "m:" else nofMinutes.toString() + "m:"
        val secondsText = if (nofSeconds < 10) "0" + nofSeconds + "s" else nofSeconds.toString() + "s"

        val formattedText = dayText + hoursText + minutesText + secondsText
        // Ticks that arrive while the fragment has no context skip the update, since
        // requireContext would throw.
        if (fragment.context != null) {

            val textForHeader = UiUtils.getString(R.string.dod_deals_ends_in_header) + " " + formattedText
            val span = SpannableString(textForHeader)
            // The color range starts after the header and its separating space, so it covers only
            // the time text.
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.accent_color_2)), UiUtils.getString(R.string.dod_deals_ends_in_header).length + 1, textForHeader.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            fragment.setToolBarText(span.toString(), null)
        }
    }

    override fun onFinish() {
        fragment.onDodTimerFinished()
    }
}
