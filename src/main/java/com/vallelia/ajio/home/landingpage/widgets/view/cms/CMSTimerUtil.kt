/*
 * Counts down to the end time in CMSTimerViewData and writes it into its views. setAndStartTimer
 * hides the container, and shows it only when more than 5 s remain. It then sets the label and
 * calls startTimer, which ticks every second and writes zero-padded day, hour, minute and second
 * parts. The container is hidden again on finish.
 */
package com.vallelia.ajio.home.landingpage.widgets.view.cms

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils
import java.util.concurrent.TimeUnit

class CMSTimerUtil(private val cmsLPTimerViewData: CMSTimerViewData) {
    private var timer: CountDownTimer? = null

    companion object {
        /**
         * True only when more than 5000 ms remain, so exactly 5 s left or an end time in the past
         * gives false.
         */
        fun isTimerValid(endTime: Long) = endTime - System.currentTimeMillis() > 5000
    }

    /**
     * Subtracts each whole unit in turn; for example, 90061000 ms gives [1, 1, 1, 1], meaning 1
     * day, 1 hour, 1 minute and 1 second.
     */
    private fun getDateFromTimeStamp(timeStamp: Long): LongArray {
        val times = LongArray(4)
        times[0] = TimeUnit.MILLISECONDS.toDays(timeStamp)
        var diff: Long = timeStamp - TimeUnit.DAYS.toMillis(times[0])
        times[1] = TimeUnit.MILLISECONDS.toHours(diff)
        diff -= TimeUnit.HOURS.toMillis(times[1])
        times[2] = TimeUnit.MILLISECONDS.toMinutes(diff)
        diff -= TimeUnit.MINUTES.toMillis(times[2])
        times[3] = TimeUnit.MILLISECONDS.toSeconds(diff)
        return times
    }

    fun setAndStartTimer(timerLabel: String?) {
        cmsLPTimerViewData.container?.visibility = View.GONE
        if (!isTimerValid(cmsLPTimerViewData.endTime)) return
        cmsLPTimerViewData.container?.visibility = View.VISIBLE
        cmsLPTimerViewData.infoTV?.text = timerLabel ?: UiUtils.getString(R.string.ends_in)
        startTimer()
    }

    @Suppress("MagicNumber")
    fun startTimer() {
        val diff = cmsLPTimerViewData.endTime - System.currentTimeMillis()
        // Ticks every 1000 ms. Each call replaces the stored reference, so stopTimer cancels only
        // the most recent timer.
        timer = object : CountDownTimer(diff, 1000) {
            override fun onTick(diff: Long) {
                val times: LongArray = getDateFromTimeStamp(diff)
                // Day views show only while a whole day remains. Each unit below 10 gets a leading
                // zero, so 7 shows as "07" and 12 as "12".
                if (times[0] > 0) {
                    cmsLPTimerViewData.daysTV?.visibility = View.VISIBLE
                    cmsLPTimerViewData.daysPostfixTV?.visibility = View.VISIBLE
                    if (times[0] > 9) cmsLPTimerViewData.daysTV?.text = "" + times[0] else cmsLPTimerViewData.daysTV?.text = "0" + times[0]
                } else {
                    cmsLPTimerViewData.daysTV?.visibility = View.GONE
                    cmsLPTimerViewData.daysPostfixTV?.visibility = View.GONE
                }
                if (times[1] > 9) cmsLPTimerViewData.hoursTV?.text = "" + times[1] else cmsLPTimerViewData.hoursTV?.text = "0" + times[1]
                if (times[2] > 9) cmsLPTimerViewData.minutesTV?.text = "" + times[2] else cmsLPTimerViewData.minutesTV?.text = "0" + times[2]
                if (times[3] > 9) cmsLPTimerViewData.secondsTV?.text = "" + times[3] else cmsLPTimerViewData.secondsTV?.text = "0" + times[3]
            }

            override fun onFinish() {
                cmsLPTimerViewData.container?.visibility = View.GONE
            }
        }
        timer?.start()
    }

    fun stopTimer() {
        timer?.cancel()
    }
}
