/*
 * Draws a new ARGB bitmap of the source's size in one of three modes that the constructors fix.
 * transform checks the tint first, then the circle crop, then rounded corners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Keep;

/**
 * A change made to a loaded image before it is shown: a tint (emoji drawn in a colour), rounded
 * corners (all, or the bottom two only) or a circle crop.
 */
@Keep
public class ImageTransformation {

    /**
     * Null unless the tint constructor was used. A non-null tint wins over the other modes in
     * transform.
     */
    public final Integer tintColor;
    public final ImageRequest.CornerType cornerType;
    public final float cornerRadius;
    public final boolean circle;

    public ImageTransformation(int tintColor) {
        this(tintColor, null, 0, false);
    }

    public ImageTransformation(ImageRequest.CornerType cornerType, float cornerRadius) {
        this(null, cornerType, cornerRadius, false);
    }

    private ImageTransformation(Integer tintColor, ImageRequest.CornerType cornerType, float cornerRadius, boolean circle) {
        this.tintColor = tintColor;
        this.cornerType = cornerType;
        this.cornerRadius = cornerRadius;
        this.circle = circle;
    }

    public static ImageTransformation circleCrop() {
        return new ImageTransformation(null, null, 0, true);
    }

    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (tintColor != null) {
            // SRC_IN keeps the source's alpha and replaces every colour with the tint, so an emoji
            // keeps its shape in one colour.
            paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, 0, 0, paint);
            return result;
        }
        // The shapes below fill with the source's own pixels, and everything outside them stays
        // transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        if (circle) {
            // Half the shorter side, e.g. 200×100 gives radius 50 centred at (100, 50), cutting
            // off the wider image's ends.
            float radius = Math.min(width, height) / 2f;
            canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        } else {
            // ALL_ROUNDED and a null corner type both leave all four corners rounded.
            canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
            if (cornerType == ImageRequest.CornerType.BOTTOM_ROUNDED) {
                // the top corners stay square
                canvas.drawRect(0, 0, width, Math.min(height, cornerRadius), paint);
            }
        }
        return result;
    }
}
