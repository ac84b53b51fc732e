/*
 * Provides a GridView that measures itself tall enough to show every row, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class AjioNonScrollableGridView extends GridView {

    @TargetApi(21)
    public AjioNonScrollableGridView(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AjioNonScrollableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AjioNonScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioNonScrollableGridView(Context context) {
        super(context);
    }

    /**
     * Makes the list have the correct height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the rest;
        // Integer.MAX_VALUE >> 2 fits. With AT_MOST, the grid measures all rows, whatever height
        // the parent offered.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
        // Writes the measured height back into the layout params so the parent lays the grid out
        // at its full height.
        getLayoutParams().height = getMeasuredHeight();
    }
}
