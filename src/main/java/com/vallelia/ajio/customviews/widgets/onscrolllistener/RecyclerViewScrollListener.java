package com.vallelia.ajio.customviews.widgets.onscrolllistener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener of a paged list: on every scroll it reports the visible range to
 * {@link #updateViewOnScrollChanged}, and when the user nears the end of the list (within
 * {@link #VISIBLE_THRESHOLD} items) while no page is loading and more pages remain, it asks for the
 * next page through {@link #onLoadMore}.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /** How many items before the end the next page is asked for. */
    public static final int VISIBLE_THRESHOLD = 5;

    /** Whether the last page has been loaded. */
    public abstract boolean isLastPage();

    /** Asks for the next page. */
    public abstract void onLoadMore();

    private boolean loading;

    /** Whether a page is being loaded now: from the request of a page until its answer came. */
    public boolean isLoading() {
        return loading;
    }

    /** Set by the screen when the page asked for came (false) or failed. */
    public void setLoadingSate(boolean loading) {
        this.loading = loading;
    }

    /** Called on every scroll with the visible item count, the total and the first visible item. */
    public void updateViewOnScrollChanged(int visibleItemCount, int totalItemCount, int firstVisibleItem) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = findFirstVisibleItem(layoutManager);
        updateViewOnScrollChanged(visibleItemCount, totalItemCount, firstVisibleItem);
        if (dy > 0 && !isLoading() && !isLastPage()
                && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            onLoadMore();
        }
    }

    private static int findFirstVisibleItem(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] first = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int min = first.length > 0 ? first[0] : 0;
            for (int position : first) {
                min = Math.min(min, position);
            }
            return min;
        }
        return 0;
    }
}
