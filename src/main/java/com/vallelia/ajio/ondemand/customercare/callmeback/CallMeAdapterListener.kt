/*
 * Lets the call-me-back row holders ask the host for the selection state and wait time, and report
 * language and slot clicks.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import com.vallelia.ajio.services.data.CustomerCare.TimeSlots

interface CallMeAdapterListener {

    fun getSelectedLang(): String

    fun onLanguageClick(lang: String)

    fun onTimeSlotClick(timeSlot: TimeSlots)

    fun isTimeSlotSelected(timeSlot: TimeSlots): Boolean

    fun getEstimatedWaitTime(): String?
}
