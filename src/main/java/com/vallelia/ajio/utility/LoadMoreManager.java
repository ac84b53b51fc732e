/*
 * Sorts each RecyclerView scroll callback into one of four events: reached top, reached bottom,
 * moving up or moving down. The base handlers only log, and subclasses override them to react.
 */
package com.vallelia.ajio.utility;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class LoadMoreManager extends RecyclerView.OnScrollListener {

    private final Context mContext;

    public LoadMoreManager (Context context) {
        this.mContext = context;
    }

    /**
     * The method is final, so subclasses can change only the four hooks and not how events are
     * chosen.
     */
    @Override
    public final void onScrolled (RecyclerView recyclerView, int dx, int totalScroll) {

        // canScrollVertically(-1) is false when no content lies above. Top is checked first, so a
        // list too short to scroll reports top, not bottom.
        final boolean isScrolledToTop = !recyclerView.canScrollVertically(-1);

        if (isScrolledToTop) {
            onScrolledToTop();
            return;
        }

        final boolean isScrolledToBottom = !recyclerView.canScrollVertically(1);

        if (isScrolledToBottom) {
            onScrolledToBottom();
            return;
        }

        // totalScroll is this callback's vertical delta. A delta of zero fires neither hook.
        if (totalScroll < 0) {
            onScrolledUp();
        } else if (totalScroll > 0) {
            onScrolledDown();
        }
    }

    public void onScrolledToTop () {
        AJIO_LOG.d("UT_LOG", "onScrolledToTop");
    }

    public void onScrolledToBottom () {
        AJIO_LOG.d("UT_LOG", "onScrolledToBottom");
    }

    public void onScrolledUp () {
        AJIO_LOG.d("UT_LOG", "onScrolledUp");
    }

    public void onScrolledDown () {
        AJIO_LOG.d("UT_LOG", "onScrolledDown");
    }

}
