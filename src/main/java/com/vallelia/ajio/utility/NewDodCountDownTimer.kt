/*
 * Counts down and, on each tick, writes the time left into the given TextView as days, hours,
 * minutes and seconds, each padded to two digits; when time runs out it notifies the optional
 * finish listener.
 */
package com.vallelia.ajio.utility

import android.os.CountDownTimer
import android.widget.TextView
import java.util.concurrent.TimeUnit

/*
Purpose of this class: Custom implementation of CountDownTimer to show timer as required in DoD
*/
class NewDodCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val textView: TextView,
        private val dodTimerFinishListener: DodTimerFinishListener?
) : CountDownTimer(millisInFuture, countDownInterval) {

    lateinit var dateTime: LongArray

    override fun onTick(millisUntilFinished: Long) {
        // Each tick replaces the array with days, then the hours, minutes and seconds left after
        // subtracting the larger units, e.g. 90,061,000 ms gives 1, 1, 1, 1 and the text "01d 01h
        // 01m 01s".
        dateTime = LongArray(4)
        dateTime[0] = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        dateTime[1] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(dateTime[0]))
        dateTime[2] = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.DAYS.toMillis(dateTime[0]) - TimeUnit.HOURS.toMillis(dateTime[1]))
        dateTime[3] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.DAYS.toMillis(dateTime[0]) - TimeUnit.HOURS.toMillis(dateTime[1]) - TimeUnit.MINUTES.toMillis(dateTime[2]))

        var time = ""

        // The day part is left out when it is zero, so 3,661,000 ms shows "01h 01m 01s"; hours
        // always show.
        if (dateTime[0] > 0) {
            time = if (dateTime[0] < 10) {
                "0".plus(dateTime[0]).plus("d ")
            } else {
                dateTime[0].toString() + "d "
            }
        }

        time = if (dateTime[1] < 10) {
            time.plus("0").plus(dateTime[1]).plus("h ")
        } else {
            time.plus(dateTime[1]).plus("h ")
        }

        time = if (dateTime[2] < 10) {
            time.plus("0").plus(dateTime[2]).plus("m ")
        } else {
            time.plus(dateTime[2]).plus("m ")
        }

        time = if (dateTime[3] < 10) time.plus("0").plus(dateTime[3]).plus("s")
        else time.plus(dateTime[3]).plus("s")

        textView.text = time

    }

    override fun onFinish() {
        dodTimerFinishListener?.onDodTimerFinished()
    }
}
