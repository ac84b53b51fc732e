/*
 * Two callbacks serve a JioVastInterstitialActivity. ImageLoadListener takes a media cache result
 * and fills in each NativeImage whose key was cached. GIFs are placed in the image's GIF container
 * through a view obtained from a NativeAdView. Other images are decoded to a bitmap sampled to the
 * image's width and height and set on its ImageView. AudioFocusHandler uses the activity's
 * wasPausedForFocus flag to pair pauses with resumes. Both callbacks return early when the
 * activity has no adEventListener or it is a pod ad.
 */
package com.galsavik.jioads.interstitial

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import com.galsavik.jioads.nativeads.NativeAdView
import com.galsavik.jioads.nativeads.NativeImage
import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.AudioFocusHelper
import com.galsavik.jioads.util.Utility

class ImageLoadListener(
    private val activity: JioVastInterstitialActivity,
    private val imageViewsHashMap: HashMap<String, NativeImage>
): MediaFileCache.CacheCallback {
    /**
     * The keys of imageViewsHashMap are matched against the cached map. Images with no cached
     * entry or with null data are left untouched, and a null cachedFiles does nothing.
     */
    override fun onFilesCached(cachedFiles: Map<String, MediaFileCache.CachedResponse>?) {
        // Only handle cached files while an ad listener is attached and it is not a pod ad
        val adEventListener = activity.adEventListener
        if (adEventListener == null || adEventListener.isPodAd) {
            return
        }
        if (cachedFiles != null) {
            for (item in imageViewsHashMap.keys) {
                val image = imageViewsHashMap[item]
                if (image != null) {
                    if (!cachedFiles.containsKey(item)) {
                        continue
                    }
                    val data = cachedFiles[item]?.data
                    if (data != null) {
                        // The cached payload is cast to ByteArray and stored on the image. It is
                        // then read back through getImageBytes, and those are the bytes used for
                        // rendering.
                        image.setImageBytes(data as ByteArray)

                        val imageCachedDataArray = image.getImageBytes()
                        if (image.isGif()) {
                            AdsLogger.log("isGif")
                            val gifContainer = image.getGifContainer()
                            if (gifContainer != null) {
                                // A fresh NativeAdView is built for each GIF, and its listener,
                                // when non-null, serves as the displayed view. The container is
                                // cleared first so that repeated callbacks do not stack views.
                                val nativeView = NativeAdView(activity).listener
                                if (nativeView != null) {
                                    val layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    gifContainer.removeAllViews()
                                    gifContainer.addView(nativeView as View, layoutParams)
                                    gifContainer.visibility = View.VISIBLE
                                    nativeView.onImageReady(imageCachedDataArray)
                                    nativeView.onRenderFailed()
                                }
                            }
                        } else {
                            AdsLogger.log("bitmap file")
                            // The bytes are decoded with sampling toward the image's requested
                            // width and height. The result is declared nullable, and a drawable is
                            // built from it either way.
                            val bitmap: Bitmap? = Utility.decodeSampledBitmapFromStream(
                                imageCachedDataArray, 0, imageCachedDataArray.size, image.getImageWidth(), image.getImageHeight()
                            )
                            val bitmapDrawable = BitmapDrawable(activity.resources, bitmap)
                            val imageView = image.getImageView()
                            if (imageView != null) {
                                // adjustViewBounds lets the ImageView resize to keep the
                                // drawable's aspect ratio.
                                imageView.adjustViewBounds = true
                                imageView.setImageDrawable(bitmapDrawable)
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Pauses the ad on audio focus loss and resumes it on gain if it was paused for focus. Nothing
 * happens for pod ads or without a listener.
 */
class AudioFocusHandler(
    private val activity: JioVastInterstitialActivity
): AudioFocusHelper.AudioFocusCallback {
    override fun onFocusGained() {
        val adEventListener = activity.adEventListener
        if (adEventListener == null || adEventListener.isPodAd) {
            return
        }
        // Resume only if a focus loss caused the pause. A gain with no earlier focus-driven pause,
        // or a second gain, does nothing.
        if (activity.wasPausedForFocus) {
            activity.setPausedForFocus(false)
            AdsLogger.log("Audio focus gain, resuming ad")
            activity.resumeAd()
        }
    }

    override fun onFocusLost() {
        val adEventListener = activity.adEventListener
        if (adEventListener == null || adEventListener.isPodAd) {
            return
        }
        // Repeated loss events pause only once, until a focus gain clears the flag.
        if (!activity.wasPausedForFocus) {
            activity.setPausedForFocus(true)
            AdsLogger.log("Audio focus loss, pausing ad")
            activity.pauseAd()
        }
    }
}
