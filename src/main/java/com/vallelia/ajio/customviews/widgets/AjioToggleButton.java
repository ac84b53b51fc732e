/*
 * Toggle button carrying the CustomTextViewImpl contract. Every constructor delegates to the
 * matching ToggleButton constructor, then hands the context and attributes (null when built from
 * code) to initField.
 */
package com.vallelia.ajio.customviews.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.vallelia.ajio.customviews.widgets.commonimpl.CustomTextViewImpl;

public class AjioToggleButton extends ToggleButton implements CustomTextViewImpl {

    public AjioToggleButton(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    /**
     * The four-argument super constructor with a default style resource exists only from API 21,
     * hence the annotation.
     */
    @TargetApi(21)
    public AjioToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }

    /**
     * Empty, so no attributes are applied.
     */
    @Override
    public void initField(Context context, AttributeSet attrs) {
    }

}
