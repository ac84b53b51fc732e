package com.vallelia.ajio.permission

import androidx.annotation.Keep

/**
 * The notification permission nudges' settings (remote config, JSON): the master switch, how
 * often and after how many sessions a nudge may show, and each trigger's dialog texts. A missing
 * config gives these defaults: everything off.
 */
@Keep
data class PermissionData(
    val masterFlag: Boolean = false,
    val noOfSessionsAfterNudgeToBeTriggered: Int = 0,
    val minGapInDaysToShowNudge: Int = 0,
    val maxNumberOfNudgesInDDays: Int = 0,
    val resetNudgeDisplayAfterDDays: Int = 0,
    val wishlist: WishlistData? = null,
    val cart: CartData? = null,
    val ratings: RatingsData? = null,
    val sessions: SessionsData? = null
)
