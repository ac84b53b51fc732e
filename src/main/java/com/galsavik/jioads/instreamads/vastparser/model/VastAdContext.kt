/*
 * Mutable bag of per-ad playback state: the parsed ad, its wrapper creative, the video controller,
 * display text and request settings. The constructor takes nothing, so every field is set after
 * construction.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import com.galsavik.jioads.mediation.partners.videoutils.JioMediationVideoController

class VastAdContext {
    var vastAd: VastAdData? = null
    var creative: VastWrapper? = null
    var adIndex = 0
    var muted = false
    var skipOffset: Int? = null
    var videoWidth: Int? = null
    var position: Int? = null
    var errorUrl: String? = null
    var clickUrl: String? = null
    var skipText: String? = null
    var skipLabel: String? = null
    var pageUrl: String? = null

    /**
     * Starts as an empty string rather than null, so readers never see null here.
     */
    var rawXml: String = ""

    var videoController: JioMediationVideoController? = null
    var adDescription: String? = null
    var adTitle: String? = null
    var adSystem: String? = null
    /**
     * Stays -1 until a timeout is assigned.
     */
    var timeoutMillis: Long = -1
    var requestId: String? = null

}
