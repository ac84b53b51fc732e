package unnamed;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.GTMEvents;
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentView;

/**
 * A ComponentView's carousel scroll listener (one instance per view, so lastPosition carries over
 * between binds). The view's isScrolled is true only while dragging or settling; each return to
 * idle may push one GTM scroll event, labelled "<title>[/<typeCode>]": "crouselEnd" when the last
 * item is in view, else "RIGHT" when the first visible item moved forward.
 */
public class ComponentScrollListener extends RecyclerView.OnScrollListener {

    private final ComponentView componentView;
    private int lastPosition = 0;

    public ComponentScrollListener(ComponentView componentView) {
        this.componentView = componentView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            componentView.isScrolled = true;
            return;
        }
        componentView.isScrolled = false;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int curPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItems = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        String title = componentView.title == null ? "" : componentView.title;
        if (!TextUtils.isEmpty(componentView.typeCode)) {
            title = title + "/" + componentView.typeCode;
        }
        GTMEvents gtmEvents = AnalyticsManager.getInstance().getGtmEvents();
        if (totalItems > 0 && lastVisibleItemPosition == totalItems - 1) {
            gtmEvents.pushScrollEvent(title, "crouselEnd", gtmEvents.getScreenName());
        } else if (lastPosition < curPosition) {
            gtmEvents.pushScrollEvent(title, "RIGHT", gtmEvents.getScreenName());
        }
        lastPosition = curPosition;
    }
}
