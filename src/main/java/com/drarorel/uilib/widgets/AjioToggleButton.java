/*
 * Provides a toggle button whose typeface comes from the shared fonts manager, resolved from the
 * XML attributes, with subpixel text rendering turned on.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioToggleButton extends ToggleButton implements CustomTextViewImpl
{

    @TargetApi(21)
    public AjioToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }

    public AjioToggleButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    public AjioToggleButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioToggleButton(Context context)
    {
        super(context);
        initField(context, null);
    }

    /**
     * Each constructor calls this, and the single-argument one passes null attributes; the fonts
     * manager then chooses the typeface from whatever attributes it receives.
     */
    @Override
    public void initField(Context context, AttributeSet attrs)
    {
        setCustomTypeface(this, MainWidgetManager.getInstance().getFontsManager().getTypeFace(getContext(), attrs));
    }

    /**
     * The flags come from this toggle's own paint, not from the view argument; they match when
     * initField passes this. The OR keeps every existing flag and adds subpixel positioning.
     */
    @Override
    public void setCustomTypeface(TextView view, Typeface tf)
    {
        view.setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        view.setTypeface(tf);
    }
}
