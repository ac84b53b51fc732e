/*
 * White overlay holding the redirect progress layout. It starts hidden, is toggled by show and
 * dismiss, and while visible consumes every touch so content behind it cannot be reached.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;

public class AjioRedirectingProgressView extends FrameLayout {

    public AjioRedirectingProgressView(Context context) {
        super(context);
    }

    public AjioRedirectingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.redirect_progress_view_layout, this);
        setBackgroundColor(getResources().getColor(R.color.white));
        // Hidden by default, so placing it in a layout shows nothing until show is called.
        setVisibility(View.GONE);
    }

    public AjioRedirectingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.redirect_progress_view_layout, this);
        setBackgroundColor(getResources().getColor(R.color.white));
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super consumes each event here, so neither child views
        // nor views behind the overlay receive it.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

}
