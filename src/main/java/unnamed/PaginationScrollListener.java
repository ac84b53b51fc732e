package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its last (oldest) item,
 * unless a page is loading or there are no more.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    /** Rows from the end at which the next page is asked for. */
    public static final int VISIBLE_THRESHOLD = 3;

    public abstract void loadMoreResults();

    public abstract boolean isLoaderLoading();

    public abstract boolean doesLoaderHasMoreItems();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || isLoaderLoading() || !doesLoaderHasMoreItems()) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - VISIBLE_THRESHOLD) {
            loadMoreResults();
        }
    }
}
