/*
 * Builds, once at construction, a horizontal row of progress bars, one per the progressCount
 * attribute, each taking an equal share of the width and filling from 0 to a maximum of 100.
 */
package com.vallelia.ajio.fleek.stories.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.vallelia.ajio.R;

/**
 * The row of thin bars above a story, one per story page (app:progressCount), side by side with a
 * small gap between them.
 */
public class StoriesProgressView extends LinearLayout {

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoriesProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int count = 0;
        // With no attributes, as when built through the one-argument constructor, the count stays
        // 0 and no bars are added.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView, defStyleAttr, 0);
            count = a.getInt(R.styleable.StoriesProgressView_progressCount, 0);
            a.recycle();
        }
        // Turns a 4 dp gap into pixels, truncated: density 2.0 gives 8 px, density 1.5 gives 6 px.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setBackgroundColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            // A width of 0 with weight 1 splits the row evenly, so three bars share the width left
            // after two gaps.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            // Only bars after the first get a left margin, so the gaps fall between bars and not
            // at the row's start.
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(bar, params);
        }
    }
}
