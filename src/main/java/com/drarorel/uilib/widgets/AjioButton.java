/*
 * A button whose text uses the typeface that the shared fonts manager picks from its XML
 * attributes, with subpixel text positioning turned on. Every constructor calls initField after
 * the superclass constructor. initField fetches the typeface through the MainWidgetManager
 * singleton and hands it to setCustomTypeface.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioButton extends Button implements CustomTextViewImpl{


    public AjioButton(Context context) {
        super(context);
        initField(context,null);
    }

    public AjioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context,attrs);
    }

    public AjioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AjioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context,attrs);
    }

    @Override
    public void initField(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attributes, so the fonts manager gets no XML
        // attributes to choose from.
        setCustomTypeface(this,MainWidgetManager.getInstance().getFontsManager().getTypeFace(getContext(),attrs));
    }



    @Override
    public void setCustomTypeface(TextView textView, Typeface typeface) {
        // The OR keeps the paint flags already set, such as underline, and adds subpixel
        // positioning.
        textView.setPaintFlags(getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        textView.setTypeface(typeface);
    }
}
