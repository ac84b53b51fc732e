/*
 * Wraps Glide requests for the app's image views and clears Glide's caches. getInstance lazily
 * creates one instance that holds no state, so every call builds a fresh request from the context
 * it is given. Six of the eleven loaders decode to a Bitmap and pass a custom target whose
 * onResourceReady resizes, checks or wraps the bitmap before it reaches the view; the other five
 * hand the view straight to into. The loaders differ mainly in disk cache strategy, whether the
 * memory cache is skipped, which placeholder, error and fallback drawables are set, and the decode
 * size.
 */
package com.drarorel.uilib.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarorel.uilib.R;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.drarorel.uilib.utils.ScalingUtilities;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.RecyclingImageView;
import com.drarorel.uilib.widgets.drawables.RecyclingBitmapDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class GlideAssist {
    /**
     * Private, so the only instance comes from getInstance.
     */
    private GlideAssist() {
    }

    private static GlideAssist instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GlideAssist getInstance() {
        if (instance == null) {
            instance = new GlideAssist();
        }
        return instance;
    }

    /**
     * Glide rejects clearDiskCache on the main thread, so the clear runs on a newly started thread
     * and this method returns at once.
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
     * Clears Glide's memory cache and, in the background, its disk cache.
     */
    public void clearGlide(Context context) {
        // The background task captures the application context rather than the caller's, so a
        // finished activity is not held by it.
        final Context applicationContext = context.getApplicationContext();
        try {
            // Glide requires clearMemory on the main thread, so callers are expected to be on it;
            // if it throws, the outer catch swallows the exception and the disk clear is never
            // started.
            Glide.get(applicationContext).clearMemory();
            final AsyncTask<Void, Void, Void> clearTask = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    // An IllegalArgumentException from the disk clear is discarded, and the task
                    // still completes with null.
                    try {
                        Glide.get(applicationContext).clearDiskCache();
                    } catch (IllegalArgumentException e) {
                    }
                    return null;
                }

            };

            // From Honeycomb on, plain execute queues tasks serially on one thread, so the thread
            // pool executor lets this clear run alongside other AsyncTasks; older releases already
            // ran execute on a pool.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                clearTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
            } else {
                clearTask.execute(new Void[] {});
            }
        } catch (Exception e) {
        }

    }

    /**
     * Plays a GIF from a resource id; the source is cached on disk while the memory cache is
     * bypassed, so each load decodes the GIF again.
     */
    public void loadImage(Context context, int gifResId, ImageView imageView) {
        Glide.with(context)
                .load(gifResId)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(imageView);


    }

    /**
     * Shows the bitmap unchanged when it is no wider than the screen, and otherwise scales it down
     * to the screen width first; source and result are both cached on disk but never in memory.
     */
    public void loadImageReduceToScreenWidth(final Context context, String url, final ImageView imageView) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                        int screenWidth = MeasurementHelper.getScreenWidth(context);
                        int screenHeight = MeasurementHelper.getScreenHeight(context);

                        int bmpWidth = bmp.getWidth();
                        int bmpHeight = bmp.getHeight();
                        if (bmpWidth > screenWidth) {
                            int newWidth = (screenWidth);
                            // The height keeps the aspect ratio, computed in float math before
                            // truncation: a 2160x1440 bitmap on a 1080-pixel-wide screen becomes
                            // 1080x720.
                            int newHeight = (int) ((float) bmpHeight * screenWidth / bmpWidth);
                            bmp = ScalingUtilities.createScaledBitmap(bmp, newWidth, newHeight,
                                    ScalingUtilities.ScalingLogic.FIT);
                        }
                        super.onResourceReady(bmp, glideAnimation);
                    }
                });
    }

    /**
     * Sets the view's height to the height the bitmap would have at full screen width, then shows
     * the bitmap; only the transformed result is cached on disk.
     */
    public void loadImageWithAspectFit(final Context context, String imageUrl, final ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The integer math multiplies before dividing, so an 800x600 bitmap on a
                        // 1080-pixel screen gives 600*1080/800 = 810 with no early truncation.
                        int screenWidth = Utils.getScreenWidth(context);
                        // height that keeps the bitmap's aspect ratio at full screen width
                        int scaledHeight = bmp.getHeight() * screenWidth / bmp.getWidth();
                        // The cast requires the view's parent to supply LinearLayout.LayoutParams;
                        // any other params type throws ClassCastException here, before the bitmap
                        // is set.
                        ViewGroup.LayoutParams viewParams = imageView.getLayoutParams();
                        ((LinearLayout.LayoutParams) viewParams).height = scaledHeight;
                        super.onResourceReady(bmp, glideAnimation);
                    }
                });
    }

    /**
     * Standard load with full disk caching plus the memory cache. The loading drawable shows while
     * the request is pending, the no-image drawable on failure and the unable drawable when
     * imageUrl is null, with no cross-fade.
     */
    public void loadSrcImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .placeholder(R.drawable.item_dummy_loading_text).error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.item_dummy_unable).dontAnimate().into(imageView);
    }

    /**
     * Listener variant that keeps only the source on disk and skips the memory cache, so each bind
     * decodes the image again.
     */
    public void loadSrcImage(Context context, String imageUrl, ImageView imageView, RequestListener listener) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true)
                .listener(listener).placeholder(R.drawable.item_dummy_loading_text).error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.item_dummy_unable).dontAnimate().into(imageView);
    }

    /**
     * Banner variant that caches the transformed result on disk and uses the memory cache, so
     * rebinding the same banner can be served from memory.
     */
    public void loadSrcImageBanner(Context context, String imageUrl, ImageView imageView, RequestListener listener) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESULT).skipMemoryCache(false)
                .listener(listener).placeholder(R.drawable.item_dummy_loading_text).error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.item_dummy_unable).dontAnimate().into(imageView);
    }

    public void loadSrcImageWithRecyleDrawable(final Context context, String imageUrl, final ImageView imageView,
                                               RequestListener listener) {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .listener(listener)
                .placeholder(R.drawable.item_dummy_loading_text).error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.item_dummy_unable).dontAnimate().into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                // A null or recycled bitmap is never handed to the view, because drawing a
                // recycled bitmap throws; the view keeps its placeholder instead.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                super.onResourceReady(bitmap, glideAnimation);

            }
        });
    }

    /**
     * SIZE_ORIGINAL decodes at the image's full pixel size whatever the view's size, and no
     * placeholder is set.
     */
    public void
    loadSrcImageWithRecyleImageView(final Context context, String imageUrl, final RecyclingImageView imageView,
                                    RequestListener listener) {
        // The target only reaches the view in onResourceReady, where the bitmap is wrapped in
        // a RecyclingBitmapDrawable tied to the view.
        Glide.with(context).load(imageUrl).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).listener(listener)
                .error(R.drawable.item_dummy_loading_text).fallback(R.drawable.item_dummy_unable).dontAnimate()
                .into(new ViewTarget<RecyclingImageView, Bitmap>(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        // Each delivered bitmap gets a new RecyclingBitmapDrawable built from the
                        // context's resources and the target view.
                        RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(context,
                                context.getResources(), bitmap, imageView);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * ImageView overload: Glide decodes the bitmap to the given width and height, shows the usual
     * placeholder, error and fallback drawables, and drops null or recycled bitmaps as
     * loadSrcImageWithRecyleDrawable does.
     */
    public void loadSrcImageWithRecyleImageViewWithScaling(final Context context, String imageUrl,
                                                           final ImageView imageView, RequestListener listener,
                                                           int width, int height) {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .listener(listener)
                .placeholder(R.drawable.item_dummy_loading_text)
                .error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.item_dummy_unable)
                .dontAnimate()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        super.onResourceReady(bitmap, glideAnimation);
                    }
                });

    }

    /**
     * Java picks this overload when the view argument's static type is RecyclingImageView. It sets
     * no placeholder and hands the resized bitmap to a RecyclingBitmapDrawable instead of the
     * plain ImageView target.
     */
    public void loadSrcImageWithRecyleImageViewWithScaling(final Context context, String imageUrl,
                                                           final RecyclingImageView imageView, RequestListener listener,
                                                           int width, int height) {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .listener(listener)
                .error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.item_dummy_unable)
                .dontAnimate()
                .into(new ViewTarget<RecyclingImageView, Bitmap>(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        // Checked before wrapping, so no drawable is ever built around a null or
                        // recycled bitmap.
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(context,
                                context.getResources(), bitmap, imageView);
                        imageView.setImageDrawable(drawable);
                    }
                });

    }

    /**
     * Loads the image fit-centered and resized to the given width and height.
     */
    public void loadSrcImageWithScalingHome(final Context context, String imageUrl, final ImageView imageView,
                                            RequestListener listener, int width, int height) {
        // Unlike the overloads above, the request is not forced to a Bitmap and the view is used
        // directly as the target. fitCenter keeps the aspect ratio, so a 1000x500 image with
        // 300x300 given ends up 300x150.
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .fitCenter()
                .override(width, height)
                .listener(listener)
                .error(R.drawable.item_dummy_noimg)
                .fallback(R.drawable.item_dummy_unable)
                .dontAnimate()
                .into(imageView);

    }
}
