/*
 * Paints the whole view light gray, then the left third dark gray. onDraw reads no page position,
 * so the dark segment stays at the left edge.
 */
package com.vallelia.ajio.myaccount.ajiocash.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The line under the super-cash pager: a light track with a dark segment of one page's width.
 */
public class SuperCashLineIndicator extends View {
    /**
     * Both paints are made once and coloured in the constructor, so onDraw allocates nothing.
     */
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperCashLineIndicator(Context context) {
        this(context, null);
    }

    public SuperCashLineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperCashLineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.LTGRAY);
        indicatorPaint.setColor(Color.DKGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, trackPaint);
        // For a view 300 px wide, the dark segment covers 0 to 100.
        canvas.drawRect(0, 0, width / 3f, height, indicatorPaint);
    }
}
