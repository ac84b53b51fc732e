/*
 * Provides an autocomplete text field whose constructors, after the platform constructor runs, set
 * its text color through the widget manager and ask the keyboard for ASCII input.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioAutoCompleteTextView extends AppCompatAutoCompleteTextView implements CustomTextViewImpl {

    public AjioAutoCompleteTextView(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initField(context, attrs);
    }

    @Override
    public void initField(Context context, AttributeSet attrs){
        int titleColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), R.color.font_title1_dark_gray);
        this.setTextColor(titleColor);
        // setImeOptions replaces the whole options value, so any imeOptions given in XML are
        // dropped.
        setImeOptions(EditorInfo.IME_FLAG_FORCE_ASCII);
    }
}
