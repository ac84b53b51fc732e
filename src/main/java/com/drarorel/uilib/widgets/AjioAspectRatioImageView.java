package com.drarorel.uilib.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The UI kit's name for the app's aspect-ratio image view: it measures the same way (height from
 * the drawable's aspect ratio at the measured width).
 */
public class AjioAspectRatioImageView extends com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView {

    public AjioAspectRatioImageView(Context context) {
        super(context);
    }

    public AjioAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
