package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's list that shows all its rows at full height inside a scrolling screen (it does not
 * scroll itself): the UI kit's AjioNonScrollableListView under the app's widget package.
 */
public class AjioNonScrollableListView extends com.drarorel.uilib.widgets.AjioNonScrollableListView {

    public AjioNonScrollableListView(Context context) {
        super(context);
    }

    public AjioNonScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioNonScrollableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
