package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Keep;

/**
 * The image service the chat SDK loads its images through (the host may hand its own in InitData;
 * else PicassoApiImpl): into a view, as a bitmap or drawable (blocking or with a callback), or just
 * into the cache.
 */
@Keep
public interface PicassoApi {

    void loadInto(ImageView imageView, ImageRequest request, ImageCallback callback);

    void download(Context context, String url);

    boolean isCached(Context context, String url);

    Bitmap getBitmap(Context context, ImageRequest request);

    void getBitmapAsync(Context context, ImageRequest request, ImageCallback callback);

    Drawable getDrawable(Context context, ImageRequest request);

    void getDrawableAsync(Context context, ImageRequest request, ImageCallback callback);
}
