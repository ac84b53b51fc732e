package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The checkout's list that shows all its rows at full height inside a scrolling screen: the
 * payment SDK's PENonScrollableListView under the app's widget package.
 */
public class PENonScrollableListView extends payment.ril.com.widget.PENonScrollableListView {

    public PENonScrollableListView(Context context) {
        super(context);
    }

    public PENonScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PENonScrollableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
