/*
 * Each constructor lets the base button apply its attributes first, then ORs the underline flag
 * into the current paint flags, keeping any flags the style already set.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The luxe screens' text button ("more"/"less"): its label is always underlined.
 */
public class LuxeUnderlineButton extends AppCompatButton {

    public LuxeUnderlineButton(Context context) {
        super(context);
        underline();
    }

    public LuxeUnderlineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        underline();
    }

    public LuxeUnderlineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underline();
    }

    /**
     * The flag sits on the button's paint rather than on a span, so a label set later is
     * underlined too.
     */
    private void underline() {
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
