/*
 * Takes the result of caching a native ad's image files, puts each cached image on screen, and
 * then tells the native ad listener whether rendering worked. For each URL in the controller's
 * image map it looks up the cached bytes. GIFs are shown through a NativeAdView placed in the
 * image's container, and other images as a down-sampled bitmap in the image's ImageView. The
 * controller's render error code serves as a running count of processed URLs, shared across calls
 * until it is reset.
 */
package com.galsavik.jioads.nativeads

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility

/**
 * Works on the controller's image map, views and listeners; only the size of imageKeys is used, as
 * the number of images expected before a result is reported.
 */
class NativeImageCallback(
    private val nativeAdController: NativeAdController,
    private val imageKeys: HashMap<String, NativeImage>
) : MediaFileCache.CacheCallback {

    override fun onFilesCached(responses: Map<String, MediaFileCache.CachedResponse>?) {
        // Only non-pod ads are handled; with no view listener the safe call yields null, which is
        // not false, so nothing happens.
        if (nativeAdController.getAdViewListener()?.isPodAd() == false) {
            // Local to this call, and cleared by any URL that lacks an image, a cached response,
            // data or a context; a failure seen in an earlier call is not carried over.
            var isSuccess = true
            if (nativeAdController.getImageMap() != null && responses != null) {
                for (url in nativeAdController.getImageMap()!!.keys) {
                    val nativeImage = nativeAdController.getImageMap()!![url]
                    if (nativeImage != null && responses.containsKey(url)) {
                        val cachedResponse = responses[url]
                        if (cachedResponse?.data != null) {
                            // The cached data is cast to a byte array and stored on the image
                            // before it is drawn.
                            nativeImage.imageByteArray = cachedResponse.data as ByteArray
                            nativeImage.imageByteArray.let { imageBytes ->
                                nativeAdController.getContext()?.let {
                                    if (nativeImage.isGif) {
                                        AdsLogger.debug("isGif")
                                        val container = nativeImage.gifContainer
                                        if (container != null) {
                                            val view = NativeAdView(nativeAdController.getContext()!!).getListener()
                                            val adType =
                                                nativeAdController.getAdView()?.getAdType()
                                            if (adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                                                container.setPadding(5, 5, 5, 5)
                                            }
                                            // Without the main image the GIF view wraps its
                                            // content both ways; with it, the view fills the
                                            // container's width.
                                            if (!nativeAdController.getShowMainImage()) {
                                                container.removeAllViews()
                                                container.addView(view as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                            } else {
                                                container.removeAllViews()
                                                container.addView(view as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                            }
                                            container.visibility = View.VISIBLE
                                            view!!.onImageReady(imageBytes)
                                            view.onRenderFailed()
                                        }
                                    } else {
                                        AdsLogger.debug("setting bitmap file $url")
                                        // Decodes the bytes scaled toward the image's declared
                                        // width and height rather than at full size.
                                        val bitmap: Bitmap? =
                                            Utility.decodeSampledBitmapFromStream(
                                                imageBytes,
                                                0,
                                                imageBytes.size,
                                                nativeImage.imageWidth,
                                                nativeImage.imageHeight
                                            )
                                        nativeImage.imageView!!.setImageBitmap(bitmap)
                                    }
                                } ?: run {
                                    // Reached only when the controller has no context, since the
                                    // block before it always yields Unit.
                                    isSuccess = false
                                    AdsLogger.error("Rendition of image for key $url unsuccessful")
                                }
                            }
                        } else {
                            isSuccess = false
                            AdsLogger.error("Rendition of image for key $url unsuccessful")
                        }
                    } else {
                        isSuccess = false
                        AdsLogger.error("Rendition of image for key $url unsuccessful")
                    }
                    // Counts every URL visited, rendered or not, so the counter tracks progress
                    // rather than errors; for example, three image keys and a counter at 0 reach 3
                    // after the loop and trigger the report below.
                    nativeAdController.setRenderErrorCode(nativeAdController.getRenderErrorCode() + 1)
                }
                // Report once every image key has been processed
                if (nativeAdController.getNativeAdListener() != null && imageKeys.size == nativeAdController.getRenderErrorCode()) {
                    if (isSuccess) {
                        nativeAdController.getNativeAdListener()
                            ?.onRenderSuccess(nativeAdController.getContainerView())
                    } else {
                        nativeAdController.getNativeAdListener()
                            ?.onRenderError("Native ad rendition error")
                    }
                    // Lets the next batch count from zero; if the counts never match, no report is
                    // sent and the counter keeps its value.
                    nativeAdController.setRenderErrorCode(0)
                }
            } else {
                // A missing image map or response map is reported as a render error at once,
                // without changing the counter.
                nativeAdController.getNativeAdListener()
                    ?.onRenderError("Native ad rendition error")
            }
        }
    }
}
