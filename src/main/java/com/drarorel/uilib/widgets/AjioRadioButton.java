/*
 * Provides a radio button whose typeface comes from the shared fonts manager, resolved from the
 * XML attributes, with subpixel text rendering turned on.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioRadioButton extends RadioButton implements CustomTextViewImpl
{

    @TargetApi(21)
    public AjioRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }

    public AjioRadioButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    public AjioRadioButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioRadioButton(Context context)
    {
        super(context);
        initField(context, null);
    }

    /**
     * Every constructor calls this, with null attributes from the single-argument one, so the
     * fonts manager picks the typeface from whatever attributes are present.
     */
    @Override
    public void initField(Context context, AttributeSet attrs)
    {
        setCustomTypeface(this, MainWidgetManager.getInstance().getFontsManager().getTypeFace(getContext(), attrs));
    }

    /**
     * The paint flags are read from this button, not from view; in initField they are the same
     * object. Adding SUBPIXEL_TEXT_FLAG keeps the existing flags and turns on subpixel text
     * positioning.
     */
    @Override
    public void setCustomTypeface(TextView view, Typeface tf)
    {
        view.setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        view.setTypeface(tf);
    }
}
