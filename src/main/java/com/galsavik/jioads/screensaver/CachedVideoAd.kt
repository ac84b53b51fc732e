/*
 * Record for one offline video ad, stored as JSON in a list that OfflineVideoStore decodes to
 * check whether the ad's file is already downloaded. The identifying fields are fixed at
 * construction, while progress and downloaded can change.
 */
package com.galsavik.jioads.screensaver

import com.galsavik.jioads.adinterfaces.JioAd
import java.util.Date

class CachedVideoAd(
    private val mediaFilePath: String,
    private val mediaObject: String,
    private val mAdSpotID: String,
    private val metaID: String,
    private val videoAdData: JioAd.VideoAd?
) {
    private var progress: Long = 0

    fun getFilePath(): String = mediaFilePath

    fun getMediaObject(): String = mediaObject

    fun getAdSpotId(): String = mAdSpotID

    fun getMetaId(): String = metaID

    fun getVideoAd(): JioAd.VideoAd? = videoAdData

    fun setProgress(progressMsg: Long) {
        progress = progressMsg
    }

    fun getProgress(): Long = progress

    /**
     * Matching entries count as downloaded only while this flag is true.
     */
    private var downloaded: Boolean = false

    fun setDownloaded(status: Boolean) {
        downloaded = status
    }

    fun getDownloaded(): Boolean = downloaded

    /**
     * Set when the object is constructed.
     */
    @JvmField
    var createdAt = Date()
}
