/*
 * Wraps Glide with one method per image style, each building a fresh RequestOptions (disk
 * strategy, memory-cache use, size, placeholder, error and fallback images) and starting a load
 * into an ImageView. Most loads share the static diskCacheStrategy and a 150 ms cross-fade; a few
 * use bitmap targets that ignore recycled bitmaps or set the bitmap themselves. The cache-clearing
 * methods run disk work on new threads because Glide allows disk cache clearing only off the main
 * thread. The single instance has no fields of its own.
 */
package com.vallelia.ajio.customviews.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.Utility;

public class GlideAssist {

    /**
     * Cross-fade length in milliseconds for every load that sets a transition.
     */
    private static final int ANIM_DURATION = 150;
    private static GlideAssist instance;
    /**
     * Public and mutable, and read by most load methods at call time, so changing it alters the
     * disk caching of every later load; RESOURCE stores the decoded, transformed image rather than
     * the downloaded bytes.
     */
    public static DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESOURCE;

    private GlideAssist() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static GlideAssist getInstance() {
        if (instance == null) {
            instance = new GlideAssist();
        }
        return instance;
    }

    /**
     * Clears Glide's disk cache on a new thread because Glide rejects clearDiskCache on the main
     * thread; the method returns before clearing finishes.
     */
    public void clearDiskCache(final Activity context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Memory is cleared on the calling thread, since Glide requires clearMemory on the main
     * thread, while disk clearing moves to a new thread; the application context keeps that thread
     * from holding the caller's Activity.
     */
    public void clearGlide(Context context) {
        final Context applicationContext = context.getApplicationContext();

        try {
            Glide.get(applicationContext).clearMemory();
            // Disk cache must be cleared off the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Errors from the background clear are reported through
                    // Utility.logExceptionInFabric rather than thrown.
                    try {
                        Glide.get(applicationContext).clearDiskCache();
                    } catch (IllegalArgumentException e) {
                        Utility.logExceptionInFabric(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            Utility.logExceptionInFabric(e);
        }
    }

    /**
     * Does nothing, leaving the view as it is, when width or height is 0; otherwise asks Glide to
     * size the image for width by height pixels and shows component_placeholder on failure, with
     * no image while loading.
     */
    public void loadAjioCashIcons(Context context, String imgUrl, final ImageView imgView, int width, int height) {
        if (width != 0 && height != 0) {
            RequestOptions requestOptions = new RequestOptions().override(width, height);
            requestOptions.diskCacheStrategy(diskCacheStrategy);
            requestOptions.error(R.drawable.component_placeholder);
            Glide.with(context)
                    .load(imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                    .apply(requestOptions)
                    .into(imgView);
        }
    }

    /**
     * Glide.with throws IllegalArgumentException when the context's Activity is already destroyed;
     * the catch reports it and no load starts.
     */
    public void loadAjioCashImage(Context context, String imgUrl, final ImageView imgView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(diskCacheStrategy);
            requestOptions.error(R.drawable.component_placeholder);
            Glide.with(context)
                    .load(imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                    .apply(requestOptions)
                    .into(imgView);
        } catch (IllegalArgumentException e) {
            Utility.logExceptionInFabric(e);
        }

    }

    /**
     * TextUtils.isEmpty covers both null and empty, so such a URL leaves the view untouched
     * instead of showing the placeholder; the bitmap bypasses the memory cache, so each call reads
     * from disk or network.
     */
    public void loadCapsuleDrawable(Context context, String imgUrl, final ImageView imgView) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.item_dummy_loading_text);
        requestOptions.error(R.drawable.item_dummy_loading_text);
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .transition(BitmapTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Same 0 guard as loadAjioCashIcons, but the image is centre-cropped to fill width by height,
     * skips the memory cache and shows component_placeholder while loading.
     */
    public void loadComponentImage(Context context, String imgUrl, final ImageView imgView, int width, int height) {
        if (width != 0 && height != 0) {
            RequestOptions requestOptions = new RequestOptions().override(width, height);
            requestOptions.centerCrop();
            requestOptions.diskCacheStrategy(diskCacheStrategy);
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.drawable.component_placeholder);
            requestOptions.error(R.drawable.component_placeholder);
            Glide.with(context)
                    .load(imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                    .apply(requestOptions)
                    .into(imgView);
        }

    }

    /**
     * Sizes every coupon for a 154 by 130 dp box, converted to pixels by Utility.dpToPx, and sets
     * no placeholder, error or fallback image.
     */
    public void loadCouponImage(Context context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        requestOptions.skipMemoryCache(false);
        requestOptions.override(Utility.dpToPx(154), Utility.dpToPx(130));
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Bitmap load with component placeholders and no size or crop; like loadAjioCashImage it
     * reports the IllegalArgumentException Glide.with throws for a destroyed Activity.
     */
    public void loadDrawable(Context context, String imgUrl, final ImageView imgView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(diskCacheStrategy);
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.drawable.component_placeholder);
            requestOptions.error(R.drawable.component_placeholder);
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .transition(BitmapTransitionOptions.withCrossFade(ANIM_DURATION))
                    .apply(requestOptions)
                    .into(imgView);
        } catch (IllegalArgumentException e) {
            Utility.logExceptionInFabric(e);
        }
    }

    /**
     * Centre-crops, keeps the memory cache and turns off animation, so the image appears at once;
     * a null URL shows the fallback, here the same component_placeholder.
     */
    public void loadFirstCategoryImage(Context context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        requestOptions.skipMemoryCache(false);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.component_placeholder);
        requestOptions.error(R.drawable.component_placeholder);
        requestOptions.fallback(R.drawable.component_placeholder);
        Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Loads a drawable resource by its id into an explicit DrawableImageViewTarget, with the
     * shared disk strategy and memory caching on.
     */
    public void loadGifImage(Context context, int imgId, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false);

        Glide.with(context).load(imgId).transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION)).apply(requestOptions).into(new DrawableImageViewTarget(imgView));
    }

    /**
     * DATA caches the source bytes rather than a decoded result, and asGif makes the load fail
     * rather than decode when the resource is not a GIF.
     */
    public void loadImage(Context context, int imgId, ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        Glide.with(context).asGif().load(imgId).transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION)).apply(requestOptions).into(imgView);

    }

    /**
     * The caller's resource serves as placeholder, error and fallback alike.
     */
    public void loadImageWithPlaceholder(Context context, String imgUrl, final ImageView imgView, int placeholderRes) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false).placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes);
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * No fallback is set, so a null URL shows the error image, component_placeholder, as Glide
     * does when only an error image is given.
     */
    public void loadNotificationImage(Context context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(true).placeholder(R.drawable.component_placeholder).error(R.drawable.component_placeholder);
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }


    /**
     * Keeps the memory cache and uses component_placeholder for loading, failure and a null URL.
     */
    public void loadOrderImage(Context context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
                .placeholder(R.drawable.component_placeholder).error(R.drawable.component_placeholder).fallback(R.drawable.component_placeholder);
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Taking a Fragment ties the request to that fragment's lifecycle, so Glide pauses and clears
     * it with the fragment; without a fallback, a null URL shows the error image.
     */
    public void loadPlpDrawable(Fragment context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        requestOptions.placeholder(R.drawable.item_dummy_loading_text);
        requestOptions.error(R.drawable.item_dummy_loading_text);
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .transition(BitmapTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Same as loadImage but without asGif, so a resource in any image format decodes.
     */
    public void loadResImage(Context context, int imgId, ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        Glide.with(context).load(imgId).transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION)).apply(requestOptions).into(imgView);
    }

    /**
     * Context overload without a listener: memory cache on, no animation, component_placeholder
     * for every state.
     */
    public void loadSrcImage(Context context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.component_placeholder);
        requestOptions.error(R.drawable.component_placeholder);
        requestOptions.fallback(R.drawable.component_placeholder);
        Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * A listener that returns true from its callbacks stops Glide from updating the view itself;
     * failure shows item_dummy_noimg and a null URL shows item_dummy_unable.
     */
    public void loadSrcImage(Context context, String imgUrl, final ImageView imgView, RequestListener requestListener) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(true)
                .placeholder(R.drawable.item_dummy_loading_text).error(R.drawable.item_dummy_noimg).fallback(R.drawable.item_dummy_unable);
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .listener(requestListener)
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Fragment-scoped form with the memory cache on and item_dummy_noimg also shown while loading.
     */
    public void loadSrcImage(Fragment context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
                .placeholder(R.drawable.item_dummy_noimg).error(R.drawable.item_dummy_noimg).fallback(R.drawable.item_dummy_unable);
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Loads a bitmap into a custom target that sets it on the view directly; the listener runs
     * before the target, and a failure leaves the current image because onLoadFailed does nothing.
     */
    public void loadSrcImagePDP(Context context, String imgUrl, final ImageView imgView, RequestListener requestListener) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        requestOptions.skipMemoryCache(true);
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .transition(BitmapTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .listener(requestListener)
                .into(new CustomViewTarget<ImageView, Bitmap>(imgView) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }
                    // No placeholder is set for this load, so clearing the request sets a null
                    // drawable and the view stops drawing a bitmap Glide may reuse.
                    @Override
                    public void onResourceCleared(Drawable placeholder) {
                        imgView.setImageDrawable(placeholder);
                    }
                    // invalidate asks the view to redraw with the new bitmap.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imgView.setImageBitmap(resource);
                        imgView.invalidate();
                    }
                });
    }

    /**
     * android.R.color.transparent fills placeholder, error and fallback, so the view shows nothing
     * until the image arrives and stays clear on failure or a null URL.
     */
    public void loadSrcImageTransarent(Context context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false);
        requestOptions.placeholder(android.R.color.transparent);
        requestOptions.error(android.R.color.transparent);
        requestOptions.fallback(android.R.color.transparent);
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }

    /**
     * Same options as the listener form of loadSrcImage, but decoded as a bitmap into a target
     * that refuses recycled bitmaps.
     */
    public void loadSrcImageWithRecyleDrawable(Context context, String imgUrl, final ImageView imgView, RequestListener bitmapRequestListener) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(true).placeholder(R.drawable.item_dummy_loading_text)
                .error(R.drawable.item_dummy_noimg).fallback(R.drawable.item_dummy_unable);
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .transition(BitmapTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .listener(bitmapRequestListener)
                .into(new BitmapImageViewTarget(imgView) {
                    // When the bitmap is null or recycled the view keeps its placeholder and no
                    // transition runs.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Skip bitmaps that were already recycled
                        if (resource != null && !resource.isRecycled()) {
                            super.onResourceReady(resource, transition);
                        }
                    }

                });
    }

    /**
     * Fragment-scoped form with no fallback, so a null URL shows item_dummy_loading_text, the same
     * image used while loading and on failure.
     */
    public void loadSrcImageWithRecyleDrawable(Fragment context, String imgUrl, final ImageView imgView, RequestListener bitmapRequestListener) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.item_dummy_loading_text);
        requestOptions.error(R.drawable.item_dummy_loading_text);

        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .transition(BitmapTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .listener(bitmapRequestListener)
                .into(new BitmapImageViewTarget(imgView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null && !resource.isRecycled()) {
                            super.onResourceReady(resource, transition);
                        }
                    }


                });
    }

    /**
     * Unlike the other sized loads there is no check for 0 here, and animation is off, so the
     * bitmap appears without a fade.
     */
    public void loadSrcImageWithRecyleImageViewWithScaling(Context context, String imgUrl, final ImageView imgView, RequestListener bitmapRequestListener, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.override(width, height);
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        requestOptions.dontAnimate();
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.item_dummy_loading_text);
        requestOptions.error(R.drawable.item_dummy_noimg);
        requestOptions.fallback(R.drawable.item_dummy_unable);

        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(requestOptions)
                .listener(bitmapRequestListener)
                .into(new BitmapImageViewTarget(imgView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null && !resource.isRecycled()) {
                            super.onResourceReady(resource, transition);
                        }
                    }
                });
    }

    /**
     * No placeholder is set, so the view has no image while the load runs; failure and a null URL
     * get their own images.
     */
    public void loadSrcPromotionImage(Context context, String imgUrl, final ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false)
                .error(R.drawable.item_dummy_noimg).fallback(R.drawable.item_dummy_unable);

        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ANIM_DURATION))
                .apply(requestOptions)
                .into(imgView);
    }
}
