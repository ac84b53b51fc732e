package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The payment SDK's toggle button (payment.ril.com.widget.PEToggleButton) under the name the app's
 * payment rows and their layouts use.
 */
public class PEToggleButton extends payment.ril.com.widget.PEToggleButton {

    /** Set once the row has been opened the first time. */
    public boolean canExpand = false;

    public PEToggleButton(Context context) {
        super(context);
    }

    public PEToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PEToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
