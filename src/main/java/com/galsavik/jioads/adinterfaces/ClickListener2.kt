/*
 * When an action completes on a live ad view, reports the click to the view and then fires the
 * click trackers on a new thread.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.util.ActionHelper

internal class ClickListener2(private val owner: NativeAdTracker) : ActionHelper.ActionCallback {
    override fun onActionComplete() {
        if (owner.adView != null && !owner.adView!!.isDestroyed) {
            if (owner.adView != null) {
                owner.adView!!.adClicked()
            }
            ClickTrackingThread(owner).start()
        }
    }
}
