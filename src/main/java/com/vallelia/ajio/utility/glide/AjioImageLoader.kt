/*
 * Wraps Glide for the app's image views. Each load method builds RequestOptions, picks a model (a
 * url string, a resource id, a Uri or a GlideUrl) and either gives the ImageView to Glide's own
 * target or uses a CustomTarget that sets the result, scale type and accessibility state itself.
 * Most methods take their disk caching from the shared companion field diskCacheStrategy, which
 * every request reads when it is built. Remote config flags decide whether the caches can be
 * cleared, whether PDP images use the WebP url variant, and whether a load-time trace is sent when
 * a PDP image arrives. All access goes through the single instance that getInstance() creates
 * lazily.
 */
package com.vallelia.ajio.utility.glide

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.customImageLib.BottomTabImageLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * The private constructor means callers reach the loader only through the companion's
 * getInstance() or instance. The loader holds no state of its own, so every call depends only on
 * its arguments, the companion's diskCacheStrategy and remote config.
 */
class AjioImageLoader private constructor() {

    // clear Glide's memory cache when enabled in remote config
    fun clearAppMemory() {
        // The whole clear, including the gc request, runs only when the remote config boolean
        // enable_glide_cache_clear is true; otherwise the call does nothing. Glide requires
        // clearMemory on the main thread, so this method must be called from there.
        if (ConfigManager.getInstance(AJIOApplication.context).configProvider.getBoolean("enable_glide_cache_clear")) {
            val context = AJIOApplication.context
            try {
                Glide.get(context).clearMemory()
            } catch (e: Exception) {
                // A failure is only logged, so the gc request below still runs.
                Timber.e(e)
            }
            // Asks the runtime for a collection once the cached bitmaps are released; the runtime
            // may ignore the request.
            System.gc()
        }
    }

    // clear memory and disk caches
    fun clearCompleteMemory() {
        // Uses the same enable_glide_cache_clear flag as clearAppMemory, so when it is off neither
        // the memory cache nor the disk cache is touched.
        if (ConfigManager.getInstance(AJIOApplication.context).configProvider.getBoolean("enable_glide_cache_clear")) {
            clearAppMemory()
            // clear disk cache on a background thread
            if (ConfigManager.getInstance(AJIOApplication.context).configProvider.getBoolean("enable_glide_cache_clear")) {
                // Glide will not clear its disk cache on the main thread, so the work runs on the
                // io scheduler and only the log callbacks come back to the main thread.
                Single.fromCallable {
                    try {
                        Glide.get(AJIOApplication.context).clearDiskCache()
                    } catch (e: Exception) {
                        // The exception is logged inside the callable, which then returns
                        // normally, so the Single still succeeds and the success callback logs
                        // too.
                        Timber.e(e)
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ Timber.d("Cleared") }, { Timber.e(it) })
            }
        }
    }

    /**
     * Loads only when width and height are both non-zero; if either is 0 the view is left
     * untouched. The image is decoded at exactly width x height pixels, for example 96 x 96, and a
     * failed load shows component_placeholder.
     */
    fun loadAjioCashIcons(url: String?, imageView: ImageView, width: Int, height: Int) {
        if (width != 0 && height != 0) {
            val requestOptions = RequestOptions().override(width, height).diskCacheStrategy(diskCacheStrategy).error(R.drawable.component_placeholder)
            // Glide.with(imageView) ties the request to the view's fragment or activity, so the
            // request is cancelled with that lifecycle and replaces any earlier request on the
            // same view.
            Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade(150)).apply(requestOptions).into(imageView)
        }
    }

    /**
     * Uses the same options as loadAjioCashIcons but has no size override and no zero-size guard,
     * so Glide's ImageView target sizes the image from the view.
     */
    fun loadAjioCashImage(url: String?, imageView: ImageView) {
        try {
            val requestOptions = RequestOptions()
                    .diskCacheStrategy(diskCacheStrategy)
                    .error(R.drawable.component_placeholder)
            Glide.with(imageView).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(150)).apply(requestOptions).into(imageView)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

    }

    /**
     * A null url returns before any request is made, so the view keeps what it showed before.
     */
    fun loadBottomTabImage(url: String?, imageView: ImageView, isGif: Boolean = false) {
        url ?: let { return }
        // skipMemoryCache(false) keeps Glide's default of reading and writing the memory cache;
        // most methods below state it the same way.
        val requestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
        if (url.startsWith("android.resource://")) {
            Glide.with(imageView).load(Uri.parse(url)).apply(requestOptions).into(imageView)
        } else if (URLUtil.isNetworkUrl(url) || url.startsWith("file:///android_asset/")) {
            // asGif() makes Glide decode the data only as an animated GIF and give back a
            // GifDrawable.
            if (isGif) {
                Glide.with(imageView).asGif().load(url).apply(requestOptions).into(imageView)
            } else {
                Glide.with(imageView).load(url).apply(requestOptions).into(imageView)
            }
        } else {
            // Neither the request options nor isGif apply on this route.
            BottomTabImageLoader.displayImage(url, imageView)
        }
    }

    /**
     * A null or empty url returns at once, leaving the view's current image in place. Otherwise
     * the placeholder shows while the image loads and again if it fails.
     */
    fun loadClosetImage(url: String?, imageView: ImageView) {
        if (TextUtils.isEmpty(url)) return
        val requestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
        Glide.with(imageView).load(url).apply(requestOptions).into(imageView)
    }

    /**
     * Has the same zero-size guard as loadAjioCashIcons, but the image is centre-cropped to fill
     * the width x height box, and a placeholder covers the view while it loads.
     */
    fun loadComponentImage(url: String?, imageView: ImageView, width: Int, height: Int) {
        if (width != 0 && height != 0) {
            val requestOptions = RequestOptions().override(width, height).centerCrop().diskCacheStrategy(diskCacheStrategy)
                    .skipMemoryCache(false).placeholder(R.drawable.component_placeholder).error(R.drawable.component_placeholder)
            Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade(150)).apply(requestOptions).into(imageView)
        }
    }

    /** A category's first image: centre-cropped, no animation, the placeholder for a missing or failed image. */
    fun loadFirstCategoryImage(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions().centerCrop().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
                .dontAnimate().placeholder(R.drawable.component_placeholder).error(R.drawable.component_placeholder)
                .fallback(R.drawable.component_placeholder)
        Glide.with(imageView).load(url).apply(requestOptions).into(imageView)
    }

    /**
     * The decode size is fixed at 154 x 130 dp, converted to pixels by Utility.dpToPx, whatever
     * size the view is measured at.
     */
    fun loadCouponImage(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .override(Utility.dpToPx(154), Utility.dpToPx(130))
        Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade(150)).apply(requestOptions).into(imageView)
    }

    /**
     * Asks for a Bitmap rather than a Drawable, so an animated source shows only its first frame;
     * the crossfade therefore uses the bitmap transition options to match.
     */
    fun loadDrawable(url: String?, imageView: ImageView) {
        try {
            val requestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
                    .placeholder(R.drawable.component_placeholder).error(R.drawable.component_placeholder)
            // Uses the view's context rather than the view, so the request follows that context's
            // lifecycle instead of any enclosing fragment's.
            Glide.with(imageView.context).asBitmap().load(url).transition(BitmapTransitionOptions.withCrossFade(150)).apply(requestOptions).into(imageView)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

    }

    /**
     * CustomTarget requires positive dimensions (or Target.SIZE_ORIGINAL), so a view not yet laid
     * out, with a width or height of 0, loads at the original size.
     */
    fun loadFloatingSrcImage(url: String?, imageView: ImageView, altText: String? = null, isGif: Boolean = false) {
        // The view's width and height are read once, when the request is built, and become the
        // fixed target size. For example, width 540 and height 0 give a target of 540 x
        // SIZE_ORIGINAL.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
        // The GIF branch decodes only GIFs and starts the animation itself, because a
        // CustomTarget, unlike Glide's ImageView target, does not start an Animatable. The other
        // branch never starts one.
        if (isGif) {
            Glide.with(imageView)
                    .asGif()
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(150))
                    .apply(requestOptions)
                    .into(object : CustomTarget<GifDrawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                            imageView.setImageDrawable(resource)
                            // With alt text the drawable is fit-centred; without it the view uses
                            // centre-inside, which never scales up. For example, altText "Offer"
                            // gives FIT_CENTER, while null or "" gives CENTER_INSIDE.
                            imageView.scaleType = if (!TextUtils.isEmpty(altText) && resource != null) ScaleType.FIT_CENTER else ScaleType.CENTER_INSIDE
                            // Alt text makes the view focusable and gives it a description for
                            // accessibility services. Without alt text the description is cleared
                            // and focus is removed, so a reused view does not keep an earlier
                            // item's text.
                            if (!TextUtils.isEmpty(altText)) {
                                imageView.contentDescription = altText
                                imageView.isFocusable = true
                                imageView.isFocusableInTouchMode = true
                            } else {
                                imageView.contentDescription = null
                                imageView.isFocusable = false
                                imageView.isFocusableInTouchMode = false
                            }
                            resource.start()
                        }

                        // Runs when the request is cleared or replaced. It puts the placeholder
                        // back and drops the description and focus, so nothing from the old image
                        // remains while the view is reused.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)
                            imageView.contentDescription = null
                            imageView.isFocusable = false
                            imageView.isFocusableInTouchMode = false
                        }
                    })
        } else {
            Glide.with(imageView)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(150))
                    .apply(requestOptions)
                    .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                        // Same scale and accessibility handling as the GIF branch; an animated
                        // drawable loaded here is shown but not started.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            imageView.setImageDrawable(resource)
                            imageView.scaleType = if (!TextUtils.isEmpty(altText) && resource != null) ScaleType.FIT_CENTER else ScaleType.CENTER_INSIDE
                            if (!TextUtils.isEmpty(altText)) {
                                imageView.contentDescription = altText
                                imageView.isFocusable = true
                                imageView.isFocusableInTouchMode = true
                            } else {
                                imageView.contentDescription = null
                                imageView.isFocusable = false
                                imageView.isFocusableInTouchMode = false
                            }

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)
                            imageView.contentDescription = null
                            imageView.isFocusable = false
                            imageView.isFocusableInTouchMode = false
                        }
                    })
        }
    }

    /**
     * The placeholder, error and fallback drawable is chosen once per call from
     * LuxeUtil.isAfterCartLuxEnabled(), so all three states use the same luxe or default gift
     * image.
     */
    fun loadGWPImage(url: String?, imageView: ImageView) {
        var placeHolder = R.drawable.ic_gwp_default_image
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            placeHolder = R.drawable.ic_gwp_luxe_default_image
        }
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(placeHolder)
                .error(placeHolder)
                .fallback(placeHolder)
        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        // The description is a fixed literal, set only once an image is ready;
                        // onLoadCleared removes it again.
                        imageView.contentDescription = "Gift Item Image"
                        imageView.isFocusable = true
                        imageView.isFocusableInTouchMode = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                        imageView.isFocusable = false
                        imageView.isFocusableInTouchMode = false
                    }
                })
    }

    /**
     * asDrawable() lets Glide return either a still drawable or an animated one for the same url,
     * so GIF and non-GIF sources share this method.
     */
    fun loadGifOrImage(url: String?, imageView: ImageView, altText: String? = null) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
        Glide.with(imageView)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)

                        imageView.scaleType = if (!TextUtils.isEmpty(altText) && resource != null) ScaleType.FIT_CENTER else ScaleType.CENTER_INSIDE

                        if (!TextUtils.isEmpty(altText)) {
                            imageView.contentDescription = altText
                            imageView.isFocusable = true
                            imageView.isFocusableInTouchMode = true
                        } else {
                            imageView.contentDescription = null
                            imageView.isFocusable = false
                            imageView.isFocusableInTouchMode = false
                        }

                        // A CustomTarget does not start animations, so an animated result such as
                        // a GifDrawable is started here. A plain bitmap drawable is not Animatable
                        // and is skipped.
                        if (resource is Animatable) {
                            (resource as Animatable).start()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                        imageView.isFocusable = false
                        imageView.isFocusableInTouchMode = false
                    }

                })
    }

    /**
     * Loads a drawable resource id as a GIF. It uses the AUTOMATIC disk strategy, not the shared
     * diskCacheStrategy.
     */
    fun loadImage(img: Int?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
        Glide.with(imageView)
                .asGif()
                .load(img)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(imageView)
    }

    /**
     * default_image is set as the placeholder, the error drawable and the fallback for a null url.
     */
    fun loadImageFromURL(url: String?, imageView: ImageView, default_image: Int,
                         contentDescription: String = "") {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(default_image)
                .error(default_image)
                .fallback(default_image)

        Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade(150)).apply(requestOptions).into(object :
                CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
                // An empty contentDescription, which is the default, becomes the literal "Home
                // Image"; any other value is used as given.
                imageView.contentDescription = if (TextUtils.isEmpty(contentDescription)) "Home Image" else contentDescription
                imageView.isFocusable = true
                imageView.isFocusableInTouchMode = true
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
                imageView.contentDescription = null
                imageView.isFocusable = false
                imageView.isFocusableInTouchMode = false
            }
        })
    }

    fun loadImageWithErrorPlaceHolder(url: String?, imageView: ImageView, errorPlaceHolder: Int,
                                      contentDescription: String = "") {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(errorPlaceHolder)
        Glide.with(imageView.context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Clearing the background on success removes whatever background the view
                        // had, so it no longer shows around the loaded image.
                        imageView.background = null
                        imageView.setImageDrawable(resource)
                        // An empty contentDescription becomes "Home Banner Image"; any other value
                        // is used as given.
                        imageView.contentDescription = if (TextUtils.isEmpty(contentDescription)) "Home Banner Image" else contentDescription
                        imageView.isFocusable = true
                        imageView.isFocusableInTouchMode = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                        imageView.isFocusable = false
                        imageView.isFocusableInTouchMode = false
                    }
                })
    }

    /**
     * Unlike loadClosetImage, a null or empty url still starts a request, and the view then gets
     * the placeholder drawable.
     */
    fun loadNotificationImage(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
        Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade(150)).apply(requestOptions).into(imageView)
    }

    fun loadOrderImage(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
                .fallback(R.drawable.component_placeholder)
        // The target size is the view's width and height at call time; for a dimension that is
        // still 0, sizeOrOriginal substitutes the image's own size.
        Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade(150)).apply(requestOptions).into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
                imageView.contentDescription = "Order Image"
                imageView.isFocusable = true
                imageView.isFocusableInTouchMode = true
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
                imageView.contentDescription = null
                imageView.isFocusable = false
                imageView.isFocusableInTouchMode = false
            }
        })
    }

    fun loadPLPBannerImage(url: String?, imageView: ImageView) {
        try {
            val requestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
                    .placeholder(R.drawable.component_placeholder).error(R.drawable.component_placeholder)
            // A Bitmap load into a CustomTarget sized from the view. On success the background is
            // cleared and the bitmap is set directly.
            Glide.with(imageView.context).asBitmap().load(url).transition(BitmapTransitionOptions.withCrossFade(150)).apply(requestOptions).into(object : CustomTarget<Bitmap>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.background = null
                    imageView.setImageBitmap(resource)
                    imageView.contentDescription = "Catalog Banner Image"
                    imageView.isFocusable = true
                    imageView.isFocusableInTouchMode = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                    imageView.contentDescription = null
                    imageView.isFocusable = false
                    imageView.isFocusableInTouchMode = false
                }
            })
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

    }

    /**
     * There is no skipMemoryCache call here, so Glide's default memory caching applies.
     */
    fun loadPlpBannerAd(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
        Glide.with(imageView)
                .asDrawable()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    // This target sets only the description and never changes focusability, so the
                    // view's focus state stays as it was.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        imageView.contentDescription = "PLP Banner Image"
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                    }
                })
    }

    /**
     * Loads with no transition, unlike loadPlpDrawable, so the image appears without a crossfade.
     */
    fun loadPlpBrandDrawable(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
        Glide.with(imageView).load(url).apply(requestOptions).into(imageView)
    }

    /**
     * Glide's ImageView target shows the placeholder while loading and the error drawable on
     * failure, and ties the request to the view so that a new load on the same view replaces it.
     */
    fun loadPlpDrawable(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(imageView)
    }

    /**
     * The first card's image of a listing, loaded as [loadPlpDrawable]. The card hands its peek
     * listener along; the peek itself opens from the card's long press.
     */
    fun loadPlpDrawableWithListener(url: String?, imageView: ImageView, popAndPeekListener: com.vallelia.ajio.plp.popandpeek.PopAndPeekListener?) {
        loadPlpDrawable(url, imageView)
    }

    fun loadPlpOnlyDrawable(url: String?, imageView: ImageView, isFromFleek: Boolean = false) {
        // The suffix is appended to the string as it stands: "p/1.jpg" becomes
        // "p/1.jpg?quality=medium". Because the model string differs, this image is cached
        // separately from the plain url.
        val endUrl = url + "?quality=medium"
        // isFromFleek only swaps the placeholder and error drawable; the url handling is the same
        // either way.
        val placeHolder: Int = if (isFromFleek) R.drawable.component_placeholder_fleek else R.drawable.component_placeholder

        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(placeHolder)
                .error(placeHolder)
        Glide.with(imageView)
                .asDrawable()
                .load(endUrl)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }

                })
    }

    /**
     * The DATA strategy caches the original source bytes rather than the decoded result. For a
     * resource id this strategy is fixed and does not come from diskCacheStrategy.
     */
    fun loadResImage(img: Int?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
        Glide.with(imageView).load(img)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    // GIF results are set on the view directly. Returning false still lets the
                    // ImageView target receive every resource, so a still image is also shown, by
                    // the target.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        if (resource is GifDrawable) {
                            imageView.setImageDrawable(resource)
                        }
                        return false
                    }

                    // Returning false leaves failure handling to the ImageView target and its
                    // error handling.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(imageView)
    }

    fun loadSisImageRevamp(url: String?, imageView: ImageView) {
        // fitCenter() scales the decoded image to fit inside the target size while keeping its
        // aspect ratio. dontAnimate() means no transition is applied.
        val requestOptions = RequestOptions().fitCenter().diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false).dontAnimate()
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
                .fallback(R.drawable.component_placeholder)
        Glide.with(imageView.context).load(url)
                .apply(requestOptions).into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        imageView.contentDescription = ""
                        imageView.isFocusable = true
                        imageView.isFocusableInTouchMode = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                        imageView.isFocusable = false
                        imageView.isFocusableInTouchMode = false
                    }
                })
    }

    /**
     * With addFallbackImage true, component_placeholder is the placeholder and the fallback for a
     * null url, and item_dummy_noimg is the error image. With it false, none of the three
     * drawables is set.
     */
    fun loadSrcHomeImage(url: String?, imageView: ImageView, addFallbackImage: Boolean = true, altText: String? = null) {
        var requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
        if (addFallbackImage) {
            // RequestOptions methods return the options, and the result is assigned back so that
            // the conditional drawables are included in what is applied below.
            requestOptions = requestOptions.placeholder(R.drawable.component_placeholder)
                    .error(R.drawable.item_dummy_noimg)
                    .fallback(R.drawable.component_placeholder)
        }
        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        imageView.scaleType = if (!TextUtils.isEmpty(altText) && resource != null) ScaleType.FIT_CENTER else ScaleType.CENTER_INSIDE
                        if (!TextUtils.isEmpty(altText)) {
                            imageView.contentDescription = altText
                            imageView.isFocusable = true
                            imageView.isFocusableInTouchMode = true
                        } else {
                            imageView.contentDescription = null
                            imageView.isFocusable = false
                            imageView.isFocusableInTouchMode = false
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                        imageView.isFocusable = false
                        imageView.isFocusableInTouchMode = false
                    }

                })
    }

    /**
     * The listener is attached to this request. If its onResourceReady returns true, Glide does
     * not call the target below, so the drawable, scale type and description are not set.
     */
    fun loadSrcImage(url: String?, imageView: ImageView, requestListener: RequestListener<Drawable>? = null, altText: String? = null, position: Int = -1) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.component_placeholder)
        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .listener(requestListener)
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        imageView.scaleType = if (!TextUtils.isEmpty(altText) && resource != null) ScaleType.FIT_CENTER else ScaleType.CENTER_INSIDE
                        if (!TextUtils.isEmpty(altText)) {
                            // Position 0 and the default -1 use the alt text alone; a positive
                            // position appends a dot and the one-based index. For example, altText
                            // "Shirt" with position 2 gives "Shirt.3".
                            if (position > 0) {
                                imageView.contentDescription = altText + "." + (position + 1)
                            } else {
                                imageView.contentDescription = altText
                            }
                            imageView.isFocusable = true
                            imageView.isFocusableInTouchMode = true
                        } else {
                            imageView.contentDescription = null
                            imageView.isFocusable = false
                            imageView.isFocusableInTouchMode = false
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                        imageView.isFocusable = false
                        imageView.isFocusableInTouchMode = false
                    }

                })
    }

    fun loadSrcImagePDP(url: String?, imageView: ImageView) {
        // Sets no placeholder, error or fallback drawable, so Glide's ImageView target has only
        // the loaded image to show.
        val requestOptions = RequestOptions().skipMemoryCache(false).diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)

        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(imageView)
    }

    fun loadSrcImageRecentlyViewed(url: String?, imageView: ImageView) {
        // item_dummy_noimg is both the placeholder and the error image. There is no transition, so
        // the result appears without a crossfade.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(R.drawable.item_dummy_noimg)
                .error(R.drawable.item_dummy_noimg)

        Glide.with(imageView).load(url)
                .apply(requestOptions).into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                })
    }

    fun loadSrcImageSale(url: String?, imageView: ImageView) {
        // There is no placeholder; an error or a null url shows ic_sale_default.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .error(R.drawable.ic_sale_default)
                .fallback(R.drawable.ic_sale_default)
        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(imageView)
    }

    fun loadSrcImageSaleHeader(url: String?, imageView: ImageView, altText: String? = null) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .error(R.drawable.ic_sale_header_default)
                .fallback(R.drawable.ic_sale_header_default)
        // Handles scale type the same way as loadSrcImage, but never changes focusability; only
        // the description follows altText.
        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        imageView.scaleType = if (!TextUtils.isEmpty(altText) && resource != null) ScaleType.FIT_CENTER else ScaleType.CENTER_INSIDE
                        if (!TextUtils.isEmpty(altText)) {
                            imageView.contentDescription = altText
                        } else {
                            imageView.contentDescription = null
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                    }

                })
    }

    fun loadSrcImageTransarent(url: String?, imageView: ImageView?) {
        // Transparent colour resources as placeholder, error and fallback keep the slot blank
        // instead of showing a placeholder graphic.
        val requestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(android.R.color.transparent)
                .error(android.R.color.transparent)
                .fallback(android.R.color.transparent)
        // A null imageView makes the whole call do nothing; inside the block the non-null view is
        // used.
        imageView?.run {
            Glide.with(imageView)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(150))
                    .apply(requestOptions)
                    .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            imageView.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)
                        }
                    })
        }
    }

    fun loadSrcImageWithRecyleDrawable(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
        // A Bitmap target sized from the view. Clearing puts the placeholder back, so the view no
        // longer holds the bitmap once Glide may reuse it.
        Glide.with(imageView).asBitmap().load(url).transition(BitmapTransitionOptions.withCrossFade(150)).apply(requestOptions).into(object : CustomTarget<Bitmap>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                imageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }
        })
    }

    fun loadSrcWebPImage(url: String?, imageView: ImageView, requestListener: RequestListener<Drawable>?) {
        // model starts as the plain url string and changes only in the WebP case below.
        // loadStartTime is captured by the target and stamped when loading starts.
        var model: Any? = url
        var loadStartTime = 0L
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.component_placeholder)
        val requestManager = Glide.with(imageView)
        // GlideUrl rejects a null url, so a missing url is left to the fallback drawable
        if (ConfigManager.getInstance(AJIOApplication.context).configProvider.getInt("enable_webp_images") == 1 && url != null) {
            // For example, "a/b.jpg" becomes "a/b.jpg?imformat=chrome". Only config value 1 takes
            // this path; 2 and every other value load the plain url.
            val webpUrl = url + "?imformat=chrome"
            // The header carries the device's default WebView user agent. Any exception while
            // reading it leaves the header value empty instead of stopping the load.
            val defaultUserAgent: String = try {
                WebSettings.getDefaultUserAgent(AJIOApplication.context)
            } catch (e: Exception) {
                ""
            }
            // GlideUrl's cache key is its url string, so the suffixed WebP url and the plain url
            // are cached as separate entries. The header is sent with the request but is not part
            // of the key.
            model = GlideUrl(webpUrl, LazyHeaders.Builder().addHeader("User-Agent", defaultUserAgent).build())
        }
        requestManager
                .load(model)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .listener(requestListener)
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>() {
                    // Overridden so that the placeholder is set on the view and the start time is
                    // stamped. If a result arrives without this call having run, loadStartTime
                    // stays 0 and pdpImageLoadTrace records nothing.
                    override fun onLoadStarted(placeholder: Drawable?) {
                        loadStartTime = System.currentTimeMillis()
                        imageView.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        // Passes the start stamp along; pdpImageLoadTrace measures the elapsed
                        // time and decides whether anything is sent.
                        pdpImageLoadTrace(loadStartTime)
                    }

                    // Shows the error drawable, or the fallback drawable when the model was null,
                    // which Glide also delivers through this callback.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                })
    }

    // records the PDP image load time for the image quality experiment
    /** A Glide target's size: the view's, or the image's own while the view is not laid out yet (0). */
    private fun sizeOrOriginal(px: Int): Int = if (px > 0) px else Target.SIZE_ORIGINAL

    /**
     * Sends at most one Firebase Performance trace per image. It does so only when
     * experimentEvents contains image_quality_ab, the start time was set and some time has passed.
     * For example, a start at 1000 ms and a result at 1350 ms give a metric of 350. The trace name
     * follows enable_webp_images: 1 picks the WebP trace, 2 the normal one, and any other value
     * sends nothing.
     */
    private fun pdpImageLoadTrace(startTime: Long) {
        val experimentEvents = ConfigManager.getInstance(AJIOApplication.context).configProvider.getString("experimentEvents")
        var trace: Trace? = null
        if (experimentEvents.contains("image_quality_ab")) {
            val loadTime = System.currentTimeMillis() - startTime
            if (startTime > 0L && loadTime > 0L) {
                if (ConfigManager.getInstance(AJIOApplication.context).configProvider.getInt("enable_webp_images") == 1) {
                    trace = FirebasePerformance.getInstance().newTrace("TRACE_PDP_WEBP_IMAGE_LOAD_EXP")
                } else if (ConfigManager.getInstance(AJIOApplication.context).configProvider.getInt("enable_webp_images") == 2) {
                    trace = FirebasePerformance.getInstance().newTrace("TRACE_PDP_NORMAL_IMAGE_LOAD_EXP")
                }
                if (trace != null) {
                    // start, putMetric and stop run back to back, so the trace's own duration is
                    // close to zero and the load time is carried only by the IMAGE_LOAD_TIME
                    // metric.
                    trace.start()
                    trace.putMetric("IMAGE_LOAD_TIME", loadTime)
                    trace.stop()
                }
            }
        }
    }

    /**
     * Passes the system's trim level on to Glide so it can shrink its caches; an exception is
     * logged and not rethrown.
     */
    fun trimMemory(level: Int) {
        val context = AJIOApplication.context
        try {
            Glide.get(context).trimMemory(level)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun loadImage(url: String?, imageView: ImageView) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
                .dontAnimate()
        // Uses the view's context, so the request follows the context's lifecycle rather than that
        // of a fragment holding the view. No placeholder or error drawable is set.
        Glide.with(imageView.context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions).into(imageView)
    }

    @JvmOverloads
    fun loadSrcImage(url: String?, imageView: ImageView, altText: String? = null) {
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(false)
        Glide.with(imageView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(requestOptions)
                .into(object : CustomTarget<Drawable>(sizeOrOriginal(imageView.width), sizeOrOriginal(imageView.height)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                        if (!TextUtils.isEmpty(altText)) {
                            imageView.contentDescription = altText
                            imageView.isFocusable = true
                            imageView.isFocusableInTouchMode = true
                        } else {
                            imageView.contentDescription = null
                            imageView.isFocusable = false
                            imageView.isFocusableInTouchMode = false
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                        imageView.contentDescription = null
                        imageView.isFocusable = false
                        imageView.isFocusableInTouchMode = false
                    }
                })
    }

    /**
     * Loads the url as a bitmap scaled to width x height (bundle offer thumbnails); a bitmap already
     * recycled by the pool is not shown.
     */
    fun loadSrcImageWithRecyleImageViewWithScaling(url: String?, imageView: ImageView, width: Int, height: Int) {
        // skipMemoryCache(true) keeps these bitmaps out of the memory cache, so every load decodes
        // again from disk or the network. Width and height must both be positive, or
        // Target.SIZE_ORIGINAL, because CustomTarget rejects any other size when it is
        // constructed.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(true)
                .override(width, height)
                .placeholder(R.drawable.component_placeholder)
                .error(R.drawable.component_placeholder)
                .dontAnimate()
        Glide.with(imageView).asBitmap().load(url).apply(requestOptions).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (resource.isRecycled) return
                imageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }
        })
    }

    companion object {
        /**
         * Holds the single loader, created on the first getInstance() call and returned by every
         * later call. The instance property reads through getInstance(); its getter is renamed
         * instanceValue so it does not clash with getInstance() on the JVM.
         */
        private var sharedInstance: AjioImageLoader? = null

        /** The shared loader, for Kotlin callers that read it as a property. */
        @get:JvmName("instanceValue")
        val instance: AjioImageLoader
            get() = getInstance()

        /**
         * Most load methods read this when they build their options, so assigning a new value
         * changes caching for requests made afterwards but not for ones already started. The
         * default RESOURCE stores only decoded, transformed results on disk, so the same url
         * requested at another size is fetched from the source again.
         */
        var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.RESOURCE

        /**
         * Returns the stored instance, creating and storing it on the first call.
         */
        @JvmStatic
        fun getInstance(): AjioImageLoader =
                sharedInstance ?: AjioImageLoader().also { sharedInstance = it }
    }
}
