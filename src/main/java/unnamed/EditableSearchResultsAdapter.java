package unnamed;

import java.util.ArrayList;
import java.util.List;

import ai.welraro.android.sdk.data.api.QueryResults;

/** Search results for a field the user may also fill freely: the text typed is offered first, as a result of its own. */
public class EditableSearchResultsAdapter extends SearchResultsAdapter {

    @Override
    public List<QueryResults> shown() {
        List<QueryResults> shown = new ArrayList<>();
        if (!query.isEmpty()) {
            shown.add(new QueryResults(query));
        }
        shown.addAll(super.shown());
        return shown;
    }

    /** Called once new results are in: the list is redrawn with the typed text kept first. */
    public void onResultsChanged() {
        notifyDataSetChanged();
    }
}
