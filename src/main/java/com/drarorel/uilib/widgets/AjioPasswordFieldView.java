/*
 * Combines an edit field with a toggle button that switches the field between masked and visible
 * text. The layout is inflated into this frame in initField, which every constructor calls. The
 * two getters expose the inner views so callers can read the password or drive the toggle.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.widgets.commonimpl.CustomFontChangeImpl;
import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;

public class AjioPasswordFieldView extends FrameLayout implements CustomFontChangeImpl, CustomTextViewImpl
{
    /**
     * Looked up from the inflated layout by its id; the cast requires the layout to declare an
     * AjioEditText there.
     */
    AjioEditText        password_field;
    /**
     * Its checked state decides, on each click, whether the password is masked.
     */
    AjioToggleButton    show_hide_toggle;

    @TargetApi(21)
    public AjioPasswordFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }

    public AjioPasswordFieldView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    public AjioPasswordFieldView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioPasswordFieldView(Context context)
    {
        super(context);
        initField(context, null);
    }

    @Override
    public void initField(Context context, AttributeSet attrs)
    {
        // With attachToRoot true, inflate returns this frame, so the lookups below search this
        // view's own children.
        FrameLayout layout  = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ajio_password_field_view, this, true);
        password_field      = (AjioEditText)        layout.findViewById(R.id.password_field);
        show_hide_toggle    = (AjioToggleButton)    layout.findViewById(R.id.show_hide_toggle);

        show_hide_toggle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener reads the new state after the click has flipped it: checked gives a
                // masking transformation, unchecked gives one that shows the characters.
                if(show_hide_toggle.isChecked())
                {
                    password_field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                else
                {
                    password_field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Has an empty body; the inner edit field keeps its own typeface.
     */
    @Override
    public void setCustomTypeface(TextView view, Typeface tf)
    {

    }

    @Override
    public void setFontType(int type)
    {

    }

    public AjioEditText getPassword_field()
    {
        return password_field;
    }

    public AjioToggleButton getShow_hide_toggle()
    {
        return show_hide_toggle;
    }
}
