package unnamed;

import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.search.SearchActivity;

/** A tapped search result is recorded and handed back to the screen that asked for the search. */
public class SearchResultListener {

    private final SearchActivity activity;

    public SearchResultListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onResultSelected(QueryResults result) {
        activity.trackResultTapped(result.action, result.meta, result.title);
        activity.selectResult(result);
    }
}
