package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager the user cannot swipe: its pages change only when the code sets the current item (a
 * tab tapped above it, for instance).
 */
public class AjioNonSwipablePager extends ViewPager {

    public AjioNonSwipablePager(Context context) {
        super(context);
    }

    public AjioNonSwipablePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
