/*
 * Fills one time-slot row with its text, colours it by selection and sets a click that reports the
 * slot. For a TODAY/NOW slot it appends the time the call should come, worked out from the
 * listener's wait time in minutes.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.CustomerCare.TimeSlots
import com.vallelia.ajio.utility.UiUtils
import java.text.SimpleDateFormat
import java.util.Locale

class CallMeTimeSlotViewHolder(itemView: View, private val listener: CallMeAdapterListener) : RecyclerView.ViewHolder(itemView) {

    val timeSlotTv: TextView = itemView.findViewById(R.id.lang_tv)

    fun setData(timeSlot: TimeSlots?) {
        // Holders are recycled, so the text, click and colours are reset first; a null slot or
        // empty display text leaves a blank, unselected row that ignores clicks.
        timeSlotTv.text = null
        timeSlotTv.setOnClickListener(null)
        timeSlotTv.setBackgroundColor(UiUtils.getColor(R.color.accent_color_11))
        timeSlotTv.setTextColor(UiUtils.getColor(R.color.accent_color_10))
        timeSlot?.let {
            it.slotDisplayText?.let { slotDisplayText ->
                if (!slotDisplayText.isNullOrEmpty()) {
                    var requiredText = it.slotDisplayText

                    if (it.slotDay.equals(other = "TODAY", ignoreCase = true) && it.slotTime.equals(other = "NOW", ignoreCase = true)) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val waitTime = listener.getEstimatedWaitTime()
                        if (!waitTime.isNullOrEmpty()) {
                            val milliSeconds: Long
                            try {
                                // Example: wait time "15" gives 15 × 60 × 1000 = 900000 ms, so at
                                // 10:05 AM the text gets " by 10:20 AM"; a non-numeric wait time
                                // throws NumberFormatException and the text is left without the
                                // suffix.
                                milliSeconds = waitTime.toLong() * 60 * 1000
                                // Locale.ENGLISH keeps the AM/PM marker in English; the clock uses
                                // the device's default time zone.
                                val formatter = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                                requiredText += " by " + formatter.format(currentTimeMillis + milliSeconds)
                            } catch (e: NumberFormatException) {
                            }
                        }
                    }

                    timeSlotTv.text = requiredText

                    if (listener.isTimeSlotSelected(timeSlot)) {
                        timeSlotTv.setBackgroundColor(UiUtils.getColor(R.color.accent_color_10))
                        timeSlotTv.setTextColor(UiUtils.getColor(R.color.accent_color_11))
                    } else {
                        timeSlotTv.setBackgroundColor(UiUtils.getColor(R.color.accent_color_11))
                        timeSlotTv.setTextColor(UiUtils.getColor(R.color.accent_color_10))
                    }

                    timeSlotTv.setOnClickListener {
                        listener.onTimeSlotClick(timeSlot)
                    }
                }
            }
        }
    }
}
