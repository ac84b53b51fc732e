/*
 * A circular ImageView that loads URL images through Glide as bitmaps, center-cropped and passed
 * through CircleTransform, and can tint whatever drawable it currently shows via setCircleColor.
 * updateBitmapShader builds a shader that scales the current bitmap to the stored radius and
 * centers it in the stored width and height. Every constructor calls init first, which creates the
 * anti-aliased paint that the shader is set on.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.widgets.managers.FontsManager;
import com.drarorel.uilib.widgets.transformations.CircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import androidx.core.graphics.drawable.DrawableCompat;

public class AjioCircularImageView extends ImageView {

    private Context mContext;
    /**
     * Created in init; updateBitmapShader replaces its shader, or clears it to null when no bitmap
     * is shown.
     */
    private Paint mBitmapPaint;
    private int mRadius;
    private int mWidth;
    private int mHeight;
    private int mBorderWidth;
    private Bitmap originalImageBitmap = null;
    /**
     * A caller-assigned index, stored and returned unchanged by setPosition and getPosition.
     */
    private int position;

    public AjioCircularImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AjioCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public AjioCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @TargetApi(21)
    public AjioCircularImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The software layer is requested only on this API 21 constructor path; the other three
        // constructors keep the default layer type.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init(context,attrs);
    }
    private void updateBitmapShader() {
        Bitmap bitmap = null;
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, leaves the paint
        // without a shader.
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        if (null == bitmap) {
            mBitmapPaint.setShader(null);
        } else {
            // Rebuild matrix, paint shader
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // Makes the bitmap's shorter side span the diameter minus one border width: with
            // mRadius 50 and mBorderWidth 4, a 200x300 bitmap gets 96 / 200 = 0.48.
            float scale = (float)(mRadius * 2 - mBorderWidth) / Math.min(bitmapHeight, bitmapWidth);
            // Centers the scaled bitmap: in a 100x100 view the 96x144 result gives dx 2 and dy
            // -22, so the longer side's overflow is split evenly.
            float dx = (mWidth - bitmapWidth * scale) * 0.5f;
            float dy = (mHeight - bitmapHeight * scale) * 0.5f;
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(Math.round(dx), Math.round(dy));

            // CLAMP repeats edge pixels wherever the scaled image does not cover the drawn area;
            // the local matrix applies the scale first and then the rounded offset.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapShader.setLocalMatrix(matrix);
            mBitmapPaint.setShader(bitmapShader);
        }

    }
    /**
     * Each call returns a new, unfilled blue oval outline with a 12-pixel stroke.
     */
    public Drawable getCheckedOvalShapeDrawable() {
        ShapeDrawable ovalShape = new ShapeDrawable();
        ovalShape.setShape(new OvalShape());
        ovalShape.getPaint().setColor(Color.BLUE);
        ovalShape.getPaint().setStrokeWidth(12f);
        ovalShape.getPaint().setStyle(Paint.Style.STROKE);

        return ovalShape;
    }

    public int getPosition() {
        return position;
    }

    public void init(Context context, AttributeSet attributeSet)
    {
        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Glide keeps the source on disk but skips the memory cache, so each load reads from disk or
     * the network; a failed load shows the profile placeholder.
     */
    public void loadSource(String imageUrl) {
        Glide.with(getContext())
                .load(imageUrl)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .transform(new BitmapTransformation[]{new CircleTransform(getContext())})
                .error(R.drawable.profile_pic_place_holder)
                .into(this);
    }

    /**
     * Tints the drawable currently set on the view with a resource color resolved through
     * FontsManager; mutate keeps the tint from reaching other drawables that share the same loaded
     * state.
     */
    public void setCircleColor(Context context, int colorResourceID) {
        Drawable drawable = DrawableCompat.wrap(getDrawable());
        Drawable wrapDrawable = drawable.mutate();
        DrawableCompat.setTint(wrapDrawable, FontsManager.getInstance().getColor(context,colorResourceID));
    }
    /**
     * Same tinting, but from a color string; Color.parseColor throws IllegalArgumentException for
     * text it cannot parse.
     */
    public void setCircleColor(Context context,String colorCode) {
        Drawable drawable = DrawableCompat.wrap(getDrawable());
        Drawable wrapDrawable = drawable.mutate();
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorCode));
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
