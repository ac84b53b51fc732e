package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The payment screens' loading overlay: a dimmed background with a spinner in the middle. Calls to show
 * are counted, so nested loads share one overlay: it hides when every show has been dismissed.
 * While visible it takes every touch, so nothing beneath reacts.
 */
public class PEProgressView extends FrameLayout {
    private int ref = 0;

    public PEProgressView(Context context) {
        super(context);
        init(context);
    }

    public PEProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PEProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        ref++;
    }

    /** Hides when the last outstanding show is dismissed; at zero it hides without going below. */
    public void dismiss() {
        if (ref == 0 || --ref == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
