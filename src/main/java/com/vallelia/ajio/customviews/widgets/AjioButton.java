/*
 * Supplies a button that routes every constructor through initField, which does nothing, so it
 * behaves like the AppCompat button it extends.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.vallelia.ajio.customviews.widgets.commonimpl.CustomTextViewImpl;

public class AjioButton extends AppCompatButton implements CustomTextViewImpl {

    public AjioButton(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initField(context, attrs);
    }

    @Override
    public void initField(Context context, AttributeSet attrs) {

    }
}
