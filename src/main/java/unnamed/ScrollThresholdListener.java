package unnamed;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll listener for paged lists: after each scroll of a list laid out by a LinearLayoutManager,
 * once {@link #didHitThreshold} says the end is near, {@link #onThresholdHit} asks for more.
 */
@Keep
public abstract class ScrollThresholdListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager && didHitThreshold((LinearLayoutManager) layoutManager)) {
            onThresholdHit();
        }
    }

    public abstract boolean didHitThreshold(LinearLayoutManager layoutManager);

    public void onThresholdHit() {
    }
}
