package com.vallelia.ajio.customviews.widgets;

/** Told of each scroll of a scroll view: the new y, whether it is the first move, and whether a finger drags it. */
public interface ScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
}
