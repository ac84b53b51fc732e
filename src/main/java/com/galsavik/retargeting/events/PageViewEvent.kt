package com.galsavik.retargeting.events

import androidx.annotation.Keep

/** A page was viewed: its name and when it was opened and left. */
@Keep
class PageViewEvent : BaseRetargetingEvent() {
    var pageName: String? = null
    var startTime: String? = null
    var endTime: String? = null
}
