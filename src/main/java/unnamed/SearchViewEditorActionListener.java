/*
 * Handles every editor action on the search field, whatever the action code or key event, by
 * calling the SearchView's i method.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchViewEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.searchView.i();
        // Returning true marks the action as consumed, so the default editor handling does not
        // run.
        return true;
    }
}
