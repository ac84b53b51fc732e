package com.vallelia.ajio.customviews.widgets.onscrolllistener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells when a list has scrolled far enough down to hide the bars above it (onHide), or far
 * enough back up to show them again (onShow). Scrolling less than the threshold, in pixels,
 * changes nothing.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private int threshold = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrolledDistance > threshold && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -threshold && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        // Only movement away from the current state counts towards the threshold.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
