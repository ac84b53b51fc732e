package com.vallelia.ajio.customviews.widgets.commonimpl;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text widgets set themselves up (fonts, colours, input options) in initField, which
 * each of their constructors calls; attrs is null for views built in code.
 */
public interface CustomTextViewImpl {
    void initField(Context context, AttributeSet attrs);
}
