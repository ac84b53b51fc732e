/*
 * Draws a timer background made of a light rectangle over most of the view, with a
 * downward-pointing triangle below it and a dark gradient behind the strip the triangle occupies.
 * initialize sets up the paint, the triangle size and a gradient on a unit height once. onDraw
 * scales that gradient to the current height and then paints the gradient strip, the triangle and
 * the rectangle.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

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

    public int triangleHeight = 0;
    public int triangleWidth = 0;
    public Paint paint;
    public LinearGradient gradient;
    public final Paint shaderPaint = new Paint();
    public final Matrix matrix = new Matrix();

    public TimerBackground(Context context) {
        super(context);
        initialize();
    }

    public TimerBackground(Context context, AttributeSet aSet) {
        super(context, aSet);
        initialize();
    }

    public TimerBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        triangleHeight = UiUtils.getDimensionPixelSize(R.dimen.timer_traingle_height);
        triangleWidth = UiUtils.getDimensionPixelSize(R.dimen.timer_traingle_width);

        int color = Color.parseColor("#80000000");


        int numStops = 8;
        float[] stopsPositions = new float[numStops];
        int[] stopsColors = new int[numStops];

        // Splits the color into its RGB part and its alpha, here half-transparent black with alpha
        // 128.
        int baseColor = 0x00FFFFFF & color;
        int baseColorAlpha = Color.alpha(color);

        for (int i = 0; i < numStops; i++) {
            float lerp = i / (float) (numStops - 1);
            stopsPositions[i] = lerp;

            // Cubic alpha falloff along the gradient
            float func = lerp * lerp * (1.8f - 0.6f * lerp) + (1f - 2.2f * lerp);
            int alpha = Math.round(baseColorAlpha * func);

            // The rounded alpha goes into the top byte over the unchanged RGB.
            stopsColors[i] = (alpha << 24) | baseColor;
        }

        // The gradient is defined over y from 0 to 1 and is stretched to the view height in
        // onDraw.
        gradient = new LinearGradient(0,0,0,1, stopsColors, stopsPositions, Shader.TileMode.CLAMP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Scaling y by the height makes the unit gradient span the whole view, so the bottom strip
        // shows only the faint end of the fade.
        matrix.setScale(1.0f, getHeight());
        matrix.postTranslate(0, 0);
        gradient.setLocalMatrix(matrix);
        shaderPaint.setShader(gradient);
        canvas.drawRect(0, getHeight() - triangleHeight, getWidth(), getHeight(), shaderPaint);

        paint.setColor(Color.parseColor("#fff8eb"));
        // The triangle's left corner sits at the horizontal center, and its apex points down at
        // the bottom edge. For a 400 x 100 view with a 40 x 20 triangle the corners are (200,80),
        // (220,100) and (240,80).
        int xPos = getWidth() / 2;
        int yPos = getHeight() - triangleHeight;

        Point p1 = new Point(xPos, yPos);
        Point p2 = new Point(p1.x + triangleWidth / 2, p1.y + triangleHeight);
        Point p3 = new Point(p1.x + triangleWidth, p1.y);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.close();

        canvas.drawPath(path, paint);

        // Fills everything above the triangle strip in the same color as the triangle.
        Rect rect = new Rect(0, 0, getWidth(), getHeight() - triangleHeight);
        canvas.drawRect(rect, paint);
    }
}
