package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * The round image of a home story: the image is clipped to a circle inside a ring made of one arc
 * per story of the banner. An arc whose story was already opened (true in the clicked list) is
 * grey; the others are coloured.
 */
public class LandingCircularImageView extends AppCompatImageView {

    private static final float RING_WIDTH_DP = 2.5f;
    private static final float ARC_GAP_DEGREES = 6f;
    private static final int COLOR_UNSEEN = Color.parseColor("#D5A249");
    private static final int COLOR_SEEN = Color.parseColor("#B8B8B8");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF ringBounds = new RectF();
    private int arcCount = 1;
    private ArrayList<Boolean> clickedList;

    public LandingCircularImageView(Context context) {
        super(context);
        init();
    }

    public LandingCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LandingCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(RING_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    /** One arc per story; fewer than one draws a single full ring. */
    public void setArcCount(int arcCount) {
        this.arcCount = Math.max(arcCount, 1);
        invalidate();
    }

    /** For each story, whether the user has opened it. */
    public void setClickedList(ArrayList<Boolean> clickedList) {
        this.clickedList = clickedList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ringRadius = size / 2f - stroke / 2f;
        float imageRadius = ringRadius - stroke * 1.5f;

        canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, Math.max(imageRadius, 0f), Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();

        ringBounds.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        float gap = arcCount > 1 ? ARC_GAP_DEGREES : 0f;
        float sweep = 360f / arcCount;
        for (int i = 0; i < arcCount; i++) {
            boolean seen = clickedList != null && i < clickedList.size() && Boolean.TRUE.equals(clickedList.get(i));
            ringPaint.setColor(seen ? COLOR_SEEN : COLOR_UNSEEN);
            canvas.drawArc(ringBounds, -90f + i * sweep + gap / 2f, sweep - gap, false, ringPaint);
        }
    }
}
