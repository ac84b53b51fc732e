/*
 * Turns cached thumbnail bytes into a small bitmap for the renderer once a media cache request
 * completes. For each requested key that has a non-null value and cached data, the bytes are
 * decoded with downsampling and passed to setThumbnail. Pod ads and a null response map are
 * ignored.
 */
package com.galsavik.jioads.controller

import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.util.Utility

internal class ThumbnailResponseListener(
    private val controller: VastAdRenderer,
    private val requestedKeys: HashMap<String, String>,
) : MediaFileCache.CacheCallback {

    override fun onFilesCached(responses: MutableMap<String, MediaFileCache.CachedResponse?>?) {
        if (controller.adViewListener != null && !controller.adViewListener!!.isPodAd()) {
            if (responses != null) {
                for (eachKey in requestedKeys.keys) {
                    if (requestedKeys[eachKey] != null) {
                        if (responses.containsKey(eachKey) && responses[eachKey]?.data != null) {
                            // Data must be a ByteArray or the cast throws. Decoding targets 100 by
                            // 100 bounds, and if several keys match, the last one in HashMap
                            // iteration order wins.
                            val trackBytes = responses[eachKey]!!.data as ByteArray
                            val sampledTrackBitmap =
                                Utility.decodeSampledBitmapFromStream(
                                    trackBytes,
                                    0,
                                    trackBytes.size,
                                    100,
                                    100,
                                )
                            controller.setThumbnail(sampledTrackBitmap)
                        }
                    }
                }
            }
        }
    }
}
