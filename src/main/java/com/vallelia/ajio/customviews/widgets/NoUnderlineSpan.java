package com.vallelia.ajio.customviews.widgets;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Set over a link's text (the terms and conditions, for instance) so the link shows without its
 * underline.
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
