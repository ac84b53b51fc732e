/*
 * Counts down and splits the remaining time across three TextViews for hours, minutes and seconds,
 * refreshing them each tick and notifying the optional listener when it ends.
 */
package com.vallelia.ajio.utility

import android.os.CountDownTimer
import android.widget.TextView
import java.util.concurrent.TimeUnit
import unnamed.MiscUtils

class DodCountDownTimerSeparated(
        millisInFuture: Long,
        countDownInterval: Long,
        private val hrTextView: TextView,
        private val minTextView: TextView,
        private val secTextView: TextView,
        private val dodTimerFinishListener: DodTimerFinishListener?,
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Rebuilt each tick as [hours, minutes, seconds]; being lateinit, reading it before the first
     * tick throws.
     */
    lateinit var dateTimeArr: LongArray

    // Callback function, fired
    // on regular interval
    override fun onTick(millisUntilFinished: Long) {
        dateTimeArr = LongArray(3)
        // Hours are not capped at a day: 90061000 ms yields 25 hours, 1 minute, 1 second.
        dateTimeArr[0] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        var millis = millisUntilFinished - TimeUnit.HOURS.toMillis(dateTimeArr[0])
        dateTimeArr[1] = TimeUnit.MILLISECONDS.toMinutes(millis)
        millis -= TimeUnit.MINUTES.toMillis(dateTimeArr[1])
        dateTimeArr[2] = TimeUnit.MILLISECONDS.toSeconds(millis)
        // Values below 10 go through MiscUtils.formatIntoTextView with the "0%d" pattern; larger
        // ones are written as plain numbers.
        if (dateTimeArr[0] < 10) {
            MiscUtils.formatIntoTextView(arrayOf<Any>(dateTimeArr[0]), 1, "0%d", "format(...)", hrTextView)
        } else {
            hrTextView.text = dateTimeArr[0].toString()
        }
        if (dateTimeArr[1] < 10) {
            MiscUtils.formatIntoTextView(arrayOf<Any>(dateTimeArr[1]), 1, "0%d", "format(...)", minTextView)
        } else{
            minTextView.text = dateTimeArr[1].toString()
        }
        if (dateTimeArr[2] < 10) {
            MiscUtils.formatIntoTextView(arrayOf<Any>(dateTimeArr[2]), 1, "0%d", "format(...)", secTextView)
        } else{
            secTextView.text = dateTimeArr[2].toString()
        }
    }

    override fun onFinish() {
        dodTimerFinishListener?.onDodTimerFinished()
    }
}
