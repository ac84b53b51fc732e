/*
 * Each constructor lets the base text view apply its attributes first, then ORs the underline flag
 * into the current paint flags, so any flags the style already set stay as they are.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The luxe screens' text link (e.g. "add new address"): its text is always underlined.
 */
public class LuxeUnderLineTextView extends AppCompatTextView {

    public LuxeUnderLineTextView(Context context) {
        super(context);
        underline();
    }

    public LuxeUnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        underline();
    }

    public LuxeUnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underline();
    }

    /**
     * The flag sits on the view's paint rather than on a span, so text set later is underlined
     * too.
     */
    private void underline() {
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
