/*
 * Loads images off the main thread and delivers the results on it. A download runs on a shared
 * two-thread pool and is decoded once, and the result is cached by url. Each request then gets its
 * own resized and transformed copy. Every public entry point goes through load, which goes through
 * fetch, so all share the static cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat SDK's own image service: downloads over HTTP on a background thread, keeps the decoded
 * images in a memory cache by url, resizes and transforms them as the request asks, and answers on
 * the main thread.
 */
@Keep
public class PicassoApiImpl implements PicassoApi {

    /**
     * Sized in bytes through sizeOf rather than by entry count. A 500x500 ARGB_8888 bitmap is
     * 1,000,000 bytes, so about eight of them fit in the 8,388,608-byte budget before the least
     * recently used ones are evicted.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * Shared by all instances, so at most two loads run at once and the rest queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loadInto(final ImageView imageView, ImageRequest request, final ImageCallback callback) {
        // A resource id of 0 means there is no placeholder.
        if (request.placeholderResId != 0) {
            imageView.setImageResource(request.placeholderResId);
        }
        // Scale types other than these two leave the view's current scale type unchanged.
        if (request.scaleType == ImageRequest.ScaleType.CENTER_CROP) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (request.scaleType == ImageRequest.ScaleType.FIT_CENTER) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The wrapper is never null, so the result always reaches the view on the main thread. The
        // caller's own callback is optional.
        getDrawableAsync(imageView.getContext(), request, new ImageCallback() {
            @Override
            public void onSuccess(Object image) {
                imageView.setImageDrawable((Drawable) image);
                if (callback != null) {
                    callback.onSuccess(image);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void download(Context context, final String url) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only fills the cache; the bitmap is discarded.
                    fetch(url);
                } catch (IOException ignored) {
                    // a failed prefetch is fetched again when the image is shown
                }
            }
        });
    }

    @Override
    public boolean isCached(Context context, String url) {
        // A null url is checked first because LruCache rejects null keys.
        return url != null && CACHE.get(url) != null;
    }

    @Override
    public Bitmap getBitmap(Context context, ImageRequest request) {
        try {
            // Blocks while downloading, so it must not run on the main thread. Any failure comes
            // back as null.
            return load(request);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void getBitmapAsync(final Context context, final ImageRequest request, final ImageCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = load(request);
                    post(callback, bitmap, null);
                } catch (IOException e) {
                    post(callback, null, e);
                }
            }
        });
    }

    @Override
    public Drawable getDrawable(Context context, ImageRequest request) {
        Bitmap bitmap = getBitmap(context, request);
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        // Falls back to the placeholder, or to null when there is none.
        return request.placeholderResId != 0 ? ContextCompat.getDrawable(context, request.placeholderResId) : null;
    }

    @Override
    public void getDrawableAsync(final Context context, final ImageRequest request, final ImageCallback callback) {
        // The callback must not be null here. The wrapper is non-null, so post always delivers,
        // and the wrapper then calls the callback directly.
        getBitmapAsync(context, request, new ImageCallback() {
            @Override
            public void onSuccess(Object image) {
                callback.onSuccess(new BitmapDrawable(context.getResources(), (Bitmap) image));
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        });
    }

    private void post(final ImageCallback callback, final Object image, final Exception error) {
        // A null callback drops the result, but a successful fetch has already cached the bitmap.
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(image);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * The cache holds the unscaled original, so requests for the same url at different sizes reuse
     * one download. Scaling applies only when both targets are positive: width 200 with height 0
     * keeps the original size. Transformations then run in list order, each on the previous one's
     * output.
     */
    private Bitmap load(ImageRequest request) throws IOException {
        Bitmap bitmap = fetch(request.url);
        if (request.targetWidth > 0 && request.targetHeight > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, request.targetWidth, request.targetHeight, true);
        }
        if (request.transformations != null) {
            for (ImageTransformation transformation : request.transformations) {
                bitmap = transformation.transform(bitmap);
            }
        }
        return bitmap;
    }

    private Bitmap fetch(String url) throws IOException {
        if (url == null) {
            throw new IOException("No image url");
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            return cached;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A stream that does not decode becomes an IOException, which routes it to the same
            // failure path as a network error and keeps it out of the cache.
            if (bitmap == null) {
                throw new IOException("Not an image: " + url);
            }
            CACHE.put(url, bitmap);
            return bitmap;
        } finally {
            // Runs after try-with-resources has closed the stream, whether decoding succeeded or
            // threw.
            connection.disconnect();
        }
    }
}
