/*
 * Holds an ad's id and nullable counters for views, clicks, skips, playback controls, closes,
 * errors, loads, buffering, watches and shares; null means no count was set.
 */
package com.galsavik.jioads.multiad.pojo

/**
 * Metrics held by an [AdSlot].
 */
class AdMetrics {
    var adId: String? = null
    var viewCount: Int? = null
    var clickCount: Int? = null
    var skipCount: Int? = null
    var playCount: Int? = null
    var pauseCount: Int? = null
    var replayCount: Int? = null
    var muteCount: Int? = null
    var fullscreenCount: Int? = null
    var closeCount: Int? = null
    var errorCount: Int? = null
    var loadCount: Int? = null
    var bufferCount: Int? = null
    var watchCount: Int? = null
    var shareCount: Int? = null
}
