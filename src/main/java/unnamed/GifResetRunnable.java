/*
 * Runnable run against a GIF view in one of two modes: mode 0 clears four of the view's fields,
 * and any other mode shows the Bitmap held in k, scaled to fit centre.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.clevertap.android.sdk.gif.GifImageView;

public final class GifResetRunnable implements Runnable {
    public final int mode;
    public final GifImageView view;

    public GifResetRunnable(GifImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        GifImageView gifView = this.view;
        switch (this.mode) {
            case 0:
                gifView.k = null;
                gifView.g = null;
                gifView.d = null;
                gifView.j = false;
                break;
            default:
                Bitmap bitmap = gifView.k;
                // A null or recycled bitmap is skipped, since a recycled bitmap cannot be drawn.
                if (bitmap != null && !bitmap.isRecycled()) {
                    gifView.setImageBitmap(gifView.k);
                    gifView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
        }
    }
}
