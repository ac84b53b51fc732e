/*
 * Turns a parsed native ad held by NativeAdTracker into filled Android views for display,
 * content-stream, in-feed and custom native slots, downloads its images and reports success or
 * failure to NativeAdRenderListener. The set* entry points put a bundled or publisher layout into
 * nativeView, or, for a "UNIFIED_AD" landing URL, register an impression and post a delayed
 * CallbackRunnable. renderNativeAd then fills text and CTA, queues images in imageMap, moves
 * nativeView into containerView and starts MediaFileCache with NativeImageCallback.
 * loadNativeAssets fills a given container by itself and binds the downloads in its own callback.
 * getLayoutNameForSize stores displayAdSize, which the later sizing code reads.
 */
package com.galsavik.jioads.nativeads

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.R
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.NativeAdTracker
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.instreamads.InstreamAd
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import org.json.JSONObject
import unnamed.CallbackRunnable
import java.net.URL
import java.util.Locale
import java.util.Random

/**
 * Implements NativeAdStateCallback so the ad controller can hand it the parser, an error signal
 * and display changes. All view and ad references are nullable fields because destroy clears them.
 */
class NativeAdController : NativeAdStateCallback {
    var context: Context? = null
    /**
     * Source of every ad value and of impression registration. Most render steps skip their work
     * or fail when it is null.
     */
    var jioNativeAd: NativeAdTracker? = null
    var adView: JioAdView? = null
    var adViewListener: AdEventListener? = null
    var nativeAdListener: NativeAdRenderListener? = null
    /**
     * Images queued by addImageElement for the renderNativeAd path, one per key
     * ("mainImageByteArray" or "iconByteArray"). It stays null until the first image is queued,
     * and renderNativeAd reports an error when it is null or empty.
     */
    var imageMap: HashMap<String?, com.galsavik.jioads.nativeads.NativeImage?>? = null
    var imageCallback: com.galsavik.jioads.nativeads.NativeImageCallback? = null
    /**
     * Download callback built by loadNativeAssets. destroy drops it.
     */
    var imageListener: MediaFileCache.CacheCallback?= null
    /**
     * Root of the ad layout: either inflated from a bundled layout or the publisher's custom
     * container. renderNativeAd searches it for tagged elements and then adds it to containerView.
     */
    var nativeView: ViewGroup? = null
    /**
     * Set only by loadNativeAssets, and only when the media tag sits on a RelativeLayout. It keeps
     * its last value across calls until destroy.
     */
    var mediaLayout: RelativeLayout? = null
    /**
     * Holder that receives nativeView. The set* methods create a fresh RelativeLayout for it,
     * while setAdViews takes one from the caller.
     */
    var containerView: ViewGroup? = null
    /**
     * The view tagged as the CTA, found by renderNativeAd. onDisplayChanged and requestFocusOnAd
     * act on it.
     */
    var ctaView: TextView? = null
    /**
     * Decided in the constructor: true only when clickType is "0". When it is false,
     * renderNativeAd hides the CTA with GONE.
     */
    var allowClick = true
    /**
     * Click mode from the "vce" header. It is "0" by default and the header's type otherwise. It
     * becomes "3" when the type is "1" and the video duration is longer than the header's time.
     */
    var clickType: String? = "0"
    /**
     * Set by setCustomNative from the set* methods. When true, renderNativeAd skips CTA styling
     * and lets a custom image URL replace the main image.
     */
    var isCustomNative: Boolean = false
    /**
     * Size string such as "300x250". Only getLayoutNameForSize writes it. It is read by the
     * display-ad tag choice, the layout params, the tablet/TV font changes and the image decode
     * sizes.
     */
    private var displayAdSize: String? = null
    /**
     * First child of the media layout when that child is a ViewGroup but not an InstreamAd, else
     * null. getMediaContainer exposes it.
     */
    private var mediaContainer : ViewGroup? = null
    /**
     * Cleared when the main image URL is used for the icon. Other code reads it through
     * getShowMainImage.
     */
    var showMainImage = true
    /**
     * Makes onDisplayChanged act only once.
     */
    var ctaVisibilitySet = false
    /**
     * Reached only through the companion's getter and setter. renderNativeAd sets it to 0 after a
     * failure.
     */
    private var renderErrorCode = 0
    /**
     * Decode size for content stream, interstitial and custom images, 320 by 200 unless the
     * constructor replaces it with getNativeAdSize().
     */
    var adWidth = 320
    var adHeight = 200

    /**
     * Copies the collaborators, takes the custom ad size, derives the click mode from the "vce"
     * response header and registers itself with the ad controller. It draws nothing.
     */
    constructor(
        mContext: Context?,
        mJioNativeAd: NativeAdTracker?,
        mJioAdView: JioAdView?,
        jioAdViewListener: AdEventListener,
        mNativeAdListener: NativeAdRenderListener?
    ) {
        this.context = mContext
        this.jioNativeAd = mJioNativeAd
        this.adView = mJioAdView
        this.adViewListener = jioAdViewListener
        this.nativeAdListener = mNativeAdListener
        // The size array gives the width at index 0 and the height at index 1. For example, [300,
        // 250] sets adWidth to 300 and adHeight to 250.
        if (mJioNativeAd?.getNativeAdSize() != null) {
            val arr: IntArray = mJioNativeAd.getNativeAdSize()
            adWidth = arr.get(0)
            adHeight = arr.get(1)
        }

        var response: String? = ""
        // In-feed ads skip the header, so response stays empty and the else branch below sets
        // clickType "0" and allowClick true.
        if (adView?.getAdType() != JioAdView.AD_TYPE.INFEED) {
            response = adViewListener?.adController?.getResponseHeader("vce")

        }

        var timePercentage = ""
        if (!TextUtils.isEmpty(response)) {
            // If the header text is malformed, JSONObject throws, and that call sits outside the
            // try below.
            val jsonObject = JSONObject(response)
            // optString returns "" for a missing key and the text "null" for a JSON null, so only
            // the second case is mapped to "0" on the next lines. An empty type therefore leaves
            // allowClick false.
            clickType = jsonObject.optString("type")
            timePercentage = jsonObject.optString("time")
            if (clickType == "null") clickType = "0"
            allowClick = clickType == "0"
            val duration = adViewListener?.adController?.getVideoDuration()
            try {
                // Example: {"type":"1","time":"10"} with a video duration of 15 gives clickType
                // "3" and allowClick false; with a duration of 8, clickType stays "1". A time that
                // is not a whole number makes toInt throw, and the catch restores "0" and true.
                // The catch can only run when the duration is non-null and the type is "1",
                // because of short-circuiting.
                if (duration != null && clickType.equals("1") && duration > timePercentage.toInt()) clickType =
                    "3"
            } catch (e: Exception) {
                clickType = "0"
                allowClick = true
            }
        } else {
            clickType = "0"
            allowClick = true
        }
        AdsLogger.logInfo(
            "Click type = " + clickType + ", time = " + timePercentage + ", allowClick = " + allowClick
        )
        // Passes this controller to the ad controller as its request listener. The
        // NativeAdStateCallback overrides further down are what that listener provides.
        adViewListener?.adController?.setAdRequestListener(this)
    }

    /**
     * Always reports ERROR_MANDATORY_PARAM_MISSING, whatever the message, and then hides the ad
     * view. The text passed last joins the message and "for native ad", for example "Main image
     * not available in responsefor native ad".
     */
    fun reportError(errorMsg: String) {
        val error: JioAdError = JioAdError.create(
            JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING
        )
        error.errorDescription = errorMsg
        // GONE removes the ad view from layout, so a failed native ad takes no space in its
        // parent.
        adView?.adFailedToLoad(error, false, null,null, null, null, "${errorMsg}for native ad")
        adView?.setVisibility(View.GONE)
    }

    /**
     * Only meaningful after renderNativeAd or loadNativeAssets has inspected the media layout. It
     * is null before that, and null when the layout's first child is not a plain ViewGroup.
     */
    fun getMediaContainer(): ViewGroup? {
        return mediaContainer
    }

    /**
     * Empties the two layouts first so their children are detached, then clears the references.
     * adViewListener is kept, so the download callback in loadNativeAssets can still ask
     * isAdDestroyed(). Because nativeAdListener becomes null, any later render errors go
     * unreported.
     */
    fun destroy() {
        AdsLogger.logInfo("Inside onDestroy of JioNativeAdController")
        if (containerView != null) containerView?.removeAllViews()
        if (mediaLayout != null) mediaLayout?.removeAllViews()
        jioNativeAd = null
        adView = null
        nativeAdListener = null
        context = null
        imageMap = null
        nativeView = null
        ctaView = null
        containerView = null
        mediaLayout = null
        imageListener = null
        imageCallback = null
    }

    /**
     * Registers nativeView for impression tracking and passes it as both view arguments. Nothing
     * happens once destroy has cleared context. Exceptions are only logged, so a failure here does
     * not stop renderNativeAd, which calls this method.
     */
    fun registerClickableViews() {
        try {
            if (context != null) {
                val clickableViews: ArrayList<View?> = ArrayList<View?>()
                if (ctaView != null) {
                    // The CTA is the only clickable view on this path, unlike loadNativeAssets,
                    // which collects every clickable element.
                    clickableViews.add(ctaView)
                }
                if (jioNativeAd != null) {
                    jioNativeAd?.registerImpression(
                        context as Context,
                        adView,
                        nativeView,
                        nativeView,
                        clickableViews
                    )
                }
            }
        } catch (e: Exception) {
            AdsLogger.logWarning(Utility.printStacktrace(e))
        }
    }

    /**
     * Focus goes to the CTA first. mediaLayout is set only by loadNativeAssets, so after the
     * renderNativeAd path there may be nothing to focus.
     */
    fun requestFocusOnAd() {
        if (ctaView != null) {
            ctaView?.requestFocus()
        } else if (mediaLayout != null) {
            mediaLayout?.requestFocus()
        }
    }

    /**
     * Display-ad entry point. A "UNIFIED_AD" landing URL, matched case-sensitively, skips layout
     * inflation. Any other value picks a layout by fitting sizes into the ad view's parent, or
     * takes the custom container, and then renders.
     */
    fun setNativeDisplayAd() {
        try {
            containerView = RelativeLayout(context)
            if (jioNativeAd?.getLandingUrl() != null && "UNIFIED_AD".equals(
                    jioNativeAd?.getLandingUrl(),
                    ignoreCase = false
                )
            ) {
                // The tag depends on the displayAdSize left by an earlier getLayoutNameForSize
                // call. While it is still null, no tag matches and onRenderError fires, but the
                // impression and the delayed callback below still run.
                if (displayAdSize == Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize) {
                    containerView?.setTag("ContentStream")
                } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize
                    || displayAdSize == Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize
                ) {
                    containerView?.setTag("Infeed")
                } else {
                    nativeAdListener?.onRenderError("Wrong Ad size received")
                }

                // The bare container serves as both impression views, with no clickable list.
                jioNativeAd?.registerImpression(
                    context as Context,
                    adView,
                    containerView,
                    containerView,
                    null
                )

                // Handler() binds to the calling thread's Looper, so this needs a Looper thread;
                // otherwise the constructor throws and the catch below reports it. The second
                // CallbackRunnable argument is 0 here, 1 in setNativeContentStream and 2 in
                // setNativeInfeedAd.
                Handler().postDelayed(CallbackRunnable(this, 0), 1000)
            } else {
                // Without a context or a ViewGroup parent, only a warning is logged, and
                // renderAdView still runs on whatever nativeView already holds.
                if (context != null && adView?.getParent() is ViewGroup) {
                    if (adView?.getCustomNativeContainer() == null) {
                        setCustomNative(false)
                        // Starts at the largest size and lets getLayoutNameForSize step down until
                        // one fits. An empty name means none fitted.
                        val layoutName: String? =
                            getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize)
                        if (layoutName?.equals("") == true) {
                            nativeAdListener?.onRenderError("Wrong Ad size received")
                            return
                        }
                        // getIdentifier returns 0 for an unknown name. Inflating 0 throws, and the
                        // catch below reports the message.
                        val layoutId: Int = context?.getResources()?.getIdentifier(
                            layoutName, "layout",
                            context?.getPackageName()
                        )!!
                        // The layout root must be a RelativeLayout; otherwise the cast throws into
                        // the catch.
                        nativeView = LayoutInflater.from(context).
                            inflate(layoutId, null) as RelativeLayout?
                        AdsLogger.logInfo("Selected displayAdSize $displayAdSize")
                        // displayAdSize now holds the chosen size. For example, "728x90" gives
                        // width "728" and height "90", each converted from dp to pixels for the
                        // layout params.
                        val width: String = displayAdSize!!.split("x")[0]
                        val height: String = displayAdSize!!.split("x")[1]
                        val layoutParams = ViewGroup.LayoutParams(
                            Utility.convertDpToPixel(width.toFloat()),
                            Utility.convertDpToPixel(height.toFloat())
                        )
                        nativeView!!.setLayoutParams(layoutParams)
                        AdsLogger.logInfo(adView?.getAdSpotId() + ":" + "layoutName: " + layoutName + ". Display ad width: " + width + "," + "height: " + height)
                    } else {
                        setCustomNative(true)
                        // The custom container is detached here only from a RelativeLayout parent.
                        // renderNativeAd removes any other parent before adding the view to
                        // containerView, because a view that already has a parent cannot be added
                        // again.
                        nativeView = adView?.getCustomNativeContainer()
                        if (nativeView?.getParent() != null
                            && nativeView?.getParent() is RelativeLayout
                        ) {
                            (nativeView?.getParent() as RelativeLayout).removeView(nativeView)
                        }

                        // This check comes after the parent step because the safe calls above
                        // tolerate null.
                        if (nativeView == null) {
                            nativeAdListener?.onRenderError("Passed custom layout is not valid")
                            return
                        }
                    }
                } else {
                    AdsLogger.logWarning("Parent of JioAdView is not ViewGroup")
                }
                renderAdView()
            }
        } catch (e: Exception) {
            nativeAdListener?.onRenderError(e.message)
        }
    }

    /**
     * Content-stream entry point; it does nothing at all when context is null. Unlike the display
     * path, it always uses the tag "ContentStream", the fixed "jio_content_stream" layout and no
     * size-based layout params.
     */
    fun setNativeContentStream() {
        try {
            if (context != null) {
                containerView = RelativeLayout(context)
                AdsLogger.logInfo(adView?.getAdSpotId() + ": Inside setNativeContentStream")
                if (jioNativeAd?.getLandingUrl() != null && "UNIFIED_AD".equals(
                        jioNativeAd?.getLandingUrl(),
                        ignoreCase = false
                    )
                ) {
                    containerView?.setTag("ContentStream")
                    jioNativeAd?.registerImpression(
                        context as Context,
                        adView,
                        containerView,
                        containerView,
                        null
                    )
                    // Callback code 1 marks the content-stream path.
                    Handler().postDelayed(CallbackRunnable(this, 1), 1000)
                } else {
                    if (adView?.getCustomNativeContainer() == null) {
                        setCustomNative(false)
                        val layoutId: Int = context?.resources!!.getIdentifier(
                            "jio_content_stream",
                            "layout",
                            context?.packageName
                        )
                        nativeView = LayoutInflater.from(context).
                            inflate(layoutId, null) as RelativeLayout?
                    } else {
                        setCustomNative(true)
                        nativeView = adView?.getCustomNativeContainer()
                        if (nativeView?.getParent() != null
                            && nativeView?.getParent() is RelativeLayout
                        ) {
                            (nativeView?.getParent() as RelativeLayout).removeView(nativeView)
                        }
                        if (nativeView == null) {
                            nativeAdListener?.onRenderError("Passed custom layout is not valid")
                            return
                        }
                    }
                    renderAdView()
                }
            }
        } catch (e: Exception) {
            AdsLogger.logWarning(Utility.printStacktrace(e))
            nativeAdListener?.onRenderError(e.message)
        }
    }

    /**
     * In-feed entry point. Tablets and TV UI mode get the "jio_in_feed_728x90" layout; other
     * devices get "jio_in_feed". The unified path tags the container "Infeed" and posts callback
     * code 2.
     */
    fun setNativeInfeedAd() {
        try {
            containerView = RelativeLayout(context)
            AdsLogger.logInfo(adView?.getAdSpotId() + ": Inside setNativeInfeedAd")
            if (context != null && jioNativeAd?.getLandingUrl() != null && "UNIFIED_AD".equals(
                    jioNativeAd?.getLandingUrl(),
                    ignoreCase = false
                )
            ) {
                containerView?.setTag("Infeed")
                jioNativeAd?.registerImpression(
                    context as Context,
                    adView,
                    containerView,
                    containerView,
                    null
                )
                Handler().postDelayed(CallbackRunnable(this, 2), 1000)
            } else {
                // A null context also lands in the custom branch, where a missing custom container
                // ends with "Passed custom layout is not valid".
                if (context != null && adView?.getCustomNativeContainer() == null) {
                    setCustomNative(false)

                    var name = "jio_in_feed"
                    if (Utility.isDeviceTypeTablet(context) ||
                        Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) {
                        name = "jio_in_feed" + "_728x90"
                    }

                    AdsLogger.logDebug(adView?.getAdSpotId() + ": " + name)
                    val layoutId: Int = context?.resources!!.getIdentifier(
                        name,
                        "layout",
                        context?.packageName
                    )
                    nativeView = LayoutInflater.from(context).
                        inflate(layoutId, null) as RelativeLayout?
                } else {
                    setCustomNative(true)
                    nativeView = adView?.getCustomNativeContainer()
                    if (nativeView?.getParent() != null
                        && nativeView?.getParent() is RelativeLayout
                    ) {
                        (nativeView?.getParent() as RelativeLayout).removeView(nativeView)
                    }
                    if (nativeView == null) {
                        nativeAdListener?.onRenderError("Passed custom layout is not valid")
                        return
                    }
                }
                renderAdView()
            }
        } catch (e: Exception) {
            nativeAdListener?.onRenderError(e.message)
        }
    }

    /**
     * Builds the NativeImage through jioNativeAd, which must not be null, and stores it under key,
     * replacing any earlier image with that key. The map therefore holds at most one main image
     * and one icon.
     */
    fun addImageElement(
        url: String?, view: View?,
        width: Int, height: Int,
        key: String, gifImageView: Boolean
    ) {
        if (imageMap == null) imageMap = HashMap<String?, com.galsavik.jioads.nativeads.NativeImage?>()
        imageMap!!.set(key, jioNativeAd!!.createNativeImage(url, view, width, height, gifImageView))
        AdsLogger.logInfo("key: $key , image : ${imageMap!!.get(key)?.getUrl()}")
    }

    /**
     * Render path for a container supplied by the caller. It validates the custom-native rules,
     * fills the tagged elements, and collects clickable views and images in local maps. It then
     * downloads all images and, only if every one succeeds, registers the impression and sets the
     * text. Errors found before the download return early through onRenderError or reportError.
     */
    fun loadNativeAssets(container: ViewGroup?) {
        // The text keys double as view tags: renderTextElements later finds the view tagged
        // "NativeTitle", "NativeDescription" or "NativeCTA" and sets its text.
        val textElements = HashMap<String?, String?>()
        // These image keys match the ones in imageMap and become the keys of the URL map given to
        // MediaFileCache.
        val imageByteArrays = HashMap<String, com.galsavik.jioads.nativeads.NativeImage?>()
        val clickableViews: ArrayList<View?> = ArrayList<View?>()
        try {
            container?.setVisibility(View.VISIBLE)
            val mainImageLayout: ViewGroup? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getCustomImageLayoutTag()
            )

            val mediaTagView = container?.findViewWithTag<ViewGroup?>(
                NativeAdTracker.NativeAdElements.DEFAULT.getMediaLayoutTag()
            )

            // When both tags exist, the media layout decides mediaContainer and the custom image
            // layout is not consulted.
            if (mediaTagView != null) {
                mediaContainer = if (mediaTagView.childCount > 0 &&
                    mediaTagView.getChildAt(0) is ViewGroup &&
                    mediaTagView.getChildAt(0) !is InstreamAd) {
                    mediaTagView.getChildAt(0) as ViewGroup
                } else {
                    null
                }
            } else if (mainImageLayout != null){
                mediaContainer = if (mainImageLayout.childCount > 0 &&
                    mainImageLayout.getChildAt(0) is ViewGroup &&
                    mainImageLayout.getChildAt(0) !is InstreamAd) {
                    mainImageLayout.getChildAt(0) as ViewGroup
                } else {
                    null
                }
            }

            // The custom-native checks run before anything is drawn. Video ads pass all three
            // checks, since they need no image.
            if (adView?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                // Only the media layout is present: the main image is required
                if (mainImageLayout == null && mediaTagView != null) {
                    // Example: a layout with only the media tag, an empty getDiscount() main image
                    // URL and a non-video ad fails here.
                    if (TextUtils.isEmpty(jioNativeAd?.getDiscount()) && jioNativeAd != null && !jioNativeAd!!.isNativeVideoAd) {
                        reportError("Main image not available in response")
                        return
                    }
                }

                // Only the custom image layout is present: a custom size is required
                if (mediaTagView == null && mainImageLayout != null) {
                    // A custom image layout on its own needs a custom size from getNativeAdSize();
                    // the constructor takes adWidth and adHeight from that size.
                    if ((jioNativeAd?.getNativeAdSize() == null) &&
                        (jioNativeAd != null && !jioNativeAd!!.isNativeVideoAd)
                    ) {
                        reportError("Custom size not set to render custom image")
                        return
                    }
                }

                // A missing custom image URL is fatal when there is no media layout to fall back
                // on; otherwise it is only logged.
                if (mainImageLayout != null && jioNativeAd?.getCustomImage2() == null) {
                    if (jioNativeAd != null && !jioNativeAd!!.isNativeVideoAd) {
                        if (mediaTagView == null) {
                            reportError("Requested size not available in response")
                            return
                        } else {
                            AdsLogger.logInfo(
                                "${adView?.getAdSpotId()}: Custom size invalid, " +
                                        "so ignoring custom image"
                            )
                        }
                    }
                }
            }

            // Becomes true when any element whose own isClickable is true is added to
            // clickableViews. If it stays false, the title is added near the end.
            var ctaClickable = false


            if (mainImageLayout != null) {
                val customImageUrl: String? = jioNativeAd?.getCustomImage2()
                if (jioNativeAd != null && !TextUtils.isEmpty(customImageUrl)) {
                    AdsLogger.logInfo(
                        "${adView?.getAdSpotId()}: " +
                                "custom Image URL=$customImageUrl"
                    )
                    // URL throws on malformed text, and the outer catch turns that into
                    // onRenderError. The GIF test is a case-insensitive search for ".gif" in the
                    // file name, so "Promo.GIF" counts as a GIF.
                    val fileName: String? =
                        Utility.getName(URL(customImageUrl).path)
                    AdsLogger.logInfo(
                        "${adView?.getAdSpotId()}: " +
                                "Custom image File name = $fileName"
                    )
                    if (!TextUtils.isEmpty(fileName) && fileName!!.lowercase(Locale.getDefault())
                            .contains(
                                ".gif"
                            )
                    ) {
                        AdsLogger.logInfo("${adView?.getAdSpotId()}: Custom Image URL is in GIF Format")
                        // For a GIF, the layout itself is stored as the target, and the download
                        // callback later puts a GIF view inside it. Other formats get a fresh
                        // ImageView that replaces the layout's children and stretches with FIT_XY.
                        imageByteArrays.set("customImageByteArray",
                            com.galsavik.jioads.nativeads.NativeImage(customImageUrl, mainImageLayout, adWidth, adHeight, true))
                    } else {
                        val imageView = ImageView(context)
                        imageView.setAdjustViewBounds(true)
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                        val params = ViewGroup.LayoutParams(-1, -1)
                        mainImageLayout.removeAllViews()
                        mainImageLayout.addView(imageView, params)
                        mainImageLayout.setVisibility(View.VISIBLE)
                        imageByteArrays.set("customImageByteArray", com.galsavik.jioads.nativeads.NativeImage(
                            customImageUrl,
                            imageView, adWidth, adHeight, false
                        ))
                    }

                    if (mainImageLayout.isClickable) {
                        ctaClickable = true
                        clickableViews.add(mainImageLayout)
                    }
                } else {
                    // An empty custom image URL hides the custom image layout with GONE.
                    mainImageLayout.setVisibility(View.GONE)
                }
            }

            // icon layout
            val iconTagView: View? = container?.findViewWithTag<View?>(
                NativeAdTracker.NativeAdElements.DEFAULT.getIconLayoutTag()
            )
            // An icon tag on a view that is not a ViewGroup is logged and treated as absent, which
            // also skips the random icon below.
            val adIconLayout: ViewGroup? = if (iconTagView != null) {
                if (iconTagView is ViewGroup) {
                    iconTagView
                } else {
                    AdsLogger.logWarning("${adView?.getAdSpotId()}: jio_native_icon_layout must be tagged on a ViewGroup")
                    null
                }
            } else {
                null
            }
            // Stays true only when the icon URL from getRating() is empty. In that case a bundled
            // drawable is shown instead of a download.
            var showRandom = true
            if (adIconLayout != null && jioNativeAd != null && !TextUtils.isEmpty(jioNativeAd?.getRating())) {
                showRandom = false
                val iconUrl: String? = jioNativeAd?.getRating()
                AdsLogger.logInfo(
                    "${adView?.getAdSpotId()}: " +
                            "icon URL=$iconUrl"
                )
                val iFileName: String? =
                    Utility.getName(URL(iconUrl).path)
                AdsLogger.logInfo(
                    "${adView?.getAdSpotId()}: " +
                            "Icon image file name = $iFileName"
                )
                if (!TextUtils.isEmpty(iFileName) && iFileName!!.lowercase(Locale.getDefault())
                        .contains(
                            ".gif"
                        )
                ) {
                    AdsLogger.logInfo("${adView?.getAdSpotId()}: Icon URL is in GIF Format")
                    // Icons are decoded at 80 by 80, whatever the ad size.
                    imageByteArrays.set(
                        "iconByteArray", com.galsavik.jioads.nativeads.NativeImage(
                            iconUrl,
                            adIconLayout, 80, 80, true
                        )
                    )
                } else {
                    val iconImageView = ImageView(context)
                    val params = ViewGroup.LayoutParams(-1, -1)
                    adIconLayout.removeAllViews()
                    adIconLayout.addView(iconImageView, params)
                    adIconLayout.setVisibility(View.VISIBLE)
                    imageByteArrays.set(
                        "iconByteArray", com.galsavik.jioads.nativeads.NativeImage(
                            iconUrl,
                            iconImageView, 80, 80, false
                        )
                    )
                }
                if (adIconLayout.isClickable) {
                    ctaClickable = true
                    showRandom = false
                    clickableViews.add(adIconLayout)
                }
            }

            // Picks one of five bundled drawables with nextInt(5), an index from 0 to 4. This icon
            // is set directly and never enters imageByteArrays, so it cannot fail the download
            // check. Any exception here is swallowed.
            if (showRandom && adIconLayout != null && jioNativeAd != null)
            {
                try {
                    val icons = intArrayOf(
                        R.drawable.jio_icon_01, R.drawable.jio_icon_02, R.drawable.jio_icon_03,
                        R.drawable.jio_icon_04, R.drawable.jio_icon_05
                    )

                    val imageView = ImageView(context)
                    var randomInt = Random().nextInt(icons.size)

                    imageView.setImageResource(icons[randomInt])
                    AdsLogger.logInfo("" + adView?.getAdSpotId() + ": Showing random icon")
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    imageView.setVisibility(View.VISIBLE)
                    val params = ViewGroup.LayoutParams(-1, -1)
                    adIconLayout.removeAllViews()
                    adIconLayout.addView(imageView, params)
                    adIconLayout.setVisibility(View.VISIBLE)
                    if (imageView.isClickable) {
                        try {
                            clickableViews.add(imageView)
                        } catch (ignore: Exception) {
                        }
                        ctaClickable = true
                    }

                } catch (ignore: Exception) {
                }
            }

            val titleTagView: View? = container?.findViewWithTag<View>(
                NativeAdTracker.NativeAdElements.DEFAULT.getTitleTag()
            )
            val titleTextView: TextView? = if (titleTagView != null) {
                if (titleTagView is TextView) {
                    titleTagView
                } else {
                    AdsLogger.logWarning("${adView?.getAdSpotId()}: jio_native_title must be tagged on a TextView")
                    null
                }
            } else {
                null
            }
            // A title view, if present, makes the title value mandatory: a null getAdSource()
            // stops rendering before any download, while an empty string passes.
            if (titleTextView != null) {
                if (jioNativeAd != null && jioNativeAd!!.getAdSource() != null) {
                    textElements.set("NativeTitle", jioNativeAd?.getAdSource())
                    if (titleTextView.isClickable) {
                        ctaClickable = true
                        clickableViews.add(titleTextView)
                    }
                } else {
                    nativeAdListener?.onRenderError("Title Element is Absent in Ad")
                    return
                }
            }

            val descriptionTagView: View? = container?.findViewWithTag<View>(
                NativeAdTracker.NativeAdElements.DEFAULT.getDescriptionTag()
            )
            val descriptionTextView: TextView? = if (descriptionTagView != null) {
                if (descriptionTagView is TextView) {
                    descriptionTagView
                } else {
                    AdsLogger.logWarning("${adView?.getAdSpotId()}: jio_native_description must be tagged on a TextView")
                    null
                }
            } else {
                null
            }
            // The description follows the same rule, with getDownloads() as its value.
            if (descriptionTextView != null) {
                if (jioNativeAd != null && jioNativeAd!!.getDownloads() != null) {
                    textElements.set("NativeDescription", jioNativeAd?.getDownloads())
                    if (descriptionTextView.isClickable) {
                        ctaClickable = true
                        clickableViews.add(descriptionTextView)
                    }
                } else {
                    nativeAdListener?.onRenderError("Ad Description is Absent in Ad")
                    return
                }
            }

            val ctaTagView: View? = container?.findViewWithTag<View>(
                NativeAdTracker.NativeAdElements.DEFAULT.getCtaTag()
            )
            // Button extends TextView, so either type passes and is cast to TextView.
            val ctaTextView: TextView? = if (ctaTagView != null) {
                if (ctaTagView is Button || ctaTagView is TextView) {
                    ctaTagView as TextView
                } else {
                    AdsLogger.logWarning("${adView?.getAdSpotId()}: jio_native_cta must be tagged on a Button")
                    null
                }
            } else {
                null
            }

            // With no resolved click URL, the CTA is hidden with INVISIBLE and left out of
            // clickableViews. Otherwise its text is queued as getDescription2(), or as the
            // fallback "Click" when that is empty.
            if (ctaTextView != null) {
                if (TextUtils.isEmpty(jioNativeAd?.resolveClickUrl())) {
                    ctaTextView.setVisibility(View.INVISIBLE)
                } else {
                    // Clears any touch listener set on the CTA earlier.
                    ctaTextView.setOnTouchListener(null)
                    if (!TextUtils.isEmpty(jioNativeAd!!.getDescription2())) {
                        ctaTextView.setVisibility(View.VISIBLE)
                        textElements.set("NativeCTA", jioNativeAd?.getDescription2())
                        if (ctaTextView.isClickable) {
                            ctaClickable = true
                            clickableViews.add(ctaTextView)
                        }
                    } else {
                        ctaTextView.setText("Click")
                        textElements.set("NativeCTA", "Click")
                        if (ctaTextView.isClickable) {
                            ctaClickable = true
                            clickableViews.add(ctaTextView)
                        }
                    }
                }
            }

            // These optional elements are looked up under container. A missing
            // value hides its view with INVISIBLE so the layout keeps its shape; renderNativeAd
            // uses GONE for the same case.
            val adLikesTextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getLikesTag()
            )

            val adRatingBar: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getRatingTag()
            )
            val adPhoneTextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getPhoneTag()
            )
            val adTitleTextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getAdTitleTag()
            )
            val adIconTextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getIconTextTag()
            )

            val adMediaTextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getMediaTextTag()
            )

            val adSalePriceTextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getSalePriceTag()
            )

            val adCTATextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getCtaTextTag()
            )

            val adPriceTextView: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getPriceTag()
            )

            // One try guards all the secondary elements. An exception logs a warning and skips the
            // rest of them, but the main image and the download still go ahead.
            try {
                // set Likes TextView
                if (adLikesTextView != null && jioNativeAd != null) {
                    if (!TextUtils.isEmpty(jioNativeAd!!.getLikes())) {
                        if (adLikesTextView is TextView) {
                            (adLikesTextView as TextView?)?.setText(jioNativeAd!!.getLikes())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getLikesTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adLikesTextView.setVisibility(View.INVISIBLE)
                    }
                }

                // set Ad rating
                if (adRatingBar != null && jioNativeAd != null) {
                    // getAddress() is parsed as the rating, so "4.5" gives 4.5 stars. Non-numeric
                    // text throws; the catch below handles it, and the later elements such as
                    // phone and prices are left unset.
                    if (!TextUtils.isEmpty(jioNativeAd!!.getAddress())) {
                        if (adRatingBar is RatingBar) {
                            adRatingBar.setRating(
                                if (!TextUtils.isEmpty(jioNativeAd?.getAddress())) jioNativeAd?.getAddress()!!.toFloat() else 0.0f
                            )
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getRatingTag() +
                                        " must be tagged on a RatingBar"
                            )
                        }
                    } else {
                        adRatingBar.setVisibility(View.INVISIBLE)
                    }
                }

                // set Phone TextView
                if (adPhoneTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getPhone())) {
                        if (adPhoneTextView is TextView) {
                            (adPhoneTextView as TextView?)?.setText(jioNativeAd?.getPhone())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getPhoneTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adPhoneTextView.setVisibility(View.INVISIBLE)
                    }
                }

                // set Ad Title TextView
                if (adTitleTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getTitle())) {
                        if (adTitleTextView is TextView) {
                            (adTitleTextView as TextView?)?.setText(jioNativeAd?.getTitle())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getAdTitleTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adTitleTextView.setVisibility(View.INVISIBLE)
                    }
                }

                // set icon layout TextView
                if (adIconTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getIconLayout())) {
                        if (adIconTextView is TextView) {
                            (adIconTextView as TextView?)?.setText(jioNativeAd?.getIconLayout())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getIconTextTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adIconTextView.setVisibility(View.INVISIBLE)
                    }
                }

                // set media layout TextView
                if (adMediaTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getMediaLayout())) {
                        if (adMediaTextView is TextView) {
                            (adMediaTextView as TextView?)?.setText(jioNativeAd?.getMediaLayout())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getMediaTextTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adMediaTextView.setVisibility(View.INVISIBLE)
                    }
                }

                // set sale price TextView
                if (adSalePriceTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getSalePrice())) {
                        if (adSalePriceTextView is TextView) {
                            (adSalePriceTextView as TextView?)?.setText(jioNativeAd?.getSalePrice())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getSalePriceTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adSalePriceTextView.setVisibility(View.INVISIBLE)
                    }
                }

                // set price TextView
                if (adPriceTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getPrice())) {
                        if (adPriceTextView is TextView) {
                            (adPriceTextView as TextView?)?.setText(jioNativeAd?.getPrice())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getPriceTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adPriceTextView.setVisibility(View.INVISIBLE)
                    }
                }

                // set CTA TextView
                if (adCTATextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getCtaText())) {
                        if (adCTATextView is TextView) {
                            (adCTATextView as TextView?)?.setText(jioNativeAd?.getCtaText())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getCtaTextTag() +
                                        " be tagged on a TextView"
                            )
                        }
                    } else {
                        adCTATextView.setVisibility(View.INVISIBLE)
                    }
                }
            } catch (e: Exception) {
                AdsLogger.logWarning(
                    adView?.getAdSpotId() + ": "+
                            "Exception in rendering secondry native elements ${Utility.printStacktrace(e)}"
                )
            }

            // media layout
            val mediaTagLayout: View? = container?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getMediaLayoutTag()
            )
            // A media tag on a view that is not a RelativeLayout is logged and leaves mediaLayout
            // at any earlier value.
            if (mediaTagLayout != null) {
                if (mediaTagLayout is RelativeLayout) {
                    mediaLayout = mediaTagLayout
                } else {
                    AdsLogger.logWarning("${adView?.getAdSpotId()}: jio_native_media_layout must be tagged on a RelativeLayout")
                }
            }
            if (mediaLayout != null && jioNativeAd != null) {
                AdsLogger.logInfo("${adView?.getAdSpotId()}: Attaching Image to Media layout")
                // getDiscount() supplies the main image URL here.
                val mainImageUrl: String? = jioNativeAd!!.getDiscount()
                if (!TextUtils.isEmpty(mainImageUrl)) {
                    AdsLogger.logInfo("${adView?.getAdSpotId()}: Main URL=$mainImageUrl")
                    val fileName: String? = Utility.getName(URL(mainImageUrl).path)
                    AdsLogger.logInfo("${adView?.getAdSpotId()}: File name = $fileName")
                    if (!TextUtils.isEmpty(fileName) && fileName!!.lowercase(Locale.getDefault())
                            .contains(".gif")
                    ) {
                        AdsLogger.logInfo("${adView?.getAdSpotId()}: Main Image URL is in GIF Format")
                        // The decode size is the layout's measured size, which is 0 by 0 if it has
                        // not been measured yet.
                        imageByteArrays.set(
                            "mainImageByteArray", com.galsavik.jioads.nativeads.NativeImage(
                                mainImageUrl, mediaLayout,
                                mediaLayout!!.measuredWidth, mediaLayout!!.measuredHeight, true
                            )
                        )
                    } else {
                        val imageView = ImageView(context)
                        val params = RelativeLayout.LayoutParams(-1, -1)
                        mediaLayout!!.removeAllViews()
                        mediaLayout!!.addView(imageView, params)
                        mediaLayout!!.setVisibility(View.VISIBLE)
                        imageByteArrays.set(
                            "mainImageByteArray", com.galsavik.jioads.nativeads.NativeImage(
                                mainImageUrl, imageView,
                                mediaLayout!!.measuredWidth, mediaLayout!!.measuredHeight, false
                            )
                        )
                    }
                } else if (jioNativeAd?.getCustomImage2() == null &&
                    jioNativeAd != null && !jioNativeAd!!.isNativeVideoAd
                ) {
                    // Reached with no main image URL, a null custom image URL and a non-video ad.
                    // An empty but non-null custom image URL skips this branch and rendering
                    // continues.
                    reportError("Main image is not available in the response")
                    return
                }
                if (mediaLayout!!.isClickable) {
                    ctaClickable = true
                    clickableViews.add(mediaLayout)
                }
            }

            // make the title clickable when no other element is
            if (!ctaClickable && titleTextView != null) {
                AdsLogger.logInfo("${adView?.getAdSpotId()}: Making TitleView Clickable")
                clickableViews.add(titleTextView)
            }

            // A loading-text tag on a view that is not a TextView makes this cast throw into the
            // outer catch.
            val loadingTextView: TextView? = container?.findViewWithTag<View>(
                NativeAdTracker.NativeAdElements.DEFAULT.getLoadingTextTag()
            ) as TextView?
            loadingTextView?.setVisibility(View.GONE)

            val imageUrls = HashMap<String?, String?>()
            // Keeps only the entries that have a NativeImage; the URL itself may still be null.
            for (key in imageByteArrays.keys) {
                if (imageByteArrays.get(key) != null) {
                    imageUrls.set(key, imageByteArrays.get(key)?.getUrl())
                }
            }
            // Runs when MediaFileCache finishes, and does nothing once the ad is destroyed or
            // adViewListener is null. Each queued key needs a byte array in responses. GIFs go
            // into a new GIF view; other images are decoded to the NativeImage's size. Example:
            // main image and icon are queued but the icon is missing from responses. The main
            // bitmap is still set, but allImagesLoaded turns false and onRenderError follows, with
            // no impression.
            imageListener = object : MediaFileCache.CacheCallback {
                override fun onDownloadComplete(responses: Map<String, MediaFileCache.MediaResponse>?) {
                    if (adViewListener != null && !adViewListener!!.isAdDestroyed()) {
                        if (responses != null) {
                            var allImagesLoaded = true
                            for (key in imageByteArrays.keys) {
                                val nativeImage = imageByteArrays.get(key)
                                // A key reaches the allImagesLoaded = false line only when its
                                // image, response, bytes or context is missing, because both
                                // successful branches leave early with continue.
                                if (nativeImage != null && responses.containsKey(key)) {
                                    val response = responses.get(key)
                                    val data = response?.getData()
                                    if (data != null && data is ByteArray) {
                                        nativeImage.setImageBytes(data)
                                        val imageBytes = nativeImage.getImageBytes()
                                        if (imageBytes != null && context != null) {
                                            // A GIF counts as loaded even when it has no container
                                            // or createGifView() returns null.
                                            if (nativeImage.isGif()) {
                                                AdsLogger.logInfo("isGif")
                                                val gifContainer = nativeImage.getContainer()
                                                if (gifContainer != null) {
                                                    val gifView = GifViewProvider(context!!).createGifView()
                                                    if (gifView != null) {
                                                        // GIF views fill the width and wrap their height.
                                                        val params = ViewGroup.LayoutParams(-1, -2)
                                                        gifContainer.removeAllViews()
                                                        gifContainer.addView(gifView as View, params)
                                                        gifContainer.setVisibility(View.VISIBLE)
                                                        gifView.setBytes(imageBytes)
                                                        gifView.startAnimation()
                                                    }
                                                }
                                                continue
                                            }
                                            AdsLogger.logInfo("setting bitmap file: $key")
                                            // Decodes the whole byte array, using the
                                            // NativeImage's width and height as the requested
                                            // size.
                                            val bitmap = Utility.decodeSampledBitmapFromStream(
                                                imageBytes, 0, imageBytes.size,
                                                nativeImage.getWidth(), nativeImage.getHeight()
                                            )
                                            if (nativeImage.getImageView() != null) {
                                                nativeImage.getImageView()!!.setImageBitmap(bitmap)
                                            }
                                            continue
                                        }
                                    }
                                }
                                allImagesLoaded = false
                            }
                            // If no images were queued, the loop does nothing and allImagesLoaded
                            // stays true, so the ad renders with text only.
                            if (nativeAdListener != null) {
                                if (allImagesLoaded) {
                                    AdsLogger.logInfo("${adView?.getAdSpotId()}: file downloaded Successfully")
                                    // On success, the impression is registered first, with
                                    // container as both views and the collected clickable views.
                                    // renderTextElements then sets the text and fires
                                    // onRenderSuccess. After that come onAdRendered and making the
                                    // ad view visible.
                                    jioNativeAd?.registerImpression(
                                        context!!,
                                        adView,
                                        container,
                                        container,
                                        clickableViews
                                    )
                                    renderTextElements(this@NativeAdController, container, textElements)
                                    jioNativeAd?.onAdRendered(container)
                                    adView?.setVisibility(View.VISIBLE)
                                    return
                                }
                                nativeAdListener?.onRenderError("Native ad rendition error")
                            }
                            return
                        }
                        // A null responses map is also reported as a render error.
                        nativeAdListener?.onRenderError("Native ad rendition error")
                    }
                }
            }
            // Any exception in this method, including a malformed image URL, is caught below and
            // reported through onRenderError.
            MediaFileCache(context!!, imageUrls, "", "", false, JioAds.MediaType.IMAGE, imageListener, true, "").start()
        } catch (ex: Exception) {
            AdsLogger.logWarning(Utility.printStacktrace(ex))
            nativeAdListener?.onRenderError(ex.message)
        }
    }

    /**
     * Queues the media image for the later download; the URL argument decides GIF or bitmap by its
     * file name. Content stream and interstitial use adWidth x adHeight. Dynamic display uses
     * displayAdSize, e.g. "300x250" gives 300 x 250. Other ad types queue no image element.
     * Exceptions, such as a malformed URL, are logged and thrown to the caller.
     */
    fun loadMainImage(iconURL: String, adMediaLayout: RelativeLayout) {
        if (jioNativeAd != null) {
            try {
                val imageUrl: URL = URL(iconURL)
                var fileName: String? = Utility.getName(imageUrl.path)
                AdsLogger.logInfo(
                    "${adView?.getAdSpotId()}: " +
                            "File name = $fileName"
                )
                // Null when displayAdSize is unset; a dynamic display ad then queues nothing.
                val splitDimen: List<String>? = displayAdSize?.split("x")
                if (!TextUtils.isEmpty(fileName) && fileName!!.lowercase(Locale.getDefault()).contains(
                        ".gif"
                    )
                ) {
                    AdsLogger.logInfo("" + adView?.getAdSpotId() + ": Image URL is in GIF Format")
                    if (adView?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM || adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                        addImageElement(
                            iconURL,
                            adMediaLayout,
                            adWidth,
                            adHeight,
                            "mainImageByteArray",
                            true
                        )
                    } else if (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && splitDimen != null) {
                        addImageElement(
                            iconURL,
                            adMediaLayout,
                            splitDimen[0].toInt(),
                            splitDimen[1].toInt(),
                            "mainImageByteArray",
                            true
                        )
                    }
                } else {
                    // For a non-GIF image, the ImageView replaces the layout's children even for
                    // ad types that then queue no image element.
                    val iconImageView =
                        ImageView(context)
                    val params = ViewGroup.LayoutParams(-1, -1)
                    iconImageView.setAdjustViewBounds(true)
                    iconImageView.setScaleType(ImageView.ScaleType.FIT_XY)
                    adMediaLayout.removeAllViews()
                    adMediaLayout.addView(iconImageView, params)
                    adMediaLayout.setVisibility(View.VISIBLE)
                    if (adView?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM || adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                        AdsLogger.logInfo(" main content stream :${jioNativeAd?.getDiscount()}")

                        addImageElement(
                            iconURL,
                            iconImageView,
                            adWidth,
                            adHeight,
                            "mainImageByteArray",
                            false
                        )
                        AdsLogger.logInfo("image added")
                    } else if (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && splitDimen != null) {
                        AdsLogger.logInfo("dynamic sizes : ${splitDimen[0].toInt()} x ${splitDimen[1].toInt()}")
                        addImageElement(
                            iconURL,
                            iconImageView,
                            splitDimen[0].toInt(),
                            splitDimen[1].toInt(),
                            "mainImageByteArray",
                            false
                        )
                    }
                }
            } catch (ex: Exception) {
                AdsLogger.logWarning(Utility.printStacktrace(ex))
                // Rethrown, so renderNativeAd's catch reports "Error while Rendering Ad".
                throw ex
            }
        } else {
            AdsLogger.logInfo("No mediaLayout available to render image")
        }
    }

    /**
     * Walks a fixed chain of sizes and returns the layout name for the first one that fits the ad
     * view's parent: 970x250, 970x90, 728x90, 320x100, 320x50, 300x600, 300x250, 300x50, 160x600.
     * Each size, converted from dp, must not exceed the parent's current width and height.
     * 970x250, 300x600, 300x250 and 160x600 also need a main image URL. If none fits, the result
     * is "".
     */
    fun getLayoutNameForSize(displayAdSize: String): String? {
        if (adView?.getParent() != null) {
            var layoutName = ""
            // Stored on every step of the recursion, so afterwards displayAdSize holds the last
            // size tried: the chosen one, or "160x600" when nothing fitted. Without a parent it is
            // left unchanged.
            this.displayAdSize = displayAdSize // Save for later
            // The parent must be a ViewGroup here, or the cast throws. The width and height are
            // the parent's current laid-out size.
            val parentWidth: Int = (adView?.getParent() as ViewGroup).getWidth()
            val parentHeight: Int = (adView?.getParent() as ViewGroup).getHeight()
            val displaySizeWidth970 = Utility.convertDpToPixel(970F)
            val displaySizeWidth728 = Utility.convertDpToPixel(728F)
            val displaySizeWidth600 = Utility.convertDpToPixel(600F)
            val displaySizeWidth320 = Utility.convertDpToPixel(320F)
            val displaySizeWidth300 = Utility.convertDpToPixel(300F)
            val displaySizeWidth250 = Utility.convertDpToPixel(250F)
            val displaySizeWidth160 = Utility.convertDpToPixel(160F)
            val displaySizeHeight100 = Utility.convertDpToPixel(100F)
            val displaySizeHeight90 = Utility.convertDpToPixel(90F)
            val displaySizeHeight50 = Utility.convertDpToPixel(50F)
            // Example: a parent wide enough for 728 dp but not 970 dp, and at least 90 dp tall,
            // falls from 970x250 to 970x90 to 728x90 and gets "jio_dynamic_ad_layout".
            if (displayAdSize == Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize) {
                if (displaySizeWidth970 > parentWidth || displaySizeWidth250 > parentHeight
                    || TextUtils.isEmpty(jioNativeAd?.getDiscount())
                ) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize)
                }
                layoutName = "jio_dynamic_ad_layout_970_250"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize) {
                if (displaySizeWidth970 > parentWidth || displaySizeHeight90 > parentHeight) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize)
                }
                layoutName = "jio_dynamic_ad_layout"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize) {
                if (displaySizeWidth728 > parentWidth || displaySizeHeight90 > parentHeight) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize)
                }
                layoutName = "jio_dynamic_ad_layout"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize) {
                if (displaySizeWidth320 > parentWidth
                    || displaySizeHeight100 > parentHeight
                ) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize)
                }
                layoutName = "jio_dynamic_ad_layout_320_100"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize) {
                if (displaySizeWidth320 > parentWidth || displaySizeHeight50 > parentHeight) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize)
                }
                layoutName = "jio_dynamic_ad_layout"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize) {
                if (displaySizeWidth300 > parentWidth
                    || displaySizeWidth600 > parentHeight
                    || TextUtils.isEmpty(jioNativeAd?.getDiscount())
                ) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize)
                }
                layoutName = "jio_dynamic_ad_layout_300_600"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize) {
                if (displaySizeWidth300 > parentWidth
                    || displaySizeWidth250 > parentHeight
                    || TextUtils.isEmpty(jioNativeAd?.getDiscount())
                ) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize)
                }
                // 300x250 reuses the content-stream layout.
                layoutName = "jio_content_stream"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize) {
                // When 300x50 does not fit, it leaves through return, so the if-expression only
                // assigns a name on success.
                layoutName = if (displaySizeWidth300 > parentWidth
                    || displaySizeHeight50 > parentHeight) {
                    return getLayoutNameForSize(Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize)
                } else "jio_dynamic_ad_layout"
            } else if (displayAdSize == Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize) {
                // 160x600 ends the chain: if it does not fit, layoutName stays empty.
                if (displaySizeWidth160 <= parentWidth
                    && displaySizeWidth600 <= parentHeight
                    && !TextUtils.isEmpty(jioNativeAd?.getDiscount())
                ) {
                    layoutName = "jio_dynamic_ad_layout_160_600"
                }
            }
            return layoutName
        }
        return ""
    }

    /**
     * Lets a caller supply both views instead of going through the set* methods. Flags such as
     * isCustomNative keep their current values.
     */
    fun setAdViews(containerView: ViewGroup?, nativeView: RelativeLayout?) {
        try {
            this.nativeView = nativeView
            this.containerView = containerView
            renderNativeAd()
        } catch (e: Exception) {
            AdsLogger.logWarning(Utility.printStacktrace(e))
            nativeAdListener?.onRenderError(e.message)
        }
    }

    /**
     * Hands the parser to the tracker; does nothing after destroy.
     */
    override fun onNativeAdParsed(jioNativeAdParser: NativeAdParser?) {
        if (jioNativeAd != null) {
            jioNativeAd?.setNativeAdParser(jioNativeAdParser)
        }
    }

    /**
     * An ad error still fires the current ad's impression trackers.
     */
    override fun onAdError() {
        if (jioNativeAd != null) {
            jioNativeAd?.fireImpressionTrackers()
        }
    }

    /**
     * Only the first call with a non-null jioNativeAd has any effect. It shows the CTA when
     * shouldDisplay is true and a click URL exists, and it never hides the CTA. A first call with
     * false still sets the flag, so later calls with true change nothing.
     */
    override fun onDisplayChanged(shouldDisplay: Boolean) {
        if (!ctaVisibilitySet) {
            if (jioNativeAd != null) {
                if (shouldDisplay && !TextUtils.isEmpty(jioNativeAd?.getClickUrl())) {
                    ctaView?.setVisibility(View.VISIBLE)
                }
                ctaVisibilitySet = true
                AdsLogger.logInfo("setCtaButtonVisibility() called")
            }
        }
    }

    fun setCustomNative(isCustomNative: Boolean) {
        this.isCustomNative = isCustomNative
    }

    /**
     * Wrapper that reports any exception that escapes. renderNativeAd also catches internally, so
     * this rarely triggers.
     */
    fun renderAdView() {
        try {
            renderNativeAd()
        } catch (e: Exception) {
            AdsLogger.logWarning(Utility.printStacktrace(e))
            nativeAdListener?.onRenderError(e.message)
        }
    }

    /**
     * Fills nativeView from jioNativeAd: title, CTA text and styling, description, icon, main
     * image and the secondary elements, hiding absent ones with GONE. It then moves nativeView
     * into containerView, registers the CTA as clickable and starts the image download with
     * NativeImageCallback. loadIconImage or loadMainImage must have queued an image in imageMap by
     * then; otherwise it reports "Insufficient elements for Native Ad".
     */
    fun renderNativeAd() {
        try {

            nativeView?.setVisibility(View.VISIBLE)
            // Tagged elements are searched under nativeView only, so they must be inside the
            // inflated or custom layout.
            val adTitle = nativeView?.findViewWithTag<TextView>(
                NativeAdTracker.NativeAdElements.DEFAULT.getTitleTag()
            )
            val adIconLayout = nativeView?.findViewWithTag<FrameLayout>(
                NativeAdTracker.NativeAdElements.DEFAULT.getIconLayoutTag()
            )
            ctaView = nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getCtaTag())
            val adMediaLayout = nativeView?.findViewWithTag<RelativeLayout>(
                NativeAdTracker.NativeAdElements.DEFAULT.getMediaLayoutTag()
            )

            // mediaContainer follows the same first-child rule as in loadNativeAssets.
            if (adMediaLayout != null) {
                AdsLogger.logInfo("inside adMediaLayout not null")
                if (adMediaLayout.childCount > 0 &&
                    adMediaLayout.getChildAt(0) is ViewGroup &&
                    adMediaLayout.getChildAt(0) !is InstreamAd) {
                    mediaContainer = adMediaLayout.getChildAt(0) as ViewGroup
                } else {
                    mediaContainer = null
                }

            }

            val adDescription1 = nativeView?.findViewWithTag<TextView>(
                NativeAdTracker.NativeAdElements.DEFAULT.getDescriptionTag()
            )
            // Each value is read once: getAdSource() is the title, getDescription2() the CTA text
            // and getDownloads() the description.
            val adSource: String? = jioNativeAd?.getAdSource()
            val ctaText: String? = jioNativeAd?.getDescription2()
            val adDescription: String? = jioNativeAd?.getDownloads()
            if (adTitle != null) {
                if (!TextUtils.isEmpty(adSource)) {
                    // Tablets and TV UI mode showing 728x90 or 970x90 banners get a 20 sp title
                    // with at most two lines.
                    if (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                        if (Utility.isDeviceTypeTablet(context) ||
                            Utility.getCurrentUIModeType(context) ==
                                    Configuration.UI_MODE_TYPE_TELEVISION) {
                            if (displayAdSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize ||
                                displayAdSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize) {
                                AdsLogger.logInfo("device type is STB so setting font to 20")
                                adTitle.textSize = 20f
                                adTitle.maxLines = 2
                            }
                        }
                    }
                    adTitle.text = adSource
                } else {
                    adTitle.visibility = View.INVISIBLE
                }
            }
            // resolveClickUrl() decides whether the CTA is hidden as INVISIBLE. Otherwise
            // getClickUrl() decides: when it is set, the CTA is VISIBLE if allowClick is true and
            // GONE if not; when it is empty, the CTA is GONE.
            if (TextUtils.isEmpty(jioNativeAd?.resolveClickUrl())) {
                ctaView?.setVisibility(View.INVISIBLE)
            } else {
                if (!TextUtils.isEmpty(jioNativeAd!!.getClickUrl())) {
                    if (!TextUtils.isEmpty(ctaText) && ctaView != null) {
                        ctaView?.text = ctaText
                    } else {
                        ctaView?.text = "Click"
                    }
                    if (allowClick) {
                        ctaView?.setVisibility(View.VISIBLE)
                    } else {
                        ctaView?.setVisibility(View.GONE)
                    }
                } else {
                    AdsLogger.logInfo("ctaUrl is empty so hiding CTA button")
                    ctaView?.setVisibility(View.GONE)
                }
                // Bundled layouts only. Dynamic display gets its button drawable. The text color
                // comes from getDisplayUrl() when that is a valid color code, else jio_white. A
                // valid getDescription() color repaints a jio_button_dynamic background.
                if (!isCustomNative) {
                    if (adView!!.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                        ctaView?.setBackgroundResource(R.drawable.jio_dynamic_display_button)
                    }

                    // set CTA text color if exist
                    if (Utility.isValidColorCode(jioNativeAd?.getDisplayUrl())) {
                        ctaView?.setTextColor(
                            Color.parseColor(
                                jioNativeAd?.getDisplayUrl()
                            )
                        )
                    } else {
                        ctaView?.setTextColor(
                            context?.getResources()!!.getColor(R.color.jio_white)
                        )
                    }

                    // set CTA color if exist
                    if (Utility.isValidColorCode(jioNativeAd?.getDescription())) {
                        ctaView?.setBackgroundResource(R.drawable.jio_button_dynamic)
                        // The cast requires jio_button_dynamic to load as a GradientDrawable; any
                        // other drawable type throws into the outer catch.
                        val shape = ctaView?.background as GradientDrawable
                        shape.setColor(Color.parseColor(jioNativeAd?.getDescription()))
                    }
                }
            }
            if (adDescription1 != null) {
                if (!TextUtils.isEmpty(adDescription)) {
                    if (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                        && (Utility.isDeviceTypeTablet(context) || Utility.getCurrentUIModeType(context) ==
                                Configuration.UI_MODE_TYPE_TELEVISION)
                    ) {
                        // The same tablet/TV banner rule sets the description to 14 sp.
                        if (displayAdSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize ||
                            displayAdSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize) {
                            AdsLogger.logInfo("device type is STB so setting description text font to 14")
                            adDescription1.textSize = 14f
                        }
                    }
                    adDescription1.text = adDescription
                    adDescription1.visibility = View.VISIBLE
                } else {
                    adDescription1.visibility = View.GONE
                }
            }

            // An icon URL from getRating() is queued through loadIconImage. Without it, the listed
            // banner sizes reuse the main image URL as the icon and clear showMainImage, leaving
            // the layout untouched if that URL is empty. In all other cases the icon layout is
            // hidden.
            if (adIconLayout != null) {
                if ((jioNativeAd != null) && !TextUtils.isEmpty(jioNativeAd?.getRating())) {
                    loadIconImage(adIconLayout, jioNativeAd!!.getRating())
                } else if (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY &&
                    (displayAdSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize)
                    || (displayAdSize == Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize) ||
                    displayAdSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                ) {
                    if (!TextUtils.isEmpty(jioNativeAd!!.getDiscount())) {
                        AdsLogger.logInfo("icon url is null and main image is available so considering main image")
                        loadIconImage(adIconLayout, jioNativeAd!!.getDiscount())
                        showMainImage = false
                    }
                } else {
                    AdsLogger.logInfo("icon layout is null so making it invisible")
                    adIconLayout.visibility = View.GONE
                }
            }

            // In-feed ads skip the main image. A custom container with a custom image URL uses
            // that URL; otherwise the main image URL is used. With neither, a non-video ad ends
            // with "Insufficient elements for Native Ad".
            if (adMediaLayout != null
                && (adView?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM ||
                        adView?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE
                        || adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL ||
                        adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)
            ) {
                if (isCustomNative && !TextUtils.isEmpty(jioNativeAd!!.getCustomImage2())) {
                    val customImageURL = jioNativeAd?.getCustomImage2()
                    AdsLogger.logInfo("custom image url-->$customImageURL")
                    // loadMainImage rethrows, so a bad URL ends up in this method's catch.
                    loadMainImage(customImageURL!!, adMediaLayout)
                } else if (!TextUtils.isEmpty(jioNativeAd!!.getDiscount())) {
                    val mainImageUrl = jioNativeAd?.getDiscount()
                    AdsLogger.logInfo("Main image url-->$mainImageUrl")
                    loadMainImage(mainImageUrl!!, adMediaLayout)
                } else {
                    AdsLogger.logWarning("Main Image Url is not present")
                    if (nativeAdListener != null && !jioNativeAd!!.isNativeVideoAd) {
                        nativeAdListener?.onRenderError("Insufficient elements for Native Ad")
                        return
                    }
                }
            }
            // The same secondary elements as in loadNativeAssets, but looked up under nativeView
            // and hidden with GONE. adPriceTextView is found by the sale-price tag and filled from
            // getSalePrice(). mAdBuyTextView uses the price tag, and mAdCallTextView the CTA text
            // tag.
            val adLikesTextView: View? = nativeView?.findViewWithTag(
                NativeAdTracker.NativeAdElements.DEFAULT.getLikesTag()
            )
            val adRatingBar: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getRatingTag())
            val adPhoneTextView: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getPhoneTag())
            val adTitleTextView: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getAdTitleTag())
            val adIconTextView: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getIconTextTag())
            val adMediaTextView: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getMediaTextTag())
            val adPriceTextView: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getSalePriceTag())
            val mAdCallTextView: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getCtaTextTag())
            val mAdBuyTextView: View? =
                nativeView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getPriceTag())

            try {
                // set Likes TextView
                if (adLikesTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd!!.getLikes())) {
                        if (adLikesTextView is TextView) {
                            (adLikesTextView as TextView?)?.setText(jioNativeAd!!.getLikes())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getLikesTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adLikesTextView.setVisibility(View.GONE)
                    }
                }

                // set Ad rating
                if (adRatingBar != null) {
                    if (!TextUtils.isEmpty(jioNativeAd!!.getAddress())) {
                        if (adRatingBar is RatingBar) {
                            // A non-numeric getAddress() throws here; the catch below handles it,
                            // and the later secondary elements are left untouched.
                            adRatingBar.setRating(jioNativeAd?.getAddress()?.toFloat()!!)
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getRatingTag() +
                                        " must be tagged on a RatingBar"
                            )
                        }
                    } else {
                        adRatingBar.setVisibility(View.GONE)
                    }
                }

                // set Phone TextView
                if (adPhoneTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getPhone())) {
                        if (adPhoneTextView is TextView) {
                            (adPhoneTextView as TextView?)?.setText(jioNativeAd?.getPhone())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getPhoneTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adPhoneTextView.setVisibility(View.GONE)
                    }
                }

                // set Ad Title TextView
                if (adTitleTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getTitle())) {
                        if (adTitleTextView is TextView) {
                            (adTitleTextView as TextView?)?.setText(jioNativeAd?.getTitle())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getAdTitleTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adTitleTextView.setVisibility(View.GONE)
                    }
                }

                // set icon layout TextView
                if (adIconTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getIconLayout())) {
                        if (adIconTextView is TextView) {
                            (adIconTextView as TextView?)?.setText(jioNativeAd?.getIconLayout())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getIconTextTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adIconTextView.setVisibility(View.GONE)
                    }
                }

                if (adMediaTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getMediaLayout())) {
                        if (adMediaTextView is TextView) {
                            (adMediaTextView as TextView?)?.setText(jioNativeAd?.getMediaLayout())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getMediaTextTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adMediaTextView.setVisibility(View.GONE)
                    }
                }

                if (adPriceTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getSalePrice())) {
                        if (adPriceTextView is TextView) {
                            (adPriceTextView as TextView?)?.setText(jioNativeAd?.getSalePrice())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getSalePriceTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        adPriceTextView.setVisibility(View.GONE)
                    }
                }

                if (mAdBuyTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getPrice())) {
                        if (mAdBuyTextView is TextView) {
                            (mAdBuyTextView as TextView?)?.setText(jioNativeAd?.getPrice())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getPriceTag() +
                                        " must be tagged on a TextView"
                            )
                        }
                    } else {
                        mAdBuyTextView.setVisibility(View.GONE)
                    }
                }

                if (mAdCallTextView != null) {
                    if (!TextUtils.isEmpty(jioNativeAd?.getCtaText())) {
                        if (mAdCallTextView is TextView) {
                            (mAdCallTextView as TextView?)?.setText(jioNativeAd?.getCtaText())
                        } else {
                            AdsLogger.logWarning(
                                adView?.getAdSpotId() + ": "+
                                        NativeAdTracker.NativeAdElements.DEFAULT.getCtaTextTag() +
                                        " be tagged on a TextView"
                            )
                        }
                    } else {
                        mAdCallTextView.setVisibility(View.GONE)
                    }
                }
            } catch (e: Exception) {
                AdsLogger.logWarning(
                    (adView?.getAdSpotId() + ": "+
                            "Exception in rendering secondary native elements "
                            + Utility.printStacktrace(e))
                )
            }

            // A view can have only one parent, so nativeView is detached before being added. If
            // containerView is null, nativeView ends up detached and not shown.
            if (nativeView?.getParent() != null) {
                (nativeView?.getParent() as ViewGroup).removeView(nativeView)
            }
            containerView?.addView(nativeView)
            // Runs after nativeView is attached, so impression tracking sees it in place.
            registerClickableViews()
            // Having no queued images counts as failure, even though nativeView is already
            // attached and registered.
            if (imageMap == null || imageMap?.size == 0) {
                AdsLogger.logInfo("${adView?.getAdSpotId()} :all the ad image urls are null")
                if (nativeAdListener != null) {
                    nativeAdListener?.onRenderError("Insufficient elements for Native Ad")
                }
                return
            }
            val imageUrls = HashMap<String?, String?>()
            // Copies each key with its NativeImage's URL and skips null entries, so the downloader
            // gets the same keys as imageMap.
            for (key in imageMap!!.keys) {
                if (imageMap?.get(key) != null) {
                    imageUrls.set(key, imageMap?.get(key)?.getUrl())
                }
            }
            // NativeImageCallback gets this controller and the key-to-URL map, and it goes into
            // the callback slot of MediaFileCache.
            imageCallback = com.galsavik.jioads.nativeads.NativeImageCallback(
                this,
                imageUrls
            )
            // context!! throws after destroy, and the catch reports "Error while Rendering Ad".
            MediaFileCache(context!!,imageUrls, "", "", false, JioAds.MediaType.IMAGE, imageCallback, true, "").start()

        } catch (ex: Exception) {
            AdsLogger.logWarning(Utility.printStacktrace(ex))
            nativeAdListener?.onRenderError("Error while Rendering Ad")
            // After a failure the stored error code is reset to 0.
            renderErrorCode = 0

        }
    }

    companion object {

        /**
         * Sets each collected text on the view in container whose tag equals its key. A view that
         * is not a TextView is skipped by the safe cast, and an exception for one key is ignored.
         * "Rating" is parsed as a float for a RatingBar, and the bar is hidden when parsing fails.
         * onRenderSuccess(null) fires after the loop, even if some keys found no view.
         */
        fun renderTextElements(
            controller: NativeAdController,
            container: ViewGroup?,
            textElement: HashMap<String?, String?>
        ) {
            try {
                val keys: Array<String?> = textElement.keys.toTypedArray<String?>()
                for (s in keys) {
                    val tagId: View? = when (s) {
                        "Rating" -> container?.findViewWithTag(s)
                        "NativeCTA" -> container?.findViewWithTag(s)
                        else -> container?.findViewWithTag(s)
                    }
                    try {
                        // NativeCTA text is set on any TextView with that tag, Buttons included.
                        // A Rating that is not a number hides its RatingBar.
                        when (s) {
                            "NativeCTA" -> (tagId as? TextView)?.text = textElement[s]
                            "Rating" -> try {
                                // A RatingBar gets the parsed value; a view of any other type is
                                // left alone.
                                if (tagId != null && textElement[s] != null) {
                                    (tagId as? RatingBar)?.rating =
                                        textElement[s]!!.toFloat()
                                }
                            } catch (e: Exception) {
                                if (tagId is RatingBar) {
                                    (tagId as RatingBar?)?.visibility = View.GONE
                                }
                            }

                            else -> (tagId as? TextView)?.text = textElement[s]
                        }
                    } catch (ignored: Exception) {
                    }
                }
                if (controller.nativeAdListener != null) {
                    controller.nativeAdListener?.onRenderSuccess(null)
                }
            } catch (ex: Exception) {
                if (controller.nativeAdListener != null) {
                    controller.nativeAdListener?.onRenderError("Unable to render Native Ad")
                }
            }
        }

        /**
         * These companion accessors return the controller's live fields, which are null after
         * destroy.
         */
        fun getContext(controller: NativeAdController): Context? {
            return controller.context
        }

        fun getAdViewListener(controller: NativeAdController): AdEventListener? {
            return controller.adViewListener
        }

        fun getImageMap(controller: NativeAdController): HashMap<String?, com.galsavik.jioads.nativeads.NativeImage?>? {
            return controller.imageMap
        }

        fun getAdView(controller: NativeAdController): JioAdView? {
            return controller.adView
        }

        fun getJioNativeAd(controller: NativeAdController): NativeAdTracker? {
            return controller.jioNativeAd
        }

        fun getNativeAdListener(controller: NativeAdController): NativeAdRenderListener? {
            return controller.nativeAdListener
        }

        /**
         * renderErrorCode is private, so this getter and the setter below are the only access from
         * outside.
         */
        fun getRenderErrorCode(controller: NativeAdController): Int {
            return controller.renderErrorCode
        }

        fun setRenderErrorCode(controller: NativeAdController, renderErrorCode: Int) {
            controller.renderErrorCode = renderErrorCode
        }

        fun getContainerView(controller: NativeAdController): ViewGroup? {
            return controller.containerView
        }

        fun getShowMainImage(controller: NativeAdController): Boolean {
            return controller.showMainImage
        }

    }

    /**
     * Queues the icon under "iconByteArray" and needs both adView and jioNativeAd. The icon URL's
     * file name decides between a GIF target and an ImageView. Dynamic display ads at sizes other
     * than 300x250, 160x600, 300x600 and 970x250 swap in the main image URL when one exists and
     * pass a 0 by 0 decode size. Other ad types use 48 by 48.
     */
    fun loadIconImage(adIconLayout: FrameLayout, iconURL: String?) {
        if (adView != null && jioNativeAd != null) {
            // Malformed text makes URL throw. The caller, renderNativeAd, catches it.
            val url: URL = URL(iconURL)
            val fileName: String? = Utility.getName(url.path)
            AdsLogger.logInfo(
                "" + adView?.getAdSpotId() + ": "+
                        "File name = $fileName"
            )
            if (!TextUtils.isEmpty(fileName) && fileName!!.lowercase(Locale.getDefault()).contains(
                    ".gif"
                )
            ) {
                AdsLogger.logInfo("${adView?.getAdSpotId()}: Icon URL is in GIF Format")

                if (adView!!.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                    var mainImageUrl: String? = null
                    if (
                        !(displayAdSize == Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize) &&
                        !(displayAdSize == Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize)
                        && !(displayAdSize == Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize)
                        && !(displayAdSize == Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize)
                    ) {
                        if (!TextUtils.isEmpty(jioNativeAd!!.getDiscount())) {
                            mainImageUrl = jioNativeAd!!.getDiscount()
                            AdsLogger.logInfo("Display ad and main image is not null so considering same.Url: $mainImageUrl")
                        }
                    }
                    // Only the non-GIF branch below clears showMainImage when the main image
                    // stands in for the icon.
                    if (mainImageUrl != null) {
                        addImageElement(
                            mainImageUrl,
                            adIconLayout,
                            0,
                            0,
                            "iconByteArray",
                            true
                        )
                    } else {
                        addImageElement(
                            iconURL,
                            adIconLayout,
                            0,
                            0,
                            "iconByteArray",
                            true
                        )
                    }
                } else {
                    addImageElement(
                        iconURL,
                        adIconLayout,
                        48,
                        48,
                        "iconByteArray",
                        true
                    )
                }
            } else {
                val iconImageView =
                    ImageView(context)
                val params = ViewGroup.LayoutParams(-1, -1)
                iconImageView.setAdjustViewBounds(true)
                iconImageView.setScaleType(ImageView.ScaleType.FIT_XY)
                if (adView!!.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                    var mainImageUrl: String? = null
                    if (!(displayAdSize == Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize)) {
                        if (!(displayAdSize == Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize)
                            && !(displayAdSize == Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize)
                            && !(displayAdSize == Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize)
                        ) {
                            if (!TextUtils.isEmpty(jioNativeAd!!.getDiscount())) {
                                mainImageUrl = jioNativeAd!!.getDiscount()
                                showMainImage = false
                                AdsLogger.logInfo("Display ad and main image is not null so considering same.Url: $mainImageUrl")
                            }
                        }
                    }
                    // When the real icon is shown, CENTER_INSIDE only scales it down to fit.
                    // Except at 300x250, it is inset by 16 pixels on each side.
                    if (mainImageUrl == null) {
                        iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        if (!(displayAdSize == Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize)) {
                            adIconLayout.setPadding(16, 16, 16, 16)
                        }
                        mainImageUrl = iconURL
                    }
                    adIconLayout.removeAllViews()
                    adIconLayout.addView(iconImageView, params)
                    adIconLayout.setVisibility(View.VISIBLE)
                    // Example: displayAdSize "728x90", a non-GIF icon and a non-empty main image
                    // URL. The main image URL is queued as the icon with FIT_XY, and showMainImage
                    // becomes false.
                    addImageElement(
                        mainImageUrl,
                        iconImageView,
                        0,
                        0,
                        "iconByteArray",
                        false
                    )
                } else {
                    // Other ad types always use the icon URL with a 48 by 48 decode size.
                    adIconLayout.removeAllViews()
                    adIconLayout.addView(iconImageView, params)
                    adIconLayout.setVisibility(View.VISIBLE)
                    addImageElement(
                        iconURL,
                        iconImageView,
                        48,
                        48,
                        "iconByteArray",
                        false
                    )
                }
            }
        }
    }
}
