/*
 * Shows one image full-screen with a progress spinner and an error view, loads it from a URL and
 * hands out its bitmap once it has loaded. The child views are looked up by id in onFinishInflate,
 * so the layout must be inflated with those children before loadImage or getBitmap is called. The
 * loading flag is set by loadImage and cleared by either download callback, and it gates
 * getBitmap.
 */
package ai.welraro.android.sdk.details;

import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.image.ImageLoader;
import ai.welraro.android.sdk.sync.AsyncListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.ImageRequest;

public class FullScreenImageLayout extends RelativeLayout {

    public ImageView image;
    public LinearLayout errorViewHolder;
    public ProgressBar progressBar;
    /**
     * True from the start of loadImage until the download succeeds or fails.
     */
    public boolean loading = false;

    public FullScreenImageLayout(Context context) {
        super(context);
    }

    public FullScreenImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String url) {
        loading = true;
        progressBar.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE, so the image keeps its space in the layout while the spinner
        // shows.
        image.setVisibility(INVISIBLE);
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = url;
        builder.scaleType = ImageRequest.ScaleType.FIT_CENTER;
        builder.placeholderResId = R.drawable.img_placeholder;
        ImageRequest request = builder.build();
        ImageLoader.downloadInto(image, request, new AsyncListener<Drawable>() {
            @Override
            public void onResponse(Drawable drawable) {
                image.setImageDrawable(drawable);
                progressBar.setVisibility(GONE);
                image.setVisibility(VISIBLE);
                loading = false;
            }

            @Override
            public void onError(WelraroException error) {
                // On failure the image stays invisible and the error holder is shown. loading is
                // still cleared, so getBitmap no longer refuses.
                loading = false;
                errorViewHolder.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
            }
        });
    }

    public Bitmap getBitmap() {
        // While loading, the user gets a toast and the caller gets null, which shareCurrentImage
        // treats as nothing to share.
        if(loading) {
            Toast.makeText(getContext(), R.string.image_downloading, Toast.LENGTH_SHORT).show();
            return null;
        }
        return ImageLoader.getBitmap(image.getDrawable());
    }


    @Override
    public void onFinishInflate() {
        // This is the first point at which the inflated children can be found by id. A layout
        // built in code without these children keeps these fields null.
        super.onFinishInflate();
        image = (ImageView) findViewById(R.id.fullscreen_image);
        errorViewHolder = (LinearLayout) findViewById(R.id.linearLayout_error_view_holder);
        progressBar = (ProgressBar) findViewById(R.id.progress_fullscreen);
    }
}
