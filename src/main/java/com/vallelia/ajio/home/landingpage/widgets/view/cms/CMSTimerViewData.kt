package com.vallelia.ajio.home.landingpage.widgets.view.cms

import android.view.View
import android.widget.TextView

/**
 * The views one CMS banner countdown writes to (the timer's container, its label, and the days,
 * days postfix, hours, minutes and seconds), with the time it counts down to (epoch millis).
 */
data class CMSTimerViewData(
    val container: View?,
    val infoTV: TextView?,
    val daysTV: TextView?,
    val daysPostfixTV: TextView?,
    val hoursTV: TextView?,
    val minutesTV: TextView?,
    val secondsTV: TextView?,
    val endTime: Long
)
