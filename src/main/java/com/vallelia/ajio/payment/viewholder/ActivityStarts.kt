package com.vallelia.ajio.payment.viewholder

import android.content.Context
import android.content.Intent
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager
import com.vallelia.ajio.utility.findActivity

/** Starts the screen the intent names, sliding it in from the right. */
internal fun Context.startAnimActivity(intent: Intent) {
    startActivity(intent)
    ActivityTransitionManager.getInstance().slideInOutRight(findActivity())
}
