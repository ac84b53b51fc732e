/*
 * Only the lifting of a finger is handled here: the touch point is moved into the text layout's
 * coordinates, mapped to a character offset, and a URL span at that offset goes to onLinkClick.
 */
package com.vallelia.ajio.customviews.widgets;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A movement method that hands the URL of a tapped link to {@link #onLinkClick(String)} instead of
 * opening it.
 */
public abstract class TextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Down and move events still go to the base movement method.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Padding is taken off and scroll added, so x and y are in the layout's own space, where
        // getLineForVertical and getOffsetForHorizontal work.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length != 0) {
            onLinkClick(links[0].getURL());
        }
        // The up event is consumed whether or not a link was hit, so the base class never handles
        // it.
        return true;
    }

    public abstract void onLinkClick(String url);
}
