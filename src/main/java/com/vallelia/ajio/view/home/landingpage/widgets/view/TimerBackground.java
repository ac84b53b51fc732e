/*
 * Custom-drawn timer backdrop: a filled rectangle over most of the view, with a downward-pointing
 * triangle below it on top of a shadow strip along the bottom. init builds, once, the fill paint,
 * the triangle size from dimension resources and a vertical shadow gradient. onDraw stretches that
 * gradient to the current height and paints the strip, then the triangle, then the rectangle.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.UiUtils;

public class TimerBackground extends View {
    /**
     * Number of colour stops in the shadow gradient; the stops are spaced evenly from 0 to 1.
     */
    private final static int SMOOTH_ALGORITHM_INTERPOLATION_POINTS_NUM = 8;
    private int mTraingleHeight = 0;
    private int mTraingleWidth = 0;
    private Paint mPaint;
    private Rect mRectangle;

    // "Cubic" Shadow
    private Paint mShadowPaint = new Paint();

    private Matrix mShadowMatrix = new Matrix();
    private Shader mShadowShader;

    public TimerBackground(Context context) {
        super(context);
        init();
    }

    public TimerBackground(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        init();
    }

    public TimerBackground(Context context, AttributeSet attributeset, int defStyleAttr) {
        super(context, attributeset, defStyleAttr);
        init();
    }

    /**
     * Draws a triangle whose top edge runs from (x, y) to (x + width, y) and whose tip is at (x +
     * width / 2, y + height), so it points down.
     */
    private void drawTriangle(int x, int y, int width, int height, Canvas canvas) {

        Point p1 = new Point(x, y);
        Point p2 = new Point(x + width / 2, y + height);
        Point p3 = new Point(x + width, y);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.close();

        canvas.drawPath(path, mPaint);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setAntiAlias(true);

        // get traingle height width
        mTraingleHeight = UiUtils.getDimensionPixelSize(R.dimen.timer_traingle_height);
        mTraingleWidth = UiUtils.getDimensionPixelSize(R.dimen.timer_traingle_width);

        int i = Color.parseColor("#80000000");

        float[] colorPositions = new float[SMOOTH_ALGORITHM_INTERPOLATION_POINTS_NUM];
        int[] colorOfPixels = new int[SMOOTH_ALGORITHM_INTERPOLATION_POINTS_NUM];
        // The shadow colour without its alpha; each stop keeps this colour and gets its own alpha.
        final int baseRGB = 0xFFFFFF & i;
        final int baseAlpha = Color.alpha(i);

        for (int j = 0; j < SMOOTH_ALGORITHM_INTERPOLATION_POINTS_NUM; j++) {
            float point = (float) j / (SMOOTH_ALGORITHM_INTERPOLATION_POINTS_NUM - 1);
            colorPositions[j] = point;

            // Alpha follows the cubic 1 - 2.2t + 1.8t² - 0.6t³ times the base alpha. The cubic is
            // 1 at t = 0, 0 at t = 1 and falls steadily in between, so the shadow fades from the
            // full base alpha to transparent. At the fourth stop, t = 3/7, the factor is about
            // 0.34.
            colorOfPixels[j] = (Math.round((1.0f - 2.2f * point + (1.8f  - 0.6f * point) * (point * point)) * baseAlpha) << 24) | baseRGB;
        }
        // The gradient is defined over a unit height from y 0 to 1; onDraw scales it to the view's
        // height, and CLAMP holds the end colours beyond that range.
        mShadowShader = new LinearGradient(0, 0, 0, 1, colorOfPixels, colorPositions, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set on each draw so the gradient spans the view's full current height; the strip drawn
        // below covers only the bottom mTraingleHeight pixels, the last and faintest part of the
        // fade.
        mShadowMatrix.setScale(1f, getHeight());

        mShadowMatrix.postTranslate(0f, 0);

        mShadowShader.setLocalMatrix(mShadowMatrix);
        mShadowPaint.setShader(mShadowShader);
        canvas.drawRect(0, getHeight() - mTraingleHeight, getWidth(), getHeight(), mShadowPaint);

        mPaint.setColor(Color.parseColor("#fff8eb"));
        // The triangle starts at the horizontal centre, so its tip sits half a triangle width
        // right of centre; it lies in the same bottom strip as the shadow, which is painted first.
        drawTriangle(getWidth() / 2, getHeight() - mTraingleHeight, mTraingleWidth, mTraingleHeight, canvas);
        // The rectangle stops where the strip begins, so it does not overlap the triangle.
        mRectangle = new Rect(0, 0, getWidth(), getHeight() - mTraingleHeight);
        canvas.drawRect(mRectangle, mPaint);
    }
}
