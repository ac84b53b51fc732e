/*
 * Gives a text view the kit's typeface as it is built: every constructor, after super, calls
 * initField, which gets the face for the attrs from the shared fonts manager and applies it with
 * subpixel text enabled.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.TextView;

import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

/**
 * Text view in the UI kit's fonts: the face named by its layout's fontFamily attribute (a font code),
 * the regular face when it names none.
 */
public class AjioTextView extends TextView implements CustomTextViewImpl {

    /**
     * With no layout attrs, initField gets null, so no font code is read.
     */
    public AjioTextView(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    @Override
    public void initField(Context context, AttributeSet attrs) {
        setCustomTypeface(this, MainWidgetManager.getInstance().getFontsManager().getTypeFace(getContext(), attrs));
    }

    @Override
    public void setCustomTypeface(TextView textView, Typeface typeface) {
        // The subpixel flag is added to the existing paint flags, keeping any that are already
        // set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        textView.setTypeface(typeface);
    }
}
