/*
 * Takes the results of a media file cache fetch and puts the cached image bytes into the matching
 * NativeImage entries of an instream ad. Each key of imageViews is looked up in the responses map.
 * Each entry that has data stores its bytes on its NativeImage. A GIF is then shown through a
 * NativeAdView placed in its container; any other image is decoded into a bitmap for its
 * ImageView. Nothing happens when the ad has no adListener, when it is a pod ad, or when responses
 * is null.
 */
package com.galsavik.jioads.instreamads

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import com.galsavik.jioads.nativeads.NativeAdView
import com.galsavik.jioads.nativeads.NativeImage
import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility

class ImageCacheCallback(
    private val instreamAd: InstreamAd,
    private val imageViews: HashMap<String, NativeImage>
) : MediaFileCache.CacheCallback {

    override fun onFilesCached(responses: Map<String, MediaFileCache.CachedResponse>?) {
        if (instreamAd.adListener != null && !instreamAd.adListener!!.isPodAd) {
            if (responses != null) {
                for (entry in imageViews.entries) {
                    val key = entry.key
                    val nativeImage = imageViews[key]
                    // Keys with no cached response, and images missing from the map, are skipped
                    // quietly, and the loop goes on with the remaining entries.
                    if (nativeImage != null && responses.containsKey(key)) {
                        val localPath = responses[key]
                        if (localPath?.data != null) {
                            // The cached data must be a ByteArray; any other type makes this cast
                            // throw and stops the whole loop.
                            val bytes = localPath.data as ByteArray
                            nativeImage.setImageBytes(bytes)
                            // The bytes are read back from the NativeImage, so both branches below
                            // work on what it stores rather than on the response object.
                            val imageBytes = nativeImage.imageBytes
                            if (nativeImage.isGif) {
                                AdsLogger.logInfo("isGif")
                                val gifImageView = nativeImage.gifContainer
                                if (gifImageView != null && instreamAd.context != null) {
                                    val nativeAdView = NativeAdView(instreamAd.context!!)
                                    val nativeAdViewListener = nativeAdView.listener
                                    // -1 and -2 are the values of
                                    // ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT. The
                                    // added view fills the container's width, and its height
                                    // follows its content.
                                    val match_parent = -1
                                    val wrap_content = -2
                                    val imageLayoutParams = ViewGroup.LayoutParams(
                                        match_parent,
                                        wrap_content
                                    )
                                    // Emptying the container first leaves it with only the view
                                    // added below, even when the callback runs again for the same
                                    // image.
                                    gifImageView.removeAllViews()
                                    gifImageView.addView(
                                        nativeAdViewListener as View,
                                        imageLayoutParams
                                    )
                                    gifImageView.visibility = View.VISIBLE
                                    nativeAdViewListener!!.onImageReady(imageBytes)
                                    nativeAdViewListener.onRenderFailed()
                                }
                            } else {
                                AdsLogger.logInfo("bitmap file")
                                // The whole array is decoded, from offset 0 for imageBytes.size
                                // bytes, with the NativeImage's width and height passed as the
                                // target size.
                                val bitmapImage =
                                    Utility.decodeSampledBitmapFromStream(
                                        imageBytes,
                                        0,
                                        imageBytes.size,
                                        nativeImage.imageWidth,
                                        nativeImage.imageHeight
                                    )
                                val d = BitmapDrawable(
                                    instreamAd.context!!.resources,
                                    bitmapImage
                                )
                                // adjustViewBounds lets the ImageView change its bounds to keep
                                // the drawable's aspect ratio.
                                nativeImage.imageView!!.adjustViewBounds = true
                                nativeImage.imageView!!.setImageDrawable(d)
                            }
                        }
                    }
                }
            }
        }
    }
}
