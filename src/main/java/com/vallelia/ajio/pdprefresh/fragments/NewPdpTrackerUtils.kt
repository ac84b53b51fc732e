package com.vallelia.ajio.pdprefresh.fragments

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Breadcrumbs of the product page in the crash reports. */
object NewPdpTrackerUtils {

    /** The colour the product page opened with, so a crash report tells which variant was on screen. */
    @JvmStatic
    fun trackerColorSelectionFabric(colorCode: String) {
        FirebaseCrashlytics.getInstance().log("PDP colour selected: $colorCode")
    }
}
