package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is clipped to rounded corners (8dp).
 */
public class AjioRoundedCornerImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 8f;
    /** A radius in pixels set for every such view; below 0 the 8dp default applies. */
    private static float cornerRadiusPx = -1f;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public AjioRoundedCornerImageView(Context context) {
        super(context);
    }

    public AjioRoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioRoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the corner radius, in pixels, of every such view drawn from now on. */
    public static void setRadius(float radiusPx) {
        cornerRadiusPx = radiusPx;
    }

    public static void setRadius(int radiusPx) {
        setRadius((float) radiusPx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cornerRadiusPx >= 0 ? cornerRadiusPx : CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
