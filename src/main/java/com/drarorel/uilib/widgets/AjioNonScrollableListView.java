package com.drarorel.uilib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * List view that does not scroll on its own: it measures itself as tall as all of its rows, for
 * lists placed inside a scrolling page.
 */
public class AjioNonScrollableListView extends ListView {

    public AjioNonScrollableListView(Context context) {
        super(context);
    }

    public AjioNonScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioNonScrollableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeightSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = getMeasuredHeight();
        }
    }
}
