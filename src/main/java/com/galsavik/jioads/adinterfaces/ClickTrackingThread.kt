/*
 * Runs the tracker's click trackers on a separate thread.
 */
package com.galsavik.jioads.adinterfaces

internal class ClickTrackingThread(private val tracker: NativeAdTracker) : Thread() {
    override fun run() {
        tracker.fireClickTrackers()
    }
}
