/*
 * Holds one shared JioAdManager with references to the current ad view, its controllers and the
 * UID fetch listener, so separate components can reach them. The private constructor leaves
 * getOrCreateInstance as the only way to get it. That method creates the instance lazily, and
 * clearInstance drops it; both are synchronized on the companion, so they never interleave. After
 * clearInstance, the next getOrCreateInstance returns a fresh manager whose fields are all null.
 */
package com.galsavik.jioads.controller

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.instreamads.InstreamVideoView
import com.galsavik.jioads.instreamads.JioExoPlayerView
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.interstitial.InterstitialAdView

class JioAdManager private constructor() {
    /**
     * Every field is mutable and starts null, and nothing in this class reads them.
     */
    var adViewController: JioAdViewController? = null
    var jioAdView: JioAdView? = null
    var interstitialAdController: InterstitialAdView? = null
    var uidFetchListener: AdEventListener? = null
    var jioVastAdController: JioVastAdController? = null
    var instreamController: JioExoPlayerView? = null
    var instreamAdSession: InstreamVideoView? = null
    var audioAdController: AudioAdController? = null
    companion object {
        private var instance: JioAdManager? = null

        /**
         * Releases the cached JioAdManager instance and clears all of its references.
         */
        @Synchronized
        fun clearInstance() {
            // Fields are nulled before the instance is dropped, so code still holding the old
            // manager sees empty references, not stale ones.
            instance?.let { manager ->
                manager.jioVastAdController = null
                manager.adViewController = null
                manager.uidFetchListener = null
                manager.jioAdView = null
                manager.interstitialAdController = null
                manager.instreamController = null
                manager.instreamAdSession = null
                manager.audioAdController = null
            }
            instance = null
        }
        @Synchronized
        fun getOrCreateInstance(): JioAdManager? {
            // Inside the lock this check-then-create cannot race, so the result is never null
            // despite the nullable return type.
            if (instance == null) {
                instance = JioAdManager()
            }
            return instance
        }
    }
}
