/*
 * Radio button that adds the CustomTextViewImpl contract to the AppCompat radio button. Each
 * constructor runs the superclass setup first, then calls initField with the attribute set, or
 * with null when the button is built from code.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.vallelia.ajio.customviews.widgets.commonimpl.CustomTextViewImpl;

public class AjioRadioButton extends AppCompatRadioButton implements CustomTextViewImpl {

    public AjioRadioButton(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }


    /**
     * Empty here, so the hook changes nothing.
     */
    @Override
    public void initField(Context context, AttributeSet attrs) {
    }
}
