/*
 * VideoView subclass that adds no behaviour. Its constructors just forward to VideoView so it can
 * be built in code or inflated from XML.
 */
package com.vallelia.ajio.customviews.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class AjioVideoView extends VideoView {

    public AjioVideoView(Context context) {
        super(context);
    }

    public AjioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only usable on API 21 and later, where the four-argument super constructor exists.
     */
    @TargetApi(21)
    public AjioVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
