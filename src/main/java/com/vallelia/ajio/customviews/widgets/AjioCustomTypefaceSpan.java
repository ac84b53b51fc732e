package com.vallelia.ajio.customviews.widgets;

import android.graphics.Typeface;

import payment.ril.com.widget.PECustomTypefaceSpan;

/**
 * The app's name for the span that sets a piece of text in a given typeface (faking bold or
 * italic the typeface lacks); the payment kit's span does the work.
 */
public class AjioCustomTypefaceSpan extends PECustomTypefaceSpan {

    public AjioCustomTypefaceSpan(String family, Typeface type) {
        super(family, type);
    }
}
