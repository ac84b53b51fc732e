/*
 * Declares a LinearLayout that takes part in the font and text-view contracts, but its setup and
 * font hooks have empty bodies. It therefore behaves like a plain LinearLayout that holds whatever
 * children a layout gives it.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.uilib.widgets.commonimpl.CustomFontChangeImpl;
import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;

public class AjioPagingWithCountButton extends LinearLayout implements CustomFontChangeImpl, CustomTextViewImpl {

    @TargetApi(21)
    public AjioPagingWithCountButton(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }
    public AjioPagingWithCountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    public AjioPagingWithCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioPagingWithCountButton(Context context) {
        super(context);
        initField(context, null);
    }

    /**
     * Every constructor calls this, with null attributes from the single-argument one; its body is
     * empty, so construction adds no children or styling.
     */
    @Override
    public void initField(Context context, AttributeSet attrs) {

    }

    /**
     * Has an empty body: no font type is stored or applied to children.
     */
    @Override
    public void setFontType(int type) {

    }

    /**
     * Has an empty body, so the given view keeps its current typeface.
     */
    @Override
    public void setCustomTypeface(TextView view, Typeface tf) {

    }
}
