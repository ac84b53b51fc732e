/*
 * Counts down, writing the remaining time into one TextView on each tick as a days, hours, minutes
 * and seconds string, and notifies the optional listener at the end.
 */
package com.vallelia.ajio.utility

import android.os.CountDownTimer
import android.widget.TextView
import java.util.concurrent.TimeUnit
import unnamed.AppUtils2

// CountDownTimer class
class DodCountDownTimer(// constructor
        millisInFuture: Long, countDownInterval: Long,
        private val textView: TextView, private val dodTimerFinishListener: DodTimerFinishListener?,
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Rebuilt each tick as [days, hours, minutes, seconds]; being lateinit, reading it before the
     * first tick throws.
     */
    lateinit var dateTime: LongArray

    // Callback function, fired
    // on regular interval
    override fun onTick(millisUntilFinished: Long) {
        dateTime = LongArray(4)
        dateTime[0] = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        // Each unit is subtracted before the next is taken, so 3723000 ms gives 0 days, 1 hour, 2
        // minutes, 3 seconds.
        var millis = millisUntilFinished - TimeUnit.DAYS.toMillis(dateTime[0])
        dateTime[1] = TimeUnit.MILLISECONDS.toHours(millis)
        millis -= TimeUnit.HOURS.toMillis(dateTime[1])
        dateTime[2] = TimeUnit.MILLISECONDS.toMinutes(millis)
        millis -= TimeUnit.MINUTES.toMillis(dateTime[2])
        dateTime[3] = TimeUnit.MILLISECONDS.toSeconds(millis)
        var text = ""
        // The days part is left out when zero, so under a day the text starts at hours, e.g.
        // "01h:02m:03s".
        if (dateTime[0] > 0) {
            text += if (dateTime[0] < 10) AppUtils2.concatWithLong("0", dateTime[0], "d:") else AppUtils2.concatWithLong("", dateTime[0], "d:")
        }
        text += if (dateTime[1] < 10) "0" + dateTime[1] + "h:" else dateTime[1].toString() + "h:"
        text += if (dateTime[2] < 10) "0" + dateTime[2] + "m:" else dateTime[2].toString() + "m:"
        text += if (dateTime[3] < 10) "0" + dateTime[3] + "s" else dateTime[3].toString() + "s"
        textView.text = text
    }

    override fun onFinish() {
        dodTimerFinishListener?.onDodTimerFinished()
    }

}
