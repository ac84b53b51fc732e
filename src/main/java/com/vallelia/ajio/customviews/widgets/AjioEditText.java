package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's edit text: the UI kit's edit text (its font from the layout's fontFamily), under the
 * name the app's layouts and screens use, so it also goes to the kit's form validator.
 */
public class AjioEditText extends com.drarorel.uilib.widgets.AjioEditText {

    public AjioEditText(Context context) {
        super(context);
    }

    public AjioEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
