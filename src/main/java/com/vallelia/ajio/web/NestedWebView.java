/*
 * Makes a WebView act as a nested-scrolling child, so an enclosing parent that supports AndroidX
 * nested scrolling can take part of each vertical drag before and after the page scrolls.
 * onTouchEvent works on a copy of each event, shifted by the offset gathered so far in the
 * gesture. A down starts a vertical nested scroll. A move offers the delta to the parent first,
 * lets the WebView handle the event, then reports the rest. Up or cancel ends the nested scroll.
 * The NestedScrollingChild methods all forward to one NestedScrollingChildHelper.
 */
package com.vallelia.ajio.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedWebView extends WebView implements NestedScrollingChild {

    public int lastMotionY;
    /**
     * Total vertical shift applied to events in the current gesture; onTouchEvent resets it to 0
     * on each down.
     */
    public int nestedOffsetY;
    /**
     * Two-slot x/y out arrays reused on every move; by the argument order of the pre-scroll call,
     * scrollOffset receives the parent's consumed amounts and scrollConsumed receives the window
     * offset.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    public final NestedScrollingChildHelper nestedScrollingHelper;

    /**
     * Every constructor passes on the context it was given: the page's select dropdowns and script
     * dialogs open in windows of its Activity.
     */
    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet as) {
        this(context, as, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet as, int me) {
        super(context, as, me);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The helper must exist before setNestedScrollingEnabled runs, since that call forwards to
        // it.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        boolean result = false;
        // Offsets are applied to this copy, so the caller's event keeps its own coordinates.
        MotionEvent e = MotionEvent.obtain(me);
        int act = me.getActionMasked();
        if (act == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // y is read before the shift, so deltas come from raw finger positions.
        int y = (int) e.getY();
        e.offsetLocation(0, nestedOffsetY);
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(e);
                lastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastMotionY 500 and y 480 give a deltaY of
                // 20.
                int deltaY = lastMotionY - y;
                // total vertical shift applied to the event during this move
                int eventOffsetY = 0;
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    int consumedY = scrollConsumed[1];
                    // If the parent takes 8 of a 20 delta, 12 is left for the WebView and for the
                    // later report.
                    deltaY -= scrollOffset[1];
                    e.offsetLocation(0, -consumedY);
                    nestedOffsetY += scrollConsumed[1];
                    eventOffsetY = consumedY;
                }
                result = super.onTouchEvent(e);
                if (dispatchNestedScroll(0, scrollConsumed[1], 0, deltaY, scrollConsumed)) {
                    int consumedY = scrollConsumed[1];
                    eventOffsetY += consumedY;
                    e.offsetLocation(0, consumedY);
                    nestedOffsetY += scrollConsumed[1];
                    lastMotionY -= scrollConsumed[1];
                }
                // The next delta is measured from this point, less the shifts applied during this
                // move.
                lastMotionY = y - eventOffsetY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(e);
                // Ends the nested scroll so the parent is not left in an active scroll.
                stopNestedScroll();
        }
        return result;
    }

    // Nested Scroll implements

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
